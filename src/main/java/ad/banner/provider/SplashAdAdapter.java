/*
 * Wraps a mediation-SDK splash ad behind the SplashAd interface, and routes loading and showing
 * through an AdDispatcher to which this adapter hands itself as delegate. loadAd and showSplash
 * pass the adapter to the dispatcher. loadAdAsync builds and sends one SDK request,
 * show(GMSplashAd, listener) connects the SDK's interaction events to the caller's listener, and
 * notifyError reports failures. The container saved by showSplash is shared with the load-failure
 * path and with the final showAd call, so showSplash has to run before an ad is rendered. When
 * forced waterfall is on and the SDK config has not loaded yet, every dispatcher call waits for
 * the config callback.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import ads.manager.AdSdkManager;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.SplashAd;
import mediation.sdk.core.api.config.AdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * 开屏广告适配器
 *
 */

public class SplashAdAdapter extends BaseAdController implements SplashAd, AdEventListener,
        AdDispatcher.AdDelegate<GMSplashAd, SplashAd.SplashAdListener> {

    /**
     * Keyed by channel, the constant 1 and the ad id; it is created once per adapter in the
     * constructor.
     */
    public AdDispatcher<GMSplashAd, SplashAd.SplashAdListener> cacheTrigger;
    public ViewGroup container;
    /**
     * Ensures listener.onAdShow fires at most once per adapter even if the SDK reports several
     * shows; nothing shown here resets it.
     */
    public boolean adShown = false;

    public SplashAdAdapter(QfqAdSlot slot, QfqAdInfo adInfo,
                           String source, Activity activity) {
        super(slot, adInfo, source, activity, false);

        // The same reporter is later enriched in onAdShow with platform, code id and ecpm.
        eventReporter = QfqEventReporter.create(slot, 1, getAdInfo());

        String adId = getAdInfo().getAdId();
        // A null ad id is turned into an empty string before it reaches the dispatcher.
        cacheTrigger = new AdDispatcher<>(getAdInfo().getChannel(), 1,
                adId == null ? "" : adId);
    }

    @Override
    public void show(ViewGroup viewGroup, @NonNull SplashAdListener listener) {
        // Passing true keeps the dispatcher intact, so an already cached ad can be used.
        showSplash(viewGroup, listener, true);
    }

    @Override
    public void loadAdAsync(final AdDispatcher.LoadCallback<GMSplashAd> callback) {
        // 上报事件
        reportAdEvent("QFQSplashAd","OnAdRequest","");

        //创建广告请求参数 AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920) //根据广告平台偏好，设定期望的开屏图片大小
                .setMuted(false) //设置是否静音
                .setVolume(1f)
                .setTimeOut(10000) //设置超时验证时间
                .setSplashButtonType(1) //设置开屏按钮样式
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .build();

        // A new SDK ad object is made for each request; this same instance is handed to onLoaded,
        // so it is the one later shown.
        final GMSplashAd splashAd = new GMSplashAd(getActivity(), getAdInfo().getAdId());

        // 非强制瀑布流时，配置穿山甲兜底广告位
        PangleNetworkRequestInfo adapterConfiguration = null;
        // Outside forced waterfall a Pangle fallback slot is required; both the "csj" platform id
        // and the splash bottom code must be non-empty, otherwise the request fails with 11100
        // before the SDK is called.
        if (!isForceWaterfall()) {
            String appId = AdSelector.getPlatformId("csj");
            String codeId = null;
            if (AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null
                    && !DeviceUtils.isEmpty(AdSdkManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode())) {
                codeId = AdSdkManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode();
            }

            if (DeviceUtils.isEmpty(appId) || DeviceUtils.isEmpty(codeId)) {
                if(callback != null) {
                    callback.onFailed(11100, "兜底广告位为空");
                }
                return;
            }
            adapterConfiguration = new PangleNetworkRequestInfo(appId, codeId);
        }

        //发起开屏广告请求
        splashAd.loadAd(adSlot, adapterConfiguration, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                if (callback != null) {
                    callback.onFailed(11100, "onAdLoadTimeout");
                }
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                // For example, code 5 with message "x" gives "onSplashAdLoadFail,5,x".
                final String errMsg = String.format("onSplashAdLoadFail,%d,%s", adError.code, adError.message);
                // With a container set, the failure is posted to the view's message queue; without
                // one it is delivered at once on the SDK's callback thread.
                if (container != null) {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(11100, errMsg);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onFailed(11100, errMsg);
                    }
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (callback != null) {
                    callback.onLoaded(getAdInfo().getAdId(), splashAd);
                }
            }
        });
    }

    @Override
    public void showSplash(ViewGroup viewGroup, @NonNull SplashAdListener listener, boolean removeCache) {
        // Saved before the visibility check, so even a rejected view becomes the container used by
        // later load failures and showAd; a null viewGroup throws on the next line.
        container = viewGroup;
        //判断container合法性，若不合法提前返回
        if (viewGroup.getVisibility() != View.VISIBLE) {
            listener.onError(11100,"启动图容器必须可见", getExtraInfo());
            return;
        }

        // removeCache false destroys the dispatcher first; show(ViewGroup, listener) always passes
        // true and skips this.
        if (!removeCache) {
            cacheTrigger.destroy();
        }
        // The config callback removes itself before loading, so the deferred load runs once per
        // registration.
        if (isForceWaterfall() && !GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    cacheTrigger.loadWithListener(SplashAdAdapter.this, listener);
                }
            });
        } else {
            //使用缓存
            cacheTrigger.loadWithListener(SplashAdAdapter.this, listener);
        }
    }

    @Override
    public void loadAd(@NonNull AdConfig config) {
        // Same config gating as showSplash, but this uses load with the config instead of a
        // listener.
        if (isForceWaterfall() && !GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    cacheTrigger.load(SplashAdAdapter.this, config);
                }
            });
        } else {
            //使用缓存
            cacheTrigger.load(SplashAdAdapter.this, config);
        }
    }

    /**
     * The code argument is not forwarded; the listener always gets 11100 together with the
     * message.
     */
    @Override
    public void notifyError(int code, String msg, SplashAdListener listener) {
        reportAdEvent("QFQSplashAd","onError",msg);
        if (listener != null) {
            listener.onError(11100,msg, getExtraInfo());
        }
    }

    @Override
    public void show(GMSplashAd provider, final SplashAdListener listener) {
        //设置广告的交互监听回调
        provider.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                //用户点击开屏广告
                reportAdEvent("QFQSplashAd","onAdClicked","");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // 展示时上报相关信息
                if (provider.getAdNetworkPlatformId() > 0) {
                    String adPlatform = DeviceUtils.getAdPlatformName(provider.getAdNetworkPlatformId());
                    if (!DeviceUtils.isEmpty(adPlatform)) {
                        eventReporter.platform(adPlatform).codeId(provider.getAdNetworkRitId())
                                .extValue("csj_un");
                    }

                    eventReporter.ecpm(provider.getPreEcpm());
                }
                // The show event is reported on every SDK callback, while the listener is guarded
                // by adShown.
                reportAdEvent("QFQSplashAd","onAdShow","");
                if (listener != null && !adShown) {
                    listener.onAdShow();
                    adShown = true;
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                //广告展示失败回调
                final String errMsg = String.format("onAdShowFail,%d,%s", adError.code, adError.message);
                // Show failures go through notifyError, so they are reported as onError events as
                // well.
                notifyError(11100,errMsg, listener);
            }

            @Override
            public void onAdSkip() {
                //用户跳过了开屏广告
                reportAdEvent("QFQSplashAd","onAdSkip","");
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onAdDismiss() {
                //广告消失
                reportAdEvent("QFQSplashAd","onAdTimeOver","");
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        });
        //在容器中展示开屏广告
        provider.showAd(container);
    }

    /**
     * Reads the live config on every call, so a config change affects the next load or show; only
     * the value 1 counts as forced.
     */
    public final boolean isForceWaterfall() {
        return AdSdkManager.getInstance().getAdConfig().getIsForceWaterfall() == 1;
    }
}
