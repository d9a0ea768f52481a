/*
 * Builds the main network screen. On view creation it sets up a static list with a decorative
 * image, a list of scanned Wi-Fi results fed by NetworkManager's Wi-Fi-list LiveData, and a status
 * header driven by a second LiveData of network state codes. It then requests permissions, and
 * their callback starts a scan and a state refresh. The speed test, accelerate and security check
 * buttons share one rule: a network type of 0 shows a toast and opens Wi-Fi settings instead of
 * launching the target activity. The list's "more" link routes by NetworkManager.getNetworkState
 * to a settings screen, and request code 20013 brings control back through onActivityResult for a
 * rescan.
 */
package vip.qqf.wifi.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import happy.pig.wifiyunassistantnext.R;

import java.util.List;

import wifikit.base.wifi.manager.NetworkManager;
import wifikit.base.wifi.manager.PermissionHelper;
import wifikit.base.wifi.util.SettingPageOpener;
import wifikit.base.wifi.util.SettingsResultHelper;
import wifikit.base.wifi.util.StatsReporter;
import wifikit.base.wifi.util.WifiSettingsHelper;

import app.util.device.TaskThrottler;

import ads.callback.UpdateServiceHolder;

import vip.qqf.common.base.QfqBaseFragment2;
import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common_library.setting.SettingActivity;
import vip.qqf.wifi.speed.SpeedTestActivity;
import vip.qqf.wifi.view.ListViewWithTitle;
import vip.qqf.wifi.wifi_list.FakeAdapter;
import vip.qqf.wifi.wifi_list.RealAdapter;

@SensorsDataFragmentTitle(title = "NetworkConnectingFragmentV2")
public class NetworkConnectingFragmentV2 extends QfqBaseFragment2 {

    /**
     * Shows the icon for the current state code; tapping it opens Wi-Fi settings unless the
     * network type is 1.
     */
    private ImageView ivWifi;
    private ViewGroup wifiErrorContainer;
    /**
     * Its "more" text carries a status description only while the scan list is null or empty.
     */
    private ListViewWithTitle<ScanResult> realList;
    private TextView tvStatus;
    private View btnAccelerate;

    /**
     * The bundle is empty and nothing in this class reads arguments back.
     */
    public static NetworkConnectingFragmentV2 newInstance() {
        Bundle args = new Bundle();
        NetworkConnectingFragmentV2 fragment = new NetworkConnectingFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_network_connecting_v2;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Runs on every view creation, so a re-created view reports the display again.
        StatsReporter.reportClick("页面展示");
        ivWifi = findViewById(R.id.imageIv);
        wifiErrorContainer = findViewById(R.id.ll_error_container);
        ivWifi.setOnClickListener(this::onWifiIconClick);


        tvStatus = findViewById(R.id.titleTv);

        ListViewWithTitle fakeList = findViewById(R.id.list_fake);
        ImageView ivImenu = new ImageView(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the 10 dp top margin is converted to pixels
        // for the current screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = QfqDensityUtil.dip2px(getContext(), 10);
        ivImenu.setLayoutParams(params);
        ivImenu.setImageResource(R.mipmap.img_map);
        ivImenu.setScaleType(ImageView.ScaleType.FIT_XY);
        ivImenu.setAdjustViewBounds(true);
        // Inserted at child index 0, ahead of any views the list already holds, before its adapter
        // is set.
        fakeList.addView(ivImenu, 0);
        fakeList.setAdapter(new FakeAdapter());


        realList = findViewById(R.id.list_real);
        realList.setMoreListener(this::onLoadMoreClick);
        RealAdapter realAdapter = new RealAdapter();
        realList.setAdapter(realAdapter);


        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and a
        // re-created view registers a fresh observer; the lambda captures this adapter instance.
        NetworkManager.getInstance().getWifiList().observe(getViewLifecycleOwner(), (datas) -> showWifiList(realAdapter, datas));

        btnAccelerate = findViewById(R.id.btn_accelerate);
        // Only when getLoadRatio() is true is the settings icon made visible and are both click
        // handlers bound; otherwise the accelerate button is hidden and the settings icon keeps
        // its layout visibility.
        if (UpdateServiceHolder.getRequester().getLoadRatio()) {
            findViewById(R.id.settingIv).setVisibility(View.VISIBLE);
            TaskThrottler.bindClickThrottle(findViewById(R.id.settingIv), this::openSettings);
            TaskThrottler.bindClickThrottle(btnAccelerate, this::onAccelerateClick);
        } else {
            btnAccelerate.setVisibility(View.GONE);
        }
        TaskThrottler.bindClickThrottle(findViewById(R.id.btn_security_check), this::onSecurityCheckClick);
        TaskThrottler.bindClickThrottle(findViewById(R.id.btn_speed_measurement), this::onSpeedTestClick);


        NetworkManager.getInstance().getNetworkStateLiveData().observe(getViewLifecycleOwner(), this::updateNetworkStatus);

        // Requested after both observers are registered, so the scan and refresh the callback
        // starts update UI that is already observing.
        PermissionHelper.requestPermissions(this, this::onPermissionsResult);
    }

    /**
     * Grant results are ignored: a scan and state refresh run whether or not anything was granted.
     */
    private void onPermissionsResult(String[] permissions, int[] grantResults) {
        NetworkManager.getInstance().requestWifiScan(getContext());
        NetworkManager.getInstance().refreshState(getContext());
    }

    private void openSettings() {
        StatsReporter.reportClick("设置点击");
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    /**
     * Maps a state code to colour, icon and label. 1 gives the connected colour, the Wi-Fi icon
     * and "免费"; 2 gives the mobile-data set; null becomes 0 and, like any other value, falls to
     * the disconnected set. With no context (fragment detached) the colours cannot be resolved, so
     * it returns early.
     */
    private void updateNetworkStatus(@Nullable Integer networkState) {
        Context context = getContext();
        if (context == null) return;

        if (networkState == null) {
            networkState = 0;
        }

        int networkColor;
        int networkIcon;
        String networkStatus;

        switch (networkState) {
            case 1:
                // 免费上网
                networkColor = ContextCompat.getColor(context, R.color.wifi_connected_color);
                networkIcon = R.mipmap.ic_network_4_wifi;
                networkStatus = "免费";
                break;
            case 2:
                // 非Wi-Fi流量
                networkColor = ContextCompat.getColor(context, R.color.wifi_disconnect_color);
                networkIcon = R.mipmap.ic_network_4_dataflow;
                networkStatus = "非Wi-Fi流量";
                break;
            default:
                // 网络未连接
                networkColor = ContextCompat.getColor(context, R.color.wifi_no_network_color);
                networkIcon = R.mipmap.ic_network_4_disconnect;
                networkStatus = "网络未连接";
                break;

        }

        // The colour is applied to the TextView that setTextView returns after setting the label.
        setTextView(R.id.statusTv, networkStatus).setTextColor(networkColor);
        ivWifi.setImageResource(networkIcon);
    }

    /**
     * The adapter is given the list before the emptiness check, even when it is null. The title
     * text is only replaced on the empty path, so after a non-empty list it keeps its last value.
     */
    private void showWifiList(RealAdapter realAdapter, List<ScanResult> datas) {
        realAdapter.setData(datas);
        if (datas == null || datas.isEmpty()) {
            wifiErrorContainer.setVisibility(View.VISIBLE);
            tvStatus.setText(NetworkManager.getStatusText(getContext()));
            realList.setMoreText(NetworkManager.getStatusDesc(getContext()));
        } else {
            wifiErrorContainer.setVisibility(View.GONE);
            realList.setMoreText(null);
        }
    }

    private void onWifiIconClick(View v) {
        StatsReporter.reportClick("大圆圈点击");
        // Only type 1 counts as connected here; every other type, including ones
        // checkIsNetworkValid accepts, leads to the toast and Wi-Fi settings.
        if (NetworkManager.getInstance().getNetworkType() == 1) {
            return;
        }
        Toast.makeText(getApplicationContext(), "未连接Wi-Fi", Toast.LENGTH_SHORT).show();
        WifiSettingsHelper.openWifiSettings(getActivity());
    }


    private void onLoadMoreClick(View v) {
        // Throttled with the view's identity hash as the key and an 800 ms window, so each view
        // gets its own window for rapid taps.
        TaskThrottler.throttle(System.identityHashCode(v), this::handleNetworkState, 800);
    }

    /**
     * Branches on a fresh state read. 1 opens SettingPageOpener's page, 2 opens a screen with
     * request code 20013 so onActivityResult can rescan, 3 opens Wi-Fi settings, and any other
     * value rescans directly.
     */
    private void handleNetworkState() {
        int networkState = NetworkManager.getNetworkState(getContext());
        switch (networkState) {
            case 1:
                SettingPageOpener.openSettingPage((Activity) getContext(), true);
                break;
            case 2:
                SettingsResultHelper.openWifiSettingsForResult(this, 20013);
                break;
            case 3:
                WifiSettingsHelper.openWifiSettings(((Activity) getContext()));
                break;
            default:
                NetworkManager.getInstance().requestWifiScan(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked: returning from the 20013 screen rescans whatever the
        // result code or data.
        if (requestCode == 20013) {
            NetworkManager.getInstance().requestWifiScan(getContext());
        }
    }

    private void onSpeedTestClick() {
        StatsReporter.reportClick("点击测速");
        if (checkIsNetworkValid()) {
            startActivityWithInteraction(SpeedTestActivity.class);
        } else {
            Toast.makeText(getApplicationContext(), "未连接Wi-Fi", Toast.LENGTH_SHORT).show();
            WifiSettingsHelper.openWifiSettings(getActivity());
        }
    }

    private boolean checkIsNetworkValid() {
        // Any type other than 0 passes, so a non-Wi-Fi connection still opens the speed test,
        // acceleration and security screens.
        return NetworkManager.getInstance().getNetworkType() != 0;
    }

    private void startActivityWithInteraction(Class<? extends Activity> targetCls) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Launched from the host activity with request code 2, so the result reaches the
            // activity's onActivityResult, not this fragment's. A detached fragment (null
            // activity) drops the launch.
            activity.startActivityForResult(new Intent(getActivity(), targetCls), 2);
        }
    }


    private void onAccelerateClick() {
        StatsReporter.reportClick("一键加速");
        if (checkIsNetworkValid()) {
            startActivityWithInteraction(WifiSpeedUpActivity.class);
        } else {
            Toast.makeText(getApplicationContext(), "未连接Wi-Fi", Toast.LENGTH_SHORT).show();
            WifiSettingsHelper.openWifiSettings(getActivity());
        }
    }

    private void onSecurityCheckClick() {
        StatsReporter.reportClick("安全检测");
        if (checkIsNetworkValid()) {
            startActivityWithInteraction(SafetyInspectionActivity.class);
        } else {
            Toast.makeText(getApplicationContext(), "未连接Wi-Fi", Toast.LENGTH_SHORT).show();
            WifiSettingsHelper.openWifiSettings(getActivity());
        }
    }
}
