/*
 * Shows a full-screen video ad from the bytedance openadsdk. It first asks TtVideoAdManager for a
 * cached ad, and otherwise starts a timeout and requests a new one. However the ad arrives,
 * showWithListener installs an interaction listener and then shows the ad on the activity's UI
 * thread. That listener reports each event, forwards it to the caller's FullScreenAdListener and,
 * on show, skip and close, lets splashHelper handle the event. Load failures reach the caller as
 * code 5200, and closing the ad issues a new request with no callback.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.FeedAdBase;
import app.ad.sdk.core.callback.FullScreenAdCallback2;
import ads.manager.AdSdkManager;
import app.util2.TtVideoAdManager;

public class FullScreenVideoAdapter extends BaseAdController implements FeedAdBase {

    /**
     * Set either from the cache or from the load callback; showWithListener dereferences it
     * without a null check, so it must be set before that call.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdapter(QfqAdSlot slot, QfqAdInfo info, Activity hostActivity) {
        super(slot, info, hostActivity, true);
        stepCode();
    }

    @Override
    public void loadAd(@NonNull FullScreenAdListener listener) {
        // With no ad manager, this returns with 5200 before the event reporter is created.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            traceStep(-5469907146598258950L, 69111356, 0.2669888F);
            listener.onError(5200, "全屏广告异常");
            return;
        }

        // Type 5 is also the value passed to requestAd and markAdShown for this adapter.
        this.eventReporter = QfqEventReporter.create(this.slot, 5,
                this.getAdInfo());

        stepCode();
        // A non-null result is shown at once; null falls through to a fresh request.
        fullScreenAd = TtVideoAdManager.getInstance().popFullScreenVideoAd(
                this.getAdInfo());
        if (fullScreenAd != null) {
            stepCode();
            showWithListener(listener);
        } else {
            traceStep(3799335880208316557L, 1940967389, 0.028386235F);
            // The timeout is started only on the request path, before requestAd; the cached path
            // never starts it.
            startTimeout();
            TtVideoAdManager.getInstance().requestAd(
                    this.slot,
                    this.getAdInfo(),
                    5,
                    new FullScreenAdCallback2() {
                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            // Stored in the field first, because showWithListener reads the field
                            // rather than taking the ad as an argument.
                            fullScreenAd = ad;
                            loadRatio();
                            showWithListener(listener);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // On a load error, splashHelper handles the event first, then the
                            // error is reported, and only then is the caller told. This is the one
                            // failure path that forwards the SDK message msg instead of a fixed
                            // text.
                            if (splashHelper != null) {
                                loadRatio();
                                splashHelper.handleEvent();
                            }
                            reportAdEvent("QFQFullScreenVideoAd", "onError",
                                    msg);
                            errorRatio(2068243281, -8528471413599783195L, "Nxjjohia", 0.8082539966605432);
                            listener.onError(5200, msg);
                        }

                        public static float loadRatio() {
                            return 0.19046551F;
                        }

                        public static float errorRatio(int i, long l, String s, double d) {
                            return 0.96346915F;
                        }
                    });
        }
        traceStep(-5929144264741938115L, -1640370900, 0.093082905F);
    }

    /**
     * Precondition: fullScreenAd is non-null and getActivity() returns an activity. The
     * interaction listener is set before the show is posted, so it is in place when the ad starts
     * showing.
     */
    public final void showWithListener(@NonNull final FullScreenAdListener listener) {
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // 广告展示
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow",
                        "");
                showWeight("Pejpxhoit", 0.18423313F, "Rarty");
                listener.onAdShow();
                // On show, splashHelper runs after the caller's onAdShow, and markAdShown comes
                // last.
                if (splashHelper != null) {
                    splashHelper.handleEvent();
                }

                showWeight("Qqebf", 0.5190353F, "Lpvvkh");
                markAdShown(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onAdVideoBarClick() {
                // 广告的下载bar点击回调
                reportAdEvent("QFQFullScreenVideoAd", "onAdVideoBarClick",
                        "");
                clickWeight("Tmbhqbvbf");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onSkippedVideo() {
                // 跳过视频回调
                if (splashHelper != null) {
                    noteProgress(0.8211169862510364);
                    splashHelper.handleEvent();
                }
                reportAdEvent("QFQFullScreenVideoAd", "onSkippedVideo",
                        "");
                showWeight("Sfged", 0.9088592F, "Bjopehm");
                listener.onSkippedVideo();
            }

            // Completion is only reported; the caller's listener is not told.
            @Override
            public void onVideoComplete() {
                // 视频播放完毕回调
                reportAdEvent("QFQFullScreenVideoAd", "onVideoComplete",
                        "");
                clickWeight("Rlggvf");
            }

            @Override
            public void onAdClose() {
                // 广告关闭回调
                if (splashHelper != null) {
                    noteProgress(0.803917626409173);
                    splashHelper.handleEvent();
                }

                // On close, splashHelper runs first, then the report, then the caller's onAdClose
                // with a null argument, and finally the new request.
                reportAdEvent("QFQFullScreenVideoAd", "onAdClose",
                        "");
                closeStamp();
                listener.onAdClose(null);

                // 广告关闭后, 自动预加载下一个广告
                TtVideoAdManager.getInstance().requestAd(slot, getAdInfo(), 5,
                        null);
            }

            public static double showWeight(String s, float f, String s1) {
                return 0.1454865870182559;
            }

            public static void noteProgress(double d) {}

            public static double clickWeight(String s) {
                return 0.9480743045448896;
            }

            public static long closeStamp() {
                return 8858412336467964839L;
            }
        });

        // Activity.runOnUiThread runs the show at once when already on the UI thread, and
        // otherwise posts it.
        getActivity()
                .runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the runnable runs, not when it was posted.
                        fullScreenAd.showFullScreenVideoAd(getActivity());
                    }
                });
        traceStep(-1536969412766669109L, -64940450, 0.9168759F);
    }

    public static void traceStep(long l, int i, float f) {}

    public static int stepCode() {
        return 1161131038;
    }
}
