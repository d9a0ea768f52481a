/*
 * Builds a text report of the active network's speed and shows it in init. The retest button
 * builds and shows it again. Wi-Fi link speed is added only on Wi-Fi, and the bandwidth lines come
 * from the platform's capability estimates.
 */
package vip.qqf.wifi.speed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import happy.pig.wifiyunassistantnext.R;

import vip.qqf.common_library.base.BaseActivity;

/** Shows the link speed of the Wi-Fi connection and the platform's bandwidth estimate. */
public class SpeedTestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    @Override
    public String getPageTitle() {
        return "网络测速";
    }

    @Override
    public void init() {
        TextView result = findViewById(R.id.tv_speed_result);
        result.setText(describeSpeed(this));
        findViewById(R.id.tv_retest).setOnClickListener(v -> result.setText(describeSpeed(this)));
    }

    /**
     * Static and package-visible, so it reads everything from the given context and holds no state
     * between calls.
     */
    static String describeSpeed(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A null connectivity manager or null capabilities both give the not-connected text, and
        // no other line is built.
        if (caps == null) {
            return "网络未连接";
        }
        StringBuilder sb = new StringBuilder();
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // getLinkSpeed returns -1 when the speed is unknown. The positive check drops that case,
        // and the transport check skips the line on mobile data.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && info != null && info.getLinkSpeed() > 0) {
            sb.append("WiFi连接速率：").append(info.getLinkSpeed()).append(" Mbps\n");
        }
        // The estimates are in kbps, and the float division turns them into Mbps with a fraction.
        // For example, 1500 kbps shows as 1.5 Mbps.
        sb.append("下行带宽：").append(caps.getLinkDownstreamBandwidthKbps() / 1000f).append(" Mbps\n");
        sb.append("上行带宽：").append(caps.getLinkUpstreamBandwidthKbps() / 1000f).append(" Mbps");
        return sb.toString();
    }
}
