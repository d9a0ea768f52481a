/*
 * requestAd builds an AdSlot from the ad id, user id and orientation, then asks a fresh TTAdNative
 * to load the ad. Each loaded ad either goes straight to the caller's listener or is parked for a
 * later pop. Parking and popping both lock this instance, so a load that finishes while a pop runs
 * cannot interleave with it. Pops remove the entry, so each parked ad is handed out at most once.
 * A second prefetch for the same id replaces the unclaimed first one.
 */
package app.util2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import ads.manager.AdSdkManager;
import app.ad.sdk.core.callback.FullScreenAdCallback2;
import app.ad.sdk.core.loader.RewardVideoLoadListener;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

/**
 * CSJ reward (type 4) and full-screen (type 5) video prefetch: one loaded ad is kept per ad id.
 * A request with a callback hands the loaded ad to the callback; a request without one
 * (a prefetch) keeps it for the next pop.
 */
public class TtVideoAdManager {
    /**
     * Created eagerly; every caller shares these two maps.
     */
    private static final TtVideoAdManager instance = new TtVideoAdManager();

    /**
     * Keyed by ad id. Holds at most one ad per id, because put overwrites.
     */
    private final Map<String, TTRewardVideoAd> rewardAds = new HashMap<>();
    private final Map<String, TTFullScreenVideoAd> fullScreenAds = new HashMap<>();

    public static TtVideoAdManager getInstance() {
        return instance;
    }

    /**
     * Returns null when info is null or nothing has been parked under that id yet.
     */
    public synchronized TTRewardVideoAd popRewardVideoAd(QfqAdInfo info) {
        return info == null ? null : rewardAds.remove(info.getAdId());
    }

    public synchronized TTFullScreenVideoAd popFullScreenVideoAd(QfqAdInfo info) {
        return info == null ? null : fullScreenAds.remove(info.getAdId());
    }

    /**
     * @param callback a RewardVideoLoadListener for type 4, a FullScreenAdCallback2 for type 5,
     *                 or null to prefetch
     */
    public void requestAd(QfqAdSlot slot, QfqAdInfo info, int type, Object callback) {
        // Stops before any SDK call when the SDK has no ad manager or the ad id is missing, and
        // reports code 2000 instead.
        if (AdSdkManager.getInstance().getAdManager() == null || info == null || DeviceUtils.isEmpty(info.getAdId())) {
            notifyError(callback, 2000, "sdk is uninitialized");
            return;
        }
        // A new TTAdNative is made for each request, from the context held by AdSdkManager.
        TTAdNative adNative = AdSdkManager.getInstance().getAdManager().createAdNative(AdSdkManager.getInstance().getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(info.getAdId())
                .setUserID(slot.getUserId())
                .setOrientation(slot.getOrientation())
                .build();
        // Captured so the load callback parks the ad under the same id the request used.
        final String adId = info.getAdId();
        // Any type other than 4 or 5 loads nothing and notifies no one.
        if (type == 4) {
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    notifyError(callback, code, message);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // A callback of the wrong kind, such as a FullScreenAdCallback2 passed with
                    // type 4, fails this check, so the ad is parked as if prefetched.
                    if (callback instanceof RewardVideoLoadListener) {
                        ((RewardVideoLoadListener) callback).onRewardVideoAdLoad(ad);
                    } else {
                        // Same lock as the synchronized pop methods.
                        synchronized (TtVideoAdManager.this) {
                            rewardAds.put(adId, ad);
                        }
                    }
                }
            });
        } else if (type == 5) {
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    notifyError(callback, code, message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    if (callback instanceof FullScreenAdCallback2) {
                        ((FullScreenAdCallback2) callback).onFullScreenVideoAdLoad(ad);
                    } else {
                        synchronized (TtVideoAdManager.this) {
                            fullScreenAds.put(adId, ad);
                        }
                    }
                }
            });
        }
    }

    /**
     * Dispatches by the callback's runtime type. A null callback or one of any other type gets no
     * notice, so a failed prefetch goes unreported.
     */
    private static void notifyError(Object callback, int code, String msg) {
        if (callback instanceof RewardVideoLoadListener) {
            ((RewardVideoLoadListener) callback).onError(code, msg);
        } else if (callback instanceof FullScreenAdCallback2) {
            ((FullScreenAdCallback2) callback).onError(code, msg);
        }
    }
}
