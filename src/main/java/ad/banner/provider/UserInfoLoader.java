/*
 * Supplies user data to the ad layer by binding the device to a user through a "binduser" POST and
 * converting the stored user model into QfqUserInfo. request and loadUserInfo both funnel into
 * fetchUserInfo, which adds the Android id and MAC when available, posts them, and on success
 * stores the user in AdSdkManager where getUserInfo reads it later. Fetching and conversion both
 * require the SDK-initialized flag. Events are forwarded to a callback set with setEventCallback.
 */
package ad.banner.provider;

import com.google.gson.Gson;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import ads.manager.AdSdkManager;
import app.net.api.NetworkClient;
import app.util2.DeviceUtils;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqUser;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqUserInfo;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;
import ad.sdk.client.core.AdNativeHelper;
import app.sdk.ads.core.volley.base.ApiClient;

/**
 * 用户信息加载实现
 *
 */

public class UserInfoLoader implements AdNativeHelper {
    /**
     * Null until setEventCallback runs; while null, reportEvent drops events.
     */
    public EventCallback eventCallback;

    @Override
    public QfqUserInfo getUserInfo() {
        // Returns null when no user or model is stored, and toUserInfo also returns null if the
        // SDK is not initialized.
        if (AdSdkManager.getInstance().getUser() == null
                || AdSdkManager.getInstance().getUser().getModel() == null) {
            return null;
        }

        return toUserInfo(AdSdkManager.getInstance().getUser());
    }

    /**
     * The callback must be non-null; a null params becomes a new object, while a given one is
     * modified in place.
     */
    public final void fetchUserInfo(JSONObject params, final Callback callback) {
        //判断SDK是否初始化成功
        if (!AdSdkManager.sdkInitialized.get()) {
            callback.onError("SDK初始化失败");
            return;
        }

        JSONObject param = params == null ? new JSONObject() : params;
        // If adding a field throws, the error is printed and the request still goes out with
        // whatever fields were already added.
        try {
            String aId = DeviceUtils.getAndroidId(AdSdkManager.getInstance().getContext());
            String mac = DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext());
            if (!DeviceUtils.isEmpty(aId)) {
                param.put("androidId", aId);
            }

            if (!DeviceUtils.isEmpty(mac)) {
                param.put("mac", mac);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkClient.getInstance().postJson(null, "binduser", param,
                new ApiClient.JsonResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            Gson gson = new Gson();
                            QfqUser user = gson.fromJson(response.toString(),
                                    QfqUser.class);
                            // Success needs a parsed user with a model and status 0; a null
                            // response or anything else falls through to the data-error callback.
                            // The user is stored before the callback runs.
                            if (user != null && user.getModel() != null && user.getStatus() == 0) {
                                AdSdkManager.getInstance().setUser(user);
                                callback.onSuccess(toUserInfo(user), response.toString());
                                return;
                            }
                        }
                        callback.onError("数据返回出错");
                    }
                }, new ApiClient.ErrorListener() {
                    @Override
                    public void onError(QfqVolleyError error) {
                        callback.onError("请求错误");
                    }
                });
    }

    @Override
    public void request(String userId, JSONObject params, Callback callback) {
        // Null params are rejected here, unlike fetchUserInfo, which accepts them; the user id is
        // added as "id" only when non-empty.
        if (params != null) {
            if (!DeviceUtils.isEmpty(userId)) {
                try {
                    params.put("id", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("参数出错");
                    return;
                }
            }

            fetchUserInfo(params, callback);
        } else {
            callback.onError("params为空");
        }
    }

    /**
     * user and its model must be non-null; ext is optional, and when it is missing the coin value
     * is left unset.
     */
    public final QfqUserInfo toUserInfo(QfqUser user) {
        //判断SDK是否初始化成功
        if (!AdSdkManager.sdkInitialized.get()) {
            return null;
        }

        QfqUserInfo userInfo = new QfqUserInfo();
        if (user.getExt() != null) {
            userInfo.setCoin(user.getExt().getCoin());
        }
        userInfo.setId(user.getModel().getId());
        userInfo.setNewMember(user.getModel().isNewMember());
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Expects the pattern year-month-day hour:minute:second; unparsable text leaves the
            // registration time unset.
            userInfo.setRegistTime(format.parse(user.getModel().getTime()));
        } catch (ParseException e) {
            // no op
        }

        return userInfo;
    }

    @Override
    public void reportEvent(String category, String event) {
        if (eventCallback != null) {
            eventCallback.onEvent(category, event);
        }
    }

    @Override
    public void loadUserInfo(final Callback callback) {
        // Null params mean only the device identifiers are sent.
        fetchUserInfo(null, callback);
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        eventCallback = callback;
    }
}
