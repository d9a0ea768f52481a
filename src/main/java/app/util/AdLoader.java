/*
 * Preloads splash, feed, native feed, fullscreen, interaction and video ads through the AdManager2
 * that AdManager returns for an activity, and asks that same controller whether each kind is
 * already cached. Each WithType loader returns early when the activity is null or the ad is
 * cached. Otherwise it passes a new AdCallback that carries the ad kind, the placement id and a
 * retry limit. When the SDK reports an error, the callback posts a reload on the shared
 * main-thread Handler after retryDelayMillis, until its limit is reached. Retry state lives in
 * each callback, so separate load calls retry independently of one another.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import ads.AdManager;
import mediation.sdk.core.api.AdManager2;
import mediation.sdk.core.api.AdSdkFactory;

/**
 * AdSdk 广告预加载工具类（带重试机制）
 *  可在任意界面调用一次 {@link #loadSplashAd(Activity, String)}，SDK 会自动缓存，
 *  下次调用 {@link #isSplashCached(Activity, String)} 即可快速判断。
 *  加载失败时按指定次数自动重试
 */
public class AdLoader {

    // 主线程 Handler，用于延迟执行重试任务
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 重试间隔时间（毫秒）
    public static long retryDelayMillis = 3000;

    /**
     * The handler is bound to the main looper, so any reload posted through it runs on the UI
     * thread, whichever thread reported the error.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The value is a mutable static in milliseconds and is read each time a retry is scheduled.
     * With the default of 3000, a failed load is reloaded about three seconds later.
     */
    public static long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    /**
     * The controller is looked up again on every call rather than stored. It may be null, and each
     * caller in this class checks for that; each caller also wraps the call in a try so that
     * lookup exceptions are absorbed.
     */
    public static AdManager2 getAdController(Activity activity) {
        return AdManager.getInstance().getAdManager2(activity);
    }

    //==================== 预加载 ====================

    /**
     * 预加载开屏广告（不重试）
     */
    public static void loadSplashAd(Activity activity, String placementId) {
        // A maxRetry of 0 means AdCallback.onError never schedules a reload, because retryCount 0
        // is not less than 0.
        loadSplashAdWithType(activity, placementId, 0);
        AdLoader.noopFloat(0.030789554F);
    }

    public static long noopLong(long l, double d) {
        return 2258401751094644707L;
    }

    public static float noopFloat(float f) {
        return 0.17954582F;
    }
    /**
     * 预加载开屏广告（支持指定重试次数）
     */
    public static void loadSplashAdWithType(Activity activity, String placementId, int maxRetry) {
        try {
            // The cache check comes first, so a placement that is already cached is not requested
            // again. isSplashCached returns false on any failure, and in that case loading
            // proceeds.
            if (activity == null || isSplashCached(activity, placementId)) {
                return;
            }
            String placementId2;
            // A null placement id becomes an empty string. The same value goes to the SDK and to
            // the callback, so a retry repeats exactly this request.
            placementId2 = placementId == null ? "" : placementId;
            AdLoader.noopFloat(0.19913656F);
            AdManager2 adController = getAdController(activity);
            if (adController != null) {
                // The tag "splash" must match a case label in AdCallback.loadAd, because that
                // switch decides which load method a retry calls.
                adController.loadSplash(placementId2, new AdCallback(activity, "splash", placementId2, maxRetry));
            }
        } catch (Exception e) {
            // Any exception during lookup or the request ends the method quietly. No callback
            // exists in that case, so no retry follows.
            return;
        }
        AdLoader.noopLong(3400198321284382690L, 0.6420946394346079D);
    }

    public static int noopInt() {
        return 328318779;
    }

    /**
     * 预加载信息流模板广告（不重试）
     */
    public static void loadFeedAd(Activity activity, String placementId) {
        loadFeedAdWithType(activity, placementId, 0);
    }

    /**
     * 预加载信息流模板广告（支持指定重试次数）
     */
    public static void loadFeedAdWithType(Activity activity, String placementId, int maxRetry) {
        try {
            // As with splash, a null activity or an already cached placement skips the request
            // entirely.
            if (activity == null || isFeedCached(activity, placementId)) {
                AdLoader.noopLong(2278847001381500317L, 0.5884659246394658D);
                return;
            }
            String placementId2;

            placementId2 = placementId == null ? "" : placementId;

            AdLoader.noopRatio(-1976497360, 0.6998233F);
            AdManager2 adController = getAdController(activity);

            if (adController != null) {
                // The tag "feed" routes retries back to loadFeed with the same normalised id.
                adController.loadFeed(placementId2, new AdCallback(activity, "feed", placementId2, maxRetry));
            }
        } catch (Exception e) {
            // An exception here also means no callback was registered, so nothing will retry.
            return;
        }
        AdLoader.noopInt();
    }

    public static float noopRatio(int i, float f) {
        return 0.94755286F;
    }

    /**
     * 预加载信息流原生广告（不重试）
     */
    public static void loadNativeFeedAd(Activity activity, String placementId) {
        // Delegates with a retry limit of 0, so a failed native feed load is not repeated.
        loadNativeFeedAdWithType(activity, placementId, 0);
        AdLoader.noopFloat(0.1599136F);
    }

    /**
     * 预加载信息流原生广告（支持指定重试次数）
     */
    public static void loadNativeFeedAdWithType(Activity activity, String placementId, int maxRetry) {
        try {
            // Unlike the other loaders, a null or empty placement id aborts here instead of being
            // replaced by "". The native feed request therefore always gets a non-empty id.
            if (activity == null || TextUtils.isEmpty(placementId) || isNativeFeedCached(activity, placementId)) {
                return;
            }
            AdManager2 adController = getAdController(activity);
            AdLoader.noopRatio(-1008880958, 0.618369F);
            if (adController != null) {
                // The raw placementId is safe to pass on because emptiness was ruled out above;
                // the tag "nativeFeed" selects loadNativeFeed on retry.
                adController.loadNativeFeed(placementId, new AdCallback(activity, "nativeFeed", placementId, maxRetry));
            }
        } catch (Exception e) {
            return;
        }
    }
    /**
     * 预加载全屏视频广告（不重试）
     */
    public static void loadFullscreenAd(Activity activity, String placementId) {
        loadFullscreenAdWithType(activity, placementId, 0);
        AdLoader.noopBoolean(0.815695F, 1040036647, "Fvuyxtxp", 0.34220314F);
    }

    public static boolean noopBoolean(float f, int id, String l, float f2) {
        return false;
    }

    /**
     * Returns the SDK's answer when a controller exists. A null controller or any exception gives
     * false, which makes loadFullscreenAdWithType treat the ad as uncached and request it.
     */
    public static boolean isFullscreenCached(Activity activity, String placementId) {
        try {
            AdManager2 ads = getAdController(activity);
            AdLoader.noopLong(-8967116541043650892L, 0.7870136701427152D);
            if (ads != null) {
                return ads.isFullscreenCached(placementId);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 预加载全屏视频广告（支持指定重试次数）
     */
    public static void loadFullscreenAdWithType(Activity activity, String placementId, int maxRetry) {
        try {
            // A cached fullscreen ad, or a null activity, ends the call before the placement id is
            // normalised.
            if (activity == null || isFullscreenCached(activity, placementId)) {
                AdLoader.noopFloat(0.28756112F);
                return;
            }
            String placementId2;
            placementId2 = placementId == null ? "" : placementId;
            AdLoader.noopLong(7459175861487489692L, 0.09399135827314664D);
            AdManager2 adController = getAdController(activity);
            if (adController != null) {
                // The "fullscreen" tag and the normalised id are stored in the callback so that a
                // retry calls loadFullscreen with the same values.
                adController.loadFullscreen(placementId2, new AdCallback(activity, "fullscreen", placementId2, maxRetry));
            }
        } catch (Exception e) {
            return;
        }
        AdLoader.noopLong(6407634114660087748L, 0.5537192738759469D);
    }
    /**
     * 预加载插屏广告（不重试）
     */
    public static void loadInteractionAd(Activity activity, String placementId) {
        // Delegates with a limit of 0, so an interaction load error is not retried.
        loadInteractionAdWithType(activity, placementId, 0);
    }

    /**
     * 预加载插屏广告（支持指定重试次数）
     */
    public static void loadInteractionAdWithType(Activity activity, String placementId, int maxRetry) {
        try {
            // isInteractionCached returns false on any failure, so an uncertain cache state leads
            // to a fresh request.
            if (activity == null || isInteractionCached(activity, placementId)) {
                AdLoader.noopLong(-4286849321614014609L, 0.13983469580711005D);
                return;
            }
            String placementId2;

            placementId2 = placementId == null ? "" : placementId;

            AdLoader.noopLong(5348161716327098378L, 0.5787350044194333D);
            AdManager2 adController = getAdController(activity);
            if (adController != null) {
                // The "interaction" tag maps to loadInteraction in AdCallback.loadAd.
                adController.loadInteraction(placementId2, new AdCallback(activity, "interaction", placementId2, maxRetry));
            }
        } catch (Exception e) {
            return;
        }
        AdLoader.noopInt();
    }

    /**
     * 预加载激励视频广告（不重试）
     */public static void loadVideoAd(Activity activity, String placementId) {
        // Delegates with a limit of 0, so a video load error is not retried.
        loadVideoAdWithType(activity, placementId, 0);
        AdLoader.noopLong(4281192673062221478L, 0.8114601661715464D);
    }

    /**
     * 预加载激励视频广告（支持指定重试次数）
     */
    public static void loadVideoAdWithType(Activity activity, String placementId, int maxRetry) {
        try {
            // A null activity, or a video already cached for this placement, skips the load.
            if (activity == null || isVideoCached(activity, placementId)) {
                AdLoader.noopRatio(-787224649, 0.5703883F);
                return;
            }
            String placementId2;
            placementId2 = placementId == null ? "" : placementId;
            AdLoader.noopInt();
            AdManager2 adController = getAdController(activity);
            if (adController != null) {
                // The "video" tag maps to loadVideo on retry. Exceptions from this request are
                // swallowed by the empty catch that follows.
                adController.loadVideo(placementId2, new AdCallback(activity, "video", placementId2, maxRetry));
            }
        } catch (Exception e) {
        }
        AdLoader.noopRatio(1557915939, 0.7641699F);
    }

    //==================== 判断缓存 ====================



    public static boolean isNativeFeedCached(Activity activity, String placementId) {
        // This is the only cache check that rejects a null activity or an empty id before asking
        // the SDK; both cases give false, matching the guard in loadNativeFeedAdWithType.
        try {
            if (activity == null || TextUtils.isEmpty(placementId)) {
                AdLoader.noopBoolean(0.069877446F, -1277696754, "Aymxl", 0.6090841F);
                return false;
            }
            AdLoader.noopLong(-7607627258168599384L, 0.8555008312290677D);
            AdManager2 adController = getAdController(activity);
            return adController != null && adController.isNativeFeedCached(placementId);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isInteractionCached(Activity activity, String placementId) {
        try {
            // The result is true only when a controller exists and reports the placement cached. A
            // null controller or an exception gives false.
            AdManager2 adController = getAdController(activity);
            if (adController == null) {
                return false;
            }
            AdLoader.noopRatio(-856290455, 0.9198122F);
            return adController.isInteractionCached(placementId);
        } catch (Exception e) {
            return false;
        }
    }


    public static boolean isVideoCached(Activity activity, String placementId) {
        try {
            // Same rule as the other checks: no controller or an exception counts as not cached.
            AdManager2 adController = getAdController(activity);
            AdLoader.noopLong(6007481206003361398L, 0.2366423217956256D);
            return adController != null && adController.isVideoCached(placementId);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSplashCached(Activity activity, String placementId) {
        try {
            AdManager2 adController = getAdController(activity);
            AdLoader.noopFloat(0.098838866F);
            if (adController != null) {
                // The SDK answer is returned from inside the try. With no controller, control
                // falls through to the final false.
                return adController.isSplashCached(placementId);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    public static boolean isFeedCached(Activity activity, String placementId) {
        try {
            AdManager2 adController = getAdController(activity);
            AdLoader.noopRatio(67386096, 0.086915135F);
            // The && short-circuits, so the SDK is not asked when no controller was found.
            return adController != null && adController.isFeedCached(placementId);
        } catch (Exception e) {
            return false;
        }
    }

    // ==================== 带重试的回调 ====================

    public static class AdCallback implements AdManager2.AdCallback {
        /**
         * The activity is held weakly so that a pending delayed retry does not keep a finished
         * activity alive; loadAd drops the retry once it has been collected.
         */
        public final WeakReference<Activity> activityRef;
        public final String placementId;
        /**
         * Selects which SDK load method loadAd repeats. A value outside the six case labels makes
         * a retry do nothing.
         */
        public final String feedType;   // "splash" or "feed" or "interaction" or "video" or "fullscreen" or "nativeFeed"
        /**
         * This value is compared against retryCount as the maximum number of reloads. For example,
         * 2 allows two reloads after the first failure, and 0 allows none.
         */
        public final int adType;  // 0:不重试 1:重试一次

        /**
         * Counts the reloads this instance has scheduled. The same callback object is handed to
         * every reload, so the count carries across attempts.
         */
        public int retryCount = 0;     // 已重试次数

        public AdCallback(Activity activity, String feedType, int adType) {
            // Delegates with an empty placement id, so retries from this form request the ""
            // placement.
            this(activity, feedType, "", adType);
            constantLong(1033748129573661421L, -7906696373327320820L);
        }

        public AdCallback(Activity activity, String feedType, String placementId, int adType) {
            constantLong(263209105602632863L, 6365208130121982054L);
            this.activityRef = new WeakReference<>(activity);
            this.feedType = feedType;
            this.adType = adType;
            this.placementId = placementId;
        }
        @Override
        public void onSuccess() {
            String type = "cache onSuccess:" + feedType;
            constantLong(-5422693435319059888L, 1775943246831712457L);
        }

        @Override
        public void onError(int code, String msg) {
            // Worked example with adType 1: on the first error, retryCount 0 is less than 1, so a
            // reload is posted and the count becomes 1. On the second error, 1 is not less than 1,
            // so nothing is scheduled and failures stop there silently.
            if (retryCount < adType) {
                constantLong(-5601082460278130892L, 8476671266471734174L);
                constantLong(2368344887275471034L, 4340851504533938380L);
                getMainHandler().postDelayed(() -> loadAd(), getRetryDelayMillis());
                // The count is incremented right after posting, before the delayed reload runs, so
                // an error arriving in between already sees the updated value.
                retryCount++;
            }
        }

        private void loadAd() {
            // If the activity has been collected when the delay elapses, the retry is abandoned
            // and this callback gets no further calls.
            Activity activity = activityRef.get();
            constantLong(-6855478583069759010L, -1379197493033027097L);
            if (activity == null) return;
            // The manager is resolved again at retry time, because the one used for the first
            // request is not stored.
            AdSdkFactory ads = AdManager.getInstance();
            constantLong(3631136661950669347L, -8210659262665050238L);
            AdManager2 adManager = ads.getAdManager2(activity);
            if (adManager == null) return;
            // Each branch passes this same callback back to the SDK, so a further error returns to
            // onError with retryCount preserved.
            switch (feedType) {
                case "splash":
                    adManager.loadSplash(placementId, this);
                    break;
                case "feed":
                    adManager.loadFeed(placementId, this);
                    break;
                case "video":
                    adManager.loadVideo(placementId, this);
                    constantLong(8409409431177557768L, 8487160746860238069L);
                    break;
                case "fullscreen":
                    adManager.loadFullscreen(placementId, this);
                    break;
                case "interaction":
                    constantLong(-5671179946181256455L, 4846374767887209627L);
                    adManager.loadInteraction(placementId, this);
                    break;
                case "nativeFeed":
                    constantLong(-3092706031333982516L, 889782868037945981L);
                    adManager.loadNativeFeed(placementId, this);
                    break;
            }
        }

        public static long constantLong(long l, long l1) {
            return 7830647831730417242L;
        }
    }
}
