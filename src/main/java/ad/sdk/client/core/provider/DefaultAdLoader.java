/*
 * Each load method builds a slot from the placement id, gets a provider from AdLoaderFactory and
 * passes it to preload. preload starts loading only when the provider implements AdEventListener
 * and passes success or error on to the AdCallback. Cache checks resolve the placement's ad info
 * through AdSelector and ask AdDispatcher for an entry with its channel, type and ad id. Type
 * numbers used: 0 feed, 1 splash, 3 interaction, 4 video, 5 fullscreen.
 */
package ad.sdk.client.core.provider;

import android.app.Activity;

import ad.banner.provider.AdDispatcher;
import ad.loader.AdLoaderFactory;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.AdManager2;
import mediation.sdk.core.api.config.AdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

/**
 * Preloads ads into the AdDispatcher cache. Each load builds the provider the config selects for
 * the placement; only providers that can be preloaded (the cached GroMore and TopOn ones) fill the
 * cache, any other answers with an error. A cache check looks up the selected provider's entry.
 */
public class DefaultAdLoader implements AdManager2 {
    /**
     * Returned when the factory gives no provider, or one that cannot preload.
     */
    public static final int ERROR_NOT_PRELOADABLE = 9000;

    private final Activity activity;

    public DefaultAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadSplash(String placementId, AdCallback callback) {
        // Splash is the one load that selects ad info first; without a valid ad id no provider is
        // built, so preload answers 9000.
        QfqAdInfo info = AdSelector.selectAd(placementId, 1);
        Object ad = DeviceUtils.hasValidAdId(info)
                ? AdLoaderFactory.createAdByChannel(info, slot(placementId), null, activity) : null;
        preload(ad, callback);
    }

    @Override
    public void loadFeed(String placementId, AdCallback callback) {
        preload(AdLoaderFactory.createNativeAd(slot(placementId), activity), callback);
    }

    @Override
    public void loadNativeFeed(String placementId, AdCallback callback) {
        preload(AdLoaderFactory.createDrawAd(slot(placementId), activity), callback);
    }

    @Override
    public void loadFullscreen(String placementId, AdCallback callback) {
        preload(AdLoaderFactory.createFeedAd(slot(placementId), activity), callback);
    }

    @Override
    public void loadInteraction(String placementId, AdCallback callback) {
        preload(AdLoaderFactory.createInterstitialAd(slot(placementId), activity), callback);
    }

    @Override
    public void loadVideo(String placementId, AdCallback callback) {
        preload(AdLoaderFactory.createSplashAd(slot(placementId), activity), callback);
    }

    @Override
    public boolean isSplashCached(String placementId) {
        return isCached(placementId, 1);
    }

    @Override
    public boolean isFeedCached(String placementId) {
        return isCached(placementId, 0);
    }

    @Override
    public boolean isNativeFeedCached(String placementId) {
        // Uses getUnitedAdInfo instead of selectAd, with type 0 like the feed check.
        QfqAdInfo info = AdSelector.getUnitedAdInfo(placementId, 0);
        return DeviceUtils.hasValidAdId(info) && AdDispatcher.hasValidAd(info.getChannel(), 0, info.getAdId());
    }

    @Override
    public boolean isFullscreenCached(String placementId) {
        return isCached(placementId, 5);
    }

    @Override
    public boolean isInteractionCached(String placementId) {
        return isCached(placementId, 3);
    }

    @Override
    public boolean isVideoCached(String placementId) {
        return isCached(placementId, 4);
    }

    private static QfqAdSlot slot(String placementId) {
        // Only the ad code is set; every other slot field keeps the builder's default.
        return new QfqAdSlot.Builder().adCode(placementId).build();
    }

    private static boolean isCached(String placementId, int type) {
        QfqAdInfo info = AdSelector.selectAd(placementId, type);
        // Needs both a usable ad id and a dispatcher entry; a placement without a valid id returns
        // false without asking the cache.
        return DeviceUtils.hasValidAdId(info) && AdDispatcher.hasValidAd(info.getChannel(), type, info.getAdId());
    }

    private static void preload(Object ad, final AdCallback callback) {
        // instanceof is also false for null, so a missing provider and a non-preloadable one both
        // end here with 9000, each with its own message.
        if (!(ad instanceof AdEventListener)) {
            if (callback != null) {
                callback.onError(ERROR_NOT_PRELOADABLE, ad == null ? "no ad for this placement" : "ad cannot be preloaded");
            }
            return;
        }
        ((AdEventListener) ad).loadAd(new AdConfig() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }
}
