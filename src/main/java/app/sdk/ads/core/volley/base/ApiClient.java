package app.sdk.ads.core.volley.base;

import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqVolleyError;

/**
 * The listener types of the app's JSON requests.
 */
public class ApiClient {

    public interface JsonResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(QfqVolleyError error);
    }
}
