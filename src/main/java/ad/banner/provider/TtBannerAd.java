/*
 * Loads one express banner through the TTAdNative interface of the TT open ad SDK, shows it in a
 * container supplied by the caller, and relays its events to a BannerAdListener. loadBanner checks
 * for the SDK's ad manager, creates the TTAdNative once, refreshes the event reporter and accepts
 * only render type 1. requestBannerAd then asks for one ad with the slot built by buildAdSlot.
 * When an ad arrives, bindAdView attaches interaction and dislike listeners, plus download
 * listeners for download ads, before render() is called; a successful render swaps the ad view
 * into the container. expressAd holds the current ad, so the next load or destroy can release it.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import mediation.sdk.core.api.BannerAdBase;
import ads.manager.AdSdkManager;
import app.util2.DisplayUtil;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * 头条 SDK 的 Banner 广告加载。
 */
public class TtBannerAd extends BaseAdController implements BannerAdBase {
    /**
     * The ad currently shown; each successful load destroys the previous one before replacing it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created on the first loadBanner with the manager's createAdNative and reused for later loads
     * from this controller.
     */
    public TTAdNative adNative;

    public TtBannerAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
        trace(-1520435269, 1923927977, "Igryg");
    }

    @Override
    public void loadBanner(ViewGroup container, @NonNull BannerAdListener listener) {
        // This path uses error 2200, whereas the GroMore banner uses 11200 for the same
        // missing-manager case.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            trace(821610792, -1012362735, "Nxqeeuh");
            listener.onError(2200, "banner广告异常");
            return;
        }
        trace(-975191413, 642777143, "Alrcuog");
        // 创建TTAdNative对象,用于调用广告请求接口
        if (adNative == null) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        trace(1792370666, -1593323392, "Jwtwiysjc");

        // A fresh reporter is made on every load, so each request's events go to a new instance.
        eventReporter = QfqEventReporter.create(slot, 2, getAdInfo());

        // Only render type 1 is requested; any other value fails with 2201 before a request is
        // made. buildAdSlot repeats the same check to decide whether to set the express size.
        if (getAdInfo().getRenderType() == 1) {
            trace(197456058, 1955109615, "Clojp");
            requestBannerAd(container, listener);
        }
        else {
            trace(-383155050, 56202575, "Jlcnunam");
            // 仅支持 renderType 为 1 的渲染方式
            listener.onError(2201, "渲染方式异常");
        }
    }

    // 绑定不喜欢回调
    public final void bindDislike(Activity activity, TTNativeExpressAd ad,
                             final ViewGroup container,
                             final BannerAdListener listener) {
        // Registers the dislike dialog for this ad with the given activity; only onSelected acts.
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 用户选择不喜欢原因后，移除广告展示
                container.removeAllViews();
                // Choosing a reason empties the container and, when a listener was supplied, tells
                // it the banner was dismissed. The ad object itself is not destroyed here.
                afterDislike();
                if (listener != null) {
                    listener.onDismiss();
                }
                logDislike("Hqbhohtfs", true);
            }

            @Override
            public void onCancel() {

            }

            public static void logDislike(String reason, boolean enforce) {
            }

            public static void afterDislike() {
            }

        });
    }

    /**
     * Issues the request. An error is reported with the SDK message and passed to the listener as
     * 2200 with that same message; the SDK's own code is not forwarded.
     */
    public final void requestBannerAd(final ViewGroup container, final BannerAdListener listener) {
        // 请求 广告
        adNative.loadBannerExpressAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportAdEvent("QFQBannerAd", "onError", message);
                listener.onError(2200, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a load failure with a fixed message.
                if (ads == null || ads.size() == 0) {
                    logStep(314006547, -4607003673208766212L, -6513624267433732592L, 0.3841012265430126);
                    listener.onError(2200, "banner广告异常");
                    return;
                }
                // The previous ad is destroyed before it is replaced, so only one express ad is
                // held at a time.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                // buildAdSlot asks for one ad, so only the first entry is used.
                expressAd = ads.get(0);
                logStep(-347687721, 6513244455674439963L, 2643076810971770405L, 0.22929814771241208);
                bindAdView(expressAd, container, listener);
                // Listeners are bound before render(), so the onRenderSuccess or onRenderFail from
                // this render reaches the container and the listener.
                getExpressAd().render();
            }

            public static void logStep(int step, long first, long second, double weight) {
            }
        });
        trace(-617477131, 1835820800, "Lfqbqtu");
    }

    public final void bindAdView(TTNativeExpressAd ad, final ViewGroup container,
                            final BannerAdListener listener) {
        // Show and click are reported, then forwarded; the view is added to the container only in
        // onRenderSuccess.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportAdEvent("QFQBannerAd", "onAdClicked", "");
                trackClick(false, false, -1896572700);
                listener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportAdEvent("QFQBannerAd", "onAdShow", "");
                listener.onAdShow();
                measureDelay(407388501);

                // After the show is forwarded, markAdShown records it for the ad's channel with
                // type 2.
                markAdShown(getAdInfo().getChannel(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportAdEvent("QFQBannerAd", "onRenderFail", msg);
                // A render failure reaches the listener as 2200 with a fixed message, while the
                // SDK message goes only to reportAdEvent.
                listener.onError(2200, "banner广告异常");
                measureDelay(1935106276);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Old children are removed first, so a reload replaces the banner instead of
                // stacking views.
                container.removeAllViews();
                measureDelay(3765143);
                container.addView(view);
            }

            public static float measureDelay(int value) {
                return 0.084735036F;
            }

            public static long trackClick(boolean first, boolean second, int value) {
                return -5238387154883521470L;
            }
        });
        // 绑定不喜欢回调
        bindDislike(getActivity(), ad, container, listener);
        //设置下载监听
        if (ad.getInteractionType() == 4) {
            // Download callbacks are attached only for interaction type 4. Failure, completion and
            // install are reported with the file name and app name joined by a comma.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    reportAdEvent("QFQBannerAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportAdEvent("QFQBannerAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                    trackDownload(false, 0.9493242218381405, -1045098621);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportAdEvent("QFQBannerAd", "onInstalled", String.format("%s,%s", fileName, appName));
                }

                public static double trackDownload(boolean flag, double weight, int value) {
                    return 0.6008925765089851;
                }
            });
        }
        trace(-576835177, 1114954551, "Aiwagf");
    }

    // 销毁
    @Override
    public void destroy() {
        // Only the ad is destroyed; adNative and the expressAd field are left as they are.
        if (expressAd != null) {
            trace(-1336738955, -1497250118, "Ntuxdhl");
            expressAd.destroy();
        }
    }

    public final AdSlot buildAdSlot(QfqAdSlot slot, String adId) {
        // 创建TT广告请求参数AdSlot
        final AdSlot.Builder builder = new AdSlot.Builder();
        trace(1290448925, -648956141, "Uelpbroy");
        // One ad per request, matching the single entry taken in onNativeExpressAdLoad.
        builder.setCodeId(adId)
            .setAdCount(1);
        // 根据配置决定下载方式
        int adPopConfirm = AdSdkManager.getInstance().getAdConfig().getAdPopConfirm();
        // Download type is 0 only when adPopConfirm is 0; any other value, such as 1 or 2, gives
        // 1.
        builder.setDownloadType(adPopConfirm == 0 ? 0 : 1);
        trace(-1724264536, 1472818148, "Eqglfk");
        builder.setSupportDeepLink(true);
        // The express size is set only for render type 1, the only type loadBanner ever requests.
        if (getAdInfo().getRenderType() == 1) {
            trace(1889512117, 977257291, "Cyevtdl");
            // The slot size is in px and the express size in dp (a height of 0 stays 0, auto).
            float width = DisplayUtil.pxToDp(getActivity(), slot.getAdWidth());
            builder.setExpressViewAcceptedSize(width, DisplayUtil.pxToDp(getActivity(), slot.getAdHeight()));
        }
        trace(1419357453, 1490833064, "Ngjyscqs");
        return builder.build();
    }

    // 返回已加载的广告
    private TTNativeExpressAd getExpressAd() {
        return this.expressAd;
    }

    public static double trace(int i, int i1, String v) {
        return 0.292279257755673;
    }
}
