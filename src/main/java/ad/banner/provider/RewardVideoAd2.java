/*
 * Loads a rewarded video through KsAdSDK and plays the first result as soon as it arrives, sending
 * events to a RewardAdCallback. showAd and loadAd both lead into loadAd. It parses the ad id as a
 * numeric position id, starts the base timeout and requests through the SDK's load manager. On
 * success, play installs the interaction listener and shows the video on the activity.
 * finishLoading runs on a load error, at the start of playback and on a playback error. Every
 * error reaches the caller as 8400 with channel and extra info.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import mediation.sdk.core.api.FullVideoAd;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

/**
 * @description 快手激励视频广告：加载成功后立即播放
 */
public class RewardVideoAd2 extends BaseAdController implements FullVideoAd {

    public KsRewardVideoAd rewardVideoAd;

    public RewardVideoAd2(QfqAdSlot slot, QfqAdInfo adInfo, String extraInfo, Activity activity) {
        super(slot, adInfo, extraInfo, activity, true);
    }

    @Override
    public void showAd(@NonNull RewardAdCallback callback, boolean flag) {
        // Showing and loading are the same step here, because the ad plays as soon as it loads.
        loadAd(callback);
    }

    @Override
    public void loadAd(@NonNull final RewardAdCallback callback) {
        eventReporter = QfqEventReporter.create(slot, 4, getAdInfo());
        long posId;
        // The id must parse as a long, such as "123456". A bad id returns before startTimeout, so
        // no timeout is started for it.
        try {
            posId = Long.parseLong(getAdInfo().getAdId());
        } catch (NumberFormatException e) {
            callback.onError(8400, "快手激励视频广告位错误", getAdInfo().getChannel(), getExtraInfo());
            return;
        }
        startTimeout();
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                reportAdEvent("QFQRewardVideoAd", "onError", msg);
                // Unlike the other errors here, the SDK message itself is passed on to the caller.
                callback.onError(8400, msg, getAdInfo().getChannel(), getExtraInfo());
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty result takes the same onError path, so it also calls finishLoading
                    // and reports 8400.
                    onError(8400, "快手激励视频无广告");
                    return;
                }
                // Only the first ad is used; any others are dropped.
                rewardVideoAd = ads.get(0);
                play(callback);
            }
        });
    }

    /**
     * Expects rewardVideoAd to be set already, which onRewardVideoAdLoad does just before calling
     * it.
     */
    public final void play(final RewardAdCallback callback) {
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onVideoPlayStart() {
                finishLoading();
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                markAdShown(getAdInfo().getChannel(), 4);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                finishLoading();
                reportAdEvent("QFQRewardVideoAd", "onError", "video error " + code);
                callback.onError(8400, "快手激励视频播放出错", getAdInfo().getChannel(), getExtraInfo());
            }

            @Override
            public void onRewardVerify() {
                reportAdEvent("QFQRewardVideoAd", "onRewardVerify", "");
                callback.onRewardVerify();
            }

            @Override
            public void onPageDismiss() {
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
                callback.onAdClose(null);
            }
        });
        // Landscape only when the slot asks for horizontal video; any other orientation value
        // passes false.
        rewardVideoAd.showRewardVideoAd(getActivity(), new KsVideoPlayConfig.Builder().showLandscape(
                slot.getOrientation() == QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL).build());
    }

    /**
     * Does nothing when no splashHelper is attached; otherwise it lets the helper handle the end
     * of loading.
     */
    private void finishLoading() {
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
    }
}
