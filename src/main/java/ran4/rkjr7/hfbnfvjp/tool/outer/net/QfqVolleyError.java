package ran4.rkjr7.hfbnfvjp.tool.outer.net;

import com.android.volley.VolleyError;

/**
 * A failed request as the app's error listeners receive it: the message and, when the server
 * answered, its HTTP status.
 */
public class QfqVolleyError extends VolleyError {
    private final int statusCode;

    public QfqVolleyError(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    /** HTTP status of the answer, or -1 when no answer came (dead server, timeout). */
    public int getStatusCode() {
        return statusCode;
    }
}
