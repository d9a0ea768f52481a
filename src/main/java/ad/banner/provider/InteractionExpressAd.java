/*
 * Requests one interstitial express ad from the ad SDK, sizes it from the screen width and the
 * slot's interaction type, and shows it once it renders. show creates the shared adNative if
 * needed, builds a fresh event reporter and, only for render type 1, calls loadExpressAd.
 * loadExpressAd stores the first returned ad in expressAd, wires its callbacks through
 * bindInteractionListener and then renders it. A render success displays the ad, and dismissal
 * destroys it. The caller's listener gets code 2301 for an unsupported render type and 2300 for
 * every load or render failure.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import mediation.sdk.core.api.InteractionAd;
import ads.manager.AdSdkManager;
import app.util2.DisplayUtil;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

public class InteractionExpressAd extends BaseAdController implements InteractionAd {

    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;


    public InteractionExpressAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
    }

    /**
     * Builds a request for one ad whose express size comes from the screen width minus 20dp on
     * each side, converted back to dp. For example, if the screen is 1080px and 20dp is 60px at a
     * density of 3, temW is 960px, or 320dp; type 1 gives 320x320, type 2 gives 320x480, and type
     * 3 gives 320x212, because 320/3 truncates to 106 before doubling. Any other interaction type
     * leaves the express size unset.
     */
    public final AdSlot buildAdSlot(QfqAdSlot adSlot2, String codeId) {
        //期望广告view的宽、高，单位dp
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setSupportDeepLink(true);
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        int padding = DisplayUtil.dpToPx(getActivity(), 20.0F);
        int temW = screenWidth - padding * 2;
        temW = DisplayUtil.pxToDp(getActivity(), temW);
        if (adSlot2.getInteractionType() == 1) {
            builder.setExpressViewAcceptedSize(temW, temW);
        } else if (adSlot2.getInteractionType() == 2) {
            builder.setExpressViewAcceptedSize(temW, temW / 2 * 3);
        } else if (adSlot2.getInteractionType() == 3) {
            builder.setExpressViewAcceptedSize(temW, temW / 3 * 2);
        }

        return builder.build();
    }

    @Override
    public void show(ViewGroup container, @NonNull InterstitialAdListener listener) {
        // The SDK native loader is created on the first show and reused afterwards.
        if (null == adNative) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // The event reporter is recreated on every show, before loading starts.
        eventReporter = QfqEventReporter.create(slot, 3, getAdInfo());
        // Only render type 1 is loaded; any other value fails at once with 2301 and nothing is
        // requested.
        if (getAdInfo().getRenderType() == 1) {
            loadExpressAd(listener);
        } else {
            listener.onError(2301, "渲染方式异常");
        }
    }


    public final void loadExpressAd(InterstitialAdListener listener) {
        AdSlot adSlot = buildAdSlot(slot, getAdInfo().getAdId());
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                reportAdEvent("QFQInteractionAd", "onError", s);
                listener.onError(2300, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is reported as 2300 and leaves expressAd untouched.
                if (list == null || list.size() == 0) {
                    listener.onError(2300, "插屏广告异常");
                    return;
                }
                expressAd = list.get(0);
                // The listener is bound before render, so the render success or failure callbacks
                // are delivered to it.
                bindInteractionListener(expressAd, listener);
                expressAd.render();
            }
        });
    }

    public final void bindInteractionListener(TTNativeExpressAd expressAd, InterstitialAdListener listener) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportAdEvent("QFQInteractionAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onAdDismiss() {
                // Uses the expressAd field, which holds the most recently loaded ad, rather than
                // the parameter; the ad is destroyed before the caller hears of the dismissal.
                if (InteractionExpressAd.this.expressAd != null) {
                    InteractionExpressAd.this.expressAd.destroy();
                }

                listener.onDismiss();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportAdEvent("QFQInteractionAd", "onRenderFail", msg);
                // The SDK message goes only into the reported event; the caller receives a fixed
                // message with code 2300.
                listener.onError(2300, "填充成功，展示失败");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Showing is driven by render success, so the caller's show call returns before
                // the ad appears; the container passed to show is never used.
                InteractionExpressAd.this.expressAd.showInteractionExpressAd(getActivity());
            }
        });

        //下载监听设置
        if (expressAd.getInteractionType() == 4) {
            // Attached only when the ad reports interaction type 4; idle, active and paused
            // progress is ignored, while failure, finish and install are reported with a
            // "fileName,appName" detail.
            expressAd.setDownloadListener(new TTAppDownloadListener() {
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
                    reportAdEvent("QFQInteractionAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportAdEvent("QFQInteractionAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));

                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportAdEvent("QFQInteractionAd", "onInstalled", String.format("%s,%s", fileName, appName));
                }
            });
        }
    }
}
