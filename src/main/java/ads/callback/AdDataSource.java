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
    QfqTemplate getTemplate2();

    void postData(String url, String tag, JSONObject object, Callback callback);

    /**
     * 设置金币数量
     */
    void setCoin2(int coin);

    /**
     * 设置红包金额
     */
    void setBonusCash2(double money);

    void setPrivacyAgreed(boolean status);

    void sendData(String url, String tag, JSONObject object, Callback callback);

    boolean hasTurns();

    boolean hasConfig();

    void setAutoLoad(boolean isAutoLoad);

    /**
     * Receives the outcome of postData or sendData, including the error when permission is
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
