/*
 * Speed-up screen. On init it logs a view event, shows a working message, asks NetworkManager for
 * a Wi-Fi scan and a state refresh, then after 1.5 s shows the done message. The done message does
 * not wait for the scan.
 */
package vip.qqf.wifi.core;

import android.os.Handler;
import android.widget.TextView;

import happy.pig.wifiyunassistantnext.R;

import wifikit.base.wifi.manager.NetworkManager;
import wifikit.base.wifi.util.StatsReporter;

import vip.qqf.common_library.base.BaseActivity;

/** "One-tap speed-up": rescans Wi-Fi and refreshes the connection state, then reports done. */
public class WifiSpeedUpActivity extends BaseActivity {
    /**
     * The handler binds to the looper of the thread that builds the activity, which is the main
     * thread, so the delayed text change runs there.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_speed_up;
    }

    @Override
    public String getPageTitle() {
        return "一键加速";
    }

    @Override
    public void init() {
        StatsReporter.reportEvent("netSpeedUp", "net_speed_up_v", "加速页展示");
        TextView status = findViewById(R.id.tv_status);
        status.setText("正在优化网络连接…");
        NetworkManager.getInstance().requestWifiScan(this);
        NetworkManager.getInstance().refreshState(this);
        handler.postDelayed(() -> status.setText("优化完成"), 1500);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending status update so it cannot touch the views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
