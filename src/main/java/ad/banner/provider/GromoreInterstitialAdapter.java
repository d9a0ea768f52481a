/*
 * Adapts the GroMore mediation SDK's full-screen interstitial to the app's InteractionAd
 * interface. Requests from loadAd and show wait until the SDK's configuration has loaded, then go
 * to an AdDispatcher with this adapter passed in as its delegate. The adapter's loadAdAsync,
 * show(ad, listener) and notifyError fill the AdDispatcher.AdDelegate role: they fetch an ad,
 * display it and report failures. A displayed ad gets a listener from createAdListener, which
 * fills the shared eventReporter and forwards show, click, dismiss and error events to the
 * caller's InterstitialAdListener.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.InteractionAd;
import mediation.sdk.core.api.config.AdConfig;
import ads.manager.AdSdkManager;
import app.util2.DeviceUtils;

/**
 * @description tt 插屏广告
 */
public class GromoreInterstitialAdapter extends BaseAdController implements InteractionAd, AdEventListener, AdDispatcher.AdDelegate<GMInterstitialFullAd, InteractionAd.InterstitialAdListener> {

    /**
     * Dispatcher built once per adapter in the constructor; the config callbacks reach it through
     * getAdManager.
     */
    public AdDispatcher adManager;

    public GromoreInterstitialAdapter(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity2) {
        super(slot, qfqAdInfo, activity2, false);
        isEnabled(-345254844);
        // The reporter is created here but only gets platform, code id and eCPM later, in
        // onInterstitialFullShow.
        eventReporter = QfqEventReporter.create(slot, 3, getAdInfo());
        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        logEvent(false, 0.65867364F, false, "Thripkw");
        // A missing ad id becomes an empty string, so the dispatcher never receives null as its
        // code id.
        String codeId = adId == null ? "" : adId;
        adManager = new AdDispatcher<>(channel, 3, codeId);
    }

    /**
     * Static accessor used by the anonymous config callbacks, which reach the adapter through
     * GromoreInterstitialAdapter.this.
     */
    public static AdDispatcher getAdManager(GromoreInterstitialAdapter adapter) {
        return adapter.adManager;
    }

    @Override
    public void loadAd(@NonNull final AdConfig config) {
        // 配置未加载完成时，等待配置回调后再拉取
        if (!GMMediationAdSdk.configLoadSuccess()) {
            logEvent(true, 0.8836322F, false, "Payikjtre");
            // The callback removes itself before loading, so a later configuration load does not
            // start a second request with the same config.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    getAdManager(GromoreInterstitialAdapter.this).load(GromoreInterstitialAdapter.this, config);
                }
            });
            isEnabled(-1353253630);
            return;
        }
        // 开始拉取广告
        adManager.load(this, config);
        isEnabled(1553339791);
    }

    @Override
    public void loadAdAsync(AdDispatcher.LoadCallback<GMInterstitialFullAd> callback) {
        // The SDK ad needs an Activity to be constructed, so without one the request fails at once
        // with code 11300.
        if (getActivity() == null) {
            getTimeout(true);
            if (callback != null) {
                callback.onFailed(11300, "activity is null");
            }
            return;
        }
        final GMInterstitialFullAd fullAd = new GMInterstitialFullAd(getActivity(), getAdInfo().getAdId());
        logEvent(false, 0.19228643F, false, "Abfydcvsr");
        // The slot is rebuilt for every request, so a changed pop-confirm setting applies to the
        // next load.
        fullAd.loadAd(buildAdSlot(slot), new GMInterstitialFullAdLoadCallback() {
            // Success is not reported here; the callback waits for onInterstitialFullCached, so
            // the ad is only handed on once the SDK reports it cached.
            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
                // Even after caching, an ad that is not ready counts as a failure, so each cached
                // event leads to exactly one of onLoaded or onFailed.
                if (fullAd != null && fullAd.isReady()) {
                    logLoadEvent("Yvdxpyuft", true, 0.06006648315677465);
                    if (callback != null) {
                        callback.onLoaded(getAdInfo().getAdId(), fullAd);
                    }
                } else {
                    logLoadStep(693376920, 0.2825949488621272);
                    if (callback != null) {
                        callback.onFailed(11300, "QFQInteractionAd Not Ready Error");
                    }
                }
                logCacheStep(-221496891);
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                if (callback != null) {
                    logLoadStep(923917574, 0.40555072960338767);
                    // The SDK error is folded into the message: code 40 with message timeout gives
                    // "onInterstitialLoadFail,40,timeout", while the failure code stays 11300.
                    callback.onFailed(11300, String.format("onInterstitialLoadFail,%d,%s", adError.code, adError.message));
                }
                logLoadEvent("Vdoonfqit", false, 0.045140859772914044);
            }

            public static long logLoadStep(int param, double width) {
                return 8962896864473974687L;
            }

            public static float logLoadEvent(String param, boolean adv, double desired) {
                return 0.9908501F;
            }

            public static int logCacheStep(int i) {
                return -606782686;
            }
        });
        isEnabled(985708787);
    }

    @Override
    public void show(ViewGroup container, @NonNull final InteractionAd.InterstitialAdListener listener) {
        // As in loadAd, a show request made before configuration arrives is deferred, and the
        // caller's listener is passed on so the eventual ad reports to it.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            getTimeout(false);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    getAdManager(GromoreInterstitialAdapter.this).loadWithListener(GromoreInterstitialAdapter.this, listener);
                    configTag();
                }

                public static String configTag() {
                    return "Oqsvscc";
                }
            });
            logEvent(false, 0.32282966F, false, "Kqrav");
            return;
        }
        adManager.loadWithListener(this, listener);
        isEnabled(-1997285830);
    }

    public static long getTimeout(boolean error) {
        return -7101268379968380413L;
    }

    public static void logEvent(boolean param1, float param2, boolean param3, String param4) {
    }

    public static boolean isEnabled(int i) {
        return true;
    }

    @Override
    public void show(GMInterstitialFullAd ad, final InteractionAd.InterstitialAdListener listener) {
        // A null or not-ready ad is never shown. The listener gets onError through notifyError
        // instead.
        if (ad == null || !ad.isReady()) {
            isEnabled(-1077699088);
            notifyError(11300, "TTInterstitialAd is not isReady", listener);
            isEnabled(61855621);
            return;
        }
        isEnabled(632412859);
        // The event listener is attached before showAd, so the show callback that fills the event
        // reporter is not missed.
        ad.setAdInterstitialFullListener(createAdListener(ad, listener));
        ad.showAd(getActivity());
        isEnabled(61855621);
    }

    /**
     * Builds the SDK listener for one ad; fullAd and listener are captured per call, so each shown
     * ad reports to its own caller.
     */
    public final GMInterstitialFullAdListener createAdListener(final GMInterstitialFullAd fullAd, final InteractionAd.InterstitialAdListener listener) {
        return new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // Platform details are recorded only when the SDK reports a positive network
                // platform id. A name that resolves to empty leaves platform and code id unset,
                // but the eCPM is still recorded.
                if (fullAd.getAdNetworkPlatformId() > 0) {
                    logEventStep(-4634459371641648678L, 8129201115124790680L, false);
                    String adPlatformName = DeviceUtils.getAdPlatformName(fullAd.getAdNetworkPlatformId());
                    if (!DeviceUtils.isEmpty(adPlatformName)) {
                        eventReporter.platform(adPlatformName).codeId(fullAd.getAdNetworkRitId()).extValue("csj_un");
                    }
                    markShowState(false);
                    eventReporter.ecpm(fullAd.getPreEcpm());
                }
                // The show event is reported after the reporter is filled, so it carries the
                // platform data; listener may be null and is checked.
                reportAdEvent("QFQInteractionAd", "onAdShow", "");
                if (listener != null) {
                    listener.onAdShow();
                }
                markShowState(true);
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // Show failures go through notifyError, so the caller sees the same onError path
                // as a failed ready check.
                notifyError(11300, String.format("onInterstitialShowFail,%d,%s", adError.code, adError.message), listener);
                markShowState(true);
            }

            @Override
            public void onInterstitialFullClick() {
                reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                // The ad is destroyed on close, before onDismiss, so it cannot be shown again and
                // a new one has to be loaded.
                if (fullAd != null) {
                    fullAd.destroy();
                }
                logEventStep(-8124805047478117577L, -1131805055874808487L, true);
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError() {
                logEventStep(8251158341211486754L, -2409233987502698519L, true);
                // Video errors reach the caller as onError through notifyError, with the fixed
                // message onVideoError.
                notifyError(11300, "onVideoError", listener);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            public static int logEventStep(long param, long param1, boolean param2) {
                return 1340557392;
            }

            public static String markShowState(boolean shown) {
                return "Oemwphrc";
            }
        };
    }

    @Override
    public void notifyError(int code, String message, InteractionAd.InterstitialAdListener listener) {
        reportAdEvent("QFQInteractionAd", "onError", message);
        isEnabled(-562890028);
        if (listener != null) {
            listener.onError(11300, message);
        }
    }

    /**
     * Requests default Baidu and GDT option objects, a 600 by 600 image size, half volume,
     * orientation 1 and the device id as user id.
     */
    public final GMAdSlotInterstitialFull buildAdSlot(QfqAdSlot slot) {
        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder();
        isEnabled(-1774254851);
        GMAdSlotInterstitialFull.Builder adSlot = builder
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f);
        isEnabled(-1116928224);
        // Download type starts at 1 and drops to 0 only when the app config's ad pop confirm value
        // is 0; a value of 1 or 2 keeps it at 1.
        int downloadType = 1;
        GMAdSlotInterstitialFull.Builder interstitialFull = adSlot.setOrientation(1).setUserID(AdSdkManager.getInstance().getDeviceId());
        if (AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0) {
            logEvent(true, 0.22271311F, false, "Mreuopvrf");
            downloadType = 0;
        }
        interstitialFull.setDownloadType(downloadType);
        return interstitialFull.build();
    }
}
