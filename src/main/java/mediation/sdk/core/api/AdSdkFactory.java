/*
 * Factory that takes a QfqAdSlot and the host Activity and returns an ad object for one ad kind;
 * getAdManager2 exposes the preload controller. Return types follow capability rather than method
 * name: loadDrawAd yields a FeedAdCapability, loadBiddingAd a DrawAdAdapter, and loadFeedAd a
 * FeedAdBase.
 */
package mediation.sdk.core.api;

import android.app.Activity;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

/**
 * 广告类型协议工厂
 */
public interface AdSdkFactory {

    SplashAd loadSplashAd(QfqAdSlot slot, Activity activity);

    SplashAd loadSplashAdWithChannel(QfqAdSlot slot, String channel, Activity activity);

    InteractionAd loadInteractionAd(QfqAdSlot slot, Activity activity);

    BannerAdBase loadBanner(QfqAdSlot slot, Activity activity);

    FeedAdCapability loadDrawAd(QfqAdSlot slot, Activity activity);

    DrawAdAdapter loadBiddingAd(QfqAdSlot slot, Activity activity);

    FeedAdBase loadFeedAd(QfqAdSlot slot, Activity activity);

    FullVideoAd loadFullVideoAd(QfqAdSlot slot, Activity activity);

    FullVideoAd loadFullVideoAdWithIds(QfqAdSlot slot, String errChannel, String sourceChannel, Activity activity);

    AdManager2 getAdManager2(Activity activity);
}
