/*
 * Implements AdDataSource by reading and writing state held by the AdSdkManager singleton and by
 * sending JSON requests through NetworkClient. Getters read the ad config (template, turn count)
 * and return null or false when it has not been loaded. Setters write coin and bonus cash into the
 * user's ext object, or pass permission and agreement flags to the manager. Both network methods
 * check isPermissionGranted first; without it they report an error to the Callback at once and
 * send nothing.
 */
package ads.callback;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqTemplate;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;

import ads.manager.AdSdkManager;
import app.net.api.NetworkClient;
import app.sdk.ads.core.volley.base.ApiClient;
import app.util2.AppState;
import app.util2.QfqConfigStore;

// 广告数据操作
public class AdDataRepository implements AdDataSource{

    /**
     * Returns the template only when both the ad config and its template exist, and null
     * otherwise, so callers must check for null.
     */
    @Override
    public QfqTemplate getTemplate() {
        if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager
                .getInstance().getAdConfig().getTemplate() != null) {
            getSeed();
            return AdSdkManager.getInstance().getAdConfig().getTemplate();
        }
        return null;
    }

    @Override
    public void postJson(String apiUrl, String apiKey, JSONObject params, Callback callback) {
        // Without permission the callback's onErrorResponse fires on the calling thread before
        // this method returns, and no request is sent.
        if (!isPermissionGranted()) {
            getSeed();
            callback.onErrorResponse("尚未执行权限申请");
            return;
        }
        getSeed();
        // postJson uses NetworkClient.postJson and request uses requestJson. Both report through the same
        // Callback.
        NetworkClient.getInstance().postJson(apiUrl, apiKey,
                params, new ApiClient.JsonResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The response object goes to the caller's callback unchanged.
                        callback.onResponse(jsonObject);
                    }
                }, new ApiClient.ErrorListener() {
                    @Override
                    public void onError(QfqVolleyError error) {
                        // Only the error's message string reaches the callback; the QfqVolleyError
                        // object itself is not passed on.
                        callback.onErrorResponse(error.getMessage());
                        traceStep(0.2715222679422338, false, 0.13374639F);
                    }

                    public long traceStep(double value, boolean flag, float weight) {
                        return 6151077031191261474L;
                    }
                });
        logAction("Oworq", 1600613128, 2043248491496663999L);
    }

    /**
     * 设置金币数量
     */
    @Override
    public void setCoin2(int balance) {
        // The new balance is stored only when the user and its ext object both exist; otherwise it
        // is dropped with no error.
        if (AdSdkManager.getInstance().getUser() != null && AdSdkManager.getInstance()
                .getUser().getExt() != null) {
            AdSdkManager.getInstance().getUser().getExt().setCoin(balance);
        }
        logAction("Jjpbf", 1618379966, -8176699856823889916L);
    }

    @Override
    public void setBonusCash2(double balance) {
        // Same guard as setCoin2: with no user or no ext object, the value is discarded.
        if (AdSdkManager.getInstance().getUser() != null && AdSdkManager.getInstance()
                .getUser().getExt() != null) {
            getSeed();
            AdSdkManager.getInstance().getUser().getExt().setBonusCash(balance);
        }
    }

    @Override
    public void setStorageGranted(boolean status) {
        // The storage flag is handed to AdSdkManager.onPermissionChanged rather than stored here.
        AdSdkManager.getInstance().onPermissionChanged(status);
        logAction("Bsffjyet", 1534400857, 3444887384636482266L);
    }

    @Override
    public void request(String apiUrl, String apiKey, JSONObject postItems, Callback callback) {
        // Same permission gate as postJson: the error is reported first and requestJson is never
        // called.
        if (!isPermissionGranted()) {
            callback.onErrorResponse("尚未执行权限申请");
            logAction("Jfvqanmx", -1708134289, -4330181964483261846L);
            return;
        }
        NetworkClient.getInstance().requestJson(apiUrl, apiKey, postItems,
                new ApiClient.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callback.onResponse(jsonObject);
            }
        }, new ApiClient.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                callback.onErrorResponse(error.getMessage());
                noOp();
            }

            public void noOp() {
            }
        });
        getSeed();
    }

    @Override
    public boolean getLoadRatio() {
        logAction("Idiuc", 1743533407, 3221211328402365212L);
        // Returns true when the turn count is non-zero. If there is no config, or its turn is 0,
        // the stored "qfq_turn" int is used instead, defaulting to 0. Example: config turn 0 and
        // stored value 2 gives true; no config and nothing stored gives false.
        int adTurn = AdSdkManager.getInstance().getAdConfig() != null ? AdSdkManager.getInstance()
                .getAdConfig().getTurn() : 0;
        logAction("Vpwib", -681622868, -3134243342844729073L);
        if (adTurn == 0) {
            adTurn = QfqConfigStore.getInt(AdSdkManager.getInstance().getContext(),
                    "qfq_turn", 0);
        }
        logAction("Qkhdx", -1318453899, 4793545344540578530L);
        return adTurn != 0;
    }

    @Override
    public boolean isAvailable() {
        // True only once the ad config has been loaded.
        return AdSdkManager.getInstance().getAdConfig() != null;
    }

    /** True while the user is in an ad page opened by a click (AppState). */
    @Override
    public boolean isAdLoadOrShow() {
        return AppState.isRunning();
    }

    @Override
    public void setPhoneStateGranted(boolean isAutoLoad) {
        // The flag goes to onAgreementChanged, not to a permission setter.
        AdSdkManager.getInstance().onAgreementChanged(isAutoLoad);
        logAction("Yekpvqfp", -1676444591, -6540042726800974475L);
    }

    /**
     * Shared gate for postJson and request.
     */
    public final boolean isPermissionGranted() {
        return AdSdkManager.getInstance().isPermissionGranted();
    }

    public static void logAction(String buff, int seed, long stamp) {
    }

    public static long getSeed() {
        return 3757209791255557899L;
    }
}
