/*
 * Lists the ad calls the common library needs: cache-and-check by type and id, banner-style feeds,
 * native feeds with an optional size, interaction ads, the splash, and video ads with or without a
 * prompt dialog first. Results come back through the nested callback interfaces, each of which
 * reports show, finish or error as the ad kind allows.
 */
package vip.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad calls the common library makes (set on QfqSdkInfo, implemented by QfqAdLoaderImpl).
 */
public interface QfqAdLoader {

    /**
     * Paired with isAdCached, which takes the same type and id, so a caller can warm an ad early
     * and check for it later.
     */
    void cacheAd(Activity activity, int type, String adId);

    boolean isAdCached(Activity activity, int type, String adId);

    void loadFeed(Activity activity, ViewGroup adContainer, String qfqId);

    /**
     * Each loadFeed overload adds one argument to the previous one: first a callback, then an ad
     * type.
     */
    void loadFeed(Activity activity, ViewGroup adContainer, String qfqId, QfqFeedCallback callback);

    void loadFeed(Activity activity, ViewGroup adContainer, int type, String qfqId, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, String qfqId, QfqFeedCallback callback);

    /**
     * Same as the previous overload, with an explicit width and height for the native view.
     */
    void loadNativeFeed(Activity activity, int adType, ViewGroup container, int width, int height, String qfqId, QfqFeedCallback callback);

    void loadInteraction(Activity activity, int adType, String qfqId, QfqInteractionCallback callback);

    void loadSplash(Activity activity, ViewGroup adContainer, String qfqId, QfqSplashGoCallback callback);

    void loadVideo(Activity activity, int videoType, String qfqId, QfqVideoCallback callback);

    /**
     * Differs from the previous overload only in the callback, which also reports when the ad is
     * shown.
     */
    void loadVideo(Activity activity, int videoType, String qfqId, QfqVideoCallback2 callback);

    /**
     * The dialog variants take texts for the prompt shown before the video. This overload also
     * takes a title type.
     */
    void loadVideoWithDialog(Activity activity, int videoType, String qfqId, String title, int titleType, String button, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int videoType, String qfqId, String title, String button, QfqVideoCallback callback);

    interface QfqFeedCallback {
        void onAdShow();

        /**
         * The error carries a numeric code and a message from the loader.
         */
        void onAdError(int code, String msg);
    }

    interface QfqInteractionCallback {
        void onAdShow();

        void onFinish();
    }

    /** The splash is over (shown and closed, skipped, or failed): go on to the app. */
    interface QfqSplashGoCallback {
        void onGo();
    }

    interface QfqVideoCallback {
        void onFinish(boolean isRewardVerify);
    }

    interface QfqVideoCallback2 {
        void onAdShow();

        void onFinish(boolean isRewardVerify);
    }
}
