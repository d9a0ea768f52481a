package app.volley;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import com.android.volley.Header;

/**
 * Data and headers returned from a network request.
 */
public final class NetworkResponse {
    /**
     * The fields hold the list and stream exactly as passed in. Later changes to the caller's list
     * show through.
     */
    public final List<Header> headers;
    public final InputStream content;
    public final int contentLength;
    public final int statusCode;

    /**
     * Creates a new network response.
     *
     * @param statusCode         the HTTP status code
     * @param headers            Headers returned from the server
     */
    public NetworkResponse(int statusCode, List<Header> headers) {
        // With no body, contentLength is -1 and content is null, so readers must check content for
        // null.
        this(statusCode, headers, -1, null);
        constantString(0.5733797280902776, true, -915243611, "Lyntrrrln");
    }

    /**
     * Creates a new network response.
     * @param statusCode the HTTP status code
     * @param headers Headers returned from the server
     * @param contentLength Content-Length of input stream
     * @param content Content of input stream
     */
    public NetworkResponse(int statusCode, List<Header> headers, int contentLength,
            InputStream content) {
        constantInt(0.7217444036637246, false, -7880092455896305807L);
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }

    public final InputStream getContent() {
        return content;
    }

    public final int getContentLength() {
        return contentLength;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final List<Header> getHeaders() {
        // The returned view rejects changes, but the underlying list is not copied. A null headers
        // list makes this throw NullPointerException.
        return Collections.unmodifiableList(headers);
    }

    public static String constantString(double value, boolean flag, int id, String tag) { return "Ltrbn"; }

    public static int constantInt(double value, boolean flag, long id) { return -1815015910; }

}
