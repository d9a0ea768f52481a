/*
 * Wraps a TopOn interstitial as a full-screen ad whose loading and display both run through an
 * AdDispatcher, which gets this object as its delegate. Loading builds a new ATInterstitial with a
 * listener that only turns readiness or failure into the dispatcher's LoadCallback. Display then
 * swaps in a second listener that reports show, close, click and video errors to the caller's
 * FullScreenAdListener. Both phases share the eventReporter and splashHelper inherited from
 * BaseAdController, and destroyAd drives splashHelper before a show, on load failure and in
 * notifyError.
 */
package ad.banner.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FeedAdBase.FullScreenAdListener;
import mediation.sdk.core.api.config.AdConfig;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.Log2;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * TopOn interstitial driven by AdDispatcher under ad type 5, the same type given to the event
 * reporter. The trigger calls loadAdAsync to fetch an ad and show to display a cached or
 * freshly loaded one.
 */
public class TopOnInterstitialAd extends BaseAdController implements FeedAdBase, AdEventListener, AdDispatcher.AdDelegate<ATInterstitial, FullScreenAdListener> {

    /**
     * Most recent instance built by loadAdAsync; each load replaces it.
     */
    public ATInterstitial interstitialAd;

    /**
     * Dispatcher keyed by channel, ad type 5 and ad id, with a null id turned into an empty string
     * so the key is never null.
     */
    public AdDispatcher loader;

    public TopOnInterstitialAd(QfqAdSlot slot, QfqAdInfo info, String key, Activity activity) {
        super(slot, info, key, activity, true);
        eventReporter = QfqEventReporter.create(slot, 5, getAdInfo());
        loader = new AdDispatcher<>(getAdInfo().getChannel(), 5, getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAdAsync(AdDispatcher.LoadCallback<ATInterstitial> callback) {
        // The ad id goes to the SDK as is; only the dispatcher key gets the null-to-empty
        // substitution.
        interstitialAd = new ATInterstitial(getActivity(), this.getAdInfo().getAdId());
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo confirm) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

            }

            // Readiness is checked again here, so a load event on an ad that is not ready still
            // reaches the callback as failure 12300 instead of delivering an unusable ad.
            @Override
            public void onInterstitialAdLoaded() {
                if(interstitialAd != null && interstitialAd.isAdReady()){
                    if(callback != null){
                        callback.onLoaded(getAdInfo().getAdId(), interstitialAd);
                    }
                }else{
                    if(callback != null){
                        callback.onFailed(12300, "QFQInteractionAd Not Ready Error");
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // splashHelper is driven before the failure is reported, so its handling runs even
                // when callback is null.
                destroyAd();
                if(callback != null){
                    // For example, code 2001 gives "errCode:2001,errMsg:" followed by the SDK's
                    // full error text.
                    String errInfo = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    callback.onFailed(12300, errInfo);
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }
        });
        interstitialAd.load();
    }

    /**
     * Only forwards to splashHelper, if the base class set one; the interstitial itself is not
     * released here.
     */
    public final void destroyAd() {
        if (this.splashHelper != null) {
            this.splashHelper.handleEvent();
        }
    }

    /**
     * The listener receives 12500 together with msg, and the error is recorded under the
     * full-screen video tag.
     */
    @Override
    public void notifyError(int code, String msg, FullScreenAdListener listener) {
        reportAdEvent("QFQFullScreenVideoAd", "onError", msg);
        destroyAd();
        if (listener != null) {
            listener.onError(12500, msg);
        }
    }

    @Override
    public void loadAd(@NonNull AdConfig config) {
        // Preloads through the dispatcher, which calls back into loadAdAsync on this object as its
        // delegate.
        loader.load(this, config);
    }

    @Override
    public void show(ATInterstitial data, FullScreenAdListener listener) {
        // splashHelper is driven before readiness is checked, so it runs whether or not the ad
        // goes on to display.
        destroyAd();
        if (data != null && data.isAdReady()) {
            // Replaces the load-phase listener, whose show callbacks are empty, so display events
            // reach the caller's listener.
            data.setAdListener(createAdListener(listener));
            data.show(getActivity());
        } else {
            notifyError(12500, "ATInterstitial is not isReady", listener);
        }
    }

    /**
     * When isLoaded is false the dispatcher's stored ad is dropped first, so the show has to wait
     * for a fresh load; when true, a stored ad can be shown at once.
     */
    public void show(FullScreenAdListener listener, boolean isLoaded) {
        startTimeout();
        if (!isLoaded) {
            loader.destroy();
        }
        loader.loadWithListener(this, listener);
    }

    @Override
    public void loadAd(FullScreenAdListener listener) {
        // Passes true, so an ad already held by the dispatcher is reused.
        show(listener, true);
    }

    /**
     * Display-phase listener; load callbacks are left empty or only logged because loading has
     * already finished by the time it is attached.
     */
    public final ATInterstitialExListener createAdListener(FullScreenAdListener callback) {
        return new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo confirm) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo topOnATAdInfo) {
                Log2.logInfo("QfqAdInfo", "fullscreen:" + topOnATAdInfo.toString());
                Log2.logInfo("QfqAdInfo", "fullscreen adcode:" + slot.getAdCode() + " code:" + getAdInfo().getAdId());
                // Network details are added to the reporter only when the firm id maps to a
                // non-empty alias, so the show event below is always sent, with or without them.
                if(topOnATAdInfo != null){
                    String platformStr = DeviceUtils.getAdPlatformAlias(topOnATAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isEmpty(platformStr)) {
                        eventReporter.platform(platformStr)
                                .codeId(topOnATAdInfo.getNetworkPlacementId())
                                .extValue("top_un");
                        eventReporter.ecpm(String.valueOf(topOnATAdInfo.getEcpm()));
                    }
                }
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "");
                // Counts the show under ad type 5, the same type used for the reporter and
                // dispatcher.
                AdSelector.increaseVideoCount(5);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (callback != null) {
                    // The close event carries this slot's configured ad id, not the network
                    // placement id.
                    callback.onAdClose(getAdInfo().getAdId());
                }
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log2.logInfo("InteractionAd_TAG", "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

                String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(),adError.getFullErrorInfo());
                Log2.logInfo("QfqAdInfo", "msg:" + msg);
                // A playback error is reported with the 12500 error code and also drives
                // splashHelper through notifyError.
                notifyError(12500, msg, callback);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                reportAdEvent("QFQFullScreenVideoAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }
        };
    }
}
