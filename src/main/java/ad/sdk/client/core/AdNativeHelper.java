/*
 * Contract for the user session: getting the current user, sending requests and loading the user,
 * both answering through Callback, and forwarding reported events to an EventCallback.
 */
package ad.sdk.client.core;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqUserInfo;

/**
 * 用户登录、当前用户与事件转发
 */
public interface AdNativeHelper {

    QfqUserInfo getUserInfo();

    void request(String openId, JSONObject params, Callback callback);

    void loadUserInfo(Callback callback);

    void reportEvent(String category, String event);

    void setEventCallback(EventCallback callback);

    interface Callback {
        void onSuccess(QfqUserInfo user, String json);

        void onError(String errorMsg);
    }

    interface EventCallback {
        void onEvent(String category, String event);
    }
}
