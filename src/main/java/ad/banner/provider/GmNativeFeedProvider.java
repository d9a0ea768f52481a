/*
 * Loads one native feed ad through GMMediationAdSdk and hands it to feed listeners through an
 * AdDispatcher, with this provider passed to the dispatcher as its delegate. Both public loadAd
 * entry points wait until the SDK configuration has loaded, registering a one-shot config callback
 * if needed, and then ask the dispatcher to load. The dispatcher drives loadAdAsync, and the
 * AdDelegate hooks show and notifyError deliver the ad or the error. show attaches click and
 * impression handlers that write platform, code id and eCPM into the shared eventReporter before
 * reporting.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.DrawAdAdapter;
import mediation.sdk.core.api.config.AdConfig;
import ads.manager.AdSdkManager;
import app.util2.DeviceUtils;
import app.util2.DisplayUtil;

/**
 * desc   : 穿山甲信息流广告
 */
public class GmNativeFeedProvider extends BaseAdController implements DrawAdAdapter, AdEventListener, AdDispatcher.AdDelegate<GMNativeAd, DrawAdAdapter.FeedAdListener> {
    /**
     * Created once in the constructor; every load path goes through it with this provider as
     * delegate.
     */
    private AdDispatcher<GMNativeAd, DrawAdAdapter.FeedAdListener> loader;

    public GmNativeFeedProvider(QfqAdSlot adSlot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(adSlot, qfqAdInfo, activity, false);
        // Created here, before any ad event, so the impression handler in setNativeAdListener can
        // add platform details to it later.
        eventReporter = QfqEventReporter.create(adSlot, 0, getAdInfo());
        // A null ad id becomes an empty string, so the dispatcher never receives null.
        this.loader = new AdDispatcher<>(getAdInfo().getChannel(), 0, getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAd(DrawAdAdapter.FeedAdListener adListener) {
        // Until the SDK config has loaded, loading is deferred to configLoad. The callback
        // unregisters itself first, so a later config notification does not start a second load.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    // The outer-class this is required here, because a plain this would refer to
                    // the anonymous config callback.
                    loader.loadWithListener(GmNativeFeedProvider.this, adListener);
                }
            });
        } else {
            loader.loadWithListener(this, adListener);
        }
    }

    @Override
    public void loadAdAsync(AdDispatcher.LoadCallback<GMNativeAd> callback) {
        // A new unified ad object is built on every call, using the ad id from the ad info.
        GMUnifiedNativeAd mGMUnifiedNativeAd = new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId());
        // Slot width and height are converted from pixels to dp. Download type is 0 only when the
        // configured pop-confirm value is 0; any other value, for example 2, gives 1. Ad count 1
        // matches only the first list element being used.
        GMAdSlotNative adSlot =
                new GMAdSlotNative.Builder()
                        .setAdStyleType(2)
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setImageAdSize(DisplayUtil.pxToDp(getActivity(), slot.getAdWidth()), DisplayUtil.pxToDp(getActivity(), slot.getAdHeight()))
                        .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                        .setAdCount(1)
                        .build();

        mGMUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad is forwarded. An empty result and an SDK failure both use code
                // 11000 and differ only in their message.
                if (list != null && list.size() > 0) {
                    if (callback != null) {
                        callback.onLoaded(getAdInfo().getAdId(), list.get(0));
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(11000, "没广告返回");
                    }
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // For example, code 20001 with message "no fill" gives "onAdLoadedFail,20001,no
                // fill".
                String errMsg = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (callback != null) {
                    callback.onFailed(11000, errMsg);
                }
            }
        });

    }

    @Override
    public void bindListener(DrawAdAdapter.FeedAdReadyListener listener) {
        // A null listener is ignored and no config callback is registered.
        if (listener == null) {
            return;
        }
        // Readiness is signalled at once if the config has loaded, otherwise exactly once when
        // configLoad fires.
        if (GMMediationAdSdk.configLoadSuccess()) {
            listener.onReady();
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    listener.onReady();
                }
            });
        }
    }

    @Override
    public void show(GMNativeAd nativeAd, DrawAdAdapter.FeedAdListener listener) {
        // Showing only attaches the ad listeners; setNativeAdListener then reports the ad as
        // ready.
        setNativeAdListener(nativeAd, listener);
    }

    /**
     * Same config gating as the FeedAdListener variant, but it goes through loader.load with an
     * AdConfig.
     */
    @Override
    public void loadAd(@NonNull AdConfig listener) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.load(GmNativeFeedProvider.this, listener);
                }
            });
        } else {
            loader.load(this, listener);
        }
    }

    /**
     * The SDK listener is attached before onAdReady is called, so impressions and clicks that
     * follow rendering are caught.
     */
    public final void setNativeAdListener(GMNativeAd nativeAd, DrawAdAdapter.FeedAdListener listener) {
        nativeAd.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // Platform enrichment happens only for a positive platform id. Platform and code
                // id are set only when a name resolves, while eCPM is recorded either way, all
                // before the show event is reported.
                if (nativeAd.getAdNetworkPlatformId() > 0) {
                    String showNetworkPlatName = DeviceUtils.getAdPlatformName(nativeAd.getAdNetworkPlatformId());
                    if (!DeviceUtils.isEmpty(showNetworkPlatName)) {
                        eventReporter.platform(showNetworkPlatName).codeId(nativeAd.getAdNetworkRitId()).extValue("csj_un");
                    }
                    eventReporter.ecpm(nativeAd.getPreEcpm());
                }
                reportAdEvent("QFQFeedAd", "onAdShow", "");
            }
        });
        if (listener != null) {
            listener.onAdReady(nativeAd);
        }
    }

    @Override
    public void notifyError(int errCode,String errMsg,DrawAdAdapter.FeedAdListener callback)
    {
        // The error is reported even when the callback is null.
        reportAdEvent("QFQFeedAd", "onError", errMsg);
        if (callback != null) {
            callback.onError(errCode,errMsg);
        }
    }

}
