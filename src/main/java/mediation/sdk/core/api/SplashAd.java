/*
 * Splash contract: show, or showSplash with an extra flag, renders into a container; the listener
 * gets show, click, skip, timeout, and errors that also name a channel.
 */
package mediation.sdk.core.api;

import android.view.ViewGroup;

/**
 * 开屏广告
 */
public interface SplashAd {

    void show(ViewGroup container, SplashAdListener listener);

    void showSplash(ViewGroup container, SplashAdListener listener, boolean flag);

    interface SplashAdListener {
        void onAdShow();

        void onAdClicked();

        void onSkip();

        void onTimeout();

        void onError(int code, String msg, String channel);
    }
}
