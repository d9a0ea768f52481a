/*
 * Interstitial contract: show takes a container and reports show, click, dismiss or error to its
 * listener.
 */
package mediation.sdk.core.api;

import android.view.ViewGroup;

/**
 * 插屏广告
 */
public interface InteractionAd {

    void show(ViewGroup container, InterstitialAdListener listener);

    interface InterstitialAdListener {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String msg);
    }
}
