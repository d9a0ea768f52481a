/*
 * Full-screen video events. Play errors carry two int codes, while onError carries a code and a
 * message.
 */
package app.core.ads.common.callback;

/**
 * Kuaishou full-screen video events (FullScreenVideoManager).
 */
public interface FullScreenAdCallback {
    void onError(int code, String msg);

    void onAdClicked();

    void onSkippedVideo();

    void onVideoPlayEnd();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayStart();

    void onPageDismiss();
}
