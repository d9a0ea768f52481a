/*
 * Wraps an AnyThink interstitial behind the InteractionAd interface, with AdDispatcher driving the
 * flow. loadAd and show hand this object to the dispatcher, which calls back into loadAdAsync to
 * fetch an ATInterstitial and into show(ATInterstitial, listener) to display it. Loading and
 * display use two separate SDK listeners: the one set in loadAdAsync settles the dispatcher's
 * callback, and show replaces it with one from createListener that relays display events to the
 * caller. Failures at either stage reach the caller or the callback with code 12300.
 */
package ad.banner.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.InteractionAd;
import mediation.sdk.core.api.config.AdConfig;
import app.util2.DeviceUtils;
import app.util2.Log2;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * Interstitial ad served through AnyThink. Loading and showing both go through AdDispatcher, with
 * this class acting as its host through loadAdAsync, show and notifyError.
 */
public class AnyThinkInteractionAd extends BaseAdController implements InteractionAd, AdEventListener,
        AdDispatcher.AdDelegate<ATInterstitial, InteractionAd.InterstitialAdListener> {

    /**
     * Built in the constructor from this ad's channel, the same type value 3 given to the event
     * reporter, and the ad id; every load and show request goes through it.
     */
    public AdDispatcher loader;
    /**
     * Holds the most recent ATInterstitial; each loadAdAsync call replaces it, and the load
     * listener reads this field rather than a captured local.
     */
    public ATInterstitial interstitial;

    /**
     * A null ad id reaches the dispatcher as an empty string; the SDK ad object itself is only
     * created later, in loadAdAsync.
     */
    public AnyThinkInteractionAd(QfqAdSlot slot, QfqAdInfo info, Activity activity) {
        super(slot, info, activity, false);
        this.eventReporter =
                QfqEventReporter.create(
                        slot, 3, getAdInfo());
        this.loader =
                new AdDispatcher<>(
                        getAdInfo().getChannel(),
                        3,
                        getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAdAsync(AdDispatcher.LoadCallback<ATInterstitial> callback) {
        interstitial = new ATInterstitial(getActivity(),getAdInfo().getAdId());
        // This listener only turns load results into callback calls. Display events are handled by
        // the listener that show installs.
        interstitial.setAdListener(new ATInterstitialExListener(){
            @Override
            public void onInterstitialAdLoaded() {
                Log2.debug("InteractionAd_TAG","onInterstitialAdLoaded");
                // A load event alone is not enough: onLoaded fires only if the ad also reports
                // ready, otherwise the callback fails with 12300, so the dispatcher is never
                // handed an ad that cannot show.
                if (interstitial != null && interstitial.isAdReady()) {
                    if(callback != null){
                        callback.onLoaded(getAdInfo().getAdId(),interstitial);
                    }
                } else {
                    if(callback != null){
                       callback.onFailed(12300, "QFQInteractionAd Not Ready Error");
                    }
                }
            }
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if(callback != null){
                    // The SDK's code and full error text are folded into one message string, while
                    // the callback receives the fixed code 12300.
                    String errInfo = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    callback.onFailed(12300, errInfo);
                }
            }
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        });
        // The load starts only after the listener is set, so the listener is in place before any
        // load result.
        interstitial.load();
    }

    /**
     * Builds the display listener that show installs, bound to one caller listener; its load
     * callbacks do nothing because show only uses an ad that is already ready.
     */
    public final ATInterstitialExListener createListener(InterstitialAdListener listener) {
        return new ATInterstitialExListener() {

            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

                // Only when the SDK names a serving network with a known alias is the reporter
                // tagged with that alias, the placement id, the "top_un" marker and the eCPM; this
                // happens before the onAdShow report.
                if (atAdInfo != null) {
                    String platform =
                            DeviceUtils.getAdPlatformAlias(atAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isEmpty(platform)) {
                        eventReporter
                                .platform(platform)
                                .codeId(atAdInfo.getNetworkPlacementId())
                                .extValue("top_un");
                        eventReporter.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }

                reportAdEvent("QFQInteractionAd", "onAdShow", "");
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            // Closing only forwards onDismiss; no event is reported for it.
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            // Video errors go through notifyError, so the caller sees them as onError.
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errInfo =
                        String.format(
                                "errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                notifyError(12300, errInfo, listener);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        };
    }

    @Override
    public void loadAd(@NonNull AdConfig config) {
        // The dispatcher calls loadAdAsync on this object to do the actual fetch.
        loader.load(this, config);
    }


    @Override
    public void show(ViewGroup group, @NonNull InterstitialAdListener listener) {
        // The container is not used, since the interstitial draws over the activity; the request
        // goes to the dispatcher together with the caller's listener.
        loader.loadWithListener(this, listener);
    }



    @Override
    public void show(ATInterstitial adInteraction, InterstitialAdListener listener) {
        // An ad that is null or no longer ready is turned into an error instead of being shown.
        if (adInteraction == null || !adInteraction.isAdReady()) {
            notifyError(12300, "ATInterstitial is not isReady", listener);
        }else{
            // Replacing the SDK listener drops the load listener from loadAdAsync, so from here on
            // events reach the caller.
            adInteraction.setAdListener(createListener(listener));
            adInteraction.show(getActivity());
        }
    }

    @Override
    public void notifyError(
            int code, String message, InterstitialAdListener listener) {
        reportAdEvent("QFQInteractionAd", "onError", message);
        if (listener != null) {
            listener.onError(12300, message);
        }
    }

}
