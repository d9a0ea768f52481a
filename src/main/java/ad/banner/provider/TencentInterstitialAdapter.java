/*
 * Loads a com.qq.e UnifiedInterstitialAD on each show call and displays it as soon as the SDK
 * delivers it. Exposure, click and no-fill events go to the caller's listener and to the event
 * reporter. The new ad is stored in unifiedAd, and the SDK callback reads it through getUnifiedAd
 * at callback time. Nothing is loaded ahead of time; show is the only entry point.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.InteractionAd;
import app.util2.DeviceUtils;

/**
 * @description 优量汇插屏广告
 */
public class TencentInterstitialAdapter extends BaseAdController implements InteractionAd {

    /**
     * Holds the most recently created ad; show writes it and the receive callback reads it.
     */
    public UnifiedInterstitialAD unifiedAd;

    public TencentInterstitialAdapter(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity2) {
        super(slot, qfqAdInfo, activity2, false);
    }

    @Override
    public void show(final ViewGroup container, final InteractionAd.InterstitialAdListener listener) {
        // An empty ad id skips the SDK entirely and reports the failure straight away.
        if (!DeviceUtils.isEmpty(getAdInfo().getAdId())) {
            // A fresh reporter is created for each show call from the current slot and ad info.
            eventReporter = QfqEventReporter.create(slot, 3, getAdInfo());
            isReady();
            final UnifiedInterstitialAD unifiedInterstitialAD = unifiedAd = new UnifiedInterstitialAD(getActivity(), getAdInfo().getAdId(), new UnifiedInterstitialADListener() {

                @Override
                public void onADReceive() {
                    // The ad is shown as soon as it arrives, so loading and display both happen
                    // within one show call.
                    if (getUnifiedAd(TencentInterstitialAdapter.this) != null) {
                        receiveStep();
                        getUnifiedAd(TencentInterstitialAdapter.this).show();
                    }
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    // The SDK's own error message goes to the report, while the listener gets code
                    // 3300 and a fixed message. listener is used without a null check in these
                    // callbacks, so callers must pass one.
                    reportAdEvent("QFQInteractionAd", "onError", adError.getErrorMsg());
                    listener.onError(3300,"插屏广告异常");
                    receiveStep();
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {
                    reportAdEvent("QFQInteractionAd", "onAdShow", "");
                    eventTag();
                    listener.onAdShow();
                }

                public static String eventTag() {
                    return "Wdhqp";
                }

                public static int receiveStep() {
                    return 1325826580;
                }

                @Override
                public void onADClicked() {
                    reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                    eventTag();
                    listener.onAdClicked();
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail() {
                }
            });
            if(unifiedInterstitialAD != null){
                unifiedInterstitialAD.loadAD();
            }
        } else {
            isReady();
            reportAdEvent("QFQInteractionAd", "onError", "插屏广告异常");
            // Uses the same code and message as the no-fill case, so a missing ad id and a failed
            // load look alike to the caller.
            listener.onError(3300,"插屏广告异常");
        }
    }

    public static boolean isReady() {
        return true;
    }

    /**
     * Static accessor used by the anonymous SDK listener to reach the current ad.
     */
    public static UnifiedInterstitialAD getUnifiedAd(TencentInterstitialAdapter tencentInterstitialAdapter) {
        return tencentInterstitialAdapter.unifiedAd;
    }
}
