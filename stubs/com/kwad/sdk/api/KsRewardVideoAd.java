// Stand-in for the Kuaishou reward video ad: showing it runs a played-through ad's callbacks
// (play start, reward verified, dismissed) on the main thread. No video plays. KsGuideView wraps
// its listener type in a proxy.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayError(int code, int extra);

        void onRewardVerify();

        void onPageDismiss();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    /** The loader's ad. */
    class Played implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onVideoPlayStart();
                l.onRewardVerify();
                l.onPageDismiss();
            });
        }
    }
}
