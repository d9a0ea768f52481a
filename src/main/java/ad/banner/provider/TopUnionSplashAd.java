/*
 * Serves a rewarded video from the com.anythink SDK, with loading and caching handled through an
 * AdDispatcher built from channel, type 4 and ad id. The class also acts as the dispatcher's
 * AdDelegate. loadAdAsync makes and loads a fresh ATRewardVideoAd and reports whether it is ready
 * or failed. show plays a ready ad and forwards its playback events, and notifyError reports
 * failures. loadAd with an AdConfig preloads. showAd, and loadAd with a callback, start the
 * timeout and hand the callback to loadWithListener, dropping the cache first when useCache is
 * false. show and notifyError both let splashHelper handle the event before doing anything else.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import app.util2.DeviceUtils;
import mediation.sdk.core.api.AdEventListener;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.config.AdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * @description TopOn 激励视频广告，通过 AdDispatcher 缓存，类型 4
 */
public class TopUnionSplashAd extends BaseAdController implements FullVideoAd, AdEventListener,
        AdDispatcher.AdDelegate<ATRewardVideoAd, FullVideoAd.RewardAdCallback> {

    /**
     * A null ad id is turned into an empty string before it reaches the dispatcher.
     */
    public AdDispatcher<ATRewardVideoAd, RewardAdCallback> cacheTrigger;

    public TopUnionSplashAd(QfqAdSlot slot, QfqAdInfo info, String extraInfo, Activity activity) {
        super(slot, info, extraInfo, activity, true);
        // The reporter is made once here, so events from every show on this instance share it and
        // its platform tags.
        eventReporter = QfqEventReporter.create(slot, 4, getAdInfo());
        cacheTrigger = new AdDispatcher<>(getAdInfo().getChannel(), 4,
                getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAd(@NonNull AdConfig config) {
        // Preload path, reached from DefaultAdLoader.preload through AdEventListener.loadAd.
        cacheTrigger.load(this, config);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback callback) {
        // Loading with a callback is the same as a show that may use the cache.
        showAd(callback, true);
    }

    /**
     * With useCache false the cached ad is dropped and a fresh one is requested.
     */
    @Override
    public void showAd(@NonNull RewardAdCallback callback, boolean useCache) {
        // The timeout starts before any cache lookup or load.
        startTimeout();
        if (!useCache) {
            cacheTrigger.destroy();
        }
        cacheTrigger.loadWithListener(this, callback);
    }

    @Override
    public void loadAdAsync(final AdDispatcher.LoadCallback<ATRewardVideoAd> callback) {
        // A new ad object on each load, so every load gets its own listener.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getAdInfo().getAdId());
        rewardVideoAd.setAdListener(new LoadListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // A loaded event is turned into failure 12400 when isAdReady returns false.
                if (rewardVideoAd.isAdReady()) {
                    callback.onLoaded(getAdInfo().getAdId(), rewardVideoAd);
                } else {
                    callback.onFailed(12400, "QFQRewardVideoAd Not Ready Error");
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                callback.onFailed(12400, adError.getFullErrorInfo());
            }
        });
        rewardVideoAd.load();
    }

    @Override
    public void show(ATRewardVideoAd ad, final RewardAdCallback callback) {
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
        // A null ad or one that is not ready goes to notifyError instead of being shown.
        if (ad == null || !ad.isAdReady()) {
            notifyError(12400, "ATRewardVideoAd is not isReady", callback);
            return;
        }
        // Replaces the loading listener with one for playback; the load callbacks are not
        // overridden here, so from now on they do nothing.
        ad.setAdListener(new LoadListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                // When the firm id maps to a platform alias, the reporter is tagged with that
                // alias, the network placement id and "top_un" before the show event goes out.
                String platform = DeviceUtils.getAdPlatformAlias(info.getNetworkFirmId());
                if (!DeviceUtils.isEmpty(platform)) {
                    eventReporter.platform(platform).codeId(info.getNetworkPlacementId()).extValue("top_un");
                }
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                // The ad is marked shown before the caller hears of it.
                markAdShown(getAdInfo().getChannel(), 4);
                callback.onAdShow();
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo info) {
                notifyError(12400, adError.getFullErrorInfo(), callback);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onReward(ATAdInfo info) {
                reportAdEvent("QFQRewardVideoAd", "onRewardVerify", "");
                callback.onRewardVerify();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
                // Close passes this slot's ad id, where the other video controllers here pass
                // null.
                callback.onAdClose(getAdInfo().getAdId());
            }
        });
        ad.show(getActivity());
    }

    @Override
    public void notifyError(int code, String msg, RewardAdCallback callback) {
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
        reportAdEvent("QFQRewardVideoAd", "onError", msg);
        // callback may be null, and the event is reported even then.
        if (callback != null) {
            // The caller always gets 12400; the code argument is not passed on.
            callback.onError(12400, msg, getAdInfo().getChannel(), getExtraInfo());
        }
    }

    /** Empty bodies, so each phase overrides only the events it handles. */
    public static class LoadListener implements ATRewardVideoListener {
        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo info) {
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
        }

        @Override
        public void onReward(ATAdInfo info) {
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo info) {
        }
    }
}
