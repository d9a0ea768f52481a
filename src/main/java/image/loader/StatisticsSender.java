package image.loader;

import org.json.JSONObject;

import java.util.Map;

import ads.callback.AnalyticsHelper;
import vip.qqf.common.QfqStatistics;

/**
 * Sends QfqStatistics events to the analytics SDK as tracked events.
 */
public class StatisticsSender implements QfqStatistics.Sender {
    @Override
    public void send(String event, Map<String, Object> params) {
        AnalyticsHelper.track2(event, new JSONObject(params));
    }
}
