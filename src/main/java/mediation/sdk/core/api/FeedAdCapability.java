/*
 * Feed contract that renders into a caller's ViewGroup; both loadFeedAd and bindFeed (which adds a
 * widthFullScreen flag) report through the nested AdEventListener, not the top-level one.
 */
package mediation.sdk.core.api;

import android.view.ViewGroup;

/**
 * 信息流广告
 */
public interface FeedAdCapability {

    void bindFeed(ViewGroup container, AdEventListener listener, boolean widthFullScreen);

    void loadFeedAd(ViewGroup container, AdEventListener listener);

    void destroy();

    interface AdEventListener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String msg);
    }
}
