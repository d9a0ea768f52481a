/*
 * Wraps the Sensors Data analytics SDK. initSensorsData starts it only in the main process, then
 * registers two kinds of super properties. The fixed set holds app identity, device identifiers,
 * versions, and the date and hour at registration. The dynamic provider is asked again for each
 * event and supplies the member, channel, A/B-test and install-day fields. Events are sent at once
 * through track2, or through trackEvent's deferred path, which hands them to SensorsUploader until
 * a distinct id exists and its uploaded flag is set. Most values come from the AdSdkManager
 * singleton, so it must be configured before init.
 */
package ads.callback;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import ads.manager.AdSdkManager;
import ad.loader.SensorsUploader;
import app.util2.DeviceUtils;
import app.util2.DisplayUtil;
import app.util2.JsonUtil;
import app.util2.PermissionChecker;
import vip.qqf.common.utils.QfqSystemUtil;

public class AnalyticsHelper {

    /**
     * Created lazily by getDateFormat with a GMT+8 zone. It is public, so replacing it changes
     * every date that getCurrentDate returns.
     */
    public static SimpleDateFormat dateFormat;

    //获取应用参数
    public static String getAppParamValue(String key) {
        // Returns null when there is no ad config or the key is not one of the three that
        // readAppParam recognises.
        return readAppParam(key);
    }

    public static boolean isMainProcess(Application application) {
        return QfqSystemUtil.isMainProcess(application);
    }


    public static void trackAppProcessVisitor() {
        track2("appProcessVisitor", null);
    }

    /**
     * Maps "aid", "ab_test_groups" and "platform_str" to the matching ad-config getters. It
     * returns null when the config is absent or the key is unknown. A null key throws at
     * key.equals.
     */
    public static String readAppParam(String key) {
        if (AdSdkManager.getInstance().getAdConfig() == null) return null;
        if (key.equals("aid")) {
            return AdSdkManager.getInstance().getAdConfig().getAid();
        }
        if (key.equals("ab_test_groups")) {
            return AdSdkManager.getInstance().getAdConfig().getAb_test_groups();
        }
        if (key.equals("platform_str")) {
            return AdSdkManager.getInstance().getAdConfig().getPlatform_str();
        }
        return null;
    }

    /**
     * Returns "" when the read-phone-state permission is missing or the lookup throws; otherwise
     * it returns whatever DeviceUtils gives.
     */
    public static String getCarrierName(Context context) {
        String s = "";
        if (PermissionChecker.hasReadPhoneStatePermission(context)) {
            try {
                s = DeviceUtils.getCarrierName(context);
            } catch (Exception e) {

            }
        }
        return s;

    }

    /**
     * Built on first use and reused afterwards. The GMT+8 zone keeps dates on the same offset as
     * getCurrentHour.
     */
    public static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        }
        return dateFormat;
    }


    /**
     * Hour of day in UTC+8, or -1 if the computation throws.
     */
    public static int getCurrentHour() {
        int hour = -1;
        try {
            // Whole hours since the epoch, shifted by 8, taken modulo 24. For example,
            // 1,000,000,000,000 ms gives 277777 hours; adding 8 gives 277785; 277785 % 24 = 9.
            hour = (int) ((System.currentTimeMillis() / (1000 * 3600) + 8) % 24);
        } catch (Exception e) {

        }
        return hour;
    }

    /**
     * yyyy-MM-dd in GMT+8, or null if formatting throws.
     */
    public static String getCurrentDate() {
        String date = null;
        try {
            long currentTime = System.currentTimeMillis();
            date = getDateFormat().format(currentTime);
        } catch (Exception e) {

        }
        return date;
    }


    /**
     * Sends a one-time device profile. profileSetOnce writes only the fields not already set for
     * the user, so later calls do not overwrite earlier values. A JSONException is logged, and the
     * whole profile is then skipped.
     */
    public static void setUserProfile(boolean wx_installed) {
        try {
            // 是否打开 wifi
            String network_state = DeviceUtils.getNetworkState(AdSdkManager.getInstance().getContext());
            // wifi is true only when the state string is non-empty and exactly "wifi".
            boolean isWifi = !DeviceUtils.isEmpty(network_state) && network_state.equals("wifi");

            JSONObject profile = new JSONObject();
            profile.put("brand", Build.MANUFACTURER);
            profile.put("model", Build.MODEL);
            profile.put("os", "android");
            // The OS version and screen sizes are stored as strings, not numbers.
            profile.put("osversion", "" + Build.VERSION.SDK_INT);
            profile.put("screen_height", "" + DisplayUtil.getScreenHeight(AdSdkManager.getInstance().getContext()));
            profile.put("screen_width", "" + DisplayUtil.getScreenWidth(AdSdkManager.getInstance().getContext()));
            profile.put("wifi", isWifi);
            profile.put("carrier", getCarrierName(AdSdkManager.getInstance().getContext()));
            profile.put("network_type", network_state);
            profile.put("weixin", wx_installed);
            SensorsDataAPI.sharedInstance().profileSetOnce(profile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Always the non-deferred path, so the event goes straight to the SDK.
     */
    public static void track2(String eventName, JSONObject properties) {
        trackEvent(eventName, properties, false);
    }

    /**
     * When deferred is false, the event is tracked immediately. When deferred is true, the event
     * is queued in SensorsUploader while there is no distinct id. With an id, the event is tracked
     * directly once the uploaded flag is set. Otherwise it is queued and uploadProperties is
     * started, which leaves sending the queued events to SensorsUploader.
     */
    public static void trackEvent(String eventName, JSONObject properties, boolean deferred) {
        if (!deferred) {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
            return;
        }
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        if (DeviceUtils.isEmpty(distinctId)) {
            SensorsUploader.enqueue(eventName, properties);
            return;
        }

        // The flag is read at the moment of the call, so events queued before it flips depend on
        // the uploader to be sent.
        if (SensorsUploader.getUploadedFlag().get()) {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } else {
            SensorsUploader.enqueue(eventName, properties);
            SensorsUploader.uploadProperties();
        }
    }

    public static void trackAppViewScreen() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * Records the SDK's install event, tagged with the download channel. Any exception is printed,
     * and no install event is sent.
     */
    public static void trackAppInstall2() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", AdHelper.getChannel());
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The process guard keeps the SDK from starting in secondary processes. Properties are
     * registered after startWithConfigOptions because they go through sharedInstance.
     */
    public static void initSensorsData(Application application, SAConfigOptions options) {
        if (!isMainProcess(application)) return;
        SensorsDataAPI.startWithConfigOptions(application, options);

        //注册静态的属性
        registerSuperProperties2();
        //注册动态属性
        registerDynamicProperties();
    }

    /**
     * The SDK calls this provider on every event, so the values reflect the current state. If
     * anything throws, for instance when the ad config is missing, null is returned and the event
     * gets no dynamic fields.
     */
    public static void registerDynamicProperties() {
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                try {
                    JSONObject currentPageProperties = new JSONObject();
                    currentPageProperties.put("oaid", AdSdkManager.getInstance().getOaid());
                    currentPageProperties.put("member_id", AdHelper.getMemberId());
                    currentPageProperties.put("imei2", AdHelper.getDeviceId());
                    currentPageProperties.put("channel_id", AdSdkManager.getInstance().getChannel());
                    currentPageProperties.put("activity_channel", AdSdkManager.getInstance().getChannel());
                    long registeDay = AdHelper.getInstallDays();
                    // is_first_day is true only when getInstallDays returns exactly 0.
                    boolean is_first_day = registeDay == 0L; //第二天不算首日
                    currentPageProperties.put("ab_test_groups", getAppParamValue("ab_test_groups"));
                    currentPageProperties.put("aid", getAppParamValue("aid"));
                    currentPageProperties.put("platform_str", getAppParamValue("platform_str"));
                    currentPageProperties.put("registe_day", registeDay);
                    currentPageProperties.put("is_first_day", is_first_day);
                    currentPageProperties.put("activity_platform", AdSdkManager.getInstance().getAdConfig().getActivity_platform());
                    currentPageProperties.put("registe_date", AdHelper.formatRegisterTime("yyyy-MM-dd"));
                    currentPageProperties.put("registe_time", AdHelper.formatRegisterTime("yyyy-MM-dd HH:mm:ss"));

                    // csite is added only when it is non-empty, so otherwise the key is absent.
                    if (!TextUtils.isEmpty(AdSdkManager.getInstance().getAdConfig().getCsite())) {
                        currentPageProperties.put("csite", AdSdkManager.getInstance().getAdConfig().getCsite());
                    }

                    return currentPageProperties;

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
        });
    }

    /**
     * Values are captured once, when this runs. event_date and event_hour therefore hold the
     * registration date and hour, not those of each event. A blank IMEI is stored as "". A
     * JSONException is logged, and nothing is registered.
     */
    public static void registerSuperProperties2() {
        try {
            String imei = DeviceUtils.getImei(AdSdkManager.getInstance().getContext());

            JSONObject superProperties = new JSONObject();
            superProperties.put("app_package", AdSdkManager.getInstance().appConfig.getAppPackage());
            superProperties.put("app_name", AdSdkManager.getInstance().appConfig.getAppName());
            superProperties.put("app_id", AdSdkManager.getInstance().appConfig.getAppId());

            superProperties.put("imei", JsonUtil.isBlank(imei) ? "" : imei);
            superProperties.put("mac", DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext()));
            superProperties.put("qfq_sv", AdHelper.getSdkVersion());
            superProperties.put("qfq_cv", AdSdkManager.getInstance().appConfig.getClientVersion());
            superProperties.put("cur_channel", AdSdkManager.getInstance().getChannelFromConfig());
            superProperties.put("event_date", getCurrentDate());
            superProperties.put("event_hour", getCurrentHour());


            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
