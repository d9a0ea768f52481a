/*
 * Wraps a reward video ad behind the FullVideoAd interface. loadAd() uses a cached ad if one is
 * waiting, or else requests one under a timeout. bindListener() then connects the ad's interaction
 * and download events to the caller's RewardAdCallback and shows the ad on the UI thread. Closing
 * the ad starts a new request for the same slot. For the download reports, the package and app
 * names of a downloaded app are read from the APK once and kept in fields.
 */
package ad.banner.provider;

import android.app.Activity;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import mediation.sdk.core.api.FullVideoAd;
import app.ad.sdk.core.loader.RewardVideoLoadListener;
import ads.manager.AdSdkManager;
import app.ad.sdk.core.track.ActionTracker;
import app.util2.AdSelector;
import app.util2.AppState;
import app.util2.DeviceUtils;
import app.util2.TtVideoAdManager;

public class RewardVideoAd extends BaseAdController implements FullVideoAd {
    /**
     * Set by loadAd() before bindListener() runs; bindListener() uses it with no null check.
     */
    public TTRewardVideoAd ad;
    /**
     * Cached by getPackageName(). It becomes "-" when the lookup gives no name.
     */
    public String packageName = null;
    public String appName = null;
    /**
     * Shared by getPackageName() and getAppName(), so after one successful read the APK is not
     * parsed again.
     */
    public PackageInfo packageInfo = null;

    public RewardVideoAd(QfqAdSlot slot, QfqAdInfo adInfo, String channel, Activity activity) {
        super(slot, adInfo, channel, activity, true);
    }

    /**
     * Must run only after ad is set. Both listeners are registered before the show is posted, so
     * events from the show reach them.
     */
    public final void bindListener(@NonNull final RewardAdCallback callback) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                if (splashHelper != null) {
                    splashHelper.handleEvent();
                }
                // Records the show for the channel with type 4, the same type this class uses for
                // its event reporter and ad requests.
                markAdShown(getAdInfo().getChannel(), 4);
                finishReward();
                AppState.setRunning(false);  // 广告页面展示成功之后AppState设置为false
            }

            @Override
            public void onAdVideoBarClick() {
                AppState.setRunning(true);  // 广告页面点击以后AppState设置为true
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (splashHelper != null) {
                    splashHelper.handleEvent();
                }
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
                // The close carries no extra data to the caller.
                callback.onAdClose(null);
                ActionTracker.getInstance().trackAdEnd();
                // 预拉下一个广告
                TtVideoAdManager.getInstance().requestAd(slot, getAdInfo(), 4, null);
            }

            @Override
            public void onVideoComplete() {
                reportAdEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoError() {
                if (splashHelper != null) {
                    splashHelper.handleEvent();
                }
                reportAdEvent("QFQRewardVideoAd", "onError", "填充成功，展示失败");
                // Every failure this class reports uses code 2400, plus the base controller's
                // extra info.
                callback.onError(2400, "填充成功，展示失败", getAdInfo().getChannel(), getExtraInfo());
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                reportAdEvent("QFQRewardVideoAd", "onRewardVerify", rewardName);
                // Only a verified reward reaches the callback. The amount, code and message are
                // dropped, and the reward name goes only to the report.
                if (rewardVerify) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                reportAdEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }
        });

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                // Idle, progress and pause events are ignored; only failure, completion and
                // install are passed on.
                reportAdEvent("QFQRewardVideoAd", "onDownloadFailed", String.format("%s,%s", s, s1));
                callback.onDownloadError(2400, "应用下载异常");
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                // Both name lookups parse the file at path s. The app name falls back to s1 when
                // no label can be read.
                reportAdEvent("QFQRewardVideoAd", "onDownloadFinished", String.format("%s,%s,%s", s, getPackageName(s), getAppName(s, s1)));
                callback.onDownloadFinished();
            }

            @Override
            public void onInstalled(String s, String s1) {
                reportAdEvent("QFQRewardVideoAd", "onInstalled", String.format("%s,%s,%s", s, getPackageName(s), getAppName(s, s1)));
                callback.onInstalled();

            }
        });

        // 展示广告
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread so the show runs there whichever thread delivered the
                // loaded ad.
                ad.showRewardVideoAd(getActivity());
            }
        });
    }

    @Override
    public void showAd(@NonNull RewardAdCallback callback, boolean isForeground) {
        // isForeground is ignored. Showing is the same as loading, because loadAd() shows the ad
        // as soon as it has one.
        loadAd(callback);

    }

    @Override
    public void loadAd(@NonNull final RewardAdCallback callback) {
        // With no ad manager, the error goes out before a reporter or timeout is set up.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(2400, "sdk is uninitialized", getAdInfo().getChannel(), getExtraInfo());
            return;
        }

        // A new type 4 event reporter is made for each load, before any event of this attempt is
        // reported.
        eventReporter = QfqEventReporter.create(slot, 4, getAdInfo());
        // A cached ad for this ad info is used directly, and no timeout is started.
        ad = TtVideoAdManager.getInstance().popRewardVideoAd(getAdInfo());
        if (ad != null) {
            bindListener(callback);
        } else {
            // The timeout is started only on the request path.
            startTimeout();
            // 用SlotID去拿广告
            TtVideoAdManager.getInstance().requestAd(slot, getAdInfo(), 4, new RewardVideoLoadListener() {
                @Override
                public void onError(int code, String message) {

                    // On a load failure, the splash helper, the tracker, the report and finally
                    // the caller are told, in that order.
                    if (splashHelper != null) {
                        splashHelper.handleEvent();
                    }
                    ActionTracker.getInstance().trackAdEnd();
                    reportAdEvent("QFQRewardVideoAd", "onError", message);
                    callback.onError(2400, message, getAdInfo().getChannel(), getExtraInfo());
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    ad = ttRewardVideoAd;
                    bindListener(callback);
                }
            });
        }
    }

    // 尝试获取包名并缓存
    public final String getPackageName(String adPath) {
        try {
            // Example: an unreadable APK leaves packageInfo null, so packageName becomes "-" and
            // the next call tries to parse again.
            if (DeviceUtils.isEmpty(packageName)) {
                if (packageInfo == null) {
                    packageInfo = DeviceUtils.getApkInfo(AdSdkManager.getInstance().getContext(), adPath);
                }
                if (packageInfo != null) {
                    packageName = packageInfo.packageName;
                }
                if (DeviceUtils.isEmpty(packageName)) {
                    packageName = "-";
                }
            }
            return packageName;
        } catch (Exception e) {
            // On an exception the cached value is returned, which can still be null.
            return packageName;
        }
    }

    // 尝试获取应用名称并缓存
    public final String getAppName(String adPath, String baseName) {
        try {
            if (DeviceUtils.isEmpty(appName)) {
                if (packageInfo == null) {
                    packageInfo = DeviceUtils.getApkInfo(AdSdkManager.getInstance().getContext(), adPath);
                }
                if (packageInfo != null) {
                    // The label is taken from the application info of the parsed APK file.
                    appName = String.valueOf(AdSdkManager.getInstance().getContext().getPackageManager().getApplicationLabel(packageInfo.applicationInfo));
                }
                if (DeviceUtils.isEmpty(appName)) {
                    appName = baseName;
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup falls back to the base name from the download event.
            appName = baseName;
        }
        return appName;
    }

    public final void finishReward() {
        // Reward-end tracking runs only when the slot's ad code has originality style 1 for "csj";
        // any other style skips it.
        int style = AdSelector.getOriginalityStyle(slot.getAdCode(), "csj");

        if (style == 1) {
            ActionTracker.getInstance().trackRewardEnd();
        }
    }

}
