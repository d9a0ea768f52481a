/*
 * Implements AdSdkFactory by forwarding each request type to a static AdLoaderFactory method,
 * keeping no state of its own. Most methods pass the slot and Activity through unchanged.
 * loadFullVideoAdWithIds and loadSplashAdWithChannel first set the slot's param to 1 and carry an
 * error channel along. The mapping follows the loader methods rather than the interface names:
 * full-video requests go to the splash creators, draw requests to createNativeAd and bidding
 * requests to createDrawAd.
 */
package ad.banner.provider;

import android.app.Activity;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

import mediation.sdk.core.api.AdSdkFactory;
import mediation.sdk.core.api.AdManager2;
import mediation.sdk.core.api.BannerAdBase;
import mediation.sdk.core.api.DrawAdAdapter;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.InteractionAd;
import mediation.sdk.core.api.SplashAd;
import ad.loader.AdLoaderFactory;

/**
 * @description 广告类型协议工厂
 */
public class InterstitialAdapterFactory implements AdSdkFactory {

    @Override
    public FullVideoAd loadFullVideoAdWithIds(QfqAdSlot adSlot2, String type, String sourceType, Activity activityPara) {
        // The slot is changed in place, so the caller's QfqAdSlot keeps param 1 and the error
        // channel after the call returns.
        adSlot2.setParam(1);
        markStarted();
        adSlot2.setErrChannel(type);
        // sourceType chooses the loader, and type is only recorded as the slot's error channel.
        return AdLoaderFactory.createSplashAdBySource(adSlot2, sourceType, activityPara);
    }

    public static void markStarted() {
    }

    @Override
    public BannerAdBase loadBanner(QfqAdSlot slot, Activity activity2) {
        return AdLoaderFactory.createBannerAd(slot, activity2);
    }

    /**
     * Interaction requests go to the interstitial loader and return an InteractionAd.
     */
    @Override
    public InteractionAd loadInteractionAd(QfqAdSlot slot, Activity activity) {
        return AdLoaderFactory.createInterstitialAd(slot, activity);
    }

    @Override
    public FullVideoAd loadFullVideoAd(QfqAdSlot slot, Activity activity) {
        return AdLoaderFactory.createSplashAd(slot, activity);
    }

    @Override
    public AdManager2 getAdManager2(Activity mContext) {
        return AdLoaderFactory.createAdManager2(mContext);
    }

    @Override
    public FeedAdCapability loadDrawAd(QfqAdSlot slot, Activity activity) {
        return AdLoaderFactory.createNativeAd(slot, activity);
    }

    /**
     * Splash requests go to the Csj loader and return a SplashAd.
     */
    @Override
    public SplashAd loadSplashAd(QfqAdSlot slot, Activity activity) {
        return AdLoaderFactory.createCsjAd(slot, activity);
    }

    @Override
    public FeedAdBase loadFeedAd(QfqAdSlot slot, Activity activity){
        return AdLoaderFactory.createFeedAd(slot, activity);
    }

    @Override
    public SplashAd loadSplashAdWithChannel(QfqAdSlot slot, String errChannel, Activity context) {
        // Sets the same slot param as loadFullVideoAdWithIds before the slot is handed on with its error
        // channel.
        slot.setParam(1);
        logStep(1841424115);
        // Unlike loadFullVideoAdWithIds, the error channel here is passed as an argument to the
        // loader instead of being stored on the slot.
        return AdLoaderFactory.createRewardAd(slot, errChannel, context);
    }

    public static void logStep(int i) {
    }

    @Override
    public DrawAdAdapter loadBiddingAd(QfqAdSlot slot, Activity activity) {
        return AdLoaderFactory.createDrawAd(slot, activity);
    }
}
