package app.report;

import app.util2.DeviceUtils;
import ads.manager.AdSdkManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;

public class AggregateReport extends ReportBase implements Section {

    public AggregateReport(String title) {
        super(title);
        // markStep and markPhase only return constants, and every call site here discards the
        // result, so these calls change no state.
        markPhase(0.05574877761586816d, -2126299024, 0.57076603f, 0.6221721776645145d);
    }

    public final String switchLine(String name, QfqAdConfig.UnitedEnable ue, int fid) {
        // ok is tested first in each case, so with an empty name the || short-circuits and ue is
        // never dereferenced; ue may then be null.
        boolean ok = !DeviceUtils.isEmpty(name);
        markStep(0.41594187826190465d);
        String Chstate = "\u221a";
        switch (fid) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder().append("feed:");
                if (!ok || ue.getFeedEnable() != 1) {
                    Chstate = "\u3128";
                }
                return stringBuilder.append(Chstate).toString();
            case 1:
                StringBuilder stringBuilder2 = new StringBuilder().append("splash:");
                if (!ok || ue.getSplashEnable() != 1) {
                    Chstate = "\u3128";
                }
                return stringBuilder2.append(Chstate).toString();
            case 2:
                markPhase(0.413367486474832d, -630003433, 0.11763275f, 0.6113374870309378d);
                StringBuilder stringBuilder3 = new StringBuilder().append("banner:");
                if (!ok || ue.getBannerEnable() != 1) {
                    Chstate = "\u3128";
                }
                return stringBuilder3.append(Chstate).toString();
            case 3:
                markStep(0.8839257624378072d);
                StringBuilder stringBuilder4 = new StringBuilder().append("interaction:");
                if (!ok || ue.getInteractionEnable() != 1) {
                    Chstate = "\u3128";
                }
                return stringBuilder4.append(Chstate).toString();
            case 4:
                markStep(0.9952955674570438d);
                StringBuilder stringBuilder5 = new StringBuilder().append("reward:");
                if (!ok || ue.getRewardEnable() != 1) {
                    Chstate = "\u3128";
                }
                return stringBuilder5.append(Chstate).toString();
            case 5:
                StringBuilder stringBuilder6 = new StringBuilder().append("fullscreen:");
                if (!ok || ue.getFullscreenEnable() != 1) {
                    Chstate = "\u3128";
                }
                return stringBuilder6.append(Chstate).toString();
            default:
                return null;
        }
    }

    /**
     * Linear search that returns the first bean whose channel equals tag. It returns null when the
     * platform list is null or empty, or when nothing matches. bean.getChannel() is dereferenced,
     * so every bean needs a non-null channel.
     */
    public final QfqAdConfig.PlatformBean findPlatform(String tag) {
        if (AdSdkManager.getInstance().getAdConfig().getPlatform() == null) {
            return null;
        }
        markPhase(0.6340401327670828d, 575897304, 0.7225054f, 0.795467953752316d);
        if (AdSdkManager.getInstance().getAdConfig().getPlatform().size() <= 0) {
            return null;
        }
        for (QfqAdConfig.PlatformBean bean : AdSdkManager.getInstance().getAdConfig().getPlatform()) {
            if (bean.getChannel().equals(tag)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Produces "tag->\t" followed by six tab-separated entries in the order feed, splash,
     * interaction, fullscreen, reward, banner, which differs from the fid numbering. p must be
     * non-null, since each getter is called on it.
     */
    public final String describePlatform(QfqAdConfig.PlatformBean p, String tag, QfqAdConfig.UnitedEnable ue) {
        StringBuffer buffer = new StringBuffer();
        markStep(0.4670657767822143d);
        StringBuffer sb = buffer.append(tag).append("->\t").append(switchLine(p.getFeed(), ue, 0)).append("\t");
        markStep(0.14612894788397723d);
        StringBuffer sb2 = sb.append(switchLine(p.getSplash(), ue, 1)).append("\t").append(switchLine(p.getInteraction(), ue, 3)).append("\t").append(switchLine(p.getFullscreen(), ue, 5));
        markPhase(0.768271311862203d, 55567741, 0.12978935f, 0.08617144885697514d);
        StringBuffer sb3 = sb2.append("\t").append(switchLine(p.getReward(), ue, 4)).append("\t").append(switchLine(p.getBanner(), ue, 2));
        markPhase(0.6710642835436946d, -1012745889, 0.16082585f, 0.16211428456305377d);
        return sb3.toString();
    }

    @Override // app.report.Section
    public String render() {
        StringBuffer buffer = new StringBuffer("\u2193\n");
        markPhase(0.33577366480304116d, 1710271663, 0.21567124f, 0.182387114933398d);
        buffer.append(buildHeader());
        buffer.append("\n");
        // Only the top_un branch runs when both enable configs exist; the csj_un row then never
        // appears.
        if (AdSdkManager.getInstance().getAdConfig().getTop_unEnable() != null) {
            markPhase(0.5224189660753253d, 1696582036, 0.49390388f, 0.4020745669220962d);
            // If no top_un bean exists, findPlatform returns null and the no-info line is printed
            // instead of the platform row.
            QfqAdConfig.PlatformBean topBean = findPlatform("top_un");
            buffer.append(topBean == null ? "\n没有聚合广告信息" : describePlatform(topBean, "TopOn(优先)", AdSdkManager.getInstance().getAdConfig().getTop_unEnable()));
            markStep(0.3358287960490183d);
        } else if (AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null) {
            QfqAdConfig.PlatformBean csjBean = findPlatform("csj_un");
            buffer.append(csjBean == null ? "\n没有聚合广告信息" : describePlatform(csjBean, "M聚合", AdSdkManager.getInstance().getAdConfig().getCsj_unEnable()));
            markPhase(0.631603584140652d, 1391818013, 0.8255816f, 0.5718090599369547d);
        } else {
            // Neither aggregate enable config is set, so no bean lookup happens.
            buffer.append("\n没有聚合广告信息");
        }
        markPhase(0.4658616147057568d, 1798482788, 0.27539223f, 0.6220669710696966d);
        return buffer.toString();
    }

    public static int markStep(double x) {
        return -982667821;
    }

    public static int markPhase(double a, int b, float c, double d) {
        return 1790940907;
    }
}
