// Stand-in for the Pangle (CSJ) feed ad: its ad view is a placeholder; no video plays, so the
// video listener is never called.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTFeedAd extends TTNativeAd {
    private final View adView;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    TTFeedAd(Context context) {
        super(context);
        adView = TTAdNative.placeholder(context);
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public View getAdView() {
        return adView;
    }
}
