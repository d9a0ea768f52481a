/*
 * Requests one splash ad from the ByteDance open ad SDK, places its view in a caller's container
 * and passes its lifecycle to a SplashAdListener. show delegates to showSplash, which checks that
 * the SDK is initialized and the container is visible, then builds the request with buildAdSlot
 * and asks a fresh native loader for it. On load, the container's children are replaced by the ad
 * view, and download and interaction listeners are attached. Failures and timeouts advance
 * retryCount and re-enter through show until maxRetries is reached. Every event goes out through
 * reportAdEvent, using the reporter that showSplash recreates for each attempt.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import mediation.sdk.core.api.SplashAd;
import ads.manager.AdSdkManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * Splash controller that allows at most maxRetries load attempts per instance before reporting an
 * error.
 */
public class CsjSplashAd extends BaseAdController implements SplashAd {

    /**
     * Makes onAdShow reach the listener once per instance even if show is reported again.
     * markAdShown still runs on every report.
     */
    public boolean shown = false;
    /**
     * Shared by all attempts and not reset in this class. With maxRetries = 2, the first failure
     * retries (1 < 2) and the second reports the error (2 is not < 2).
     */
    public int retryCount = 0;
    /**
     * Counts total attempts, not extra retries: the value 2 allows the first request plus one
     * retry.
     */
    public int maxRetries = 2;

    /**
     * Passes false as the last base-class flag, where the video controllers in this package pass
     * true.
     */
    public CsjSplashAd(QfqAdSlot slot, QfqAdInfo adInfo, String extraInfo, Activity activity) {
        super(slot, adInfo, extraInfo, activity, false);
    }

    /**
     * Retries also enter here, so every attempt runs the full set of checks in showSplash.
     */
    @Override
    public void show(final ViewGroup container, @NonNull SplashAdListener listener) {
        showSplash(container, listener, false);
    }

    @Override
    public void showSplash(final ViewGroup container, @NonNull final SplashAdListener listener, boolean delayVisibleChecking) {
        // Recreated on every call, including each retry.
        this.eventReporter = QfqEventReporter.create(slot, 1, this.getAdInfo());
        AdSdkManager adSdkManager = AdSdkManager.getInstance();
        // No native loader can be made without the ad manager, so the error goes out as 2100 and
        // retryCount is left untouched.
        if (adSdkManager.getAdManager() == null) {
            reportAdEvent("QFQSplashAd", "onError", "qfq尚未初始化");
            listener.onError(2100, "启动图异常", this.getExtraInfo());
            return;
        }

        // Rejected before any request is made, so no retry is counted.
        if (container.getVisibility() != View.VISIBLE) {
            reportAdEvent("QFQSplashAd", "onError", "容器view不可见");
            listener.onError(2100, "启动图容器必须可见", this.getExtraInfo());
            return;
        }

        // A new loader is made on each attempt and bound to the activity given to the constructor.
        TTAdNative adNative = adSdkManager.getAdManager().createAdNative(getActivity());

        //开始广告请求，默认超时时间5s
        reportAdEvent("QFQSplashAd", "OnAdRequest", "");
        // onError and onTimeout both advance the same counter, so any mix of the two still stops
        // at maxRetries.
        adNative.loadSplashAd(buildAdSlot(this.slot, this.getAdInfo().getAdId()), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // Carries the count before the increment, so the first failure reads "times(0)".
                String error = "times("+retryCount+")"+s;
                reportAdEvent("QFQSplashAd", "onError", error);
                retryCount++;
                if (retryCount < maxRetries) {
                    // Re-enters through show, which repeats the init and visibility checks.
                    show(container, listener);
                } else {
                    if (container != null) {
                        // post runs the callback on the container's UI thread.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(2100, error, getExtraInfo());
                            }
                        });
                    } else {
                        listener.onError(2100, error, getExtraInfo());
                    }
                }
            }

            @Override
            public void onTimeout() {
                // Counts the same way as onError. The prefix tells how many attempts had failed
                // before this one, for example "times(1)" on the second.
                String error = "times("+retryCount+")csj启动图广告加载超时";
                reportAdEvent("QFQSplashAd", "onError", error);
                retryCount++;
                if (retryCount < maxRetries) {
                    show(container, listener);
                } else {
                    // Unlike onError, the timeout error is delivered on whatever thread calls
                    // back.
                    listener.onError(2100, error, getExtraInfo());
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {

                // A null ad is reported at once and does not use up a retry.
                if (ttSplashAd == null) {
                    reportAdEvent("QFQSplashAd", "onError", "广告为空");
                    listener.onError(2100, "启动图异常", getExtraInfo());
                    return;
                }

                //设置开屏广告容器
                container.removeAllViews();
                // The earlier children were removed just before, so the ad view is the only child
                // of the container.
                View splashview = ttSplashAd.getSplashView();
                container.addView(splashview);

                //设置下载监听器
                ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                    // Idle and progress callbacks are left empty; only paused, failed, finished
                    // and installed events reach the reporter.
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                        // Joins the four arguments in order with commas, for example 2048,512,x,y.
                        reportAdEvent("QFQSplashAd", "onDownloadPaused", String.format("%d,%d,%s,%s", l, l1, s, s1));
                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                        reportAdEvent("QFQSplashAd", "onDownloadFailed", String.format("%d,%d,%s,%s", l, l1, s, s1));
                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {
                        // Reports only the two strings; the long argument is left out.
                        reportAdEvent("QFQSplashAd", "onDownloadFinished", String.format("%s,%s", s, s1));
                    }

                    @Override
                    public void onInstalled(String s, String s1) {
                        reportAdEvent("QFQSplashAd", "onInstalled", String.format("%s,%s", s, s1));
                    }
                });

                //设置效果交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        // The SDK's int argument is reported as text; the view is not used.
                        reportAdEvent("QFQSplashAd", "onAdClicked", "" + i);
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        reportAdEvent("QFQSplashAd", "onAdShow", "" + i);
                        if (!shown) {
                            listener.onAdShow();
                            shown = true;
                        }
                        // Type 1 is the same type as the reporter that showSplash creates for a
                        // splash.
                        markAdShown(getAdInfo().getChannel(), 1);
                    }

                    @Override
                    public void onAdSkip() {
                        reportAdEvent("QFQSplashAd", "onAdSkip", "");
                        // Skip and countdown end map to onSkip and onTimeout, so the caller sees a
                        // finished countdown as a timeout.
                        listener.onSkip();
                    }

                    @Override
                    public void onAdTimeOver() {
                        reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
                        listener.onTimeout();
                    }
                });
            }
        }, 5000);
    }

    /**
     * 构造广告请求对象
     */
    public final AdSlot buildAdSlot(QfqAdSlot slot, String codeId) {
        // Requests one ad at 1080x1920. The download type is 0 only when the pop-confirm setting
        // is 0, and 1 otherwise.
        return new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1) //请求1条广告
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setMediaExtra("media_extra")
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setUserID(slot.getUserId())
                .build();
    }
}
