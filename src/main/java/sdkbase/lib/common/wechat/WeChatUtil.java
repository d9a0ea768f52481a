package sdkbase.lib.common.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.common.common.wechat.WechatApiHelper;

/**
 * WeChat login from the splash: the answer comes back through WXEntryActivity.
 */
public class WeChatUtil {

    /**
     * The registered WeChat API, or null when WeChat is not installed.
     */
    public static IWXAPI queryWeChat(Context context, String appId) {
        return WechatApiHelper.createApi(context, appId);
    }

    public static void startWeChatLogin(Context context, String appId) {
        IWXAPI api = queryWeChat(context, appId);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
