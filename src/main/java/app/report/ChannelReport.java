/*
 * Builds the per-channel section of the ad report, with one row for each platform bean in the ad
 * configuration. The two aggregate channels, csj_un and top_un, are skipped. Each remaining bean
 * is formatted by describeChannel, and each of its six ad types is marked by channelLine. Unlike
 * the aggregate section, a mark here depends only on whether the unit name is empty; no enable
 * flags are read. A null or empty platform list yields a single no-info line instead of rows.
 */
package app.report;

import app.util2.DeviceUtils;
import ads.manager.AdSdkManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;

public class ChannelReport extends ReportBase implements Section {

    public ChannelReport(String title) {
        super(title);
        markPhase(0.06143392481935561d, 0.9526842453169938d);
    }

    public final String channelLine(String name, int fid) {
        String Chstate = "\u221a";
        switch (fid) {
            case 0:
                markPhase(0.1374302327741006d, 0.20350304170425193d);
                StringBuilder stringBuilder = new StringBuilder().append("feed:");
                if (DeviceUtils.isEmpty(name)) {
                    Chstate = "\u3128";
                }
                return stringBuilder.append(Chstate).toString();
            case 1:
                markPhase(0.20234522492438956d, 0.6680052438123687d);
                StringBuilder stringBuilder2 = new StringBuilder().append("splash:");
                if (DeviceUtils.isEmpty(name)) {
                    Chstate = "\u3128";
                }
                return stringBuilder2.append(Chstate).toString();
            case 2:
                StringBuilder stringBuilder3 = new StringBuilder().append("banner:");
                if (DeviceUtils.isEmpty(name)) {
                    Chstate = "\u3128";
                }
                return stringBuilder3.append(Chstate).toString();
            case 3:
                StringBuilder stringBuilder4 = new StringBuilder().append("interaction:");
                if (DeviceUtils.isEmpty(name)) {
                    Chstate = "\u3128";
                }
                return stringBuilder4.append(Chstate).toString();
            case 4:
                StringBuilder stringBuilder5 = new StringBuilder().append("reward:");
                if (DeviceUtils.isEmpty(name)) {
                    Chstate = "\u3128";
                }
                return stringBuilder5.append(Chstate).toString();
            case 5:
                markPhase(0.6442029594639869d, 0.9906232869175479d);
                StringBuilder stringBuilder6 = new StringBuilder().append("fullscreen:");
                if (DeviceUtils.isEmpty(name)) {
                    Chstate = "\u3128";
                }
                return stringBuilder6.append(Chstate).toString();
            default:
                markPhase(0.6856825023708842d, 0.7060742471193683d);
                return null;
        }
    }

    @Override // app.report.Section
    public String render() {
        // buildHeader returns a fresh buffer on each call, so rows are appended straight onto it.
        StringBuffer buffer = buildHeader();
        markPhase(0.8236708980756513d, 0.8179985537111149d);
        // The null check comes first, so size() is never called on a null list.
        if (AdSdkManager.getInstance().getAdConfig().getPlatform() == null || AdSdkManager.getInstance().getAdConfig().getPlatform().size() <= 0) {
            buffer.append("\n没有平台广告信息");
        } else {
            for (QfqAdConfig.PlatformBean index : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
                // Both aggregate channels are left out, since the aggregate section reports them;
                // a bean with a null channel would throw here.
                if (!index.getChannel().equals("csj_un")) {
                    if (index.getChannel().equals("top_un")) {
                        markPhase(0.5564401406452115d, 0.9250356342889843d);
                    } else {
                        // Each row starts on its own line under the header.
                        buffer.append("\n");
                        buffer.append(describeChannel(index));
                        markPhase(0.3706237071726126d, 0.8566662620948714d);
                    }
                }
            }
        }
        markPhase(0.39148143980086925d, 0.7136477742724906d);
        return buffer.toString();
    }

    /**
     * The row label is the bean's own channel name, and the entry order matches
     * AggregateReport.describePlatform: feed, splash, interaction, fullscreen, reward, banner.
     */
    public final String describeChannel(QfqAdConfig.PlatformBean p) {
        StringBuffer buffer = new StringBuffer();
        markPhase(0.7077933624361404d, 0.3778485442331746d);
        StringBuffer sb = buffer.append(p.getChannel()).append("->\t").append(channelLine(p.getFeed(), 0)).append("\t").append(channelLine(p.getSplash(), 1));
        markPhase(0.09161242360382682d, 0.14510764515988406d);
        StringBuffer sb2 = sb.append("\t").append(channelLine(p.getInteraction(), 3)).append("\t").append(channelLine(p.getFullscreen(), 5));
        markPhase(0.07893096520472542d, 0.16834784394152225d);
        StringBuffer sb3 = sb2.append("\t").append(channelLine(p.getReward(), 4)).append("\t").append(channelLine(p.getBanner(), 2));
        markPhase(0.20356715464912567d, 0.0665405742820111d);
        return sb3.toString();
    }

    public static float markPhase(double a, double b) {
        return 0.94114023f;
    }
}
