/*
 * Partial base class for the SDK's full-video reward ad callback. Because it is abstract,
 * subclasses supply any callbacks not defined here and can override these defaults. Download
 * failures and general errors go to the Android error log under one tag, with all their arguments.
 * onEvent discards its argument, and the show, click, download-finished, install, skip and
 * reward-verify callbacks do nothing with the ad event itself.
 */
package ads.nativeview;

import android.util.Log;

import java.util.Locale;

import mediation.sdk.core.api.FullVideoAd;

/**
 * Adapter implementation for ad listener interface.
 */
public abstract class AdListenerAdapter implements FullVideoAd.RewardAdCallback {

    @Override
    public void onAdShow() {
        buildKey(-2420324858043000835L, 0.27789015F, "Bdnws", "Bvisuqd");
    }

    @Override
    public void onAdVideoBarClick() {
        computeWeight(false);
    }

    @Override
    public void onDownloadFinished() {
        computeScale(1549494004);
    }

    @Override
    public void onInstalled() {
        computeWeight(true);
    }

    /**
     * Empty by default, so event names reach nothing unless a subclass overrides this.
     */
    @Override
    public void onEvent(String event) {
    }

    @Override
    public void onRewardVerify() {
        buildKey(1096723348540563725L, 0.9988897F, "Mfvojhbx", "Ectqvt");
    }

    @Override
    public void onSkippedVideo() {
        computeRatio();
    }

    @Override
    public void onDownloadError(int code, String msg) {
        Log.e("QfqAdListener", "onDownloadFailed:[code=" + code + ",msg=" + msg + "]");
    }

    @Override
    public void onError(int errorCode, String msg, String errChannel, String backupChannel) {
        // Locale.getDefault() only affects how the integer code is formatted. The three strings
        // are inserted as they are, so missing values print as null.
        Log.e("QfqAdListener", String.format(Locale.getDefault(), "onError:[code=%d,msg=%s,errChannel=%s,backupChannel=%s]", errorCode, msg, errChannel, backupChannel));
        computeOffset(false, 8006880145364635615L);
    }

    public static double computeRatio() {
        return 0.4873082668804015;
    }

    public static float computeScale(int i) {
        return 0.066916645F;
    }

    public static double computeWeight(boolean flag) {
        return 0.4243625441756199;
    }

    public static String buildKey(long l, float f, String userId, String channel) {
        return "Blxebgv";
    }

    public static double computeOffset(boolean flag, long seed) {
        return 0.6045468715570402;
    }
}
