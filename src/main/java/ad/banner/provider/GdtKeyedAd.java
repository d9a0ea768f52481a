/*
 * Fetches a splash ad from the com.qq.e splash SDK and lets the SDK show it directly in a caller's
 * container, passing its events to a SplashAdListener. showSplash checks the container, builds a
 * SplashAD with a 5000 ms fetch delay, then calls fetchAndShowIn. It makes one attempt per call
 * with no retry counting, and errors are reported with code 3100.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import mediation.sdk.core.api.SplashAd;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * @description 优量汇开屏广告
 */
public class GdtKeyedAd extends BaseAdController implements SplashAd {
    // 开屏拉取超时（毫秒）
    private static final int FETCH_DELAY = 5000;

    public SplashAD splashAD;

    public GdtKeyedAd(QfqAdSlot slot, QfqAdInfo adInfo, String extraInfo, Activity activity) {
        super(slot, adInfo, extraInfo, activity, false);
    }

    @Override
    public void show(ViewGroup container, @NonNull SplashAdListener listener) {
        showSplash(container, listener, false);
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull final SplashAdListener listener, boolean flag) {
        eventReporter = QfqEventReporter.create(slot, 1, getAdInfo());
        // A null or hidden container fails at once, before any request is made or reported.
        if (container == null || container.getVisibility() != View.VISIBLE) {
            listener.onError(3100, "启动图容器必须可见", getExtraInfo());
            return;
        }
        reportAdEvent("QFQSplashAd", "OnAdRequest", "");
        splashAD = new SplashAD(getActivity(), getAdInfo().getAdId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
                // Dismissal is reported as onAdTimeOver and reaches the caller as onTimeout.
                listener.onTimeout();
            }

            @Override
            public void onNoAD(AdError adError) {
                reportAdEvent("QFQSplashAd", "onError", adError.getErrorMsg());
                // The SDK's error text goes only to the report; the caller always gets the fixed
                // message.
                listener.onError(3100, "启动图异常", getExtraInfo());
            }

            @Override
            public void onADExposure() {
                reportAdEvent("QFQSplashAd", "onAdShow", "");
                listener.onAdShow();
                markAdShown(getAdInfo().getChannel(), 1);
            }

            @Override
            public void onADClicked() {
                reportAdEvent("QFQSplashAd", "onAdClicked", "");
                listener.onAdClicked();
            }
        }, FETCH_DELAY);
        // The SDK both loads the ad and renders it into the container; this class adds no views
        // itself.
        splashAD.fetchAndShowIn(container);
    }
}
