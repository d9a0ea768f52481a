/*
 * Volley request whose method follows the body. A null JSON body gives a GET with no body, any
 * other gives a POST of its text. The response bytes are decoded with the charset from the headers
 * and parsed into a JSONObject. A decode or parse failure becomes a ParseError, and the result is
 * delivered to the listener.
 */
package app.sdk.ads.core.volley.base.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import app.sdk.ads.core.volley.base.ApiClient;
import ran4.rkjr7.hfbnfvjp.tool.outer.net.QfqRequest;

/**
 * A JSON request: POSTs the (already signed) JSON body, or GETs the URL when the body is null,
 * and answers with the parsed JSON object.
 */
public class ApiRequest extends QfqRequest<JSONObject> {
    private final ApiClient.JsonResponseListener<JSONObject> listener;
    private final String body;

    public ApiRequest(String url, JSONObject jsonRequest, ApiClient.JsonResponseListener<JSONObject> listener, ApiClient.ErrorListener errorListener) {
        // The HTTP method is chosen once here. getBody then returns null for a GET.
        super(jsonRequest == null ? Method.GET : Method.POST, url, errorListener);
        this.listener = listener;
        // The JSON is turned into text once, at construction, so later changes to the object are
        // not sent.
        this.body = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Encoded as UTF-8 to match the charset declared in getBodyContentType.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset named in the Content-Type header, or utf-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Both failures become a ParseError, so a malformed body reaches the error listener
            // instead of throwing.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With a null listener, a successful response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
