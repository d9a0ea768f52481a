package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.manager.AdSdkManager;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

@RunWith(RobolectricTestRunner.class)
public class RequestParamSignerTest {

    @Before
    public void setUp() {
        AdSdkManager.getInstance().adConfig = null; // no server config: "_ch" comes from the app config
        QfqManager.getInstance().initAdSdk(RuntimeEnvironment.getApplication()); // the app's config, from its manifest
    }

    @Test
    public void signHashesTheValuesInKeyOrderUnderscoreKeysFirstThenTheAppKey() throws Exception {
        JSONObject params = new JSONObject().put("b", "2").put("a", "1").put("region", "CN").put("language", "zh");
        RequestParamSigner.buildSignedParamsLite(params);
        // Keys sort as _appid (none: the manifest gives no QFQ_APP_ID), _ts, a, b, language, region, then the
        // manifest's app key; "_sign" is not part of its own input.
        String expected = RequestParamSigner.md5Hex(params.getString("_ts") + "1" + "2" + "zh" + "CN" + "qfq-app-key");
        assertEquals(expected, params.getString("_sign"));
        assertEquals(6, params.length());
    }

    @Test
    public void fullSigningAddsTheDeviceIdExceptForTheOpenRecordRequest() throws Exception {
        JSONObject openRecord = new JSONObject(RequestParamSigner.buildSignedParamsFull(new JSONObject().put("id", "open_record")));
        JSONObject other = new JSONObject(RequestParamSigner.buildSignedParamsFull("{\"id\":\"task\"}"));
        assertFalse(openRecord.has("_imei2"));
        assertTrue(other.has("_imei2"));
        assertEquals("official", other.getString("_ch"));
        assertEquals(32, other.getString("_sign").length());
    }
}
