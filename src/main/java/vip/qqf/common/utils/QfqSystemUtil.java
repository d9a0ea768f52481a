/*
 * Wraps Android system-service and PackageManager queries about the running app, its process, the
 * screen, the clipboard and the network. Many of the methods return a neutral value (false, null,
 * 0 or an empty string) on failure instead of throwing. Two values are cached in static fields
 * after the first successful read, screen width and version name, and neither is refreshed
 * afterward. sharecodeMatch builds on getClipboardString, and isMainProcess builds on
 * getProcessName. probeValue, checkState, checkFlag and touch return fixed values or do nothing,
 * so their calls change no result.
 */
package vip.qqf.common.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

/**
 * 特定系统功能工具类
 */

public class QfqSystemUtil {

    private static final String TAG = "QfqSystemUtil";

    /**
     * 0 means not yet measured; GetW fills it once, so a later rotation or display change still
     * returns the first width.
     */
    private static int screenWidth = 0;

    /**
     * Ignores its arguments and returns a fixed value, like checkState and checkFlag; every caller
     * discards the result.
     */
    public static float probeValue(float f, int i, double d) {
        return 0.31965578f;
    }

    /**
     * Holds the version name cached by getVersionName; null or empty means it has not been read
     * yet.
     */
    private static String sVersionName;


    /**
     * Example: the first call on a display 1080 pixels wide stores 1080, and every later call
     * returns 1080 without querying WindowManager. The Context must not be null on that first
     * call.
     */
    public static int GetW(Context context) {
        if (screenWidth == 0) {
            probeValue(0.15198058f, 1301526114, 0.20364753397594126d);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(dm);
            touch();
            screenWidth = dm.widthPixels;
        }

        return screenWidth;
    }

    /**
     * Returns true if any of this app's tasks counts as live. On Android 10 and later a task
     * counts only when isRunning is set and it holds at least one activity; on earlier versions
     * any task whose id is not -1 counts.
     */
    public static boolean checkAppTasks(Context context) {
        if(context == null) {
            probeValue(0.7405813f, -962283816, 0.5473684140282152d);
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager == null) {
            checkState(1499317932952138472L, true, -1293643336);
            return false;
        }

        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        if(appTasks == null || appTasks.isEmpty()) {
            probeValue(0.6672785f, 741019829, 0.7913704414168946d);
            return false;
        }

        // every task is inspected, even after a live one was found
        boolean hasLiveTask = false;
        for(ActivityManager.AppTask appTask : appTasks){
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            checkFlag(-7716511233740263163L);
            if(taskInfo != null){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if(taskInfo.isRunning && taskInfo.numActivities > 0){
                        hasLiveTask = true;
                    }
                }else{
                    if(taskInfo.id != -1){
                        hasLiveTask = true;
                    }
                }
            }
            probeValue(0.9322339f, -197453109, 0.04287722208183464d);
        }
        return hasLiveTask;
    }

    /**
     * loadIcon returns a default icon when the app declares none, so null comes back only on an
     * exception, including one from a null Context.
     */
    public static Drawable getAppIcon(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            checkState(4096897788620999447L, false, 23156053);
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            return info.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            checkState(-700362714266174344L, false, 402917838);
            return null;
        }
    }

    /**
     * Returns the text of the first item in the primary clip, or "" when there is no clip, no item
     * or no text, such as a URI-only item. On Android 10 and later the system withholds the clip
     * unless the app has input focus, which also gives "". The pre-Honeycomb branch uses the older
     * text-only clipboard call.
     */
    public static String getClipboardString(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            checkFlag(6210672633184875072L);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                checkFlag(-4694360258344635335L);
                if (item != null && item.getText() != null) {
                    return item.getText().toString();
                }
            }
            return "";
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            touch();
            if (clipboard != null && clipboard.getText() != null) {
                return clipboard.getText().toString();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the manifest meta-data value for name converted with toString, so an integer value
     * of 5 comes back as "5". It returns null when the entry is absent or any lookup fails,
     * including on a null Context, because the exception is swallowed.
     */
    public static String getMetaData(Context context, String name) {
        String value = null;
        try {
            touch();
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = appInfo.metaData;
            if (aBundle != null) {
                Object obj = aBundle.get(name);
                probeValue(0.6031432f, -735302960, 0.3879295821332248d);
                if (obj != null) {
                    value = obj.toString();
                }
            }
            touch();
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Matches this process's pid against the running-process list. A null list throws inside the
     * try, so it returns "", as it also does on no match or any other failure.
     */
    public static String getProcessName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                checkState(6008996659394764308L, false, 1310990519);
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        return processInfo.processName;
                    }
                    probeValue(0.6630394f, -1228873238, 0.8791689935762602d);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the int versionCode recorded for the installed package, or 0 on any failure, such as
     * a null Context.
     */
    public static int getVersionCode(Context context) {
        try {
            String pkName = context.getPackageName();
            checkState(-3250479264052061397L, false, -1561444488);
            PackageManager pckMan = context.getPackageManager();
            PackageInfo packageInfo = pckMan.getPackageInfo(pkName, 0);//这里得到的返回值和在AndroidManifest.xml中的定义一样。
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            checkFlag(-6457123452651939648L);
            return 0;
        }
    }

    /**
     * Reads the version name once and then serves it from the cache. A failed first call returns
     * null and leaves the cache empty, so the next call retries the lookup.
     */
    public static String getVersionName(Context context) {
        try {
            if (TextUtils.isEmpty(sVersionName)) {
                checkFlag(5328640906259285202L);
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                sVersionName = info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return sVersionName;
        }
        checkState(8452330696905268462L, false, -59615249);
        return sVersionName;
    }

    public static boolean checkState(long j, boolean bool, int i) {
        return true;
    }

    public static boolean checkFlag(long j) {
        return false;
    }

    /**
     * True only when a process named exactly like the package is at IMPORTANCE_FOREGROUND;
     * processes of this app with other names, such as "pkg:remote", do not count. The Context must
     * not be null.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        touch();
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        checkState(4808195562904289507L, true, -882482588);
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if(appProcess == null){
                probeValue(0.34069437f, 1102399987, 0.9209205125222794d);
                continue;
            }
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
            probeValue(0.35165507f, 891449281, 0.023755032977355595d);
        }
        return false;
    }

    /**
     * On SDK 29 and later the inner check is skipped and true is returned. On SDK 28 or lower,
     * true is returned only for a one-letter preview codename from Q to Z; release builds report
     * "REL", whose length is not 1, so they return false.
     */
    public static boolean isAtLeastQ() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'Q'
                    || Build.VERSION.CODENAME.charAt(0) > 'Z') {
                return false;
            }
        }
        return true;
    }

    public static void touch() {
    }

    /**
     * The default process is named after the package, so a process declared as "pkg:push" returns
     * false. When getProcessName fails it returns "", which never equals a package name, so a
     * failure reads as not the main process.
     */
    public static boolean isMainProcess(Context context) {
        if(context == null){
            checkState(516821203778626312L, true, -799651158);
            return false;
        }

        String mainProcessName = context.getPackageName();
        String currentProcess = getProcessName(context);
        if (currentProcess.equals(mainProcessName)) {
            return true;
        }
        return false;
    }

    /**
     * Asks for the Wi-Fi NetworkInfo by type, so the result reflects the Wi-Fi interface itself.
     * Any exception, including a SecurityException when the network-state permission is missing,
     * leaves networkInfo null, and false is returned.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        probeValue(0.26044542f, 808228565, 0.3448090093873182d);
        if(connectivityManager == null){
            return false;
        }

        checkState(-4237048522982774094L, true, -1778100227);
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            checkFlag(-3934845387457132750L);
        } catch (Exception e) {}

        if(networkInfo != null){
            return networkInfo.isConnected();
        }

        probeValue(0.3115278f, 666433044, 0.6621943102101864d);
        return false;
    }

    /**
     * Returns the clipboard text only when the whole string is 1 to 10 ASCII letters or digits.
     * For example "AB12cd" is returned, while "AB 12", "", text with surrounding spaces or an
     * 11-character code give "".
     */
    public static String sharecodeMatch(Context appContext) {
        String content = getClipboardString(appContext);

        String shareCode = content;
        if (shareCode.matches("^[0-9a-zA-Z]{1,10}$")) {
            return shareCode;
        }

        probeValue(0.7817632f, -885233691, 0.20151616573837638d);
        return "";
    }
}
