package ads.callback;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqTemplate;

/**
 * Ad data and request access. Implementations report request outcomes only through Callback.
 */
public interface AdDataSource {

    /**
     * 获取模板
     */
    QfqTemplate getTemplate();

    void postJson(String url, String tag, JSONObject object, Callback callback);

    /**
     * 设置金币数量
     */
    void setCoin2(int coin);

    /**
     * 设置红包金额
     */
    void setBonusCash2(double money);

    void setStorageGranted(boolean status);

    void request(String url, String tag, JSONObject object, Callback callback);

    boolean getLoadRatio();

    boolean isAvailable();

    boolean isAdLoadOrShow();

    void setPhoneStateGranted(boolean isAutoLoad);

    /**
     * Receives the outcome of postJson or request, including the error when permission is
     * missing.
     */
    interface Callback {
        /**
         * 请求成功
         */
        void onResponse(JSONObject response);

        /**
         * 请求失败
         */
        void onErrorResponse(String errorMsg);
    }
}
