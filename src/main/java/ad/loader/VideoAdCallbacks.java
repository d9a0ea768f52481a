package ad.loader;

import app.widget.StringCallback;

/**
 * Tells a web page how a video ad that it asked for ended. Both web views (system and X5) take a
 * "javascript:" URL through StringCallback.onResult and load it on their UI thread.
 */
public class VideoAdCallbacks {

    public static void notifyVideoAdClose(StringCallback webView, String adCode) {
        webView.onResult("javascript:QFQ.onVideoAdClose('" + (adCode == null ? "" : adCode) + "')");
    }

    public static void notifyRewardVideoClose(StringCallback webView) {
        webView.onResult("javascript:QFQ2019.onRewardVideoClose()");
    }

    public static void notifyVideoAdError(StringCallback webView) {
        webView.onResult("javascript:QFQ.onVideoAdError()");
    }
}
