/*
 * Adapts Volley failures to the app's own listener. Volley's error listener is left null, and
 * deliverError instead builds a QfqVolleyError carrying a message and a status.
 */
package ran4.rkjr7.hfbnfvjp.tool.outer.net;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import app.sdk.ads.core.volley.base.ApiClient;

/**
 * A Volley request whose failures reach an {@link ApiClient.ErrorListener} as a QfqVolleyError.
 */
public abstract class QfqRequest<T> extends Request<T> {
    private final ApiClient.ErrorListener errorListener;

    public QfqRequest(int method, String url, ApiClient.ErrorListener errorListener) {
        super(method, url, null);
        this.errorListener = errorListener;
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener == null) {
            return;
        }
        // Example: a timeout with no response and no message gives status -1 and the cause as text
        // ("null" if there is none). A 404 with no message gives "HTTP 404".
        int status = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
        String message = error.getMessage();
        if (message == null) {
            message = status == -1 ? String.valueOf(error.getCause()) : "HTTP " + status;
        }
        errorListener.onError(new QfqVolleyError(message, status, error));
    }
}
