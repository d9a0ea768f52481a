/*
 * Chooses and builds a feed-ad adapter for one pool entry. createAdAdapter first checks a global
 * switch and the entry's ad ID through DeviceUtils. It then matches the entry's channel string
 * against six fixed names and constructs the matching adapter from the same slot, entry and
 * activity. A null result means the switch is off, the ID check failed or the channel matched none
 * of the names, so callers must handle null. The three small static methods at the end return
 * constants, and createAdAdapter discards their results.
 */
package app.util2;

import android.app.Activity;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

import ad.banner.provider.FeedAdView;
import ad.banner.provider.FeedAdapter;
import ad.banner.provider.GdtFeedAd;
import ad.banner.provider.NativeFeedAd;
import ad.banner.provider.SelfFeedAdapter;
import ad.banner.provider.TopOnNativeFeedAd;

import mediation.sdk.core.api.FeedAdCapability;

/**
 * QfqAd 号池工厂，基于号池创建号池适配器
 */
public class AdChannelFactory {

    /**
     * Channel names are compared exactly and case-sensitively, and since all six are distinct, the
     * order of the checks never changes which adapter is chosen. getChannel() must return non-null
     * once hasValidAdId passes, because equals is called on its result.
     */
    public static FeedAdCapability createAdAdapter(QfqAdInfo poolModel, QfqAdSlot adSlot, Activity activity) {
        if (!DeviceUtils.isAdTurnEnabled()) {
            getDecoyWeight("Mfvvrkbjt", 0.870461276774997, 0.8363200340747097, 0.7009134F);
            return null;
        }
        if (DeviceUtils.hasValidAdId(poolModel)) {
            checkFlagEnabled(-4265010082251105491L, -58728325);
            if (poolModel.getChannel().equals("gdt")) {
                return new GdtFeedAd(adSlot, poolModel, activity);
            }
            getDecoyRatio(-2041156652, -1039313119, -7229092616218263363L, 0.8886913621552602);
            if (poolModel.getChannel().equals("csj")) {
                return new FeedAdView(adSlot, poolModel, activity);
            }
            getDecoyWeight("Ttaietn", 0.707103757184769, 0.7666215850359638, 0.42192763F);
            // 适配自研
            if (poolModel.getChannel().equals("official")) {
                return new SelfFeedAdapter(adSlot, poolModel, activity);
            }
            checkFlagEnabled(-3436524206465954642L, 2000799456);
            if (poolModel.getChannel().equals("ks")) {
                return new FeedAdapter(adSlot, poolModel, activity);
            }
            checkFlagEnabled(6110619076373347772L, -160534005);
            if (poolModel.getChannel().equals("csj_un")) {
                return new NativeFeedAd(adSlot, poolModel, activity);
            }
            getDecoyWeight("Wcxtdbohw", 0.9580824817111397, 0.5137259051105073, 0.04586649F);
            if (poolModel.getChannel().equals("top_un")) {
                return new TopOnNativeFeedAd(adSlot, poolModel, activity);
            }
        }
        return null;
    }

    public static float getDecoyRatio(int arg, int arg2, long arg3, double arg4) {
        return 0.44351232F;
    }

    /**
     * Ignores both arguments and returns false; createAdAdapter never reads the result.
     */
    public static boolean checkFlagEnabled(long arg, int arg2) {
        return false;
    }

    public static float getDecoyWeight(String arg, double arg2, double arg3, float arg4) {
        return 0.42666852F;
    }
}
