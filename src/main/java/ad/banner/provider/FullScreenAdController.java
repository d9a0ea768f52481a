/*
 * Shows a full-screen or interaction ad 1.5 seconds after show() is called and passes the feed
 * ad's events on to the caller's splash listener. The constructor picks the slot, and show() posts
 * showInteraction() on the shared handler. Each listener event cancels any pending posts through
 * clearPending(). For any ad type other than 2 or 3, adSlot stays null and show() reports error
 * 1024 at once.
 */
package ad.banner.provider;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

import ads.AdManager;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.SplashAd.SplashAdListener;

public class FullScreenAdController {

    public int adType;

    public String channel;

    public QfqAdSlot adSlot;

    public FullScreenAdController(boolean isMainActivity, int adType, String channel) {
        this.adType = adType;
        this.channel = channel;
        // Only types 2 and 3 get a slot. Both ask for a 1080x1920 view and use the code ending in
        // "2" when created from the main activity.
        if (adType == 2) {
            adSlot = new QfqAdSlot.Builder()
                    .adCode(isMainActivity ? "home_fullscreen2" : "home_fullscreen")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        } else if (adType == 3) {
            adSlot = new QfqAdSlot.Builder()
                    .adCode(isMainActivity ? "home_newinteraction2" : "home_newinteraction")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        }
    }


    /**
     * Field initializers run before the constructor body, so the handler is bound to the thread
     * that builds the controller.
     */
    public Handler handler = new Handler();

    // 取消尚未执行的延迟展示
    public final void clearPending() {
        Handler localHandler = this.handler;
        if (localHandler != null) {
            // Passing null removes every callback and message on this handler, including the
            // delayed showInteraction posted by show().
            localHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Calling clearPending() within the 1500 ms delay drops the show entirely.
     */
    public void show(@NonNull SplashAdListener callback, Activity activity) {
        if (adType == 2 || adType == 3) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInteraction(callback, activity);
                }
            }, 1500);
        } else {
            callback.onError(1024, "切换其他类型广告时出错", channel);
        }
    }


    public final void showInteraction(@NonNull SplashAdListener callback, Activity activity) {
        // A null feed ad is reported as error 1024 with the channel, the same report as an
        // unsupported type.
        FeedAdBase banner = AdManager.getInstance().loadFeedAd(adSlot, activity);
        if (banner == null) {
            callback.onError(1024, "切换其他类型广告时出错", channel);
        } else {
            banner.loadAd(new FeedAdBase.FullScreenAdListener() {
                @Override
                public void onAdShow() {
                    clearPending();
                    callback.onAdShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    clearPending();
                    callback.onAdClicked();
                }

                @Override
                public void onAdClose(String extraJson) {
                    // A close is reported as a timeout, so the splash caller treats it as the end
                    // of the ad.
                    clearPending();
                    callback.onTimeout();
                }

                @Override
                public void onError(int code, String message) {
                    clearPending();
                    callback.onError(1024, "开屏切换其他类型广告时出错", channel);
                }

                @Override
                public void onSkippedVideo() {

                }
            });
        }
    }

}
