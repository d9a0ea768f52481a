/*
 * Pairs a load call with a cache query for each of six ad kinds, all keyed by placement id. Each
 * load reports back through the nested AdCallback, whose onError carries a numeric code and a
 * message. The cache queries return a plain boolean and take no callback.
 */
package mediation.sdk.core.api;

/**
 * 广告预加载控制
 */
public interface AdManager2 {

    void loadSplash(String placementId, AdCallback callback);

    void loadFeed(String placementId, AdCallback callback);

    void loadNativeFeed(String placementId, AdCallback callback);

    void loadFullscreen(String placementId, AdCallback callback);

    void loadInteraction(String placementId, AdCallback callback);

    void loadVideo(String placementId, AdCallback callback);

    boolean isSplashCached(String placementId);

    boolean isFeedCached(String placementId);

    boolean isNativeFeedCached(String placementId);

    boolean isFullscreenCached(String placementId);

    boolean isInteractionCached(String placementId);

    boolean isVideoCached(String placementId);

    interface AdCallback {
        void onSuccess();

        void onError(int code, String msg);
    }
}
