/*
 * Shows a splash ad from KsAdSDK inside a caller-supplied container. The constructor initialises
 * the SDK when it has no load manager. showSplash checks in order for a non-empty ad id, an
 * AppCompatActivity and a ready load manager, reporting any failure through reportAdEvent and
 * listener.onError. It then requests the ad and, on load, puts the SDK's splash fragment into the
 * container, forwarding interaction callbacks to the listener. The global AppState running flag is
 * set true on a click and false at show start and show end.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.SplashAd;
import app.util2.AdSelector;
import app.util2.AppState;
import app.util2.DeviceUtils;
import app.util2.JsonUtil;

/**
 * 获取快手开屏广告
 */
public class KsSplashProvider extends BaseAdController implements SplashAd {

    /**
     * If the platform app id is blank, the SDK stays uninitialised and showSplash later fails with
     * 8100.
     */
    public KsSplashProvider(QfqAdSlot adSlot, QfqAdInfo adInfo, String extraInfo, Activity activity) {
        super(adSlot, adInfo, extraInfo, activity, false);
        if (KsAdSDK.getLoadManager() == null) {
            initSdk(activity);
        }
    }

    @Override
    public void show(ViewGroup container, SplashAdListener listener) {
        // Always passes manualLoad as false. showSplash does not read that flag.
        showSplash(container, listener,false);
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashAdListener listener,  boolean manualLoad) {
        // Each showSplash call creates a fresh reporter with type 1, replacing any earlier one.
        eventReporter = QfqEventReporter.create(slot, 1, getAdInfo());

        // Built before the checks but used only once the ad has loaded and its fragment is
        // created.
        KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppState.setRunning(true);
                reportAdEvent("QFQSplashAd", "onAdClicked","");
                listener.onAdClicked();
            }

            @Override
            public void onAdShowError(int code, String message) {
                // The SDK's code and message are dropped; the listener always receives 8100 with a
                // generic message.
                reportAdEvent("QFQSplashAd", "onError","填充成功，展示失败");
                listener.onError(8100,"启动图异常",getExtraInfo());
            }

            @Override
            public void onAdShowStart() {
                AppState.setRunning(false);
                reportAdEvent("QFQSplashAd", "onAdShow","");
                listener.onAdShow();
                // The channel is recorded as shown only after the listener has been told about the
                // impression.
                markAdShown(getAdInfo().getChannel(),1);
            }

            @Override
            public void onSkippedAd() {
                listener.onSkip();
            }

            @Override
            public void onAdShowEnd() {
                AppState.setRunning(false);
                reportAdEvent("QFQSplashAd", "onAdTimeOver","");
                listener.onTimeout();
            }

            // The download-tip dialog callbacks are intentionally empty, so these events are not
            // forwarded.
            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        };

        // The empty-id error at the end of the method runs only when this branch is skipped.
        if (getAdInfo() != null && !DeviceUtils.isEmpty(getAdInfo().getAdId())) {
            if (!(getActivity() instanceof AppCompatActivity)) {
                reportAdEvent("QFQSplashAd", "onError", "快手开屏需要传入AppCompatActivity");
                listener.onError(-10, "快手开屏需要传入AppCompatActivity", getExtraInfo());
                return;
            }
            // A missing load manager means initialisation failed or was skipped, and it is
            // reported with the generic splash error.
            if (KsAdSDK.getLoadManager() == null) {
                reportAdEvent("QFQSplashAd", "onError","快手SDK尚未初始化");
                listener.onError(8100,"启动图异常",getExtraInfo());
                return;
            }
            // The request is recorded only after all checks pass. Long.parseLong throws
            // NumberFormatException for a non-numeric ad id.
            AdSelector.recordRequest(slot.getAdCode(), "ks");
            KsScene scene = new KsScene.Builder(Long.parseLong(getAdInfo().getAdId()))
                    .build();

            if (KsAdSDK.getLoadManager() != null) {
                reportAdEvent("QFQSplashAd", "OnAdRequest","");
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // For example, SDK code 40003 with message "no ad" is reported as
                        // "40003,no ad", while the listener still receives 8100.
                        reportAdEvent("QFQSplashAd", "onError",String.format("%d,%s", errorCode,msg));
                        listener.onError(8100,"启动图异常",getExtraInfo());
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                    }

                    @Override
                    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                        // The fragment replaces whatever the container holds, so the container
                        // needs a valid view id. commitAllowingStateLoss avoids an exception if
                        // the activity has already saved its state.
                        Fragment fragment = splashScreenAd.getFragment(interactionListener);
                        if (getActivity() instanceof AppCompatActivity) {
                            FragmentTransaction transaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager()
                                    .beginTransaction();
                            transaction.replace(container.getId(), fragment);
                            transaction.commitAllowingStateLoss();
                        } else {
                            // The activity is checked again here because the load completes
                            // asynchronously.
                            listener.onError(-10, "快手开屏需要传入AppCompatActivity", getExtraInfo());
                        }
                    }
                });
            }
            // This return keeps the empty-id error below from firing after a request has been
            // made.
            return;
        }
        reportAdEvent("QFQSplashAd", "onError", "ks广告id为空");
        listener.onError(8100, "ks广告id为空", getExtraInfo());
    }

    public final void initSdk(Activity activity) {
        String appId = AdSelector.getPlatformId("ks");
        // With a blank app id the SDK is not initialised at all.
        if (!JsonUtil.isBlank(appId)) {
            KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .build());
        }
    }

}
