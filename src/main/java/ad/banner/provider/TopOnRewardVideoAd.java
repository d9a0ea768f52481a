/*
 * Shows a reward video through a RewardVideoLoader that this class creates anew on each request,
 * with no dispatcher or stored ad between calls. Every loadAd builds a fresh event reporter under
 * ad type 4, starts the timeout and relays each loader callback to the caller's RewardAdCallback
 * after recording an event.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import mediation.sdk.core.api.FullVideoAd;
import app.ads.bridge.RewardVideoListener;
import app.ads.bridge.RewardVideoLoader;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * Reward video through RewardVideoLoader with no AdDispatcher cache. Every show starts a new
 * load, and isLoaded is ignored.
 */
public class TopOnRewardVideoAd extends BaseAdController implements FullVideoAd {

    /**
     * Holds the listener from the latest loadAd; the callbacks below use the listener captured by
     * the closure, not this field.
     */
    public FullVideoAd.RewardAdCallback adCallback;

    /**
     * Replaced by each loadAd, so only the newest loader is kept.
     */
    public RewardVideoListener rewardAd;

    public TopOnRewardVideoAd(QfqAdSlot slot, QfqAdInfo info, String key, Activity activity) {
        super(slot, info, key, activity, true);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback listener) {
        adCallback = listener;
        // Recreated on every load, so events from one request never carry network details set by
        // an earlier one.
        eventReporter = QfqEventReporter.create(slot, 4, getAdInfo());
        startTimeout();
        rewardAd = new RewardVideoLoader();
        rewardAd.show(getActivity(), slot.getAdCode(), getAdInfo());
        rewardAd.setCallback(new RewardVideoListener.Callback() {
            @Override
            public void onAdShow() {
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                // The timer started in loadAd is cancelled on show or error, so it cannot
                // fire after either.
                if (splashHelper != null) {
                    splashHelper.handleEvent();
                }
                listener.onAdShow();
                // The show is marked under the slot's channel and ad type 4 only after the caller
                // has been told.
                markAdShown(getAdInfo().getChannel(), 4);
            }

            @Override
            public void onVideoComplete() {
                reportAdEvent("QFQRewardVideoAd", "onVideoComplete", "");
                // A completed video counts as the reward being earned.
                listener.onRewardVerify();
            }

            @Override
            public void onStateChanged(String message) {
                // State changes are recorded with their message under the install event name and
                // forwarded as onInstalled.
                reportAdEvent("QFQRewardVideoAd", "onInstalled", message);
                listener.onInstalled();
            }

            @Override
            public void onAdClicked() {
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
                // The close carries no ad id.
                listener.onAdClose(null);

            }

            @Override
            public void onError(int code, String msg) {
                // The recorded event gets a fixed text, while the listener receives the loader's
                // own code and message plus channel and extra info.
                reportAdEvent("QFQRewardVideoAd", "onError", "加载自主广告出错");
                if (splashHelper != null) {
                    splashHelper.handleEvent();
                }
                listener.onError(code, msg, getAdInfo().getChannel(), getExtraInfo());
            }

            @Override
            public void onDataReady(String name) {
                reportAdEvent("QFQRewardVideoAd", "onDownloadFinished", name);
                listener.onDownloadFinished();
            }
        });

    }

    @Override
    public void showAd(@NonNull RewardAdCallback listener, boolean isLoaded) {
        loadAd(listener);
    }
}
