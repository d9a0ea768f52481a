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

import ad.sdk.client.core.AppConfig;
import ads.manager.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
public class RequestParamSignerTest {

    @Before
    public void setUp() {
        AdSdkManager.getInstance().context = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().adConfig = null; // no server config: "_ch" comes from the app config
        AdSdkManager.getInstance().appConfig = new AppConfig.Builder().setAppId("1001").setChannel("ch").setAppKey("K").build();
    }

    @Test
    public void signHashesTheValuesInKeyOrderUnderscoreKeysFirstThenTheAppKey() throws Exception {
        JSONObject params = new JSONObject().put("b", "2").put("a", "1").put("region", "CN").put("language", "zh");
        RequestParamSigner.buildSignedParamsLite(params);
        // Keys sort as _appid, _ts, a, b, language, region; "_sign" is not part of its own input.
        String expected = RequestParamSigner.md5Hex("1001" + params.getString("_ts") + "1" + "2" + "zh" + "CN" + "K");
        assertEquals(expected, params.getString("_sign"));
        assertEquals(7, params.length());
    }

    @Test
    public void fullSigningAddsTheDeviceIdExceptForTheOpenRecordRequest() throws Exception {
        JSONObject openRecord = new JSONObject(RequestParamSigner.buildSignedParamsFull(new JSONObject().put("id", "open_record")));
        JSONObject other = new JSONObject(RequestParamSigner.buildSignedParamsFull("{\"id\":\"task\"}"));
        assertFalse(openRecord.has("_imei2"));
        assertTrue(other.has("_imei2"));
        assertEquals("ch", other.getString("_ch"));
        assertEquals(32, other.getString("_sign").length());
    }
}
