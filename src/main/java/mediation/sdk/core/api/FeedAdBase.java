/*
 * loadAd is the only entry point; its listener receives show, bar-click, close (with an extra
 * string), skip and error events, and onVideoEvent defaults to doing nothing.
 */
package mediation.sdk.core.api;

/**
 * 全屏视频广告
 */
public interface FeedAdBase {

    void loadAd(FullScreenAdListener listener);

    interface FullScreenAdListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose(String extra);

        void onError(int code, String msg);

        void onSkippedVideo();

        default void onVideoEvent(String event) {
        }
    }
}
