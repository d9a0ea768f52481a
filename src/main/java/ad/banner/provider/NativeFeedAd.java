/*
 * Feeds a single native express ad into a caller-supplied container and serves as the AdDispatcher
 * delegate: loadAdAsync fetches the ad, show binds callbacks and renders it, and notifyError
 * reports failures. When the mediation SDK's configuration has not loaded yet, loadAd and bindFeed
 * register a one-shot callback that unregisters itself before loading. bindFeed stores the
 * container that render success and dislike later use. shownAd tracks the ad last displayed, so it
 * can be destroyed when another ad replaces it or when destroy is called. Show and click events
 * use the event reporter built in the constructor.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.config.AdConfig;
import ads.manager.AdSdkManager;
import app.util2.DeviceUtils;
import app.util2.DisplayUtil;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * Feed ad that loads one native ad through AdDispatcher and puts its rendered view into the
 * container last given to bindFeed. Load failures, empty results and render failures all
 * report code 11000.
 */
public class NativeFeedAd extends BaseAdController implements FeedAdCapability, AdEventListener, AdDispatcher.AdDelegate<GMNativeAd, FeedAdCapability.AdEventListener> {

    public AdDispatcher loader;
    public ViewGroup container;
    // The ad this instance showed; the dispatcher's cache may hold another one.
    private GMNativeAd shownAd;

    public NativeFeedAd(QfqAdSlot adSlot2, QfqAdInfo qfqAdInfo, Activity activity) {
        super(adSlot2, qfqAdInfo, activity, false);
        // The event reporter is created once, here, and reused for every ad this instance shows.
        eventReporter = QfqEventReporter.create(adSlot2, 0, getAdInfo());
        String channel = this.getAdInfo().getChannel();
        String adId = this.getAdInfo().getAdId();
        // A null ad id reaches the dispatcher as an empty string; the channel and the fixed 0 are
        // passed as they are.
        loader = new AdDispatcher<>(channel, 0, adId == null ? "" : adId);
    }

    @Override
    public void loadAdAsync(AdDispatcher.LoadCallback<GMNativeAd> callback) {
        GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId());
        // Requests exactly one ad, with image width converted from the slot's pixel width to dp
        // and height 0; download type is 0 when the configured pop-confirm value is 0 and 1
        // otherwise.
        unifiedNativeAd.loadAd(new GMAdSlotNative.Builder().setAdStyleType(1)
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setImageAdSize(DisplayUtil.pxToDp(getActivity(), slot.getAdWidth()), 0)
                        .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                        .setAdCount(1).build()
                , new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                        // Only the first ad is passed on, keyed by this slot's ad id, and an empty
                        // list fails with code 11000. A null callback is tolerated on every path.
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
                        // For example, an error with code 5 and message "timeout" becomes
                        // "onAdLoadedFail,5,timeout".
                        String message = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                        if (callback != null) {
                            callback.onFailed(11000, message);
                        }
                    }
                });
    }

    @Override
    public void show(GMNativeAd gmNativeAd, AdEventListener listener) {
        // A previously shown ad is destroyed only when a different ad replaces it; showing the
        // same object again keeps it alive.
        if (shownAd != null && shownAd != gmNativeAd) {
            shownAd.destroy();
        }
        shownAd = gmNativeAd;
        // Callbacks are set before render so that render's result reaches them.
        this.bindListener(gmNativeAd, listener);
        gmNativeAd.render();
    }

    public final void bindListener(GMNativeAd gmNativeAd, AdEventListener listener) {
        //设置广告事件监听
        gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onRenderSuccess(float width, float height) {
                // Without an express view nothing is added and no error is reported.
                if (gmNativeAd != null && gmNativeAd.getExpressView() != null) {
                    // The container is cleared first, so a second render replaces the old view
                    // instead of stacking on it. The container must already be set by
                    // bindFeed before render succeeds.
                    container.removeAllViews();
                    container.addView(gmNativeAd.getExpressView());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                String message = String.format("onRenderFail,%d,%s", code, msg);
                notifyError(11000, message, listener);
            }

            @Override
            public void onAdShow() {
                // Platform details are added only when the ad names a network, with an id above 0.
                // Platform name, rit id and the ext value also need a non-empty name, while ecpm
                // is set whenever the id is positive. These values stay on the shared reporter for
                // later events.
                if (gmNativeAd.getAdNetworkPlatformId() > 0) {
                    String sdkName = DeviceUtils.getAdPlatformName(gmNativeAd.getAdNetworkPlatformId());
                    if (!DeviceUtils.isEmpty(sdkName)) {
                        eventReporter
                                .platform(sdkName)
                                .codeId(gmNativeAd.getAdNetworkRitId())
                                .extValue("csj_un");
                    }
                    eventReporter.ecpm(gmNativeAd.getPreEcpm());
                }

                reportAdEvent("QFQFeedAd", "onAdShow", "");
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                // Reported under the name onAdClicked, although the SDK callback is onAdClick.
                reportAdEvent("QFQFeedAd", "onAdClicked", "");

                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        // The dislike callback is set only if the ad supports it. Choosing a reason empties the
        // container; cancel, refuse and show do nothing.
        if (gmNativeAd.hasDislike()) {
            gmNativeAd.setDislikeCallback(getActivity(), new TTDislikeCallback() {
                @Override
                public void onSelected(int position, String value) {
                    if (container != null) {
                        container.removeAllViews();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }


    @Override
    public void loadAd(@NonNull AdConfig adConfig) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // The adConfig is captured and loaded once the configuration arrives; the callback
            // unregisters itself first, so it fires only once.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.load(NativeFeedAd.this, adConfig);
                }
            });
            return;
        }
        loader.load(NativeFeedAd.this, adConfig);
    }

    @Override
    public void bindFeed(ViewGroup container, @NonNull FeedAdCapability.AdEventListener listener, boolean releaseMode) {
        // The container is stored before the configuration check, so a deferred load still renders
        // into it.
        this.container = container;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // This deferred path loads directly, so the loader is not destroyed here, whatever
            // releaseMode is.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadWithListener(NativeFeedAd.this, listener);
                }
            });
            return;
        }
        // With releaseMode false, the loader state is destroyed before loading again.
        // loadFeedAd passes true, which skips this step.
        if (!releaseMode) {
            loader.destroy();
        }
        loader.loadWithListener(NativeFeedAd.this, listener);
    }

    @Override
    public void notifyError(int code, String message, AdEventListener listener) {
        // The error is always reported as an event, even when listener is null and nobody else is
        // told.
        reportAdEvent("QFQFeedAd", "onError", message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void loadFeedAd(ViewGroup container, @NonNull AdEventListener listener) {
        bindFeed(container, listener, true);
    }

    @Override
    public void destroy() {
        // Only the shown ad is released; nulling it makes a second destroy a no-op, and the loader
        // and container are left as they are.
        if (shownAd != null) {
            shownAd.destroy();
            shownAd = null;
        }
    }

}
