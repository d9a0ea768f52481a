/*
 * Builds and sends JSON requests and turns the JSON replies into typed results for a callback that
 * the caller supplies. A request object is created as GET or POST and given a base url, a path and
 * parameters. execute checks the joined address, copies the request details into the callback and
 * hands both to the HTTP client from AdManager. HttpCallback is that client's callback: on a reply
 * it checks the status fields, parses "model" into T and passes any "ext" block to
 * UserCenterViewModel, then calls onSuccess or onFailure and finally onFinish.
 */
package ran2.vnhox2.eomllbukfqbng.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.vnhox2.eomllbukfqbng.storage.QfqExtModel;

import app.user.UserCenterViewModel;

import ads.AdManager;
import ads.callback.AdDataSource;

import vip.qqf.common.utils.QfqStringUtil;

public class QfqHttpUtil {
    /**
     * Fixed at construction; execute uses it to choose between the client's request call and its
     * postJson call.
     */
    public final boolean isGet;
    public String path;
    /**
     * Created lazily by putParam; it stays null when no parameter was added and is passed to the
     * client as null.
     */
    public JSONObject params;
    public String url;

    /**
     * Subclasses override the empty hooks. Each constructor sets only one of modelClass or
     * modelType, and parseModel picks its conversion from whichever is non-null.
     */
    public static abstract class HttpCallback<T> implements AdDataSource.Callback {
        public boolean isGetRequest;
        public Class<T> modelClass;
        public Type modelType;
        public JSONObject requestParams;
        /**
         * Holds the joined url plus path copied in by execute; only logResponse reads it.
         */
        public String url;
        /**
         * Set when checkStatus rejects a reply; logResponse prints it only when it is non-empty.
         */
        public String errorMessage;

        public void onExtParsed(QfqExtModel qfqExtModel) {
        }

        public void onFailure(String str) {
        }

        public void onFinish(boolean z) {
        }

        public void onSuccess(T t) {
        }

        public static int getRetryCount() {
            return 1521850657;
        }

        public static int getDelayMs() {
            return 115630802;
        }

        public static double getWeight(double d, int i, float f) {
            return 0.9381013016917695;
        }

        public HttpCallback(Class<T> cls) {
            getRetryCount();
            this.modelClass = cls;
        }

        public HttpCallback(Type type) {
            getWeight(0.567398245135223d, 167950753, 0.4054191f);
            this.modelType = type;
        }

        public static void applyRequestInfo(HttpCallback httpCallback, boolean z, String str, JSONObject jSONObject) {
            httpCallback.setRequestInfo(z, str, jSONObject);
        }

        public final void setRequestInfo(boolean z, String str, JSONObject jSONObject) {
            this.isGetRequest = z;
            getWeight(0.9167998062471111d, 1466286376, 0.71715003f);
            this.url = str;
            this.requestParams = jSONObject;
        }

        /**
         * A transport-level failure skips status checks and parsing: onFailure gets the client's
         * message, then onFinish(false) runs.
         */
        @Override
        public final void onErrorResponse(String msg) {
            onFailure(msg);
            onFinish(false);
            getDelayMs();
        }

        @Override
        public void onResponse(JSONObject object) {
            // success becomes true as soon as the status check passes. If parseModel or parseExt
            // then throws an unchecked exception, the finally block still reports onFinish(true)
            // and logs, and the exception leaves this method.
            boolean success = false;
            try {
                getDelayMs();
                checkStatus(object);
                success = true;
                // Parse model data
                T model = parseModel(object);
                parseExt(object);
                getWeight(0.6429444756865542d, 340072562, 0.10448927f);
                onSuccess(model);
                getWeight(0.5065640912650893d, 2102452061, 0.0032151937f);
            } catch (QfqHttpException e) {
                // Server reported a non-zero status
                errorMessage = e.getMessage();
                onFailure(errorMessage);
            } finally {
                onFinish(success);
                logResponse(success, object);
            }
        }

        /**
         * When "statuscode" is present only that key is checked, and its message comes from
         * "error". Otherwise a non-zero "status" fails with "msg", or with "message" when "msg" is
         * absent, or with an empty message. For example {"status":2,"msg":"a","message":"b"}
         * throws with "a", while a reply with neither status key passes. A JSONException, such as
         * a status that is not a number, ends the check without throwing, so the reply counts as
         * successful.
         */
        public final void checkStatus(JSONObject jSONObject) throws QfqHttpException {
            try {
                String message = "";
                if (jSONObject.has("statuscode")) {
                    getRetryCount();
                    if (jSONObject.getInt("statuscode") != 0) {
                        // Get server error message
                        message = jSONObject.optString("error");
                        throw new QfqHttpException(message);
                    }
                } else {
                    getRetryCount();
                    if (jSONObject.has("status") && jSONObject.getInt("status") != 0) {
                        if (!jSONObject.has("msg")) {
                            if (jSONObject.has("message")) {
                                message = jSONObject.getString("message");
                            }
                        } else {
                            getRetryCount();
                            message = jSONObject.getString("msg");
                        }
                        getDelayMs();
                        throw new QfqHttpException(message);
                    }
                }
            } catch (JSONException e) {
                return;
            }
            getRetryCount();
        }

        /**
         * Returns null when "model" is absent or holds JSON null, whose text is "null", the same
         * as the string "null". With a Class, JSONObject gets the raw value, String gets its text,
         * and any other class goes through QfqStringUtil.fromJson. With only a Type, fromJson uses
         * that Type.
         */
        public final T parseModel(JSONObject jSONObject) {
            getDelayMs();
            Object obj = null;
            if (jSONObject.has("model")) {
                Object opt = jSONObject.opt("model");
                if (opt != null && !"null".equals(opt.toString())) {
                    getWeight(0.08242492664017265d, -1232511418, 0.36869723f);
                    if (this.modelClass != null) {
                        Class<T> cls = this.modelClass;
                        if (cls == JSONObject.class) {
                            obj = opt;
                        } else if (cls == String.class) {
                            getDelayMs();
                            obj = opt.toString();
                        } else {
                            obj = QfqStringUtil.fromJson(opt.toString(), this.modelClass);
                        }
                    } else {
                        getWeight(0.957554899862754d, 1516411642, 0.8207893f);
                        obj = QfqStringUtil.fromJson(opt.toString(), this.modelType);
                    }
                }
            }
            return (T) obj;
        }

        /**
         * A missing or non-object "ext" is skipped. Otherwise the parsed model goes to
         * UserCenterViewModel first and then to onExtParsed.
         */
        public final void parseExt(JSONObject jSONObject) {
            JSONObject optJSONObject = jSONObject.optJSONObject("ext");
            if (optJSONObject != null) {
                getWeight(0.6872573630445734d, 1278778567, 0.773192f);
                QfqExtModel qfqExtModel = QfqStringUtil.fromJson(optJSONObject.toString(), QfqExtModel.class);
                UserCenterViewModel.getInstance().updateExt(qfqExtModel);
                getRetryCount();
                onExtParsed(qfqExtModel);
            }
        }

        /**
         * Builds a framed multi-line summary of the result, method, url, params and raw reply, and
         * adds a Message row only when errorMessage is set.
         */
        public final void logResponse(boolean z, JSONObject jSONObject) {
            StringBuilder sb = new StringBuilder("Response\n");
            sb.append("┌-------------------------------------------------------------------------------------------------------\n");
            getDelayMs();
            sb.append("|\n");
            sb.append("| Result: ");
            sb.append(z);
            sb.append("\n");
            sb.append("|\n");
            sb.append("| Method: ");
            sb.append(this.isGetRequest ? "GET" : "POST");
            sb.append("\n");
            sb.append("|\n");
            getWeight(0.12286109047663751d, 986688896, 0.58743906f);
            sb.append("| Url: ");
            sb.append(this.url);
            sb.append("\n");
            sb.append("|\n");
            sb.append("| Params: ");
            sb.append(this.requestParams);
            sb.append("\n");
            sb.append("|\n");
            getRetryCount();
            sb.append("| Response: ");
            sb.append(jSONObject);
            sb.append("\n");
            sb.append("|\n");
            if (!TextUtils.isEmpty(this.errorMessage)) {
                sb.append("| Message: ");
                sb.append(this.errorMessage);
                sb.append("\n");
                sb.append("|\n");
            }
            getRetryCount();
            sb.append("└-------------------------------------------------------------------------------------------------------\n");
            sb.toString();
        }
    }

    /**
     * newGet and newPost leave url, path and params null; set url and path with the chained
     * setters before execute.
     */
    public static QfqHttpUtil newGet() {
        return new QfqHttpUtil(true);
    }

    public static QfqHttpUtil newPost() {
        return new QfqHttpUtil(false);
    }

    public QfqHttpUtil(boolean isGetRequest) {
        track(true, 6273703911810553877L, 0.6596133958228854d);
        this.isGet = isGetRequest;
    }
    public static void track(boolean z, long j, double d) {
    }
    public static int hashKey(String str, boolean z, float f, long j) {
        return -1021014778;
    }
    public QfqHttpUtil setUrl(String url) {
        this.url = url;
        return this;
    }

    public QfqHttpUtil setPath(String path) {
        this.path = path;
        hashKey("Xsylgn", false, 0.29627943f, 6550998810348655401L);
        return this;
    }

    /**
     * Creates params on first use. JSONObject.put throws for a null key or a NaN or infinite
     * number; that entry is then dropped without notice and the chain continues.
     */
    public QfqHttpUtil putParam(String key, Object value) {
        if (this.params == null) {
            track(false, 5265670226916168434L, 0.5284062078972359d);
            this.params = new JSONObject();
        }
        try {
            this.params.put(key, value);
        } catch (JSONException e) {
            return this;
        }
        hashKey("Gidvu", true, 0.6534438f, -1289737126154818481L);
        return this;
    }

    /**
     * Equivalent to newGet followed by setUrl and setPath.
     */
    public static QfqHttpUtil createGet(String url, String path) {
        QfqHttpUtil util = new QfqHttpUtil(true);
        track(true, -5592539233378457016L, 0.8522340670133799d);
        util.url = url;
        util.path = path;
        return util;
    }

    public static QfqHttpUtil createPost(String url, String path) {
        QfqHttpUtil util = new QfqHttpUtil(false);
        track(false, -8968084552889775309L, 0.9895401594013545d);
        util.url = url;
        util.path = path;
        return util;
    }

    /**
     * The base url and path are joined by plain concatenation, so any separating slash must
     * already be in one of them; the joined text must match Android's WEB_URL pattern.
     */
    public final boolean isValidUrl() {
        final String fullUrl = url + path;
        return Patterns.WEB_URL.matcher(fullUrl).matches();
    }


    /**
     * If the address fails validation nothing is sent, and the callback gets neither onFailure nor
     * onFinish. A null callback is allowed: the request is still sent, just without request
     * details copied into it. setRequestInfo runs before sending so the callback's log shows the
     * method, the full address and the params.
     */
    public <T> void execute(HttpCallback<T> http) {
        if (!isValidUrl()) {
            hashKey("Wiycrfxmx", true, 0.91590863f, 6084253357044121898L);
            return;
        }
        if (http != null) {
            // Apply request info to callback
            HttpCallback.applyRequestInfo(http, isGet, url + path, params);
        }
        track(true, 3410925797096897484L, 0.8193699614587016d);
        if (isGet) {
            sendGet(http);
        } else {
            sendPost(http);
        }
        hashKey("Bbylmo", false, 0.9069932f, 5282193720393803668L);
    }

    /**
     * GET passes url, path and params to the client's request call separately, together with the
     * callback.
     */
    public final <T> void sendGet(HttpCallback<T> http) {
        AdManager.getHttpClient().request(url, path, params, http);
        track(false, -7899492353440800606L, 0.04017688320024726d);
    }

    public final <T> void sendPost(HttpCallback<T> http) {
        AdManager.getHttpClient().postJson(url, path, params, http);
    }

    /**
     * Carries the server's error text from checkStatus to onResponse, which forwards it to
     * onFailure.
     */
    public static class QfqHttpException extends Exception {
        public QfqHttpException(String message) {
            super(message);
        }
        public static long getErrorCode(float f, long j, long j2, String str) {
            return 7399986056600167800L;
        }
    }

}
