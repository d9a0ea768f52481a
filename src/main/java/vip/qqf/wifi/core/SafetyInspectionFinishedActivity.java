/*
 * Shows the end screen of the safety inspection: init reports a view event and binds a throttled
 * tap on tv_action, which reports a click and opens SpeedTestActivity. This activity is not
 * finished on that tap, so going back from the speed test returns here.
 */
package vip.qqf.wifi.core;

import android.content.Intent;

import happy.pig.wifiyunassistantnext.R;

import wifikit.base.wifi.util.StatsReporter;
import app.util.device.TaskThrottler;

import vip.qqf.common_library.base.BaseActivity;
import vip.qqf.wifi.speed.SpeedTestActivity;

public class SafetyInspectionFinishedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection_finished;
    }

    @Override
    public String getPageTitle() {
        return "安全检测";
    }

    @Override
    public void init() {
        StatsReporter.reportEvent("netCheck", "net_check_v", "完成页展示");

        TaskThrottler.bindClickThrottle(findViewById(R.id.tv_action), this::onSpeedUpClick);
    }

    private void onSpeedUpClick() {
        StatsReporter.reportEvent("netCheck", "net_check_v", "加速按钮点击");
        // Despite the handler's name, this opens the speed test screen.
        startActivity(new Intent(this, SpeedTestActivity.class));
    }
}
