/*
 * Sets up the push SDK and reports this device's push token to the app's backend. preInit reads
 * the app key from the manifest meta-data "UMENG_APPKEY" and configures logging and the push
 * agent. init then initializes UMConfigure and, only for a non-empty channel, installs handlers
 * and registers for a device token. A successful registration sends the token through uploadToken
 * to uploadDeviceToken, which posts it to the API host and, on success, keeps it in the default
 * MMKV store under "UMENG_TOKEN". Vendor push channels and onAppStart are set up only in the main
 * process.
 */
package app.push.umeng;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import vip.qqf.common.utils.QfqSystemUtil;
import app.update.config.UpdateConfig;
import app.user.ApiHosts;

public class PushHelper {

    /**
     * Posts the token as the "deviceToken" parameter to "Home/UmengDeviceToken" on the host from
     * ApiHosts; the result arrives later through the callback, not as a return value.
     */
    public static void uploadDeviceToken(final String deviceToken) {
        QfqHttpUtil httpUtil = QfqHttpUtil.newPost();
        httpUtil.setUrl(ApiHosts.getApiHost());
        httpUtil.setPath("Home/UmengDeviceToken");
        httpUtil.putParam("deviceToken", deviceToken);
        httpUtil.execute(new QfqHttpUtil.HttpCallback<String>(String.class) {

            @Override
            public void onSuccess(String response) {
                // Only a successful response touches the cache, so the stored value is the last
                // token the server accepted.
                super.onSuccess(response);
                String f = "upload deviceToken success:" + deviceToken;
                // 仅在token变化时保存到本地
                if (!MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "").equals(deviceToken)) {
                    MMKV.defaultMMKV().encode("UMENG_TOKEN", deviceToken);
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed upload leaves the stored token unchanged and is not retried here.
                super.onFailure(error);
                String f = "upload deviceToken fail:" + deviceToken;
            }
        });
    }

    /**
     * 注册 厂商通道
     *
     * @param context 上下文
     * @param config  配置类
     */
    public static void registerVendorChannels(Application context, UpdateConfig config) {
        // 注册小米通道
        String appId = config.getXiaomiAppId();
        // Both values must be non-empty; if either is missing, this channel is skipped without any
        // message.
        String appKey = config.getXiaomiAppKey();
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            MiPushRegistar.register(context, appId, appKey);
        }
        // 注册华为通道
        if (!TextUtils.isEmpty(QfqSystemUtil.getMetaData(context, "com.huawei.hms.client.appid"))) {
            // Unlike the Xiaomi and OPPO checks, this one reads manifest meta-data rather than the
            // config object.
            HuaWeiRegister.register(context);
        }
        // 注册OPPO通道
        String oppoKey = config.getOppoAppKey();
        String oppoSecret = config.getOppoAppSecret();
        if (!TextUtils.isEmpty(oppoKey) && !TextUtils.isEmpty(oppoSecret)) {
            OppoRegister.register(context, oppoKey, oppoSecret);
        }
        // 注册vivo通道
        if (!TextUtils.isEmpty(QfqSystemUtil.getMetaData(context, "com.vivo.push.api_key"))
                && !TextUtils.isEmpty(QfqSystemUtil.getMetaData(context, "com.vivo.push.app_id"))) {
            // Both the api_key and app_id meta-data entries must be present; one alone skips vivo
            // registration.
            VivoRegister.register(context);
        }
    }

    /**
     * A null handler skips its setter, so passing null never clears a handler that is already set
     * on the agent.
     */
    public static void setPushHandlers(
            Context context,
            UmengMessageHandler messageHandler,
            UmengNotificationClickHandler notificationClickHandler
    ) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        String handlers = "msgHandler: " + messageHandler + " notificationClickHandler:" + notificationClickHandler;
        if (messageHandler != null) {
            pushAgent.setMessageHandler(messageHandler);
        }

        if (notificationClickHandler != null) {
            pushAgent.setNotificationClickHandler(notificationClickHandler);
        }
    }


    /**
     * The registration callback in init reports tokens through this method, which forwards
     * straight to uploadDeviceToken.
     */
    public static void uploadToken(String token) {
        PushHelper.uploadDeviceToken(token);
    }


    /**
     * PushAgent.setup gets config.getChannel(), while UMConfigure.preInit gets
     * config.getChannelName(): these are two different config values.
     */
    public static void preInit(Context context, UpdateConfig config) {
        String UMENG_APPKEY = QfqSystemUtil.getMetaData(context, "UMENG_APPKEY");
        UMConfigure.setLogEnabled(config.getShowDialog());
        PushAgent.setup(context, UMENG_APPKEY, config.getChannel());
        UMConfigure.preInit(context, UMENG_APPKEY, config.getChannelName());
    }

    /**
     * 注册友盟sdk 推送
     */
    public static void init(
            Application context,
            UpdateConfig config,
            UmengMessageHandler messageHandler,
            UmengNotificationClickHandler notificationClickHandler
    ) {
        String APP_CHANNEL = config.getChannel();
        // The app key argument is null here, and this call runs before the channel check, so it
        // happens even when getChannel() is empty.
        UMConfigure.init(context, null, config.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, APP_CHANNEL);
        if (TextUtils.isEmpty(APP_CHANNEL)) {
            // With an empty channel, no handlers, registration or vendor channels are set up.
            return;
        }
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (!TextUtils.isEmpty(config.getResourcePackageName())) {
            // Set only when configured; otherwise the agent is left as it was.
            pushAgent.setResourcePackageName(config.getResourcePackageName());
        }
        // Handlers are installed before register() is called below.
        setPushHandlers(context, messageHandler, notificationClickHandler);
        // 注册推送服务
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                String f = "deviceToken --> " + deviceToken;
                // Every successful registration triggers an upload, even if the token matches the
                // cached one; the cache check happens only after the server replies.
                PushHelper.uploadToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A registration failure is only logged; no token is uploaded and nothing is
                // retried.
                Log.e("UmengHelper", "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });
        // Other processes of the app still get SDK init and token registration, but not vendor
        // channels or onAppStart.
        if (QfqSystemUtil.isMainProcess(context)) {
            registerVendorChannels(context, config);
            pushAgent.onAppStart();

        }

    }
}
