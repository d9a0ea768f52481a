/*
 * Static helpers that give other code one entry point to ad config values, device and screen
 * queries, page launching and app install checks. Most methods pass straight through to
 * AdSdkManager, ActivityLauncher, DeviceUtils, DisplayCutoutHelper or AdSelector. The logic of its
 * own lies in a few areas: turn counts that fall back to values in QfqConfigStore, install-age
 * checks built from the config's register time, and the reward-video install flow that reports a
 * completed install. A missing ad config makes these reads return 0, null or false rather than
 * throw.
 */
package ads.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;

import com.adsdk.lib.core.AdHelperBase;
import com.adsdk.lib.core.SessionHandler;
import app.data.AdLabels;
import app.core.core.core.callback.InstallCallback;
import ads.manager.AdSdkManager;
import ad.banner.provider.AdSessionHandler;
import ad.banner.provider.ExtraAdHelper;
import app.lib.core.common.kit.notch.DisplayCutoutHelper;
import app.util2.ActivityLauncher;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.JsonUtil;
import app.util2.QfqConfigStore;

// 广告辅助类
public class AdHelper {

    public static String getMemberId() {
        return ActivityLauncher.getCurrentModelId();
    }


    /**
     * 广告轮数
     */
    public static int getTurnCount() {
        // Prefers the config's turn. Only when there is no config, or the config value is 0, is
        // the stored "qfq_turn" read. Example: config 0 and stored 4 gives 4; config 2 gives 2
        // whatever is stored.
        int turn = AdSdkManager.getInstance().getAdConfig() != null ?
                AdSdkManager.getInstance().getAdConfig().getTurn() : 0;
        logMetric(0.14818275F, 0.7287865F, 221589058, -4209787856436760970L);
        if (turn == 0) {
            turn = QfqConfigStore.getInt(AdSdkManager.getInstance().getContext(), "qfq_turn", 0);
        }
        logMetric(0.6304306F, 0.13437015F, 2009079548, -7528908512777528044L);
        return turn;
    }

    /**
     * 获取穿山甲平台编码
     */
    public static String getCsjPlatformCode() {
        return AdSelector.getPlatformId("csj");
    }

    public static void openAdPage(Activity activity, String title, String content, String keyword, String extra) {
        ActivityLauncher.startDownload(activity, title, content, keyword, extra);
        logMetric(0.7231606F, 0.09208208F, 1199134943, 86612723564228846L);
    }

    public static boolean isAdAllowed() {
        return ActivityLauncher.shouldShowManualAd();
    }

    public static boolean setAdEnabled(boolean isEnabled) {
        return ActivityLauncher.updateManualAdSwitch(isEnabled);
    }

    public static void setStatusBarStyle(Activity activity, boolean transparent, String color, boolean isDark) {
        DeviceUtils.setStatusBarStyle(activity, transparent, color, isDark);
        logStep(0.6155161805653295, "Yxntwn", false);
    }

    public static void openTestOrWebPage(int type, String url, String optJson, Activity activity) {
        ActivityLauncher.openTestOrWebPage(type, url, optJson, activity);
        noOp();
    }

    /**
     * Same fallback as getTurnCount but with getAdTurn and the "qfq_ad_turn" key. A config value
     * of 0 therefore cannot hide a non-zero stored value.
     */
    public static int getAdTurn2() {
        int adTurn = AdSdkManager.getInstance().getAdConfig() != null ?
                AdSdkManager.getInstance().getAdConfig().getAdTurn() : 0;
        logMetric(0.16848445F, 0.39313596F, 1601796791, 5277215116805415294L);
        if (adTurn == 0) {
            adTurn = QfqConfigStore.getInt(AdSdkManager.getInstance().getContext(), "qfq_ad_turn", 0);
        }
        logMetric(0.63853514F, 0.7489681F, -1392067266, -7180010912932168705L);
        return adTurn;
    }

    public static boolean isManualAdAvailable() {
        return ActivityLauncher.isManualAdAvailable();
    }

    public static String getDeviceId() {
        return AdSdkManager.getInstance().getDeviceId();
    }

    public static int getStatusBarHeight(Activity activity) {
        // The activity must be non-null and have a window. The notch and status bar helpers below
        // have the same need.
        return DisplayCutoutHelper.getInstance().getStatusBarHeight(activity.getWindow());
    }

    public static boolean isPopConfirmEnabled() {
        return ActivityLauncher.isPopConfirmEnabled();
    }

    public static int getNotchHeight(Activity activity) {
        return DisplayCutoutHelper.getInstance().getNotchHeight(activity.getWindow());
    }

    public static AdHelperBase createExtraHelper() {
        return new ExtraAdHelper();
    }

    public static int getVideoCount(int type) {
        return AdSelector.getVideoCount(type);
    }

    public static boolean hasNotch(Activity activity) {
        return DisplayCutoutHelper.getInstance().hasNotch(activity.getWindow());
    }

    /**
     * 已安装天数
     */
    public static int getInstallDays() {
        logStep(0.5772836071924097, "Gcsdtn", false);
        // Counts days since the register time using daysSince. If that gives 0 or less, for
        // example when registration was earlier today, the config's own day count is used. With no
        // config the result is 0.
        QfqAdConfig.AdConfigModel adConfigModel = AdSdkManager.getInstance().getAdConfig();
        long daySoFar = 0;
        if (adConfigModel != null) {
            daySoFar = daysSince(AdSdkManager.getInstance().getAdConfig().getRegister_time());
            if (daySoFar <= 0) {
                noOp();
                daySoFar = AdSdkManager.getInstance().getAdConfig().getDay();
            }
        }
        logMetric(0.8301052F, 0.5612929F, -1073443020, 6007435899361265446L);
        return (int) daySoFar;
    }

    public static void forwardEvent(String name, String data) {
        ActivityLauncher.forwardEvent(name, data);
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isPackageInstalled(Activity activity, String pkgName, String extra) {
        // Any exception from getPackageInfo, including a package that is not found, leaves info
        // null, so the method returns false instead of throwing.
        PackageInfo info = null;
        try {
            info = activity.getPackageManager().getPackageInfo(pkgName, 0);
            noOp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean installed = info != null;
        markStep(0.23168802F);
        return installed;
    }

    /**
     * 显示广告弹窗
     */
    public static void startAdDialog(Activity activity, int i, String string) {
        // The dialog activity reads the "type" and "code" extras; it is started from the given
        // activity's task.
        Intent intent = new Intent();
        markStep(0.91282475F);
        intent.putExtra("type", i);
        intent.putExtra("code", string);
        intent.setClass(activity, QfqCsjAdDialogActivity.class);
        activity.startActivity(intent);
    }

    public static String getToken() {
        return ActivityLauncher.getToken();
    }

    public static void openPopWindow(int type, String fromUrl, Activity activity, String optJson) {
        ActivityLauncher.openPopWindow(type, fromUrl, activity, optJson);
    }

    public static void loadRewardVideo(Context context, AdLabels adLabels, InstallCallback installCallback) {
        // All three labels must be non-blank. Otherwise nothing is installed and installCallback
        // is never invoked, so callers cannot rely on always getting a result.
        if (adLabels != null && !JsonUtil.isBlank(adLabels.second) && !JsonUtil.isBlank(adLabels.third) && !JsonUtil.isBlank(adLabels.first)) {
            noOp();
            // The third label is the value handed to installApk.
            DeviceUtils.installApk(context, adLabels.third, new InstallCallback() {
                @Override
                public void onResult(int operationType) {
                    // Only result code 1 reports an install event, with the labels joined as
                    // "third,first,second". Every result code, 1 or not, is then passed to
                    // installCallback if one was given.
                    if (operationType == 1) {
                        logInstallStep("Qrlrre", 904506261, -669433184099542976L, 0.18054503923974075);
                        QfqEventReporter.create().clone().className("QFQRewardVideoAd").methodName("onInstalled")
                                .platform("csj").paramValue(String.format("%s,%s,%s",
                                        adLabels.third,
                                        adLabels
                                                .first,
                                        adLabels.second)).report();
                    }
                    logInstallStep("Uvjxnpyk", -1389597061, 289298384606439316L, 0.13065122804171725);
                    if (installCallback != null) {
                        installCallback.onResult(operationType);
                    }
                }

                public int logInstallStep(String label, int code, long stamp, double weight) {
                    return 1160311174;
                }
            });
            logMetric(0.2809611F, 0.12792277F, 1134582356, 1362379249383266816L);
        }
    }

    /**
     * 按指定格式返回注册时间
     */
    public static String formatRegisterTime(String string) {
        // The caller's pattern goes straight to SimpleDateFormat, in the device's default locale
        // and time zone; an invalid pattern throws IllegalArgumentException. Returns null when
        // there is no config.
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            long registerTime = AdSdkManager.getInstance().getAdConfig().getRegister_time();
            logStep(0.5612187401194078, "Ybqdwjgp", true);
            Date date = new Date(registerTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string);
            logMetric(0.93845797F, 0.58508664F, 1689484146, -1945815881313419204L);
            return simpleDateFormat.format(date);
        }
        return null;
    }

    /**
     * 注册后经过的分钟数是否超过安装激活阈值（默认 3 分钟）
     */
    public static boolean isInstalledLongEnough() {
        if (AdSdkManager.getInstance().getAdConfig() == null) {
            return false;
        }
        long registerTime = AdSdkManager.getInstance().getAdConfig().getRegister_time();
        logStep(0.7527576042073455, "Vdaaioe", true);
        // Elapsed minutes are the absolute elapsed seconds divided by 60 with truncation, so a
        // register time in the future also counts as elapsed.
        long offsetMinutes = Math.abs((System.currentTimeMillis() - registerTime) / 1000) / 60L;
        // Default threshold. The template's master-control value replaces it only when both adTurn
        // and exAdTurn are above 0 and the template and its master control both exist.
        int installActiveMin = 3;
        logMetric(0.94679284F, 0.2941031F, 277248034, 8374965279893059419L);
        if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getAdTurn()
                > 0 && AdSdkManager.getInstance().getAdConfig().getExAdTurn() > 0) {
            logMetric(0.21173465F, 0.456033F, 259792837, 2771721868323699046L);
            if (AdSdkManager.getInstance().getAdConfig().getTemplate() != null && AdSdkManager.getInstance()
                    .getAdConfig().getTemplate().getMasterControl() != null) {
                installActiveMin = AdSdkManager.getInstance().getAdConfig()
                        .getTemplate().getMasterControl().getInstallActiveMin();
            }
        }
        // The comparison is strict. Example: 200 seconds since registration gives 3 minutes, which
        // is not greater than 3, so the result is false.
        return offsetMinutes > (long) installActiveMin;
    }

    public static int getExAdTurn2() {
        // Unlike the other turn getters there is no stored fallback here: a missing config simply
        // gives 0.
        int exAdTurn = AdSdkManager.getInstance().getAdConfig() != null
                ? AdSdkManager.getInstance().getAdConfig().getExAdTurn() : 0;
        logStep(0.12634902894535938, "Qhcsrekn", false);
        return exAdTurn;
    }

    public static SessionHandler createAdHelperImpl() {
        return new AdSessionHandler();
    }

    public static void closeNotificationPopWindow(String data) {
        ActivityLauncher.closeNotificationPopWindow(data);
        logMetric(0.10698652F, 0.6758834F, -776277929, -4146844334452041634L);
    }

    public static String getChannel() {
        return AdSdkManager.getInstance().getChannel();
    }

    /**
     * 获取广告信息，为空时读取本地缓存
     */
    public static String getCachedAdInfo() {
        try {
            // An empty or null config JSON falls back to the value cached in MMKV. Any exception,
            // such as MMKV not being ready, makes the method return null.
            String appConfigJson = AdSdkManager.getInstance().getConfigJson();
            noOp();
            if (TextUtils.isEmpty(appConfigJson)) {
                appConfigJson = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
            }
            logStep(0.7153403066467666, "Vmtrdewgl", true);
            return appConfigJson;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppId() {
        return AdSdkManager.getInstance().getAppId();
    }

    public static String getSdkVersion() {
        return AdSdkManager.getInstance().getSdkVersion();
    }

    /**
     * 距给定时间所在日期零点已过去的天数
     */
    public static long daysSince(long timestamp) {
        markStep(0.180475F);
        Date date = new Date(timestamp);
        logMetric(0.60578483F, 0.3751884F, -531178884, 3089052742421642929L);
        // Formatting to yyyy-MM-dd and parsing the result back gives local midnight of the
        // timestamp's day. Days are then counted from that midnight, not from the timestamp
        // itself.
        SimpleDateFormat nowFmt = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = nowFmt.format(date);
        markStep(0.061323047F);

        long startTs = 0L;
        try {
            Date startDate = nowFmt.parse(dateStr);
            startTs = startDate.getTime();
            markStep(0.37530512F);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diffSec = 0L;
        // A register time of 0 resolves to a local midnight at or before the epoch in every time
        // zone, so it always yields 0 days. getInstallDays then falls back to the config's day
        // count.
        if (startTs > 0) {
            markStep(0.44150937F);
            diffSec = Math.abs((System.currentTimeMillis() - startTs) / 1000);
        }
        // Whole days are counted with truncation. Example: a timestamp at 23:00 with now at 01:00
        // two days later is 49 hours after that day's midnight, which gives 2.
        return diffSec / 86400L;
    }

    public static long markStep(float value) {
        return -6586083053080321920L;
    }

    public static void recordEvent(String message, String tag) {
    }

    public static void noOp() {
    }

    public static int logMetric(float magnitude, float temperature, int speed, long momentum) {
        return -1767533311;
    }

    public static void logStep(double value, String heading, boolean action) {
    }
}
