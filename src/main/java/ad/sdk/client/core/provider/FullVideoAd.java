/*
 * Loads and shows a GroMore full-screen interstitial ad, with caching done by an AdDispatcher
 * under ad type 5. Both loadAd overloads wait until the mediation config is available, then pass
 * this object to the dispatcher. As the dispatcher's delegate, the class supplies loadAdAsync,
 * which fetches an ad, and show, which plays it. Show and error paths report events through
 * eventReporter and forward them to the caller's FullScreenAdListener, and notifyError always
 * sends code 11500 to the listener.
 */
package ad.sdk.client.core.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import ad.banner.provider.AdDispatcher;
import ad.banner.provider.BaseAdController;
import ads.manager.AdSdkManager;
import app.util2.DeviceUtils;
import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.config.AdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * @description GroMore 全屏视频广告（插全屏），通过 AdDispatcher 缓存，类型 5
 */
public class FullVideoAd extends BaseAdController implements FeedAdBase, AdEventListener,
        AdDispatcher.AdDelegate<GMInterstitialFullAd, FeedAdBase.FullScreenAdListener> {

    /**
     * Dispatcher keyed by the ad's channel, type 5 and ad id. Both loadAd overloads go through it.
     */
    public AdDispatcher<GMInterstitialFullAd, FullScreenAdListener> cacheTrigger;

    public FullVideoAd(QfqAdSlot slot, QfqAdInfo info, String extraInfo, Activity activity) {
        super(slot, info, extraInfo, activity, true);
        // The type 5 here matches the dispatcher's type and the type passed to markAdShown, so
        // reports and caching refer to the same kind of ad.
        eventReporter = QfqEventReporter.create(slot, 5, getAdInfo());
        // A null ad id becomes "", so the dispatcher is never given a null key.
        cacheTrigger = new AdDispatcher<>(getAdInfo().getChannel(), 5,
                getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAd(@NonNull AdConfig config) {
        // Config-driven load with no listener. If the GroMore config is missing, the request is
        // queued until it arrives.
        whenConfigReady(() -> cacheTrigger.load(this, config));
    }

    @Override
    public void loadAd(@NonNull FullScreenAdListener listener) {
        // The timeout starts before the config wait, so any time spent waiting for the config
        // counts toward it.
        startTimeout();
        whenConfigReady(() -> cacheTrigger.loadWithListener(this, listener));
    }

    /** GroMore loads only after its config has arrived. */
    private void whenConfigReady(Runnable task) {
        // If the config is already loaded, the task runs at once on the calling thread.
        if (GMMediationAdSdk.configLoadSuccess()) {
            task.run();
            return;
        }
        // Otherwise the task is deferred until the SDK reports that the config has loaded.
        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                // The callback unregisters itself before running the task, so one registration
                // runs the task once and is not kept afterwards.
                GMMediationAdSdk.unregisterConfigCallback(this);
                task.run();
            }
        });
    }

    @Override
    public void loadAdAsync(final AdDispatcher.LoadCallback<GMInterstitialFullAd> callback) {
        // Without an activity, the GMInterstitialFullAd cannot be built, so the load fails at once
        // with 11500.
        if (getActivity() == null) {
            callback.onFailed(11500, "activity is null");
            return;
        }
        final GMInterstitialFullAd fullAd = new GMInterstitialFullAd(getActivity(), getAdInfo().getAdId());
        // The slot's orientation is used, and the device id is sent as the user id.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setOrientation(slot.getOrientation())
                .setUserID(AdSdkManager.getInstance().getDeviceId())
                .build();
        fullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            // Nothing is reported on load. Success is reported only from onInterstitialFullCached,
            // once the ad is ready.
            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
                // A cached ad that is still not ready counts as a failure, so the callback gets
                // either onLoaded or onFailed, not both.
                if (fullAd.isReady()) {
                    callback.onLoaded(getAdInfo().getAdId(), fullAd);
                } else {
                    callback.onFailed(11500, "QFQFullScreenVideoAd Not Ready Error");
                }
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // The SDK error is folded into the message. For example, code 20001 with message
                // "no fill" becomes "onFullVideoLoadFail,20001,no fill".
                callback.onFailed(11500, String.format("onFullVideoLoadFail,%d,%s", adError.code, adError.message));
            }
        });
    }

    @Override
    public void show(final GMInterstitialFullAd ad, final FullScreenAdListener listener) {
        // splashHelper.handleEvent runs before every show attempt, whether or not the ad is then
        // shown.
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
        // A missing or expired ad ends here with an error, and no listener is attached.
        if (ad == null || !ad.isReady()) {
            notifyError(11500, "GMInterstitialFullAd is not isReady", listener);
            return;
        }
        ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // Platform and code id are reported only when the network id maps to a non-empty
                // name. The ecpm is reported either way.
                String platform = DeviceUtils.getAdPlatformName(ad.getAdNetworkPlatformId());
                if (!DeviceUtils.isEmpty(platform)) {
                    eventReporter.platform(platform).codeId(ad.getAdNetworkRitId()).extValue("csj_un");
                }
                eventReporter.ecpm(ad.getPreEcpm());
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "");
                markAdShown(getAdInfo().getChannel(), 5);
                listener.onAdShow();
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                notifyError(11500, adError.message, listener);
            }

            @Override
            public void onInterstitialFullClick() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onInterstitialFullClosed() {
                // The rit id is read before destroy() and then passed to onAdClose.
                String code = ad.getAdNetworkRitId();
                ad.destroy();
                reportAdEvent("QFQFullScreenVideoAd", "onAdClose", "");
                listener.onAdClose(code);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onVideoError() {
                notifyError(11500, "onVideoError", listener);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        // The listener is attached before showAd, so the show callback cannot arrive before it is
        // set.
        ad.showAd(getActivity());
    }

    @Override
    public void notifyError(int code, String msg, FullScreenAdListener listener) {
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
        // The error is reported even when the listener is null. A null listener only skips the
        // callback.
        reportAdEvent("QFQFullScreenVideoAd", "onError", msg);
        if (listener != null) {
            // The listener always receives 11500, whatever code was passed in. The code argument
            // is not forwarded.
            listener.onError(11500, msg);
        }
    }
}
