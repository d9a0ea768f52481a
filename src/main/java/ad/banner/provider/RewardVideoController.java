/*
 * Loads and plays a com.qq.e rewarded video and sends its listener callbacks to analytics and to a
 * RewardAdCallback. showAd and loadAd both store the callback, create a fresh event reporter for
 * ad type 4, start the splash timeout, and build a RewardVideoAD with this object as listener and
 * with server-side verification options before loading. Once the video is cached it is shown at
 * once. Show, close and error callbacks also settle the splash handler, and the video completing
 * records a reward.
 */
package ad.banner.provider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ads.manager.AdSdkManager;
import app.util2.AdSelector;
import mediation.sdk.core.api.FullVideoAd;
import adsdk.core.common.base.reward.RewardManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

public class RewardVideoController extends BaseAdController
        implements FullVideoAd, RewardVideoADListener {

    public RewardVideoAD rewardVideoAD;
    /**
     * Assigned in loadAd; the listener methods call it without a null check, so loadAd must run
     * before the SDK calls back.
     */
    public RewardAdCallback callback;

    public RewardVideoController(QfqAdSlot slot, QfqAdInfo adInfo,
                                 String extraChannel, Activity activity) {
        // Always asks for a splash handler, so startTimeout can arm the delayed callback.
        super(slot, adInfo, extraChannel, activity, true);
    }

    @Override
    public void onADClick() {
        // Reports before forwarding, so the click is judged valid or invalid before the app's
        // callback runs.
        reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
        callback.onAdVideoBarClick();
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Only forwards; no onRewardVerify analytics event is sent from here.
        callback.onRewardVerify();
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onADClose() {
        // Closing settles the splash handler without waiting for the delayed callback.
        if(splashHelper != null) {
            splashHelper.handleEvent();
        }
        reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
        callback.onAdClose(null);
    }

    @Override
    public void onADShow() {
        reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
        callback.onAdShow();
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
        // Type 4 matches the type given to QfqEventReporter.create in loadAd; this also makes the
        // next click count as valid.
        markAdShown(getAdInfo().getChannel(), 4);
    }

    @Override
    public void onADLoad() {

    }

    @Override
    public void onVideoCached() {
        // Plays as soon as the video is cached, so loading and showing happen as one step.
        rewardVideoAD.showAD();
    }

    @Override
    public void onVideoComplete() {
        // The reward is recorded on completion, using the originality style for this slot's ad
        // code under "gdt".
        int originality = AdSelector.getOriginalityStyle(slot.getAdCode(), "gdt");
        RewardManager.getInstance().recordReward(originality);
        reportAdEvent("QFQRewardVideoAd", "onVideoComplete", "");
    }

    @Override
    public void onError(AdError adError) {
        if (splashHelper != null) {
            splashHelper.handleEvent();
        }
        // For example, error code 5004 with message "x" gives the value "3400_5004,x"; the
        // callback gets 3400 and "5004,x" separately, along with the channel and extra info.
        reportAdEvent("QFQRewardVideoAd",
                "onError", "3400_" + String.format("%d,%s", adError.getErrorCode(), adError.getErrorMsg()));
        callback.onError(3400,
                String.format("%d,%s",
                        adError.getErrorCode(), adError.getErrorMsg()),
                getAdInfo().getChannel(), getExtraInfo());
    }

    @Override
    public void showAd(@NonNull RewardAdCallback rewardAdCallback, boolean autoStartDownload) {
        // autoStartDownload is not used; showing is a load, with playback started in
        // onVideoCached.
        loadAd(rewardAdCallback);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback rewardAdCallback) {
        this.callback = rewardAdCallback;
        // A new reporter is created for each load and replaces any earlier one.
        eventReporter = QfqEventReporter.create(slot, 4, getAdInfo());
        startTimeout();

        rewardVideoAD = new RewardVideoAD(getActivity(),
                getAdInfo().getAdId(), this);
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        // The device id serves as the user id for server-side verification.
        builder.setUserId(AdSdkManager.getInstance().getDeviceId());
        builder.setCustomData(Integer.toString(8));//服务端校验的自定义数据
        rewardVideoAD.setServerSideVerificationOptions(builder.build());
        rewardVideoAD.loadAD();
    }
}
