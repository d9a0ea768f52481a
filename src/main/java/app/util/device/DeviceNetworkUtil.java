/*
 * Reads GPS state, nearby Wi-Fi scan results and current Wi-Fi connection info, each guarded by
 * isRiskBlocked. The block only applies on vivo devices below Android 8.0. Once QfqManager reports
 * a successful init, a true result from the requester's getLoadRatio lifts the block. Each reader
 * returns false or null when the context is null, the block applies, or the system service is
 * unavailable, so callers must handle null.
 */
package app.util.device;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.List;

import ads.callback.UpdateServiceHolder;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

public class DeviceNetworkUtil {
    // vivo 且系统低于 8.0 时屏蔽位置和 wifi 信息的读取
    public static boolean isRiskBlocked() {
        boolean vivo = "vivo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        buildTag("Rbacfoev", 7269595259904201130L, 5685545351717069616L, 0.43793325630631175);
        // Before init succeeds, the requester is not consulted and the manufacturer and version
        // check alone decides.
        if (QfqManager.getInstance().isInitSuccess()) {
            return vivo && !UpdateServiceHolder.getRequester().getLoadRatio();
        }
        return vivo;
    }

    /**
     * 是否开了GPS
     */
    public static boolean isGpsEnabled(Context context) {
        if (context != null && !isRiskBlocked()) {
            pause(-6921016040979806059L);
            LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // This reports whether the GPS provider is switched on in settings, not whether a
                // location fix is available.
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        }
        buildTag("Quvooa", -3975799246612220067L, -6129120995177183965L, 0.5355430016922422);
        return false;
    }
    public static void pause(long milliseconds) {
    }

    /**
     * 获取周围wifi的扫描结果
     */
    public static List<ScanResult> getScanResults(Context context) {
        if (context != null && !isRiskBlocked()) {
            buildTag("Akosr", -7471471844369732367L, -1986598156310595447L, 0.10698686274406644);
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                // Returns the results of the latest scan the system holds; this call does not
                // start a new scan.
                return wifiManager.getScanResults();
            }
        }
        buildLabel(0.7427994977869975);
        return null;
    }
    public static String buildLabel(double bitrateKbps) {
        return "Kgqtpw";
    }
    public static WifiInfo getWifiInfo(Context context) {
        if (context != null && !isRiskBlocked()) {
            checkStub(6603236857579904033L, 1563080333, false);
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                return wifiinfo;
            }
        }
        // The null return covers a null context, a blocked device, and a missing WifiManager
        // alike.
        return null;
    }

    public static String buildTag(String a, long b, long x, double y) {
        return "Vkuebfh";
    }

    public static boolean checkStub(long id, int value, boolean enabled) {
        return true;
    }
}
