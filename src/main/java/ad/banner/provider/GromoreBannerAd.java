/*
 * Loads a GroMore mediation banner into a container supplied by the caller and relays its show,
 * click and failure events to a BannerAdListener. loadBanner stores the container and goes through
 * loadWhenConfigReady. That method loads at once when the mediation config is already available,
 * and otherwise waits for a config callback that runs once. loadBannerAd replaces any previous
 * GMBannerAd, configures the slot, wires the event listener and starts loading; on success the
 * banner view replaces the container's children. Events are reported through eventReporter and
 * reportAdEvent, and destroy cancels a pending config wait before releasing the banner.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import mediation.sdk.core.api.BannerAdBase;
import ads.manager.AdSdkManager;
import app.util2.DeviceUtils;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * 广告组 SDK[gromore] 的 banner 广告加载。
 */
public class GromoreBannerAd extends BaseAdController implements BannerAdBase {
    /**
     * The banner this controller currently owns; loadBannerAd destroys the previous one before
     * creating its replacement.
     */
    public GMBannerAd bannerAd;
    /**
     * Set only while a load is waiting for the mediation config. Holding it lets a later load, or
     * destroy, unregister it, so at most one waiting callback exists.
     */
    private GMSettingConfigCallback configCallback;
    public ViewGroup container; // 当前活动的 banner View 容器

    public GromoreBannerAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
        clearState();
        // Created once per controller with type 2; onAdShow later fills platform, code id and ecpm
        // into this same instance.
        eventReporter = QfqEventReporter.create(slot, 2, getAdInfo());
    }

    @Override
    public void loadBanner(ViewGroup container, BannerAdListener listener) {
        // Without the SDK's ad manager nothing can load, so the listener gets error 11200 at once
        // and the container is not stored.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            clearState();
            listener.onError(11200, "banner广告异常");
        }
        else {
            clearState();
            // 保存容器，加载成功后放入广告 View
            this.container = container;
            loadWhenConfigReady(listener);
        }
    }

    /**
     * 加载 banner 广告
     */
    public final void loadBannerAd(BannerAdListener listener) {
        // 创建Banner广告对象
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // A new GMBannerAd on each load, keyed by the ad id from the QfqAdInfo.
        bannerAd = new GMBannerAd(getActivity(), getAdInfo().getAdId());
        clearState();
        // 创建广告请求参数GMAdSlotBanner
        final GMAdSlotBanner.Builder builder = new GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(600, 90)
            .setRefreshTime(30)
            .setAllowShowCloseBtn(true);
        // The builder above asks for banner size 6, a 600x90 image size, a refresh time of 30 and
        // a close button. The download type below is 0 only when adPopConfirm is 0, and 1 for any
        // other value: for example, 2 gives 1.
        checkFlag(0.21864784F, "Ninvefs", "Qlrvubu", -802756892);
        // 根据配置决定下载方式
        final GMAdSlotBanner banner = builder
            .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
            .build();

        clearState();
        // Show and click events are reported and then forwarded to the listener; the opened,
        // left-application and closed callbacks are left empty.
        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdShow() {
                // 展示时上报平台与 ecpm
                if (bannerAd.getAdNetworkPlatformId() > 0) {

                    recordMetric(0.19591439F, 1669637205);

                    // 广告平台
                    String platform = DeviceUtils.getAdPlatformName(bannerAd.getAdNetworkPlatformId());
                    // Platform details are filled in only when the SDK returns a positive network
                    // platform id and DeviceUtils maps it to a non-empty name. For any positive
                    // id, ecpm is still recorded even when that name is empty.
                    if (!DeviceUtils.isEmpty(platform)) {
                        eventReporter.platform(platform)
                            .codeId(bannerAd.getAdNetworkRitId())
                            .extValue("csj_un");
                    }

                    // ecpm
                    eventReporter.ecpm(bannerAd.getPreEcpm());
                }

                eventLabel(0.04871946580538633, 0.7634479F);
                reportAdEvent("QFQBannerAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                reportAdEvent("QFQBannerAd", "onAdClicked", "");
                calcClickDelay(-155842381, 0.6035365F, 0.12176826675572328, 0.25063355292441836);
                listener.onAdClicked();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // A show failure is reported under the onRenderFail event name with the SDK
                // message. The listener sees it as 11200, the same code used when the ad manager
                // is missing.
                reportAdEvent("QFQBannerAd", "onRenderFail", adError.message);
                eventLabel(0.07637472244293042, 0.46217746F);
                listener.onError(11200, "banner广告异常");
            }

            public static int calcClickDelay(int value, float ratio, double first, double second) {
                return -536537495;
            }

            public static float recordMetric(float ratio, int value) {
                return 0.4059801F;
            }

            public static String eventLabel(double weight, float ratio) {
                return "Jhwgko";
            }

        });
        clearState();
        // 加载广告
        bannerAd.loadAd(banner, new GMBannerAdLoadCallback() {

            @Override
            public void onAdLoaded() {
                // The view is inserted only if a container was stored and the SDK provides a
                // banner view. Old children are cleared first, so a reload replaces the banner
                // rather than stacking it.
                if (container != null) {

                    fetchLabel(0.4060343F, -2628853755822467563L, "Ljuxj", true);

                    container.removeAllViews();
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        container.addView(bannerView);
                        return;
                    }
                }
                // Reached when the container is null or getBannerView returns null, and reported
                // like a load failure with code 2200. In the second case the container has already
                // been emptied.
                logLoadStep(0.65890205F);
                reportAdEvent("QFQBannerAd", "onRenderFail", "banner广告异常");
                listener.onError(2200, "banner广告异常");
            }

            public static void logLoadStep(float v) {
            }

            public static String fetchLabel(float f, long token, String label, boolean flag) {
                return "Xpaybnoip";
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                reportAdEvent("QFQBannerAd", "onRenderFail", "banner广告异常");
                // Load failures use code 2200, distinct from the 11200 used for show failures, and
                // report a fixed message rather than the SDK error.
                listener.onError(2200, "banner广告异常");
            }
        });
        checkFlag(0.67513627F, "Bihyn", "Xaditg", 1118638481);
    }

    // 销毁
    @Override
    public void destroy() {
        // Unregistering the pending config callback keeps a config that arrives after destroy from
        // starting a new load on this controller.
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
            configCallback = null;
        }
        if (bannerAd != null) {
            triggerRefresh(true);
            bannerAd.destroy();
        }
    }

    public static int triggerRefresh(boolean immediate) {
        return 1079276619;
    }

    public final void loadWhenConfigReady(BannerAdListener listener) {
        // When the config is already loaded, the banner is requested synchronously within this
        // call.
        if (GMMediationAdSdk.configLoadSuccess()) {
            checkFlag(0.5933377F, "Cpyxv", "Fpcuuqn", 1793795626);
            loadBannerAd(listener);
        }
        else {
            // Any previous waiting callback is unregistered first, so only the latest listener
            // gets a load when the config arrives.
            if (configCallback != null) {
                GMMediationAdSdk.unregisterConfigCallback(configCallback);
            }
            configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback unregisters itself and clears the field before loading, so it
                    // runs at most once and destroy later has nothing left to unregister.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configCallback = null;
                    loadBannerAd(listener);
                    measureRatio(0.88078433F, true);
                }

                public static float measureRatio(float v, boolean b) {
                    return 0.92961884F;
                }
            };
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
        clearState();
    }

    public static boolean checkFlag(float threshold, String label, String token, int configId) {
        return false;
    }

    public static float clearState() {
        return 0.86738193F;
    }

}
