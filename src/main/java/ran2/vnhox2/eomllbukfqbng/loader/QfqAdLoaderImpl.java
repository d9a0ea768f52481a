/*
 * Maps the QfqAdLoader interface onto AdLoader and QfqAdLoaderUtil. cacheAd and isAdCached choose
 * a preload or cache check by an integer type code: 0 splash, 1 video, 3 interaction, 4
 * fullscreen, 5 feed and 6 native feed. The load methods pass the request to QfqAdLoaderUtil and
 * wrap the caller's callback in a listener that relays only some events. Each relay checks the
 * caller's callback for null before calling it, so a null callback lets the ad load without any
 * notification. The class keeps no state between calls.
 */
package ran2.vnhox2.eomllbukfqbng.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;

import app.util.AdLoader;
import ads.nativeview.AdClickAdapter;
import ads.nativeview.AdEventListener;

import mediation.sdk.core.api.InteractionAd;

import vip.qqf.common.loader.QfqAdLoader;

/**
 * Has no fields, so each call either forwards directly or builds a fresh anonymous listener, and
 * nothing carries over from one call to the next.
 */
public class QfqAdLoaderImpl implements QfqAdLoader {
    @Override
    public void cacheAd(Activity activity, int type, String adId) {
        // Any Throwable from a loader, Errors included, is logged as a warning and then swallowed
        // by returning early, so the caller gets no exception and no sign that caching failed; a
        // code with no case, such as 2 or -1, does nothing.
        switch (type) {
            // For example, cacheAd(a, 0, id) ends in AdLoader.loadSplashAd(a, id) and then breaks
            // out of the switch.
            case 0:
                try {
                    fixedValue(7743560708837190267L, 8787811685064634538L);
                    AdLoader.loadSplashAd(activity, adId);
                } catch (Throwable t) {
                    Log.w("QfqAdLoader","cacheAd error:" + t);
                    return;
                }
                break;
            case 1:
                try {
                    AdLoader.loadVideoAd(activity, adId);
                    fixedValue(-3436809757748289539L, 208661078117610807L);
                } catch (Throwable t) {
                    Log.w("QfqAdLoader","cacheAd error:" + t);
                    return;
                }
                break;
            // No case exists for 2, so type 2 is ignored in the same way as an unknown code.
            case 3:
                try {
                    AdLoader.loadInteractionAd(activity ,adId);
                } catch (Throwable t) {
                    Log.w("QfqAdLoader","cacheAd error:" + t);
                    return;
                }
                break;
            case 4:
                try {
                    fixedValue(-7193606156058929333L, -7715468574022005873L);
                    AdLoader.loadFullscreenAd(activity ,adId);
                } catch (Throwable t) {
                    Log.w("QfqAdLoader","cacheAd error:" + t);
                    return;
                }
                break;
            case 5:
                try {
                    AdLoader.loadFeedAd(activity ,adId);
                    fixedValue(5915231850126447771L, 8617173770581823815L);
                } catch (Throwable t) {
                    Log.w("QfqAdLoader","cacheAd error:" + t);
                    return;
                }
                break;
            case 6:
                try {
                    AdLoader.loadNativeFeedAd(activity ,adId);
                } catch (Throwable t) {
                    Log.w("QfqAdLoader","cacheAd error:" + t);
                    return;
                }
                break;
        }
        fixedValue(5052964209677588947L, 1113889606495546365L);
    }

    @Override
    public boolean isAdCached(Activity activity, int type, String adId) {
        // Uses the same type codes as cacheAd; an unknown code falls out of the switch, and any
        // Throwable from a check is logged, so false means either not cached or not checkable.
        try {
            switch (type) {
                case 0:
                    fixedValue(-9001414814927416813L, -305616455587205039L);
                    return AdLoader.isSplashCached(activity, adId);
                case 1:
                    return AdLoader.isVideoCached(activity, adId);
                case 3:
                    fixedValue(1534401498152192240L, -6043295222441265762L);
                    return AdLoader.isInteractionCached(activity, adId);
                case 4:
                    return AdLoader.isFullscreenCached(activity, adId);
                case 5:
                    return AdLoader.isFeedCached(activity, adId);
                case 6:
                    return AdLoader.isNativeFeedCached(activity, adId);
            }
        } catch (Throwable t) {
            fixedValue(597139279709001979L, 8328015997026535450L);
            Log.w("QfqAdLoader","check ad cached error:" + t);
        }
        return false;
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, String qfqId) {
        // Delegates to the four-argument overload with a null callback, whose listener then skips
        // every notification.
        loadFeed(activity, adContainer, qfqId, null);
    }

    @Override
    public void loadInteraction(Activity activity, int adType, String qfqId, final QfqInteractionCallback callback) {
        // The false flag is passed to QfqAdLoaderUtil.loadInteractionAd unchanged. The listener
        // maps show to callback.onAdShow, and maps both dismissal and error to onFinish, so the
        // caller cannot tell a shown and closed ad from one that failed.
        QfqAdLoaderUtil.loadInteractionAd(activity, adType, qfqId, false, new InteractionAd.InterstitialAdListener() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    fixedInt(0.2683028F, 0.24215072F);
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // do nothing
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    fixedInt(0.25303215F, 0.23615617F);
                    callback.onFinish();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    fixedInt(0.9335031F, 0.2796325F);
                    callback.onFinish();
                }
            }

            // Returns a fixed value; the arguments are ignored.
            public static int fixedInt(float first, float second) {
                return -1377807794;
            }
        });
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup container, String qfqId, QfqFeedCallback callback) {
        // Passes 0 for both width and height to the sized overload; how zero sizes are handled is
        // left to QfqAdLoaderUtil.loadFeedAdWithCallback.
        loadNativeFeed(activity, adType, container, 0, 0, qfqId, callback);
        fixedValue(-4064134596900102735L, -1591423556914082420L);
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup adContainer, String qfqId, QfqAdLoader.QfqSplashGoCallback callback) {
        // The splash callback is handed over as it is, with no wrapping or null check here.
        QfqAdLoaderUtil.loadSplashAd(activity, adContainer, qfqId, callback);
        fixedValue(6910401578879084370L, -6435975345748985568L);
    }

    @Override
    public void loadVideo(Activity activity, int videoType, String qfqId, final QfqVideoCallback callback) {
        // The lambda forwards only the reward-verification flag to onFinish; msg is dropped, and a
        // null callback is skipped.
        QfqAdLoaderUtil.loadVideoByTypeAd(activity, videoType, qfqId, (isRewardVerify, msg) -> {
            if (callback != null) {
                callback.onFinish(isRewardVerify);
            }
            fixedValue(-6400957553420340795L, -8773740440117567654L);
        });
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int videoType, String qfqId, String title, int titleType, String button, final QfqVideoCallback callback) {
        // The title, titleType and button text go to loadPreDescVideoDialog unchanged; only
        // isRewardVerify reaches the caller, and only when the callback is non-null.
        QfqAdLoaderUtil.loadPreDescVideoDialog(activity, videoType, qfqId, title, titleType, button, (isRewardVerify, msg) -> {
            if (callback != null) {
                fixedValue(8168142652452360356L, 4253890500229533043L);
                callback.onFinish(isRewardVerify);
            }
        });
    }

    @Override
    public void loadFeed(Activity activity, final ViewGroup adContainer, String qfqId, final QfqFeedCallback callback) {
        // Each override calls super first, so AdClickAdapter's own handling runs before the caller
        // is notified. Only onAdShow and onError are overridden, so every other AdClickAdapter
        // event keeps its default behaviour and is not relayed.
        QfqAdLoaderUtil.loadFeedAd(activity, adContainer, qfqId, new AdClickAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                fixedFloat("Mfpnxpg", 0.45887219270816426);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The code and message pass through unchanged to onAdError, which lets the caller
                // tell failures apart, unlike the interaction relay.
                super.onError(code, msg);
                fixedFloat("Fbkrdhrtt", 0.6738190979683932);
                if (callback != null) {
                    callback.onAdError(code, msg);
                }
            }

            // Returns a fixed value; the arguments are ignored.
            public static float fixedFloat(String first, double second) {
                return 0.6400319F;
            }
        });
        fixedValue(-2621156524188373153L, 2477808850495137214L);
    }

    @Override
    public void loadVideo(Activity activity, int videoType, String qfqId, final QfqVideoCallback2 callback) {
        // Unlike the QfqVideoCallback overload, a full AdEventListener is used here, so the show
        // event can also be reported: notifyUpdate becomes callback.onAdShow, and onRewardVerify
        // becomes onFinish with the verification flag.
        QfqAdLoaderUtil.loadVideoByTypeAd(activity, videoType, qfqId, new AdEventListener() {
            @Override
            public void onRewardVerify(boolean isRewardVerify, String msg) {
                if (callback != null) {
                    alwaysTrue(1705056359, true);
                    callback.onFinish(isRewardVerify);
                }
            }

            @Override
            public void notifyUpdate() {
                if (callback != null) {
                    alwaysTrue(-1761187319, true);
                    callback.onAdShow();
                }
            }

            // Returns a fixed value; the arguments are ignored.
            public static boolean alwaysTrue(int first, boolean second) {
                return true;
            }
        });
        fixedValue(-285300576253971761L, -724158037441825489L);
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int videoType, String qfqId, String title, String button, final QfqVideoCallback callback) {
        // Works like the dialog overload above but has no titleType and goes through
        // loadTextVideoDialog; msg is dropped and only the flag is relayed.
        QfqAdLoaderUtil.loadTextVideoDialog(activity, videoType, qfqId, title, button, (isRewardVerify, msg) -> {
            if (callback != null) {
                fixedValue(-2455250763466325992L, 4974293679872922527L);
                callback.onFinish(isRewardVerify);
            }
        });
        fixedValue(-2285527560007270363L, -1655567073356554048L);
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup container, int width, int height, String qfqId, final QfqFeedCallback callback) {
        // The caller's callback reaches QfqAdLoaderUtil unwrapped, so it receives whatever events
        // that method reports, with any null handling left to it.
        QfqAdLoaderUtil.loadFeedAdWithCallback(activity, adType, container, width, height, qfqId, callback);
        fixedValue(-3556199306224356274L, -3441815813907125888L);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup adContainer, int type, String qfqId, final QfqFeedCallback callback) {
        // Builds the same show and error relay as the four-argument loadFeed and passes only the
        // container and qfqId to QfqAdLoaderUtil.loadFeedAd.
        QfqAdLoaderUtil.loadFeedAd(activity, adContainer, qfqId, new AdClickAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                fixedInt(0.030962765F, 0.8635932048940761);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                fixedString(true, true, 0.26374447F);
                if (callback != null) {
                    callback.onAdError(code, msg);
                }
            }

            // Returns a fixed value; the arguments are ignored.
            public static String fixedString(boolean first, boolean second, float third) {
                return "Gjjucmudd";
            }

            // Returns a fixed value; the arguments are ignored.
            public static int fixedInt(float first, double second) {
                return 189073442;
            }
        });
        fixedValue(6389613494734458998L, 234235953944215855L);
    }

    // Returns a fixed value; the arguments are ignored.
    public static double fixedValue(long first, long second) {
        return 0.6410719191258039;
    }
}
