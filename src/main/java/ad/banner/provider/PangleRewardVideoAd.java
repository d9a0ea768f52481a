/*
 * Loads and plays a mediated rewarded video through GMMediationAdSdk, with an AdDispatcher (type
 * 4) managing the loaded ads. loadAd and showAd first check that the mediation config has loaded;
 * if it has not, they register a GMSettingConfigCallback that unregisters itself and then resumes
 * the same dispatcher call. The dispatcher calls back into loadAdAsync to fetch a GMRewardAd,
 * which is reported as loaded once its video is cached, and into show to play it.
 * createRewardListener turns playback events into event reports and RewardAdCallback calls, and
 * the load-failure, show and error paths release the splash helper.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.config.AdConfig;
import ads.manager.AdSdkManager;
import app.ad.sdk.core.track.ActionTracker;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

public class PangleRewardVideoAd extends BaseAdController implements FullVideoAd, AdEventListener, AdDispatcher.AdDelegate<GMRewardAd, FullVideoAd.RewardAdCallback> {

    /**
     * All preloads and shows go through this dispatcher. showAd calls its destroy when forceLoad
     * is false.
     */
    public AdDispatcher cacheTrigger;

    /**
     * The reporter, the dispatcher and AdSelector.increaseVideoCount all use type 4. A null ad id
     * is replaced with the empty string, so the dispatcher is never given null.
     */
    public PangleRewardVideoAd(QfqAdSlot slot, QfqAdInfo qfqAdInfo, String rit, Activity activity) {
        super(slot, qfqAdInfo, rit, activity, true);
        rewardStringStub(0.1425760005646517, 609477637, "Slhhmo", 0.67598255339819);
        eventReporter = QfqEventReporter.create(slot, 4, getAdInfo());
        rewardStub();
        // 统一缓存托管
        cacheTrigger = new AdDispatcher<>(getAdInfo().getChannel(), 4, getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAdAsync(final AdDispatcher.LoadCallback loadCallback) {
        final GMRewardAd rewardAd = new GMRewardAd(getActivity(), getAdInfo().getAdId());
        rewardStub();
        String userId = AdSdkManager.getInstance().getDeviceId();
        // Values are stored as decimal strings, so the "pangle" entry holds "15".
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", Integer.toString(15));
        customData.put("gdt", Integer.toString(8));
        rewardStub();
        customData.put("ks", Integer.toString(28));
        GMAdSlotRewardVideo.Builder builder = new GMAdSlotRewardVideo.Builder().setMuted(true);
        rewardStringStub(0.5525852063087806, 1781147593, "Gftkreg", 0.24406466554167505);
        GMAdSlotRewardVideo.Builder optionBuilder = builder.setVolume(0.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData);
        rewardTextStub();
        // The device id from AdSdkManager is sent as the user id, along with the reward name and
        // an amount of 3.
        GMAdSlotRewardVideo.Builder rewardBuilder = optionBuilder.setRewardName("金币") // 奖励的名称
                .setRewardAmount(3) // 奖励的数量
                .setUserID(userId) // 用户id
                .setUseSurfaceView(true);
        rewardStub();
        // 播放方向：竖屏为 1，横屏为 2
        GMAdSlotRewardVideo.Builder slotBuilder = rewardBuilder.setOrientation(slot.getOrientation() == 0 ? 1 : 2)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1);
        rewardAd.loadAd(slotBuilder.build(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                if (loadCallback != null) {
                    cacheIntStub(0.8533355506448127, 1633768892789984037L, "Dcnybw", false);
                    // Hands the ad id and this GMRewardAd object to the dispatcher.
                    loadCallback.onLoaded(getAdInfo().getAdId(), rewardAd);
                }
            }

            //视频加载失败回调
            @Override
            public void onRewardVideoLoadFail(@NonNull AdError loadAdError) {
                // The splash helper is released before the callback runs, even when loadCallback
                // is null.
                releaseSplash();
                if (loadCallback != null) {
                    // For example, code 20001 with message "no fill" gives
                    // "onRewardVideoLoadFail,20001,no fill", which is sent with the raw code.
                    String msg = String.format("onRewardVideoLoadFail,%d,%s", loadAdError.code, loadAdError.message);
                    loadCallback.onFailed(loadAdError.code, msg);
                }
                cacheLongStub();
            }

            // 占位方法，返回固定值
            public static int cacheIntStub(double d, long l, String s, boolean z) {
                return -249385790;
            }

            public static long cacheLongStub() {
                return -5057881818178448458L;
            }
        });

        rewardStub();
    }

    /**
     * Builds a listener bound to one ad and one callback, and show attaches a new one on each
     * play. Every callback call is guarded against a null callback.
     */
    public final GMRewardedAdListener createRewardListener(GMRewardAd rewardAd, RewardAdCallback callback) {
        return new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                // A positive platform id means a network served the ad. The network name, code id,
                // tag and pre-ecpm are set on the reporter before reportAdEvent runs. The ecpm is
                // set even when the name is empty.
                if (rewardAd.getAdNetworkPlatformId() > 0) {
                    listenerMarkStub(0.9567649317998907);
                    String platform = DeviceUtils.getAdPlatformName(rewardAd.getAdNetworkPlatformId());
                    if (!DeviceUtils.isEmpty(platform))
                        eventReporter.platform(platform)
                                .codeId(rewardAd.getAdNetworkRitId())
                                .extValue("csj_un");
                    listenerLongStub(1687072840, -110269687, "Rghnhevd", "Qqxmpuaac");
                    eventReporter.ecpm(rewardAd.getPreEcpm());
                }
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                listenerIntStub(0.9662337F, -313217751, true, 0.6228281679927234);
                // The show is counted for type 4 before the callback hears of it.
                AdSelector.increaseVideoCount(4);
                if (callback != null) {
                    callback.onAdShow();
                }
                listenerLongStub(77917047, 763030268, "Hlkal", "Smgfmq");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                String msg = String.format("onRewardedAdShowFail,%d,%s", adError.code, adError.message);
                listenerLongStub(460535338, 1593721002, "Hsfavqg", "Sjmrsh");
                // Show failures go through notifyError, which also reports the error and releases
                // the splash helper.
                notifyError(11400, msg, callback);
            }

            @Override
            public void onRewardClick() {
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
                listenerMarkStub(0.6900683657393877);
            }

            @Override
            public void onRewardedAdClosed() {
                // The code stays empty if rewardAd is null. Otherwise the network code id is read
                // before destroy releases the ad.
                String code = "";
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
                ActionTracker.getInstance().trackAdEnd();
                listenerLongStub(1918467727, 757530317, "Ubfnxjj", "Scwslbd");
                if (rewardAd != null) {
                    code = rewardAd.getAdNetworkRitId();
                    rewardAd.destroy();
                }
                listenerMarkStub(0.9708912241940757);
                if (callback != null) {
                    callback.onAdClose(code);
                }
            }

            @Override
            public void onVideoComplete() {
                // Completion is only reported, and the callback is not told.
                reportAdEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoError() {
                listenerIntStub(0.93770456F, 1143590927, false, 0.030557282784953843);
                // Playback errors take the same notifyError path as show failures, with the
                // message "video error".
                notifyError(11400, "video error", callback);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The RewardItem's contents are not read. The callback learns only that the reward
                // was verified.
                reportAdEvent("QFQRewardVideoAd", "onRewardVerify", "Verify");
                listenerMarkStub(0.5451920323029503);
                if (callback != null) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                reportAdEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                listenerIntStub(0.80003935F, 1615429782, true, 0.17186600580379208);
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }

            // 占位方法，返回固定值
            public static int listenerIntStub(float f, int i, boolean z, double d) {
                return 244727637;
            }

            public static long listenerLongStub(int i, int i1, String s, String s1) {
                return -6128255848029956620L;
            }

            public static long listenerMarkStub(double d) {
                return 7232929624418026213L;
            }
        };
    }

    /**
     * Preloads without a listener. Inside the config callback, PangleRewardVideoAd.this is needed
     * because plain this is the callback itself. The callback unregisters itself first, so it
     * loads only once.
     */
    @Override
    public void loadAd(@NonNull AdConfig adConfig) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            rewardTagStub("Bienfv");
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configFlagStub(0.9700666F, "Wvxjccxkr", -8280280146468146255L, "Cwwxn");
                    cacheTrigger.load(PangleRewardVideoAd.this, adConfig);
                }

                // 占位方法，返回固定值
                public static boolean configFlagStub(float f, String s, long l, String s1) {
                    return false;
                }
            });
            return;
        }
        rewardTextStub();
        cacheTrigger.load(this, adConfig);
    }

    /**
     * splashHelper is inherited, and a null helper makes this a no-op. It can run more than once
     * per ad, for example once in show and again in notifyError.
     */
    public final void releaseSplash() {
        if (splashHelper != null) {
            rewardTextStub();
            splashHelper.handleEvent();
        }
    }

    /**
     * startTimeout runs first, so the timeout also covers any wait for the config. The deferred
     * path calls loadWithListener directly and skips the forceLoad check, so the dispatcher is not
     * destroyed on that path.
     */
    @Override
    public void showAd(@NonNull final RewardAdCallback callback, boolean forceLoad) {
        startTimeout();
        rewardTagStub("Vshsbpqfa");
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configReadyStub(0.8605432285885273, "Rqexlogv", 0.6205314F, "Kwryqw");
                    cacheTrigger.loadWithListener(PangleRewardVideoAd.this, callback);
                }

                // 占位方法，返回固定值
                public static boolean configReadyStub(double d, String s, float f, String s1) {
                    return true;
                }
            });
            return;
        }

        rewardFlagStub(-161804948, 5021034445917062114L, 0.5085239876847983);
        // With forceLoad false, the dispatcher is destroyed before loading. loadAd(callback)
        // passes true and keeps it.
        if (!forceLoad) {
            cacheTrigger.destroy();
        }
        rewardTagStub("Asfgr");
        cacheTrigger.loadWithListener(this, callback);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback callback) {
        showAd(callback, true);
        rewardStringStub(0.7907812845875106, 527567963, "Pkxbk", 0.42480952227318536);
    }

    @Override
    public void show(GMRewardAd rewardAd, RewardAdCallback callback) {
        releaseSplash();

        rewardStub();
        if (rewardAd != null && rewardAd.isReady()) {
            // A new listener is attached just before showRewardAd, so the events of this play
            // reach this callback.
            rewardAd.setRewardAdListener(createRewardListener(rewardAd, callback));
            rewardAd.showRewardAd(getActivity());
        } else {
            rewardStub();
            notifyError(11400, "TTRewardAd is not isReady", callback);
        }
        rewardStub();
    }

    @Override
    public void notifyError(int code, String msg, RewardAdCallback callback) {
        reportAdEvent("QFQRewardVideoAd", "onError", msg);
        rewardTagStub("Dmial");
        releaseSplash();
        if (callback != null) {
            rewardStub();
            callback.onError(11400, msg, getAdInfo().getChannel(), getExtraInfo());
        }
    }

    // 以下为占位方法，返回固定值，不参与业务逻辑
    public static void rewardTagStub(String s) {}

    public static void rewardStub() {}

    public static boolean rewardFlagStub(int i, long l, double d) {
        return true;
    }

    public static String rewardStringStub(double d, int i, String s, double d1) {
        return "Nllbamjg";
    }

    public static String rewardTextStub() {
        return "Rhitxtyuj";
    }
}
