/*
 * Tracks connectivity and nearby Wi-Fi through one shared instance whose two LiveData fields the
 * screens observe. refreshState stores the connection type. requestWifiScan publishes a filtered
 * list from the cached results at once, and again when a fresh scan broadcast arrives. The static
 * getNetworkState combines location, the Wi-Fi switch and the stored type to explain an empty
 * list, and the two text methods map its code to messages. Both publishers use setValue, so they
 * must be called on the main thread.
 */
package wifikit.base.wifi.manager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current connection type (0 = none, 1 = Wi-Fi, 2 = mobile data) and the last Wi-Fi scan.
 * The static getNetworkState tells why a scan can come back empty: 1 = location service off,
 * 2 = Wi-Fi switched off, 3 = Wi-Fi on but not connected, 0 = none of these.
 */
public class NetworkManager {
    /**
     * Created eagerly with the class, so getNetworkState's getInstance() reads the same stored
     * type that refreshState writes.
     */
    private static final NetworkManager INSTANCE = new NetworkManager();
    private final MutableLiveData<List<ScanResult>> wifiList = new MutableLiveData<>();
    private final MutableLiveData<Integer> networkState = new MutableLiveData<>();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public LiveData<List<ScanResult>> getWifiList() {
        return wifiList;
    }

    public LiveData<Integer> getNetworkStateLiveData() {
        return networkState;
    }

    /**
     * Falls back to 0 (no connection) until refreshState has stored a value, because the LiveData
     * starts empty.
     */
    public int getNetworkType() {
        Integer type = networkState.getValue();
        return type == null ? 0 : type;
    }

    public void requestWifiScan(Context context) {
        if (context == null) return;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        // If Wi-Fi is off or fine location is not granted, nothing is registered and the empty
        // list below is published.
        if (wifi != null && wifi.isWifiEnabled() && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Context app = context.getApplicationContext();
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // The receiver is one-shot: it unregisters itself on the first broadcast, then
                    // publishes the fresh results. Registering it on the application context ties
                    // it to the app rather than to the calling screen.
                    app.unregisterReceiver(this);
                    wifiList.setValue(filterScanResults(wifi.getScanResults()));
                }
            };
            app.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            // A refused scan sends no broadcast, so the receiver is removed here instead of
            // staying registered.
            if (!wifi.startScan()) app.unregisterReceiver(receiver);
            // Publishes the system's last cached results at once; observers get a second update
            // later if the scan completes.
            results = filterScanResults(wifi.getScanResults());
        }
        wifiList.setValue(results);
    }

    /**
     * Drops entries whose SSID is null or empty, e.g. ["Home", "", null] keeps only "Home"; a null
     * list gives an empty one.
     */
    private static List<ScanResult> filterScanResults(List<ScanResult> scanned) {
        List<ScanResult> results = new ArrayList<>();
        if (scanned == null) return results;
        for (ScanResult result : scanned) {
            if (result.SSID != null && !result.SSID.isEmpty()) results.add(result);
        }
        return results;
    }

    public void refreshState(Context context) {
        if (context == null) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int type = 0;
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi, not only mobile data, is stored as 2; missing
            // or disconnected info stays 0.
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        }
        networkState.setValue(type);
    }

    /**
     * The checks run in a fixed order, so the first failing one wins: with location off and Wi-Fi
     * off the result is 1. A null LocationManager skips the location check; context must not be
     * null.
     */
    public static int getNetworkState(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return 1;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || !wifi.isWifiEnabled()) return 2;
        // Depends on refreshState having run; before that the stored type is 0 and this returns 3.
        if (getInstance().getNetworkType() != 1) return 3;
        return 0;
    }

    public static String getStatusText(Context context) {
        // Each call re-reads the state, so this and getStatusDesc can disagree if it changes
        // between calls. Default covers 0, where every check passes yet no network was found.
        switch (getNetworkState(context)) {
            case 1:
                return "定位服务未开启";
            case 2:
                return "WLAN未开启";
            case 3:
                return "未连接WiFi";
            default:
                return "附近没有扫描到WiFi";
        }
    }

    public static String getStatusDesc(Context context) {
        switch (getNetworkState(context)) {
            case 1:
                return "开启定位后可扫描附近WiFi，去开启";
            case 2:
                return "开启WLAN后可扫描附近WiFi，去开启";
            case 3:
                return "去连接WiFi";
            default:
                return "重新扫描";
        }
    }
}
