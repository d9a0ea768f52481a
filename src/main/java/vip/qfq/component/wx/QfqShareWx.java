/*
 * Sends a web page to WeChat as a share request, using the API made from the SDK's WeChat app id.
 * If no API comes back, nothing is sent. The page object carries only the url, and the type
 * argument picks the chat or moments scene.
 */
package vip.qfq.component.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.common.common.wechat.WechatApiHelper;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

/**
 * Shares a web page to WeChat; JsBridge.share loads it by name. The result comes back through
 * WXEntryActivity's share broadcast.
 */
public class QfqShareWx {

    /** type: 100 = chat, 200 = moments. */
    public void shareWeixin(Context context, int type, String url) {
        IWXAPI api = WechatApiHelper.createApi(context, QfqManager.getInstance().getWeChatAppId(context));
        if (api == null) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each transaction tag distinct, so a later reply
        // can be told apart from an earlier share.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = new WXMediaMessage(page);
        // Only 200 selects moments. Every other value, 100 or anything else, falls back to the
        // chat scene.
        req.scene = type == 200 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
