/*
 * Shows a TopOn splash inside a caller-supplied container, loading and caching it through an
 * AdDispatcher that gets this object as its delegate. showSplash records the container and checks
 * that it is visible, then asks the dispatcher for an ad. loadAdAsync fetches one sized to the
 * display and posts failures through the container's message queue. When the dispatcher hands an
 * ad back to show, the SDK's listener is replaced by reflection with a display-phase listener that
 * reports show, click and dismiss to the caller.
 */
package ad.banner.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.SplashAd;
import mediation.sdk.core.api.SplashAd.SplashAdListener;
import mediation.sdk.core.api.config.AdConfig;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.Log2;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * TopOn splash driven by AdDispatcher under ad type 1. It draws into the container passed to
 * show and shows at most once per instance.
 */
public class TopOnSplashAd extends BaseAdController implements SplashAd, AdEventListener, AdDispatcher.AdDelegate<ATSplashAd, SplashAdListener> {
    /**
     * Set once the first show call completes; later calls to show do nothing, and show callbacks
     * are forwarded only while it is true.
     */
    public boolean adShown = false;
    /**
     * Assigned by showSplash and read by loadAdAsync for sizing and posting, so it is null if
     * loading runs before any showSplash call.
     */
    public ViewGroup container;
    public ATSplashAd splashAd;
    public AdDispatcher loader;

    public TopOnSplashAd(QfqAdSlot slot, QfqAdInfo info, String key, Activity activity) {
        super(slot, info, key, activity, false);
        eventReporter = QfqEventReporter.create(slot, 1, getAdInfo());
        loader = new AdDispatcher<>(getAdInfo().getChannel(), 1, getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void show(ViewGroup container, @NonNull SplashAdListener listener) {
        // Passes true, so an ad the dispatcher already holds is reused.
        showSplash(container, listener, true);
    }

    @Override
    public void loadAdAsync(AdDispatcher.LoadCallback<ATSplashAd> callback) {
        Log2.logInfo("Splash_TopOn", "loadAdAsync");
        reportAdEvent("QFQSplashAd", "OnAdRequest", "");
        // The last argument gives the SDK a load timeout of 10000 ms; the load-phase listener
        // reports only loaded, failed and timed-out results.
        splashAd = new ATSplashAd(getActivity(), getAdInfo().getAdId(), null, new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo confirm) {

            }

            @Override
            public void onAdLoaded(boolean isTimeOut) {
                if(callback != null){
                    // Delivers the field rather than a local, so it relies on splashAd still
                    // pointing at this request when the SDK reports.
                    callback.onLoaded(getAdInfo().getAdId(), splashAd);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                if(callback != null){
                    String errInfo = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    if(container != null){
                        // Failure is posted to the container's message queue rather than called in
                        // place, so the dispatcher hears of it after the current work on that
                        // thread.
                        container.post(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null){
                                    callback.onFailed(12100, errInfo);
                                }
                            }
                        });
                    }else{
                        if(callback != null){
                            callback.onFailed(12100, errInfo);
                        }
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout follows the same path as a failure, with the same 12100 code.
                if(container != null){
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callback != null){
                                callback.onFailed(12100, "topon 超时");
                            }
                        }
                    });
                }else{
                    if(callback != null){
                        callback.onFailed(12100, "topon 超时");
                    }
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {

            }

            @Override
            public void onAdClick(ATAdInfo entity) {

            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {

            }
        }, 10000);

        // A container, when present, is sized to the full display, for example 1080 x 2340 pixels. The same
        // numbers go into key_width and key_height so the network sizes the splash to match.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        if(container != null){
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);

        localMap.put("ad_click_confirm_status", true);

        // Extras are attached before loadAd so they apply to this request.
        splashAd.setLocalExtra(localMap);
        splashAd.loadAd();
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashAdListener listener, boolean isLoadAd) {
        this.container = container;
        // An invisible container fails at once with 12100, before the dispatcher is touched.
        if(container.getVisibility() != View.VISIBLE){
            listener.onError(12100, "启动图容器必须可见", getExtraInfo());
            return;
        }
        if(!isLoadAd){
            // Dropping the dispatcher's stored ad forces a new load instead of a reuse.
            loader.destroy();
        }
        loader.loadWithListener(this, listener);

    }

    @Override
    public void show(ATSplashAd loadedAd, SplashAdListener listener) {
        if(!adShown){
            // Swap the SDK's internal listener so show events reach this listener
            try {
                Field observerField = loadedAd.getClass().getDeclaredField("mListener");
                observerField.setAccessible(true);
                observerField.set(loadedAd, createSplashListener(listener));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
            Log2.logInfo("Splash_TopOn", "showAd in");
            loadedAd.show(getActivity(), container);
            // Set only after show returns, which is what the onAdShow check below reads.
            adShown = true;
        }
    }

    @Override
    public void loadAd(@NonNull AdConfig config) {
        loader.load(this, config);
    }

    public final ATSplashExListener createSplashListener(SplashAdListener callback) {
        return new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo confirm) {

            }

            @Override
            public void onAdLoaded(boolean isTimeOut) {

            }

            @Override
            public void onNoAdError(AdError adError) {

            }

            @Override
            public void onAdLoadTimeout() {

            }

            @Override
            public void onAdShow(ATAdInfo qfqATAdInfo) {
                Log2.logInfo("QfqAdInfo", "AdId:" + getAdInfo().getAdId() + " splash:" + qfqATAdInfo.toString());
                Log2.logInfo("Splash_TopOn", "onAdShow");
                // Network details are added to the reporter only when the firm id maps to a
                // non-empty alias; the show event is recorded either way.
                if(qfqATAdInfo != null){
                    String platformStr = DeviceUtils.getAdPlatformAlias(qfqATAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isEmpty(platformStr)) {
                        eventReporter.platform(platformStr)
                                .codeId(qfqATAdInfo.getNetworkPlacementId())
                                .extValue("top_un");
                        eventReporter.ecpm(String.valueOf(qfqATAdInfo.getEcpm()));
                    }
                }
                reportAdEvent("QFQSplashAd", "onAdShow", "");
                if(callback != null){
                    if (adShown){
                        callback.onAdShow();
                    }
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                reportAdEvent("QFQSplashAd", "onAdClicked", "");
                if(callback != null){
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                Log2.logInfo("Splash_TopOn", "onAdDismiss");
                // Dismissal is recorded as time-over and reported to the caller as onTimeout,
                // whether the user skipped or the splash ran out.
                reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
                if(callback != null){
                    callback.onTimeout();
                }
            }
        };
    }

    @Override
    public void notifyError(int code, String msg, SplashAdListener listener) {
        reportAdEvent("QFQSplashAd", "onError", msg);
        if(listener != null){
            // The listener receives 12100 along with msg and extra info.
            listener.onError(12100,msg,getExtraInfo());
        }
    }
}
