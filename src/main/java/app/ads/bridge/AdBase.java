/*
 * Bridges ad calls to two host features, event reporting and an in-app WebView screen, through
 * static methods that keep no state. reportEvent parses a JSON parameter string and copies
 * actionId, taskId and code into a QfqEventReporter chain, along with the method name, parameter
 * value and a mapped return value. openWebView parses a JSON config and copies only the keys it
 * contains into a QfqWebViewConfig builder. It then passes the built config to QfqWebViewActivity
 * in an Intent extra.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqWebViewConfig;

/**
 *           广告桥接：事件上报与打开 WebView
 */

public class AdBase {

    /**
     * 上报SDK调用方法
     */
    public static void reportEvent(String params, String methodName, String paramValue, int returnValue) {
        // If params is null or not valid JSON, the constructor throws JSONException and nothing is
        // reported.
        try {
            JSONObject paramObj = new JSONObject(params);
            // optString yields an empty string for a missing key, so absent ids are sent as "".
            // The return value collapses to a three-state string: any negative gives "", any
            // positive gives "1", and zero gives "0", so 5 gives "1" and -3 gives "".
            QfqEventReporter.create()
                    .actionId(paramObj.optString("actionId") ==null?"" : paramObj.optString("actionId"))
                    .taskId(paramObj.optString("taskId")==null?"" : paramObj.optString("taskId"))
                    .code(paramObj.optString("code")==null?"" : paramObj.optString("code"))
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(paramValue)
                    .returnValue(returnValue<0?"":(returnValue>0?"1":"0"))
                    .report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any other runtime failure from the reporter chain is also printed and swallowed, so
            // callers never see a reporting error.
            e.printStackTrace();
        }
    }

    /**
     * 打开广告Webview
     */
    public static void openWebView(Activity activity, String url, String configStr,
                                      String paramValue) {
        try {
            QfqWebViewConfig.Builder builder = new QfqWebViewConfig.Builder();
            // The builder exists before parsing, but the url is set only after the config parses,
            // so a bad configStr stops the method before anything is built.
            JSONObject configObj = new JSONObject(configStr);
            builder.url(url);

            // Each has() guard leaves the builder's default in place for an absent key. A present
            // key with an unusable type falls back to optInt's 0 or optBoolean's false instead.
            if (configObj.has("title")) {
                builder.title(configObj.optString("title"));
            }
            if (configObj.has("orientation")) {
                builder.orientation(configObj.optInt("orientation"));
            }
            if (configObj.has("hasRefresh")) {
                builder.hasRefresh(configObj.optBoolean("hasRefresh"));
            }
            if (configObj.has("hasBack")) {
                builder.hasBack(configObj.optBoolean("hasBack"));
            }
            if (configObj.has("hasClose")) {
                builder.hasClose(configObj.optBoolean("hasClose"));
            }
            if (configObj.has("hasInterceptBackBtn")) {
                builder.hasInterceptBackBtn(configObj.optBoolean("hasInterceptBackBtn"));
            }
            if (configObj.has("toolbarStatus")) {
                builder.toolbarStatus(configObj.optInt("toolbarStatus"));
            }
            if (configObj.has("statusBarColor")) {
                builder.statusBarColor(configObj.optString("statusBarColor"));
            }

            Intent intent = new Intent();
            // The receiving activity has to read the config under exactly this key.
            intent.putExtra("ext_webView_model", builder.build());
            intent.setClass(activity, QfqWebViewActivity.class);
            // Starting from an Activity context means the Intent needs no new-task flag.
            activity.startActivity(intent);
        } catch (JSONException e) {
            // 配置无法解析时不打开页面
        }
    }

    // 以下方法只返回固定值
    public static String fillerName(float var) {
        return "Cfhkj";
    }

    public static boolean fillerFlag(double var, int bound, float scale, boolean use) {
        return true;
    }

    public static int fillerCode(float k, boolean use, int seed) {
        return -461791647;
    }

    public static void fillerVoid(float a, int b, int c, float d) {
    }

    public static String fillerString(boolean parity, float seed, boolean mix) {
        return "Pnvma";
    }
}
