/*
 * generate() first makes sure an ad configuration exists. It then renders the aggregate, channel
 * and switch sections in that fixed order, putting a newline before each. The combined text is
 * logged as one error-level entry under the "QfqChecker" tag. If any section throws, only a
 * parse-failure message is logged and all partial output is dropped.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AdSdkManager;
import app.util2.Log2;

public class ReportGenerator {

    public static void generate() {
        // Returning early here lets every section call getAdConfig() without its own null check.
        if (AdSdkManager.getInstance().getAdConfig() == null) {
            stamp(-674154198, 0.9473704284517735d, 350799681856964717L);
            Log2.log(true, "QfqChecker", "======没广告配置信息====");
            return;
        }

        try {
            stamp(1995685602, 0.6036373645796527d, 768475808719998239L);
            List<Section> sections = new ArrayList<>();
            sections.add(new AggregateReport("聚合平台"));
            sections.add(new ChannelReport("广告平台"));
            label("Sphasbsl", 0.6914206f);
            sections.add(new SwitchReport("广告开关"));

            StringBuffer buffer = new StringBuffer();
            mark(-1976630366, -6585653092784739123L);
            for (Section s : sections) {
                buffer.append("\n");
                buffer.append(s.render());
            }
            // The log call runs once, after every section has rendered, so a single failing
            // section suppresses the whole report.
            Log2.logError(true, "QfqChecker", buffer.toString());
        } catch (Exception e) {
            Log2.logError(true, "QfqChecker", "解析广告配置出错");
            return;
        }
        mark(1170862441, -157912718928172515L);
    }

    public static String label(String phase, float value) {
        return "Alhwbsj";
    }

    public static float stamp(int serial, double timestampMicros, long encoded) {
        return 0.9004057f;
    }

    public static long mark(int serial, long value) {
        return -2573158915257342242L;
    }
}
