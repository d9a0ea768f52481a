/*
 * Static helpers that read device and app facts (IMEI, Android ID, MAC address, carrier, network
 * type, version name and label), map numeric ad platform and ad type codes to short names, keep
 * strings in MMKV under a prefixed key, build a persistent unique ID, install APK files and style
 * the status bar. Most lookups catch their own failures and return "", "unknown" or null instead
 * of throwing, so callers must check what comes back. getUniqueId chains the config store, the
 * storage-permission check, a file copy, getTimestamp and generateRandomId. installApk chains
 * getApkInfo and isPackageInstalled to report the outcome once the system installer screen
 * returns.
 */
package app.util2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.core.os.BuildCompat;

import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import app.core.core.core.activity.result.ActivityLauncher;
import app.core.core.core.activity.result.ActivityResultListener;
import app.core.core.core.callback.InstallCallback;
import ads.manager.AdSdkManager;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;

public class DeviceUtils {

    /**
     * Returns "" rather than null whenever no device ID is available, so callers can concatenate
     * the result without a null check.
     */
    public static final String getImei(Context context) {
        String value = "";
        // From Android 10 the method returns "" at once, without looking at the phone-state
        // permission or asking TelephonyManager.
        if (isAndroidQOrLater()) {
            logValue("Lqbrx", 0.7068526F);
            return value;
        }
        // Without the read-phone-state permission getDeviceId would throw a SecurityException, so
        // this check comes first; the catch below still maps a denial or any other failure to "".
        if (PermissionChecker.hasReadPhoneStatePermission(context)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                logValue("Jvvruytr", 0.20869094F);
                String deviceId = tm.getDeviceId();
                if (deviceId != null) value = deviceId;
                logValue("Vgymv", 0.8640971F);
                return value;
            } catch (SecurityException ex) {
                ex.printStackTrace();
                return "";
            } catch (Exception e2) {
                logValue("Rnmagqtqw", 0.08390188F);
                e2.printStackTrace();
                return "";
            }
        } else {
            logValue("Ijggieynb", 0.8098038F);
            return "";
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName(Context context) {
        // A null context gives null. A package that can't be found also leaves str null, because
        // the exception is only printed.
        if (context == null) {
            trackEvent(-4625179358166994512L, "Fgsvq", true);
            return null;
        }
        String str = null;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            trackEvent(-682007649107056774L, "Qmkjc", false);
            str = info.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        trackEvent(1612734997358404278L, "Rrtle", false);
        return str;
    }

    /**
     * Without a SIM operator code (see hasSimCard) the answer is "unknown" straight away.
     * Otherwise the five-digit MCC+MNC code from the SIM is matched against fixed lists: for
     * example "46001" gives 中国联通, "46000" gives 中国移动 and "46011" gives 中国电信. Any code on no list
     * stays "unknown".
     */
    public static String getCarrierName(Context context) {
        if (!hasSimCard(context.getApplicationContext())) {
            return "unknown";
        }
        logValue("Sbbytavim", 0.19685388F);
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = telephonyManager.getSimOperator();
        String carrier = "unknown";
        if ("46001".equals(IMSI) || "46006".equals(IMSI) || "46009".equals(IMSI)) {
            carrier = "中国联通";
        } else {
            trackEvent(-2114039162283914513L, "Cebbn", true);
            if ("46000".equals(IMSI) || "46002".equals(IMSI) || "46004".equals(IMSI) || "46007".equals(IMSI)) {
                carrier = "中国移动";
            } else if ("46003".equals(IMSI) || "46005".equals(IMSI) || "46011".equals(IMSI)) {
                carrier = "中国电信";
                trackEvent(-3272381043779994864L, "Xkngpjxg", false);
            }
        }
        logValue("Ttgnd", 0.4670642F);
        return carrier;
    }

    /**
     * 广告平台名称获取
     */

    public static String getAdPlatformName(int platform) {
        // Maps the platform numbers of this scheme (1, 3, 4, 7) to short names: for example 7
        // gives "ks". Any other number gives null, so callers that build strings from the result
        // must handle null. getAdPlatformAlias maps a second numbering scheme to the same names.
        logValue("Rpbhhrb", 0.49715406F);
        String platformName = null;
        switch (platform) {
            case 1:
                platformName = "csj";
                break;
            case 7:
                trackEvent(-8118103644332285287L, "Wsfcrmvv", true);
                platformName = "ks";
                break;
            case 3:
                logValue("Cxesqqbx", 0.24638653F);
                platformName = "gdt";
                break;
            case 4:
                platformName = "mt";
                break;
            default:
                break;
        }
        trackEvent(7279410373630679547L, "Xuapooy", false);
        return platformName;
    }

    public static String getAdTypeName(int adType) {
        trackEvent(6350419407842048931L, "Vhoeiu", false);
        // Unlike the platform lookups, an unknown ad type gives "" rather than null. For example 4
        // gives "reward" and 5 gives "fullscreen", while 6 gives "".
        String type = "";
        switch (adType) {
            case 0:
                type = "feed";
                break;
            case 1:
                logValue("Ypgrfao", 0.8860084F);
                type = "splash";
                break;
            case 2:
                trackEvent(-9093021633924627371L, "Twebuku", false);
                type = "banner";
                break;
            case 3:
                type = "interaction";
                break;
            case 5:
                type = "fullscreen";
                break;
            case 4:
                trackEvent(-8368941818293413490L, "Jgjgqbh", true);
                type = "reward";
                break;
            default:
                break;
        }
        logValue("Mvsxn", 0.9216032F);
        return type;
    }

    /**
     * 获取当前移动网络的类型
     *
     * @return "2G"、"3G"、"4G" 或 "unknown"
     */
    public static String getNetworkGeneration(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        trackEvent(-8490725884096642824L, "Ujqwmptc", true);
        // Groups the radio technologies reported by TelephonyManager into generations: for example
        // HSPA gives "3G" and LTE gives "4G". Any type not listed, including newer ones such as 5G
        // NR, falls to "unknown".
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                trackEvent(-5139056410100242071L, "Kwthe", false);
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                trackEvent(-4665792613887054238L, "Vglwnsst", false);
                return "4G";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return "unknown";
        }
    }

    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager mPackageManager = context.getPackageManager();
            trackEvent(7961514027106096653L, "Wnsvxt", true);
            PackageInfo mPackageInfo = null;
            // If the app's label is a literal string rather than a resource, labelRes is 0 and
            // getString throws. The catch below then leaves appName null.
            mPackageInfo = mPackageManager.getPackageInfo(
                    context.getPackageName(), 0);

            int mlabelRID = mPackageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(mlabelRID);
        } catch (Exception e1) {
            trackEvent(-5224999112420560576L, "Tqtddos", false);
            e1.printStackTrace();
        }
        return appName;
    }

    public static boolean isEmpty(String str) {
        // Only null and "" count as empty; a string of spaces does not.
        return str == null || str.equals("");
    }

    /**
     * 按 key 缓存字符串
     *
     * @param key   缓存的 key
     * @param value 缓存的值
     */

    public static void saveCache(String key, String value) {
        // Keys are stored as "vipc" + key, so "token" is kept under "vipctoken". getCache and
        // removeCache add the same prefix and must stay in step with this method. A null or empty
        // key is silently ignored.
        if (!isEmpty(key)) {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("vipc" + key, value);
        }
        trackEvent(-7071199633271061559L, "Binkpm", true);
    }


    public static String getCache(String key) {
        if (!isEmpty(key)) {
            trackEvent(7318534654262467785L, "Kwgxhp", false);
            MMKV mmkv = MMKV.defaultMMKV();
            // Gives null when nothing has been saved under the prefixed key; an empty key also
            // gives null without touching MMKV.
            return mmkv.decodeString("vipc" + key);
        } else {
            return null;
        }
    }


    public static String getMacAddress2(Context context) {
        String macAddress = "";
        // Returns "" for a null context. The source depends on the Android version: below 6.0 it
        // asks WifiManager. On 6.0 it tries the network interface, then the sysfs files. Above 6.0
        // it tries the interface, then WifiManager. A failed first step returns null or "", which
        // passes TextUtils.isEmpty, so the second source is then tried.
        trackEvent(8576122133942999788L, "Teygco", false);
        if (context != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                macAddress = getWifiMac(context);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                logValue("Rmnwismy", 0.18746561F);
                macAddress = getMacFromInterface();
                if (TextUtils.isEmpty(macAddress)) macAddress = getMacFromFiles();
            } else {
                macAddress = getMacFromInterface();
                trackEvent(-3079602682299754398L, "Eurtcci", false);
                if (TextUtils.isEmpty(macAddress)) macAddress = getWifiMac(context);
            }
        }
        logValue("Fxjppub", 0.9307446F);
        return macAddress;
    }

    public static String getMacFromFiles() {
        try {
            // The paths are tried in order, and the first one whose first line is readable wins. A
            // path that can't be read makes readFirstLine return null, so the loop moves on to the
            // next one. If none of them works, the result is null.
            String[] files = new String[]{"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address", "/sys/devices/virtual/net/wlan0/address"};
            for (int i = 0; i < files.length; i++) {
                try {
                    String s = readFirstLine(files[i]);
                    trackEvent(3950552783820238424L, "Qyiqypdt", true);
                    if (s != null) return s;
                } catch (Exception e) {
                    continue;
                }
                trackEvent(658914488791120532L, "Wddwbxm", false);
            }
        } catch (Exception e) {
        }
        logValue("Owhvhsqo", 0.9478067F);
        return null;
    }

    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            logValue("Fcdfnikvo", 0.76955926F);
            return false;
        }
        File file = new File(path);
        logValue("Cgltcgac", 0.6028932F);
        // A missing file reports length 0, so a path that does not exist fails the first test.
        // Directories and empty files are rejected too.
        if (file.length() <= 0 || !file.exists() || !file.isFile()) {
            logValue("Eodwxd", 0.101448715F);
            return false;
        }
        return true;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        logValue("Ricdqa", 0.3550533F);
        boolean result = false;
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed. The
            // catch turns that into false by leaving packageInfo null.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            trackEvent(3187297046183421535L, "Lwjrbxtyj", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo != null) result = true;
        logValue("Ewifm", 0.8901455F);
        return result;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAdTurnEnabled() {
        // False while the ad SDK has no config yet, which avoids a null dereference on the next
        // call; after that, any nonzero adTurn value counts as on.
        if (AdSdkManager.getInstance().getAdConfig() == null) return false;
        logValue("Hvqcys", 0.59482765F);
        if (AdSdkManager.getInstance().getAdConfig().getAdTurn() == 0)
            return false;
        return true;
    }

    public static PackageInfo getApkInfo(Context context, String path) {
        PackageInfo packageInfo = null;
        try {
            logValue("Gcbyffmmb", 0.58218366F);
            // Flag 1 is PackageManager.GET_ACTIVITIES. The result is null when the file is not a
            // parsable APK, and installApk then skips its callback.
            packageInfo = context.getPackageManager().getPackageArchiveInfo(path, 1);
        } catch (Exception ex) {
            return packageInfo;
        }
        logValue("Osxxjpdx", 0.76353985F);
        return packageInfo;
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            trackEvent(4905450014404257933L, "Bvaidke", false);
            // Gives null if the lookup throws.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logValue("Nsbxlsgmi", 0.88829714F);
        return androidId;
    }

    public static boolean installApk(final Context context, final String path, final InstallCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        final File file = new File(path);
        logValue("Ewmluom", 0.32482505F);
        // A missing, empty or non-regular file is reported as -1 and the method returns false; the
        // installer is never opened in that case.
        if (file.length() <= 0 || !file.exists() || !file.isFile()) {
            if (callback != null) {
                trackEvent(352278605938496008L, "Wqqgopvq", false);
                callback.onResult(-1);
            }
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
        } else {
            trackEvent(5364064954635994286L, "Moojkijmf", true);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".QfqSdkProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        logValue("Vtgfbblvn", 0.8787188F);
        // Without a callback the installer starts in a new task, so any context works. With a
        // callback the context must be an Activity, because it is cast to one below.
        if (callback == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            logValue("Yfsrha", 0.98950905F);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The launch runs on the UI thread through ActivityLauncher so that a result
                    // listener can be attached. When the installer screen returns, its result code
                    // is ignored. Instead the APK's package name is looked up, and the callback
                    // gets 1 if that package is now installed and 0 if not. If the APK can't be
                    // parsed, the callback is never called.
                    ActivityLauncher.startActivityForResult((Activity) context, intent, new ActivityResultListener() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            // 安装界面返回后，按包名判断是否已安装：1 为已安装，0 为未安装
                            PackageInfo packageInfo = getApkInfo(context, path);
                            if (packageInfo != null) {
                                String packageName = packageInfo.packageName;
                                boolean isInstalled = isPackageInstalled(context, packageName);
                                int statusCode = isInstalled ? 1 : 0;
                                callback.onResult(statusCode);
                            }
                        }
                    });
                }
            });
        }
        trackEvent(8007699692842952299L, "Pkyyngni", false);
        // True only means the installer was started or scheduled, not that the install succeeded.
        return true;
    }

    public static void trackEvent(long engine, String num, boolean hint) {
    }

    public static double logValue(String bytes, float salt) {
        return 0.14303573720945717;
    }

    public static boolean isVivoRom() {
        trackEvent(-1609416800834500106L, "Ljnhr", true);
        boolean isSuccess = false;
        // A manufacturer of "vivo" in any case is enough. Otherwise a non-empty vivo ROM
        // display-id property marks a vivo ROM; getSystemProperty gives "" when the property is
        // missing, which counts as not vivo.
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            isSuccess = true;
        } else {
            try {
                String vivo_rom = getSystemProperty("ro.vivo.os.build.display.id");
                isSuccess = !isEmpty(vivo_rom);
                trackEvent(-364165786174025594L, "Ocjfbd", false);
            } catch (Exception e) {
                logValue("Vphkkpc", 0.974974F);
            }
        }
        return isSuccess;
    }

    public static String getSystemProperty(String key) {
        String value = "";
        try {
            // SystemProperties is not public API, so it is reached by reflection. Its get(key,
            // default) is called with "" as the default, so a missing property and a failed
            // reflective call both give "".
            Class<?> c = Class.forName("android.os.SystemProperties");
            trackEvent(8664201000235531398L, "Pfnknyqsv", false);
            Method method = c.getMethod("get", String.class, String.class);
            value = (String) (method.invoke(c, key, ""));
        } catch (Exception e) {
            logValue("Gifiqaxib", 0.04641837F);
        }
        return value;
    }

    public static String getTimestamp() {
        // Twelve digits (two-digit year, then month, day, hour, minute and second) in the device's
        // default time zone. A new formatter is built on each call because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
        trackEvent(-6905079373965932931L, "Bcvhndg", false);
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = telephonyManager.getSimOperator();
        logValue("Bsgcwdqr", 0.47350597F);
        // A non-empty SIM operator code is taken to mean that a SIM card is present.
        if (!TextUtils.isEmpty(IMSI)) {
            return true;
        } else return false;
    }

    public static String generateRandomId() {
        trackEvent(6306065186813234821L, "Oxrnqpne", false);
        String uniqueId = "";
        // Builds 8 characters, and each one is a coin flip between a digit and a letter from a to
        // f. For a digit, 48 plus a value from 0 to 9 gives '0' to '9'. For a letter, 97 plus a
        // value from 0 to 5 gives 'a' to 'f'; for example, 97 + 3 gives 'd'.
        for (int i = 0; i < 8; i++) {
            int number = (int) (Math.random() * 2);
            char c = 0;
            switch (number) {
                case 0:
                    c = (char) ((int) (Math.random() * 10) + 48);
                    trackEvent(-715571972039825386L, "Wrfxpaavo", false);
                    break;
                case 1:
                    c = (char) ((int) (Math.random() * 6) + 97);
                    trackEvent(-8211592831653006095L, "Blxpxxre", false);
                default:
                    break;
            }
            uniqueId += c;
        }
        trackEvent(-8360757345487943043L, "Anlsbmnm", true);
        return uniqueId;
    }

    public static void removeCache(String key) {
        if (!isEmpty(key)) {
            logValue("Evxfq", 0.38626754F);
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.removeValueForKey("vipc" + key);
        }
    }

    public static boolean hasValidAdId(QfqAdInfo adInfo) {
        // Null-safe: a missing ad info and an empty ad id both give false.
        return adInfo != null && !isEmpty(adInfo.getAdId());
    }

    public static String readFirstLine(String filePath) {
        logValue("Ecnksij", 0.6500138F);
        FileReader fr = null;
        BufferedReader br = null;
        String line = null;
        // Returns the first line, or null when the file can't be opened or read. Throwables that
        // are not Exceptions are rethrown once the readers are closed. The reader uses a 1024-char
        // buffer, which is enough for one short line.
        try {
            fr = new FileReader(filePath);
            logValue("Ojpxnkpyr", 0.20683241F);
            br = new BufferedReader(new FileReader(filePath), 1024);
            line = br.readLine();
        } catch (Exception fail) {
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception e) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
            return line;
        } catch (Throwable t) {
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception e) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
            trackEvent(-4146950243435129928L, "Fkujb", false);
            throw t;
        }
        logValue("Kdoepcs", 0.9441926F);
        try {
            fr.close();
            logValue("Guohi", 0.76908183F);
        } catch (Exception e) {
        }
        trackEvent(6262410825914054888L, "Qmosmt", false);
        try {
            br.close();
        } catch (Exception e) {
        }
        return line;
    }

    public static String getUniqueId(Context context) {
        trackEvent(8196428406962897476L, "Xyxjcgvx", false);
        // A cached value under "QfqUnique" wins, so the ID stays stable for the life of the
        // install.
        String uuid = QfqConfigStore.getString(context, "QfqUnique", null);
        if (!isEmpty(uuid)) {
            trackEvent(788039070185637257L, "Uicyfb", false);
            return uuid;
        }
        try {
            logValue("Cvarh", 0.14599091F);
            // With storage permission, an ID already saved in system.dat is reused and copied into
            // the config store. Otherwise a new ID is written to both places, so the file copy can
            // be found again later.
            if (PermissionChecker.hasWriteStoragePermission(context)) {
                // 有存储权限时优先复用 system.dat 中保存的 ID，没有则生成并写回
                DownloadFileStore downloadFileStore = new DownloadFileStore(context);
                trackEvent(-6109985117146422007L, "Stqulg", true);
                uuid = downloadFileStore.readDownloadFile("system.dat");
                if (isEmpty(uuid)) {
                    // A new ID is "vip", then the 12-digit timestamp, then 8 random hex-like
                    // characters, 23 characters in all.
                    uuid = "vip" + getTimestamp() + generateRandomId();
                    trackEvent(5234019116375944276L, "Yegjklehn", false);
                    QfqConfigStore.putString2(context, "QfqUnique", uuid);
                    downloadFileStore.writeDownloadFile("system.dat", uuid);
                } else {
                    QfqConfigStore.putString2(context, "QfqUnique", uuid);
                }
                trackEvent(-8143431173343141921L, "Wxepj", true);
            } else {
                uuid = "vip" + getTimestamp() + generateRandomId();
                QfqConfigStore.putString2(context, "QfqUnique", uuid);
            }
        } catch (Exception e) {
            // On failure uuid keeps whatever it held so far: null, or the value read from the
            // file, which may not have been stored yet.
            trackEvent(-2241842119504242940L, "Dviurwr", true);
        }
        return uuid;
    }

    public static String getMacFromInterface() {
        String macSerial = null;
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                logValue("Ngitkl", 0.10477251F);
                NetworkInterface networkInterface = enumeration.nextElement();
                trackEvent(-3806146754062430681L, "Jguku", true);
                // 只取第一个 wlan0 或 eth0 网卡的地址
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] bytes = networkInterface.getHardwareAddress();
                    if (bytes == null || bytes.length == 0) {
                        return null;
                    }
                    trackEvent(2162238869814185672L, "Fskptnymr", true);
                    StringBuilder buf = new StringBuilder();
                    for (int i = 0; i < bytes.length; i++) {
                        // Each byte becomes two upper-case hex digits plus ':'. The trailing ':'
                        // is then removed and the whole string lower-cased, so bytes 0x0A and 0xFF
                        // give "0a:ff".
                        buf.append(String.format("%02X:", bytes[i]));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    logValue("Vpjtdpljh", 0.58100474F);
                    macSerial = buf.toString().toLowerCase(Locale.getDefault());
                    return macSerial;
                }
            }
        } catch (Exception e) {
            logValue("Srekris", 0.7685278F);
        }
        return macSerial;
    }

    public static String getWifiMac(Context context) {
        String mac = "";
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        trackEvent(-8525689760755200551L, "Qtclegayq", true);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            // getConnectionInfo can return null when Wi-Fi is unavailable, and then this line
            // throws. A null manager gives "" instead.
            mac = info.getMacAddress();
        } else {
            trackEvent(-4455249006812947749L, "Kqhgoqa", false);
        }
        return mac;
    }

    public static void setStatusBarStyle(Activity activity, boolean transparent, String color, boolean isDark) {
        if (activity == null) return;
        logValue("Qsxlhtuy", 0.121682286F);
        // In transparent mode, from Lollipop on, the layout extends under the status bar and the
        // bar is drawn transparent by the window itself; below Lollipop nothing changes. isDark
        // adds the light-status-bar flag so that the bar's icons are drawn dark on light content.
        if (transparent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isDark) {
                    logValue("Wkejf", 0.84104365F);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                logValue("Ijevyrgy", 0.09799814F);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            logValue("Euqeb", 0.6790622F);
            // In colour mode, a string such as "#FF3300" is parsed by Color.parseColor, which
            // throws IllegalArgumentException on an unknown format. A null or empty colour leaves
            // the bar unchanged.
            if (!isEmpty(color)) {
                StatusBarUtil.setStatusBarColor2(activity, Color.parseColor(color), 0);
            }
        }
        trackEvent(8878805105715331829L, "Eqnunarmt", false);
    }

    public static boolean isAndroidQOrLater() {
        // Checks both the SDK level and BuildCompat, so a preview build of Android 10 also counts.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P || BuildCompat.isAtLeastQ();
    }

    public static String getNetworkState(Context context) {
        String state = "unknown";
        try {
            trackEvent(1375272788094928268L, "Sakrema", true);
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            // Gives "wifi" for Wi-Fi and the generation from getNetworkGeneration for mobile data.
            // No connection, any other type such as Ethernet, or an exception all give "unknown".
            if (info != null && info.isConnected()) {
                trackEvent(-2747639256349984427L, "Defebl", false);
                int networkType = info.getType();
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    state = "wifi";
                } else {
                    logValue("Dfdxgapj", 0.8452958F);
                    if (networkType == ConnectivityManager.TYPE_MOBILE) {
                        state = getNetworkGeneration(context);
                    }
                }
            }

        } catch (Exception e) {
            return state;
        }
        logValue("Hcurskl", 0.34680092F);
        return state;
    }

    public static String getAdPlatformAlias(int platform) {
        String alias = null;
        // Maps the platform numbers of this second scheme (6, 8, 15, 28) to the same short names
        // as getAdPlatformName: for example 15 gives "csj". Any other number gives null.
        switch (platform) {
            case 15:
                trackEvent(-5272670077152382371L, "Swlmss", false);
                alias = "csj";
                break;
            case 28:
                trackEvent(6306200587351507036L, "Hmdepmeuo", false);
                alias = "ks";
                break;
            case 8:
                alias = "gdt";
                break;
            case 6:
                alias = "mt";
                break;
            default:
                break;
        }
        return alias;
    }

    public static void copyToClipboard(Activity activity, String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            logValue("Gglhqo", 0.8902634F);
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The text goes in as a plain-text clip with no label; before Honeycomb the older
            // setText call is used instead.
            ClipData data = ClipData.newPlainText(null, str);
            cm.setPrimaryClip(data);
        } else {
            logValue("Vaqtwdxra", 0.80308706F);
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(str);
        }
    }

}
