/*
 * Decides whether a device should be treated as risky through a chain of steps. A security SDK is
 * initialised with the app id, and on init code 10000 a main-thread handler waits 2 seconds. A
 * background thread then gathers root, hook, emulator, VPN, USB-debug, charging, Wi-Fi and
 * accessibility signals into a QfqDeviceInfo and uploads it. If the upload reply carries
 * model.isImplement, a second request sends the SDK device token, and its answer becomes the
 * callback result: 0 for no risk or any failure, 1 for risky, 2 when the model does not apply.
 * After a result of 1, "check_risk" is written to MMKV, and checkRisk reads that key before
 * starting the chain.
 */
package app.riskcheck;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqDeviceInfo;
import ran4.rkjr7.hfbnfvjp.tool.risk.QfqRiskActivity;

import app.net.api.NetworkClient;
import app.util2.DeviceHashProvider;
import app.util2.DeviceOptionProvider;
import app.sdk.ads.core.volley.base.ApiClient;

/**
 * @description 设备风险检测检查器
 */
public class DeviceRiskChecker implements RiskChecker {

    /**
     * Bound to the main looper and used only to delay the collection step after the SDK finishes
     * initialising.
     */
    public final Handler handler;

    public DeviceRiskChecker() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void checkRisk(Context context, String appId, ResultCallback callback) {
        // A null context returns without invoking the callback, so the caller never receives a
        // result in this case.
        if (context == null) {
            return;
        }
        // A null or empty appId reports 0 at once, and the SDK is never initialised.
        if (TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.onResult(0);
            }
            return;
        }
        // The SDK gets the application context, while the delayed collection below still receives
        // the caller's original context.
        Context applicationContext = context.getApplicationContext();

        // 如果风控开关已打开，则直接返回
        int saveRiskDeviceSwitch = MMKV.defaultMMKV().decodeInt("check_risk");
        // Only a stored 1 short-circuits; 0, which is also the value when the key is absent, and 2
        // both run the full chain.
        if (saveRiskDeviceSwitch == 1) {
            if (callback != null) {
                callback.onResult(saveRiskDeviceSwitch);
            }
            return;
        }

        SecurityDevice.getInstance().init(applicationContext, appId, new SecurityInitListener() {
            @Override
            public void onInitFinish(int code) {
                // 10000 is the only init code treated as success; every other code ends the check
                // with 0.
                switch (code) {
                    case 10000:
                        // The 2000 ms wait runs on the main thread, and collectAndUpload then
                        // moves the actual probing onto a worker thread.
                        handler.postDelayed(
                                () -> collectAndUpload(context, callback), 2000);
                        break;
                    default:
                        if (callback != null) {
                            callback.onResult(0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 请求风控模型
     *
     * @param callback 回调接口
     */
    public final void requestRiskModel(ResultCallback callback) {
        // Relies on the SDK having been initialised, which holds when this is reached through
        // collectAndUpload after init code 10000.
        SecurityToken deviceToken = SecurityDevice.getInstance().getDeviceToken();
        NetworkClient.getInstance().queryRiskModel(
                deviceToken,
                new ApiClient.JsonResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A non-zero status means the query failed and is reported as 0, not as
                        // risk.
                        int status = response.optInt("status");
                        if (status != 0) {
                            if (callback != null) {
                                callback.onResult(0);
                            }
                            return;
                        }
                        JSONObject model = response.optJSONObject("model");
                        if (model != null) {
                            // true maps to 1, and the callback fires before the flag is persisted;
                            // false maps to 2.
                            boolean isImplement = model.optBoolean("isImplement");
                            if (isImplement) {
                                if (callback != null) {
                                    callback.onResult(1);
                                }
                                MMKV.defaultMMKV().encode("check_risk", true);
                            } else {
                                if (callback != null) {
                                    callback.onResult(2);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(0);
                            }
                        }
                    }
                },
                error -> {
                    // Network errors are reported as 0, the same as a clean device.
                    if (callback != null) {
                        callback.onResult(0);
                    }
                }
        );
    }

    @Override
    public void openRiskPage(Context context, String appId) {
        // Only result 1 opens the risk page; 0 and 2 do nothing, and a null context produces no
        // callback at all.
        checkRisk(context, appId, riskState -> {
            if (riskState == 1) {
                QfqRiskActivity.open(context);
            }
        });
    }

    public final void collectAndUpload(Context context, ResultCallback callback) {
        // Probing does file checks, reflection and package-manager queries, so it runs on a new
        // thread rather than on the main-looper callback that invoked this.
        new Thread(() -> {
            QfqDeviceInfo deviceInfo = buildDeviceInfo(context);
            NetworkClient.getInstance().uploadDeviceInfo(
                    deviceInfo,
                    new ApiClient.JsonResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The upload reply's status is not consulted; only model.isImplement
                            // decides whether the risk-model request follows, otherwise the result
                            // is 0.
                            JSONObject model = response.optJSONObject("model");
                            if (model != null) {
                                boolean isImplement = model.optBoolean("isImplement");
                                if (isImplement) {
                                    DeviceRiskChecker.this.requestRiskModel(callback);
                                } else {
                                    if (callback != null) {
                                        callback.onResult(0);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(0);
                                }
                            }
                        }
                    },
                    error -> {
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    }
            );
        }).start();
    }

    /**
     * Each probe fills one field in turn; collectXposedInfo runs last and writes its own fields
     * into deviceInfo directly.
     */
    public QfqDeviceInfo buildDeviceInfo(Context context) {
        QfqDeviceInfo deviceInfo = new QfqDeviceInfo();
        deviceInfo.setMd5(DeviceHashProvider.getHash(context, "MD5"));
        deviceInfo.setOpt(DeviceOptionProvider.getOpt(context));
        int sdkInt = Build.VERSION.SDK_INT;
        deviceInfo.setOsVersion(sdkInt);
        boolean hooked = isHooked();
        deviceInfo.setHook(hooked);
        boolean rooted = isRooted();
        deviceInfo.setRoot(rooted);
        boolean charging = isCharging(context);
        deviceInfo.setCharging(charging);
        boolean usbDebugEnabled = isUsbDebugEnabled(context);
        deviceInfo.setUsbDebug(usbDebugEnabled);
        boolean wifiConnected = isWifiConnected(context);
        deviceInfo.setWifi(wifiConnected);
        boolean vpnActive = isVpnActive();
        deviceInfo.setVpn(vpnActive);
        boolean emulator = isEmulator(context);
        deviceInfo.setSimulator(emulator);
        boolean accessibilityEnabled = isAccessibilityEnabled(context);
        deviceInfo.setAccessibility(accessibilityEnabled);
        List<QfqDeviceInfo.AccessibilityInfo> accessibilityServices = getAccessibilityServices(context);
        deviceInfo.setAccessibilityServices(accessibilityServices);
        collectXposedInfo(deviceInfo);
        return deviceInfo;
    }

    /**
     * Reports root when an "su" file exists and is executable in any of six directories, checked
     * in order and stopping at the first hit.
     */
    public final boolean isRooted() {
        String[] paths = {
                "/system/bin/",
                "/system/xbin/",
                "/system/sbin/",
                "/sbin/",
                "/vendor/bin/",
                "/su/bin/",
        };
        try {
            for (String path : paths) {
                String suPath = path + "su";
                File suFile = new File(suPath);
                if (suFile.exists() && suFile.canExecute()) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final boolean isCharging(Context context) {
        try {
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without keeping any receiver registered.
            Intent batteryIntent = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // 0 means running on battery; a missing extra yields the default -1, which counts
                // as charging.
                return chargePlug != 0;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final boolean isUsbDebugEnabled(Context context) {
        try {
            ContentResolver cr = context.getContentResolver();
            // Any positive setting counts as enabled; a missing setting falls back to 0 and gives
            // false.
            int adbEnabled = Settings.Secure.getInt(cr, Settings.Global.ADB_ENABLED, 0);
            return adbEnabled > 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            // With no active network, networkInfo is null and the resulting exception is caught,
            // giving false; only TYPE_WIFI returns true.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final boolean isVpnActive() {
        try {
            for (Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
                 networks.hasMoreElements(); ) {

                NetworkInterface networkInterface = networks.nextElement();
                // An interface counts only when it is up and has at least one address, so an idle
                // tun0 is ignored.
                if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0) {
                    // 如果名字为tun0或者ppp0，则代表开启了VPN
                    if ("tun0".equals(networkInterface.getName())
                            || "ppp0".equals(networkInterface.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 是否被hook
     *
     * @return true被hook, false未被hook
     */
    public static boolean isHooked() {
        // Throwing and catching here is how the current call stack is captured for inspection.
        try {
            // 抛出异常以获取当前调用堆栈
            throw new Exception("findhook");
        } catch (Exception e) {
            int count = 0;
            for (StackTraceElement item : e.getStackTrace()) {
                // A second ZygoteInit frame counts as hooked: with one such frame the loop
                // continues, and when the second is reached it returns true.
                if (item.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    count++;
                    if (count == 2) {
                        return true;
                    }
                }
                // Each of these three class and method pairs returns true as soon as its frame is
                // seen.
                if (item.getClassName().equals("com.saurik.substrate.MS$2") &&
                        item.getMethodName().equals("invoked")) {
                    return true;
                }
                if (item.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        item.getMethodName().equals("main")) {
                    return true;
                }
                if (item.getClassName().equals("de.robv.android.xposed.XposedBridge") &&
                        item.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        try {
            // Delegates to the library; any Throwable from it is treated as not an emulator.
            boolean isEmulator = EmulatorDetectUtil.isEmulator(context);
            return isEmulator;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public final boolean isAccessibilityEnabled(Context context) {
        try {
            AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
            return accessibilityManager.isEnabled();
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Same values as ApplicationInfo.FLAG_SYSTEM and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP.
     */
    private static final int FLAG_SYSTEM = 1;
    private static final int  FLAG_UPDATED_SYSTEM_APP = 0x80;

    /**
     * 是否为系统应用
     */
    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
            // Either flag marks a system app; an unknown package throws inside the try and yields
            // false.
            return ((info.flags & FLAG_SYSTEM) != 0) || ((info.flags & FLAG_UPDATED_SYSTEM_APP) != 0);
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static void collectXposedInfo(QfqDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        List<String> classList = new ArrayList<>();
        try {
            // 能加载并实例化 XposedHelpers 即视为运行在 Xposed 中
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            Class<?> clazz = classLoader.loadClass("de.robv.android.xposed.XposedHelpers");
            Object classInstance = clazz.newInstance();
            // Set before the cache scan, so the flag holds even when all three caches turn out
            // empty.
            deviceInfo.setRunInXposed(true);

            // The three calls share classList, and a key found in more than one cache is added
            // once per cache.
            collectCacheEntries(classInstance, "fieldCache", classList);
            collectCacheEntries(classInstance, "methodCache", classList);
            collectCacheEntries(classInstance, "constructorCache", classList);

            // xposedInfo is left unset rather than set to an empty list when nothing survives
            // filtering.
            if (!classList.isEmpty()) {
                deviceInfo.setXposedInfo(classList);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 采集缓存的类
     */
    public static void collectCacheEntries(Object classObject, String cacheName, List<String> cacheList) {
        try {
            // A missing field or a failed access is caught below, and that cache adds nothing.
            Field declaredField = classObject.getClass().getDeclaredField(cacheName);
            declaredField.setAccessible(true);
            Object gotCache = declaredField.get(classObject);
            Set<?> keySets = null;
            // Only HashMap instances are read; any other cache type leaves keySets null and the
            // cache is skipped.
            if (gotCache instanceof HashMap) {
                keySets = ((HashMap<?, ?>) gotCache).keySet();
            }
            if (keySets != null && !keySets.isEmpty()) {
                for (Object key : keySets) {
                    if (key == null) {
                        continue;
                    }
                    // Keys are cast to String, and a non-String key throws, ending the scan of
                    // this cache while keeping the keys already added.
                    if (((String) key).length() <= 0) {
                        continue;
                    }
                    // The prefixes are compared against the lowercased key, so "Java.Util.X" is
                    // dropped the same way as "java.util.X".
                    if (((String) key).toLowerCase().startsWith(
                            "android.support")) {
                        continue;
                    }
                    if (((String) key).toLowerCase().startsWith(
                            "javax.")) {
                        continue;
                    }
                    if (((String) key).toLowerCase().startsWith(
                            "android.webkit")) {
                        continue;
                    }
                    if (((String) key).toLowerCase().startsWith(
                            "java.util")) {
                        continue;
                    }
                    if (((String) key).toLowerCase().startsWith(
                            "android.widget")) {
                        continue;
                    }
                    if (((String) key).toLowerCase().startsWith("sun.")) {
                        continue;
                    }
                    cacheList.add((String) key);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public static List<QfqDeviceInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        try {
            AccessibilityManager accessibilityManager =
                    context.getSystemService(AccessibilityManager.class);
            // FEEDBACK_ALL_MASK asks for enabled services of every feedback type, so none are
            // missed in the enabled lookup below.
            List<AccessibilityServiceInfo> enabledList =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            List<AccessibilityServiceInfo> installedList =
                    accessibilityManager.getInstalledAccessibilityServiceList();
            List<QfqDeviceInfo.AccessibilityInfo> accessibilityInfoList = new ArrayList<>();
            for (AccessibilityServiceInfo accessibilityServiceInfo : installedList) {
                String id = accessibilityServiceInfo.getId();
                // Ids have the form "pkg/cls", e.g. "com.example/.Svc" gives package "com.example"
                // and service ".Svc"; an id without "/" throws, and the whole method returns null.
                String packageName = id.substring(0, id.indexOf("/"));
                // 去除系统应用
                if (isSystemApp(context, packageName)) {
                    continue;
                }
                QfqDeviceInfo.AccessibilityInfo accessibilityInfo = new QfqDeviceInfo.AccessibilityInfo();
                accessibilityInfo.setPackageName(packageName);
                accessibilityInfo.setServiceName(accessibilityServiceInfo.getId().substring(id.indexOf("/") + 1));
                accessibilityInfo.setDesc(accessibilityServiceInfo.getDescription());
                accessibilityInfo.setAppName(getAppLabel(context, packageName));
                boolean enabled = false;
                // A service is marked enabled only when its full id equals one in the enabled
                // list.
                for (AccessibilityServiceInfo serviceInfo : enabledList) {
                    if (TextUtils.equals(serviceInfo.getId(), accessibilityServiceInfo.getId())) {
                        enabled = true;
                        break;
                    }
                }
                accessibilityInfo.setEnabled(enabled);
                accessibilityInfoList.add(accessibilityInfo);
            }
            // May be empty when every installed service belongs to a system app; null is returned
            // only after an exception.
            return accessibilityInfoList;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // Returns null when the package is not found or its label cannot be loaded.
            return pi.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable ignore) {
        }
        return null;
    }
}
