/*
 * Holds one Volley RequestQueue in a singleton and builds every request the SDK sends to its API
 * host. The generic postJson and requestJson sign parameters through RequestParamSigner and fall
 * back to getBaseUrl when no base is given. postJson sends the object as a body, while requestJson
 * turns it into a URL-encoded query string. The endpoint methods build specific payloads and
 * either queue an ApiRequest directly or route through the generic methods. Results reach the
 * caller only through the listeners passed in.
 */
package app.net.api;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqDeviceInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqEventReport;
import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqInit;
import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqOnlyCommon;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqRequest;

import app.util2.DeviceUtils;
import app.util2.JsonUtil;
import app.util2.RequestParamSigner;
import app.sdk.ads.core.volley.base.ApiClient;
import com.android.volley.RequestQueue;
import app.sdk.ads.core.volley.base.toolbox.ApiRequest;
import app.volley.Volley;
import ads.manager.AdSdkManager;

/**
 *           网络请求中枢
 */
public class NetworkClient {

    /**
     * Runs when the static instance is created on first use of the class, so AdSdkManager must
     * already hold a context by then or this line throws.
     */
    public RequestQueue requestQueue = Volley.newRequestQueue(AdSdkManager.getInstance().getContext().getApplicationContext());
    public static NetworkClient instance = new NetworkClient();// 创建单例

    public static NetworkClient getInstance() {
        return instance;
    }

    /**
     * POST请求 JSON
     */
    public void postJson(String baseUrl, String url, JSONObject jsonParam, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {

        // A null body becomes an empty object so the signer still has somewhere to put its fields.
        if (jsonParam == null) {
            jsonParam = new JSONObject();
        }
        // Signs the caller's own object, not a copy, and that same object becomes the request
        // body.
        RequestParamSigner.buildSignedParamsFull(jsonParam);


        ApiRequest apiRequest;
        // The path is joined by plain concatenation, so a custom base needs a trailing "/" like
        // the default has.
        if (DeviceUtils.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }
        apiRequest = new ApiRequest(baseUrl + url, jsonParam, listener, errorListener);
        requestQueue.add(apiRequest);
    }

    /**
     * GET请求
     */
    public void requestJson(String baseUrl, String url, JSONObject jsonParam, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {

        if (DeviceUtils.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }

        StringBuilder paramStr = new StringBuilder();
        //拼接请求参数
        if (jsonParam == null) {
            // With no parameters, only the common fields from QfqReqOnlyCommon are sent, and this
            // branch does no signing or leading "&" trimming.
            QfqReqOnlyCommon req = new QfqReqOnlyCommon();
            paramStr.append(req.toParamString());
        } else {
            RequestParamSigner.buildSignedParamsFull(jsonParam);
            try {
                if (jsonParam != null) {
                    Iterator<String> keys = jsonParam.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = jsonParam.getString(key);
                        // Pairs with an empty key or value are skipped, so {"a":"","b":"x y"}
                        // produces "&b=x+y". Only values are encoded; keys are appended raw.
                        if (DeviceUtils.isEmpty(key) || DeviceUtils.isEmpty(value)) {
                            continue;
                        }
                        paramStr.append("&");
                        paramStr.append(key);
                        paramStr.append("=");
                        paramStr.append(URLEncoder.encode(value, "utf-8"));
                    }
                }
            } catch (JSONException e) {
                // A JSONException ends the loop early, but the pairs already appended are kept and
                // the request is still sent.
                e.getStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (paramStr.length() > 0) {
                // Drops the leading "&", turning "&a=1&b=2" into "a=1&b=2".
                paramStr.deleteCharAt(0);
            }
        }
        //拼接url
        StringBuilder builder = new StringBuilder();
        // The "?" is always added, even when no parameters were produced.
        builder.append(baseUrl).append(url).append("?").append(paramStr.toString());
        ApiRequest apiRequest = new ApiRequest(builder.toString(), null, listener, errorListener);
        requestQueue.add(apiRequest);
    }

    /**
     * 上报事件统计
     */
    public void postRequest(QfqReqEventReport req, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        JSONObject jsonParam = req.toJsonObj();
        // Event reports go as the request's own JSON, without the signing that postJson adds.
        ApiRequest apiRequest = new ApiRequest(getBaseUrl() + "eventreport", jsonParam, listener, errorListener);
        requestQueue.add(apiRequest);
    }

    /**
     * 请求初始化接口
     */
    public void postInit(QfqReqInit req, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        JSONObject json = req.toJsonObj();
        QfqRequest<JSONObject> request = new ApiRequest( getBaseUrl() + "init", json, listener, errorListener);
        // The tag lets the queue cancel pending init requests as a group through
        // cancelAll("AD_CONFIG").
        request.setTag("AD_CONFIG");
        requestQueue.add(request);
    }

    /**
     * 上报用户信息
     */
    public void postJson(QfqReqInfo req, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        // User info is sent to a fixed path without signing.
        ApiRequest apiRequest = new ApiRequest(getBaseUrl() + "Jbhuowa", req.toJsonObj(), listener, errorListener);
        requestQueue.add(apiRequest);
    }


    /**
     * 上报设备令牌
     */
    public void queryRiskModel(SecurityToken securityToken, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        JSONObject obj = new JSONObject();
        try {
            // A null token still sends an empty, signed object.
            if (securityToken != null) {
                obj.put("deviceToken", securityToken.token);
            }
        } catch (Exception e) {

        }
        // Routing through postJson with a null base means signing and the default host.
        postJson(null, "DefenceBrushIsRisk", obj, listener, errorListener);
    }

    /**
     * 上报设备信息接口
     */
    public void uploadDeviceInfo(QfqDeviceInfo req, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        JSONObject obj = new JSONObject();
        try {
            // The device info is serialized to a string under "ext". If serialization fails, an
            // empty object is still sent.
            obj.put("ext", JsonUtil.toJson(req));
        } catch (Exception e) {

        }
        postJson(null, "DefenceBrushConfig", obj, listener, errorListener);
    }


    /**
     * 通过 GET 方式获取 baseUrl和信息拼接
     * @param url 请求的基础接口
     */
    public void postCheckMatch(String url, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        Context context = AdSdkManager.getInstance().getContext();
        JSONObject jsonParam = new JSONObject();
        StringBuilder paramStr = new StringBuilder();
        try {
            // The MAC address, Android ID and OAID become query parameters; empty ones are dropped
            // by the loop below.
            jsonParam.put("mac", DeviceUtils.getMacAddress2(context));
            jsonParam.put("androidid", DeviceUtils.getAndroidId(context));
            jsonParam.put("oaid", AdSdkManager.getInstance().getOaid());
            // This path uses the lite signing, not the full one used by postJson and requestJson.
            RequestParamSigner.buildSignedParamsLite(jsonParam);

            try {
                Iterator<String> keys = jsonParam.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jsonParam.getString(key);
                    if (DeviceUtils.isEmpty(key) || DeviceUtils.isEmpty(value)) {
                        continue;
                    }
                    paramStr.append("&");
                    paramStr.append(key);
                    paramStr.append("=");
                    paramStr.append(URLEncoder.encode(value, "utf-8"));
                }
            } catch (JSONException e) {
                e.getStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (paramStr.length() > 0) {
                paramStr.deleteCharAt(0);
            }
        } catch (JSONException e) {

        }

        StringBuilder builder = new StringBuilder();
        // This method always uses the default host and never accepts a custom base.
        builder.append(getBaseUrl()).append(url).append("?").append(paramStr.toString());
        ApiRequest apiRequest = new ApiRequest(builder.toString(), null, listener, errorListener);
        requestQueue.add(apiRequest);
    }


    /**
     * BaseUrl
     */
    public final String getBaseUrl() {
        String baseUrl = "https://api.service.example/v1/";
        // Read on every call, so changing the debug flag affects later requests. A missing
        // appConfig means the production host.
        if (AdSdkManager.getInstance().appConfig != null && AdSdkManager.getInstance().appConfig.isDebug()) {
            baseUrl = "http://test.api.service.example/v1/";
        }
        return baseUrl;
    }

    // 以下方法只返回固定值
    public static void noteStep(String name) {
    }

    public static long seedValue(boolean flag, long value, float factor) {
        return -4104020622324974730L;
    }

    public static double ratioValue(int value) {
        return 0.04217305441781016;
    }

    public static float weightValue(String name, boolean flag, long value) {
        return 0.032278955F;
    }
}
