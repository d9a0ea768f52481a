package ran4.rkjr7.hfbnfvjp.tool.model.req;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import app.util2.RequestParamSigner;

/**
 * A request that carries only the common signed fields; the other requests add their own fields.
 */
public class QfqReqOnlyCommon {

    protected void putFields(JSONObject json) throws JSONException {
    }

    /** The request's fields plus the common fields and "_sign". */
    public JSONObject toJsonObj() {
        JSONObject json = new JSONObject();
        try {
            putFields(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParamSigner.buildSignedParams(json);
        return json;
    }

    /** The signed fields as a query string "k=v&k2=v2" with URL-encoded values. */
    public String toParamString() {
        JSONObject json = toJsonObj();
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                sb.append(key).append("=").append(URLEncoder.encode(json.optString(key), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
