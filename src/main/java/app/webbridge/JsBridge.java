/*
 * Exposes app functions to scripts running in a WebView page: they can close the host screen, copy
 * text, sync the user's cash and coin balances, open pages, other apps and downloads, use a
 * key-value cache, and show reward video ads. Each call finds its Activity through getActivity,
 * which follows a weak reference to the host and asks it for its module Activity, so the bridge
 * does not keep the host alive. The reward path runs showRewardVideo, then startRewardAd on the UI
 * thread, then loadRewardAd, which calls the host's rewardVideoCloseCallback either at once when
 * ads are switched off or when the ad reports a verified reward. openApp and openOuterUrl first
 * send an event through reportEvent, built from a JSON log parameter.
 */
package app.webbridge;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqPageAdActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqX5WebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqRunningInfo;

import app.util2.ActivityLauncher;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.RequestParamSigner;
import app.util.ToastUtil;
import app.wallpaper.WallpaperHelper;
import mediation.sdk.core.api.FullVideoAd;
import ad.loader.NotificationCenter;
import ads.manager.AdSdkManager;
import app.webview.callback.WebViewHost;
import ads.AdManager;

public class JsBridge {
    /**
     * Held weakly so the bridge, which the WebView keeps, does not keep the host from being
     * collected; it can read as empty once the host is gone, which getActivity and loadRewardAd
     * both check.
     */
    public WeakReference<WebViewHost> activityRef;

    /**
     * Set by share from its bg, title and type arguments, in that order, not from the url
     * argument.
     */
    public String shareUrl;
    public String shareDesc;
    public String platform;

    public JsBridge(WebViewHost hostActivity) {
        activityRef = new WeakReference<>(hostActivity);
    }

    @JavascriptInterface
    public void exit() {
        // getActivity gives null once the host is gone, so finish is only called while a host is
        // present.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void copyText(final String text) {
        // From API 11 on, the text goes in as a plain-text ClipData with a null label; older
        // versions use the legacy setText on the same service. A toast confirms the copy
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboardManager.setPrimaryClip(clipData);
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
        }
        ToastUtil.show(getActivity(), "复制成功，快去分享吧");
    }


    @JavascriptInterface
    public void synchronizeCash(double cash) {
        // Returns without change when no user or no ext object is loaded, so a call before login
        // leaves nothing stored; synchronizeCoin below follows the same rule.
        if (AdSdkManager.getInstance().getUser() == null || AdSdkManager.getInstance().getUser().getExt() == null) {
            return;
        }
        AdSdkManager.getInstance().getUser().getExt().setBonusCash(cash);
    }


    @JavascriptInterface
    public void synchronizeCoin(int coin) {
        if (AdSdkManager.getInstance().getUser() == null || AdSdkManager.getInstance().getUser().getExt() == null) {
            return;
        }
        AdSdkManager.getInstance().getUser().getExt().setCoin(coin);
    }


    @JavascriptInterface
    public String getToken() {
        return ActivityLauncher.getToken();
    }


    @JavascriptInterface
    public String getMemberId() {
        return ActivityLauncher.getCurrentModelId();
    }

    @JavascriptInterface
    public void openXqActivity(String dyParams) {
        ActivityLauncher.skipActivityEvent(getActivity(), dyParams);
    }

    @JavascriptInterface
    public void openDyActivity(String dyParams) {
        ActivityLauncher.skipActivityAction(getActivity(), dyParams);
    }

    @JavascriptInterface
    public void openPopAdWindow(String extraBundle) {
        ActivityLauncher.openAdPopWindow(getActivity(), extraBundle);
    }


    @JavascriptInterface
    public void popAdWindowFinish(String s) {
        ActivityLauncher.dismissNotificationPopWindow(s);
    }

    @JavascriptInterface
    public void gameAdWindowFinish(String param) {
        // The message key is the fixed prefix followed by the MD5 hex of param, so only the
        // listener registered with the exact same param string gets "close"; any difference in the
        // text changes the hash and the key.
        NotificationCenter.getInstance().deliverMessage("notification_popwindow_finish" + RequestParamSigner.md5Hex(param), "close");
    }


    @JavascriptInterface
    public void openInnerUrl(String url, String titleColor, String titleBackgroudColor) {
        ActivityLauncher.openWebView(getActivity(), url, titleColor, titleBackgroudColor);
    }


    @JavascriptInterface
    public void openWallpaperSetting() {
        WallpaperHelper.getInstance().requestLiveWallpaper(getActivity(), 1);
    }

    @JavascriptInterface
    public void openApp(String url, String logParam) {
        // Logs before opening; -1 makes reportEvent send an empty return value.
        reportEvent(logParam, "openApp", url, -1);
        // A value with a scheme is opened as a URI, anything else is treated as a package name
        if (url.contains("://")) {
            // A value with a scheme starts an ACTION_VIEW in a new task, resetting that task if
            // needed; when no app handles the URI the exception is only printed, so the page call
            // still returns normally.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, and then nothing is opened.
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(url);
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(launchIntent);
            }
        }
    }

    @JavascriptInterface
    public void openOuterUrl(String url, String logParam) {
        reportEvent(logParam, "openOuterUrl", url, -1);


        // No flags are set, so the viewer starts from the host Activity's task; a missing handler
        // is only printed.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses logParam as JSON and sends one event with its actionId, taskId and code, the fixed
     * class name and the second argument as method name. optString yields "" for absent keys, so
     * the null checks keep that value. returnValue maps negative to "", positive to "1" and zero
     * to "0"; for example 5 gives "1". Invalid JSON is caught and printed and no event is sent.
     */
    public void reportEvent(String logParam, String openOuterUrl, String paramValue, int returnValue) {
        try {
            JSONObject jsonObject = new JSONObject(logParam);
            QfqEventReporter.create()
                    .actionId(jsonObject.optString("actionId") == null ? "" : jsonObject.optString("actionId"))
                    .taskId(jsonObject.optString("taskId") == null ? "" : jsonObject.optString("taskId"))
                    .code(jsonObject.optString("code") == null ? "" : jsonObject.optString("code"))
                    .className("QFQ2019").methodName(openOuterUrl)
                    .paramValue(paramValue)
                    .returnValue(returnValue < 0 ? "" : (returnValue > 0 ? "1" : "0"))
                    .report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void downloadApp(String appUrl, String iconUrl, String params, String desc) {
        ActivityLauncher.startDownload(getActivity(), appUrl, iconUrl, params, desc);
    }

    @JavascriptInterface
    public boolean hasInstall(String s, String op) {
        return ActivityLauncher.isPackageInstalled(getActivity(), s, op);
    }


    @JavascriptInterface
    public void launchPluginType(String typeParam) {
        ActivityLauncher.handleDownloadMessage(getActivity(), typeParam);
    }


    @JavascriptInterface
    public String sign(String r) {
        return ActivityLauncher.resolveTarget(r);
    }


    @JavascriptInterface
    public void share(String type, String url, String bg, String title) {
        // The url argument is what gets shared; bg and title are only kept in the fields.
        shareUrl = bg;
        shareDesc = title;
        platform = type;
        String qrcodeUrl = "https://app.example/share/qrcode/" + AdSdkManager.getInstance().getUserId();
        try {
            // Both branches load the share helper class by name at runtime and differ only in the
            // int passed to shareWeixin, 100 for "wechat" and 200 for "moment". Any other type
            // does nothing, and any exception, such as the class not being present, is dropped by
            // the empty catch.
            if ("wechat".equals(platform)) {
                Class<?> aClass = Class.forName("vip.qfq.component.wx.QfqShareWx");
                Constructor<?>[] declaredConstructors = aClass.getDeclaredConstructors();
                // After setAccessible every declared constructor passes the isAccessible test, so
                // the loop tries to create an instance and call shareWeixin once per declared
                // constructor; newInstance with no arguments on a constructor that takes
                // parameters throws and ends the loop through the catch.
                AccessibleObject.setAccessible(declaredConstructors, true);
                for (Constructor<?> constructor : declaredConstructors) {
                    if (constructor.isAccessible()) {
                        Object object = constructor.newInstance();
                        Method shareWeixin = aClass.getDeclaredMethod("shareWeixin", Context.class, int.class, String.class);
                        shareWeixin.invoke(object, getActivity(), 100, url);
                    }
                }
            } else if ("moment".equals(platform)) {
                Class<?> aClass = Class.forName("vip.qfq.component.wx.QfqShareWx");
                Constructor<?>[] declaredConstructors = aClass.getDeclaredConstructors();
                AccessibleObject.setAccessible(declaredConstructors, true);
                for (Constructor<?> constructor : declaredConstructors) {
                    if (constructor.isAccessible()) {
                        Object object = constructor.newInstance();
                        Method shareWeixin = aClass.getDeclaredMethod("shareWeixin", Context.class, int.class, String.class);
                        shareWeixin.invoke(object, getActivity(), 200, url);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    @JavascriptInterface
    public String getAppName() {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            // Reads the label resource id of this app's own ApplicationInfo; a label with no
            // resource id makes getString throw, which is caught, and the method then returns
            // null.
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getActivity().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    @JavascriptInterface
    public int getVideoCountWithType(int id) {
        return AdSelector.getVideoCount(id);
    }


    @JavascriptInterface
    public void openPageAd(String param) {
        try {
            // Only the "code" field is used, and an absent one gives an empty codeId; invalid JSON
            // is printed and no screen opens.
            JSONObject jsonObject = new JSONObject(param);
            String codeId = jsonObject.optString("code");
            Intent intent = new Intent();
            intent.putExtra("codeId", codeId);
            intent.setClass(getActivity(), QfqPageAdActivity.class);
            getActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // ------------------------------------------ 广告部分 ------------------------------------------
    @JavascriptInterface
    public void showRewardVideo(final String codeId, final String params) {
        // JavascriptInterface methods run on a WebView background thread, so the ad load is posted
        // to the UI thread where the ad SDK and host callbacks are used.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsBridge.startRewardAd(JsBridge.this, codeId, params);
            }
        });
    }

    /**
     * True only when the usage-stats app op is MODE_ALLOWED for this app's uid; default, ignored
     * or errored modes give false, a missing host gives false, and a missing own package gives
     * true.
     */
    @JavascriptInterface
    public boolean hasCheckAppStatePermission() {
        Context context = getActivity();
        if (context == null) return false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", appInfo.uid, appInfo.packageName);
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }


    /**
     * Keys and values go straight to the DeviceUtils cache, and readData returns whatever getCache
     * yields for the same key.
     */
    @JavascriptInterface
    public void writeData(String key, String value) {
        DeviceUtils.saveCache(key, value);
    }

    @JavascriptInterface
    public String readData(String key) {
        String s = DeviceUtils.getCache(key);
        return s;
    }

    @JavascriptInterface
    public void removeData(String key) {
        DeviceUtils.removeCache(key);
    }

    /**
     * actionId and taskId stay "" when params is empty or not valid JSON, since the parse error is
     * only printed; the slot always asks for a 1080 by 1920 view.
     */
    public final void loadRewardAd(String codeId, String params) {
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        QfqAdSlot adSlot =
                new QfqAdSlot.Builder()
                        .adCode(codeId).adViewAcceptedSize(1080, 1920).userId(AdSdkManager.getInstance().getUserId())
                        .actionId(actionId)
                        .taskId(taskId)
                        .build();

        //判断广告开关
        if (!DeviceUtils.isAdTurnEnabled()) {
            //不展示广告
            if (activityRef != null && activityRef.get() != null) {
                // With ads switched off, the host is told at once that the video closed, so the
                // page can go on as if it had been watched.
                activityRef.get().rewardVideoCloseCallback();
            }
            return;
        }
        //创建广告对象
        final FullVideoAd fullVideoAd = AdManager.getInstance().loadFullVideoAd(adSlot, getActivity());
        // When no ad object is created, the method returns without any host callback.
        if (fullVideoAd == null) {
            return;
        }
        // Only onRewardVerify acts; close, skip, download and error callbacks do nothing, so the
        // host hears back only after a verified reward.
        fullVideoAd.loadAd(new FullVideoAd.RewardAdCallback() {
            @Override
            public void onAdClose(String getCoin) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onRewardVerify() {
                // The reference is read again here because the host may have gone while the ad
                // played.
                WebViewHost host = getActivityRef(JsBridge.this) != null ? (WebViewHost) getActivityRef(JsBridge.this).get() : null;
                if (host != null) {
                    host.rewardVideoCloseCallback();
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadError(int code, String message) {

            }

            @Override
            public void onError(int eventType, String s, String s1, String s2) {

            }
        });
    }

    @JavascriptInterface
    public void openWechatMicrApp(String originalAppId, String path) {
        // Forwards the app id and path to AdManager.sendEvent only when an instance is present.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().sendEvent(originalAppId, path);
        }
    }

    /**
     * Returns the host's module Activity, or null when the weak reference is empty; most bridge
     * methods use the result without a null check.
     */
    public final Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get().getWebViewModuleActivity();
        }
        return null;
    }


    @JavascriptInterface
    public void openX5InnerUrl(String url, String title, String titleColor) {
        ActivityLauncher.openX5WebView(getActivity(), url, title, titleColor);
    }


    /**
     * Static entry used by the Runnable in showRewardVideo to reach loadRewardAd on this bridge.
     */
    public static void startRewardAd(JsBridge jsBridge, String codeId, String params) {
        jsBridge.loadRewardAd(codeId, params);
    }

    /**
     * Static access to the weak host reference, used by the reward callback inside loadRewardAd.
     */
    public static WeakReference getActivityRef(JsBridge jsBridge) {
        return jsBridge.activityRef;
    }

    /**
     * Packs the arguments into a QfqRunningInfo and hands it to the host only when its Activity is
     * a QfqWebViewActivity; for any other Activity, the X5 one included, the call returns with no
     * effect.
     */
    @JavascriptInterface
    public void checkIfAppHasRunning(String pkgName, String opt, int timestamp, String callback) {
        QfqRunningInfo runningInfo = new QfqRunningInfo();
        runningInfo.pkgName = pkgName;
        runningInfo.timestamp = timestamp;
        runningInfo.opt = opt;
        runningInfo.callback = callback;

        Activity topActivity = getActivity();
        if (topActivity instanceof QfqWebViewActivity) {
            ((QfqWebViewActivity) topActivity).checkIsAppRunning(runningInfo);
        } else if (topActivity instanceof QfqX5WebViewActivity) {
        }
    }
}
