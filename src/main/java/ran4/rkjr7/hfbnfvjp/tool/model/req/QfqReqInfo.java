package ran4.rkjr7.hfbnfvjp.tool.model.req;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad-config request; carries the device's oaid when known.
 */
public class QfqReqInfo extends QfqReqOnlyCommon {
    private String oaid;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.putOpt("oaid", oaid);
    }
}
