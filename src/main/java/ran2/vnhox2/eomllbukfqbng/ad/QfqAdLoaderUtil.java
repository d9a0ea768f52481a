/*
 * Static entry points that turn an ad code into a QfqAdSlot stamped with the current user id,
 * fetch the matching ad from the AdManager singleton, and run it. Each method translates the ad's
 * own callbacks into the simpler listener its caller passed. Videos report through
 * RewardVerifyListener.onRewardVerify, the splash through a single onGo, and feeds and
 * interstitials through their show and error callbacks. A null listener is tolerated on every
 * path. The pop-window path instead drives a SessionHandler from AdHelper and releases it on close
 * or on an ad trigger.
 */
package ran2.vnhox2.eomllbukfqbng.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.adsdk.lib.core.SessionHandler;

import ads.AdManager;
import ads.callback.AdHelper;
import ads.manager.AdSdkManager;
import ads.nativeview.AdClickAdapter;
import ads.nativeview.AdEventListener;
import ads.nativeview.RewardDialogConfig;
import ads.nativeview.RewardVerifyListener;
import ads.nativeview.VideoEventListener;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.InteractionAd;
import mediation.sdk.core.api.SplashAd;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * The ad calls screens make: each builds a slot for the ad code, asks the facade for the ad the
 * config selects and shows it. A missing ad (ads off, no slot for the code) ends the call at once
 * through the listener as a failure.
 */
public class QfqAdLoaderUtil {
    /**
     * The only type value that sends loadVideoByTypeAd down the full-screen path.
     */
    public static final int VIDEO_TYPE_FULL_SCREEN = 5;

    /**
     * Common starting point for every slot here: the ad code plus the user id that AdSdkManager
     * holds at call time. Callers add size, orientation or interaction type before build().
     */
    private static QfqAdSlot.Builder slot(String code) {
        return new QfqAdSlot.Builder().adCode(code).userId(AdSdkManager.getInstance().getUserId());
    }

    // ==================== 开屏 ====================

    public static void loadSplashAd(Activity activity, ViewGroup container, String code, final QfqAdLoader.QfqSplashGoCallback callback) {
        // A null result means there is nothing to show, so the splash gives way to the next screen
        // at once.
        SplashAd ad = AdManager.getInstance().loadSplashAd(slot(code).build(), activity);
        if (ad == null) {
            go(callback);
            return;
        }
        // Skip, timeout and error each hand control on through go; show and click do nothing, so a
        // displayed splash moves on only when the ad reports skip or timeout.
        ad.show(container, new SplashAd.SplashAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onSkip() {
                go(callback);
            }

            @Override
            public void onTimeout() {
                go(callback);
            }

            @Override
            public void onError(int code, String msg, String channel) {
                go(callback);
            }
        });
    }

    /**
     * Shared by every exit of the splash; with a null callback, an exit does nothing.
     */
    private static void go(QfqAdLoader.QfqSplashGoCallback callback) {
        if (callback != null) {
            callback.onGo();
        }
    }

    // ==================== 视频 ====================

    /**
     * Full-screen (isFull) or reward video; landscape selects the horizontal orientation.
     */
    public static void loadVideo(Activity activity, boolean isFull, String code, boolean landscape, RewardVerifyListener listener) {
        // isFull selects the FeedAdBase path, which treats any close as earned; otherwise the
        // reward path runs with the cache allowed.
        if (isFull) {
            showFullScreenVideo(activity, code, landscape, listener);
        } else {
            showRewardVideo(activity, code, true, landscape, listener);
        }
    }

    /**
     * Video type 5 plays a full-screen video, any other type a reward video.
     */
    public static void loadVideoByTypeAd(Activity activity, int type, String code, RewardVerifyListener listener) {
        // Orientation is always vertical here. Example: type 5 gives a portrait full-screen video,
        // and type 1 gives a portrait reward video that may use the cache.
        loadVideo(activity, type == VIDEO_TYPE_FULL_SCREEN, code, false, listener);
    }

    public static void loadRewardedVideoAd(Activity activity, String code, RewardVerifyListener listener) {
        // Reward video in portrait, cache allowed.
        showRewardVideo(activity, code, true, false, listener);
    }

    /**
     * @param useCache false drops a cached ad and loads a fresh one
     */
    public static void loadRewardedVideoSimple(Activity activity, String code, boolean useCache, boolean landscape, RewardVerifyListener listener) {
        // The only public entry that lets a caller pass useCache as false.
        showRewardVideo(activity, code, useCache, landscape, listener);
    }

    public static void loadFullScreenVideoAd(Activity activity, String code, RewardVerifyListener listener) {
        // Full-screen video, always portrait.
        showFullScreenVideo(activity, code, false, listener);
    }

    /**
     * Reports once, when the video closes: verified tells whether the reward was earned, msg is
     * the ad code. A failure reports false with the error message.
     */
    private static void showRewardVideo(Activity activity, final String code, boolean useCache, boolean landscape, final RewardVerifyListener listener) {
        // The slot fixes a 1080×1920 accepted size and the orientation chosen by landscape.
        FullVideoAd ad = AdManager.getInstance().loadFullVideoAd(videoSlot(code, landscape), activity);
        // No ad for this slot: the listener gets a single unverified result with the message "no
        // ad", and nothing is shown.
        if (ad == null) {
            verify(listener, false, "no ad");
            return;
        }
        // One-element array so the anonymous callback can set the flag; it is read only when the
        // ad closes.
        final boolean[] verified = {false};
        // useCache becomes showAd's boolean flag.
        ad.showAd(new FullVideoAd.RewardAdCallback() {
            @Override
            public void onAdShow() {
                // Extra progress hook for listeners that also implement AdEventListener; a plain
                // RewardVerifyListener gets nothing here.
                update(listener);
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify() {
                // Only records the reward; the listener hears about it at close.
                verified[0] = true;
            }

            @Override
            public void onAdClose(String extra) {
                // For code "r1", a close after onRewardVerify reports (true, "r1") and a close
                // before it reports (false, "r1"); the ad code, not a message, goes out as msg.
                verify(listener, verified[0], code);
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onError(int errorCode, String msg, String errChannel, String backupChannel) {
                // An error reports unverified with the ad's message; the numeric code and both
                // channel strings are dropped.
                verify(listener, false, msg);
            }

            @Override
            public void onDownloadError(int errorCode, String msg) {
            }
        }, useCache);
    }

    /**
     * A full-screen video counts as watched when it closes.
     */
    private static void showFullScreenVideo(Activity activity, final String code, boolean landscape, final RewardVerifyListener listener) {
        // Full-screen video comes from loadFeedAd and runs through FeedAdBase.loadAd alone, with
        // no separate show call and no cache flag.
        FeedAdBase ad = AdManager.getInstance().loadFeedAd(videoSlot(code, landscape), activity);
        if (ad == null) {
            verify(listener, false, "no ad");
            return;
        }
        ad.loadAd(new FeedAdBase.FullScreenAdListener() {
            @Override
            public void onAdShow() {
                // Same progress hook as the reward path.
                update(listener);
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose(String extra) {
                // Skip is ignored, so a skipped video still reports (true, code) when it closes.
                verify(listener, true, code);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Errors report false with the ad's message; the numeric code is dropped.
                verify(listener, false, msg);
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * Both orientations request the same 1080×1920 size; landscape only changes the orientation
     * constant.
     */
    private static QfqAdSlot videoSlot(String code, boolean landscape) {
        return slot(code).adViewAcceptedSize(1080, 1920)
                .orientation(landscape ? QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL : QfqAdSlot.VIDEO_ORIENTATION_VERTICAL)
                .build();
    }

    /**
     * Single exit point for video results; a null listener is ignored, so every path can call it
     * unconditionally.
     */
    private static void verify(RewardVerifyListener listener, boolean verified, String msg) {
        if (listener != null) {
            listener.onRewardVerify(verified, msg);
        }
    }

    /**
     * instanceof is false for null, so a missing listener is covered too.
     */
    private static void update(RewardVerifyListener listener) {
        if (listener instanceof AdEventListener) {
            ((AdEventListener) listener).notifyUpdate();
        }
    }

    /**
     * Asks first in a dialog (title, button); the video plays when the button is pressed, and
     * cancelling reports an unverified video.
     */
    public static void loadPreDescVideoDialog(Activity activity, int videoType, String code, String title, int titleType, String button, RewardVerifyListener listener) {
        loadTextVideoDialog(activity, videoType, code, title, button, listener);
    }

    public static void loadTextVideoDialog(final Activity activity, final int videoType, final String code, String title, String button, final RewardVerifyListener listener) {
        // The positive button starts the video through loadVideoByTypeAd, so videoType 5 picks
        // full screen. Cancelling the dialog, for example with back, reports (false, "cancel"),
        // while pressing the button dismisses it without that report.
        new AlertDialog.Builder(activity)
                .setMessage(title)
                .setPositiveButton(button, (dialog, which) -> loadVideoByTypeAd(activity, videoType, code, listener))
                .setOnCancelListener(dialog -> verify(listener, false, "cancel"))
                .show();
    }

    // ==================== 插屏 ====================

    /**
     * @param adType the slot's interaction type
     * @param landscape selects the horizontal orientation
     */
    public static void loadInteractionAd(Activity activity, int adType, String code, boolean landscape, InteractionAd.InterstitialAdListener listener) {
        // The adType becomes the slot's interaction type; orientation works as in the video slots,
        // and no size is set.
        QfqAdSlot adSlot = slot(code).interactionType(adType)
                .orientation(landscape ? QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL : QfqAdSlot.VIDEO_ORIENTATION_VERTICAL)
                .build();
        InteractionAd ad = AdManager.getInstance().loadInteractionAd(adSlot, activity);
        // No ad: report -1 / "no ad" once and stop; without a listener the call does nothing.
        if (ad == null) {
            if (listener != null) {
                listener.onError(-1, "no ad");
            }
            return;
        }
        // show gets a null container. A null listener is replaced by an empty one, so show always
        // receives a listener.
        ad.show(null, listener != null ? listener : new InteractionAd.InterstitialAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    public static void loadInteractionAdWithListener(Activity activity, int adType, String code, boolean landscape) {
        // No listener, so a missing ad or a load error goes unreported.
        loadInteractionAd(activity, adType, code, landscape, null);
    }

    // ==================== 信息流 ====================

    public static void loadFeedAd(Activity activity, ViewGroup container, String code, FeedAdCapability.AdEventListener listener) {
        // Plain feed slot: ad code and user id only, with no type or size.
        loadFeed(activity, slot(code).build(), container, listener);
    }

    /**
     * The width and height, when above 0, are the accepted ad size.
     */
    public static void loadFeedAdWithCallback(Activity activity, int adType, ViewGroup container, int width, int height, String code, final QfqAdLoader.QfqFeedCallback callback) {
        // Both sides must be positive for a size to be set; for example, width 320 with height 0
        // sets no size.
        QfqAdSlot.Builder builder = slot(code).interactionType(adType);
        if (width > 0 && height > 0) {
            builder.adViewAcceptedSize(width, height);
        }
        // The caller's callback is adapted to the feed listener: show and error pass through and
        // clicks are dropped. A null callback passes null, which loadFeed then replaces.
        loadFeed(activity, builder.build(), container, callback == null ? null : new FeedAdCapability.AdEventListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onAdError(errorCode, msg);
            }
        });
    }

    private static void loadFeed(Activity activity, QfqAdSlot adSlot, ViewGroup container, FeedAdCapability.AdEventListener listener) {
        // Feeds come from loadDrawAd, which yields a FeedAdCapability.
        FeedAdCapability ad = AdManager.getInstance().loadDrawAd(adSlot, activity);
        if (ad == null) {
            if (listener != null) {
                listener.onError(-1, "no ad");
            }
            return;
        }
        // A null listener is replaced by an empty anonymous AdClickAdapter, so loadFeedAd always
        // receives one.
        ad.loadFeedAd(container, listener != null ? listener : new AdClickAdapter() {
        });
    }

    // ==================== 弹窗 ====================

    /**
     * Opens the pop window the config describes (config.type picks the window) and passes each
     * message it sends back to the listener ("close", "inherit", "triggerad", a click type...).
     * The session ends with the window.
     */
    public static void loadPopWindowForSlot(Activity activity, String name, RewardDialogConfig config, final VideoEventListener listener) {
        // Each call gets its own SessionHandler; config.type picks the window and the whole config
        // travels as its toString() text.
        final SessionHandler session = AdHelper.createAdHelperImpl();
        session.load(activity, config.type, config.toString(), new SessionHandler.SessionCallback() {
            @Override
            public void onClose() {
                // Released before notifying, so the session has already ended when the listener
                // reacts to "close".
                session.release();
                if (listener != null) {
                    listener.onVideoEvent("close");
                }
            }

            @Override
            public void onData(String sessionId, String msg) {
                // "triggerad" also ends the session, but the message still reaches the listener;
                // other messages leave the session open.
                if ("triggerad".equals(msg)) {
                    session.release();
                }
                if (listener != null) {
                    listener.onVideoEvent(msg);
                }
            }
        });
    }
}
