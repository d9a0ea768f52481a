/*
 * Video contract with separate load and show calls, each taking a RewardAdCallback;
 * QfqAdLoaderUtil passes its useCache choice as showAd's boolean. The callback covers playback,
 * reward verification, download and install, and errors that name two channels.
 */
package mediation.sdk.core.api;

/**
 * 激励视频广告
 */
public interface FullVideoAd {

    void loadAd(RewardAdCallback callback);

    void showAd(RewardAdCallback callback, boolean flag);

    interface RewardAdCallback {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify();

        void onAdClose(String extra);

        void onSkippedVideo();

        void onDownloadFinished();

        void onInstalled();

        void onError(int code, String msg, String errChannel, String backupChannel);

        void onDownloadError(int code, String msg);

        default void onEvent(String event) {
        }
    }
}
