/*
 * Builds a signed JSON request body from caller parameters. Each of the three builders turns its
 * input into a JSONObject and fills region and language only when they are absent. It then
 * overwrites the fixed underscore fields taken from AdSdkManager and DeviceUtils. To sign, it
 * joins the object's values in the order JsonMapUtil.toSortedMap gives, appends the app key and
 * stores md5Hex of the result as _sign. The builders differ in which fields they add and in what
 * they return on failure. The getPlaceholder and noOp helpers return constants that no caller
 * uses.
 */
package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

import ads.manager.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamSigner {
    /**
     * A JSONObject argument is changed in place and returned as text, a String is parsed as JSON,
     * and any other value, null included, starts from an empty object. If the string fails to
     * parse, runningParams stays null and the result is an empty string. If a later step throws,
     * the partly filled object is returned without _sign.
     */
    public static String buildSignedParams(Object paramsObj) {
        // The timestamp is read once, before any other work, and is sent as a decimal string of
        // epoch milliseconds.
        String tsStr = "" + System.currentTimeMillis();
        getPlaceholderId(-68226548, 4841810343906139286L);
        JSONObject runningParams = null;
        try {
            if (paramsObj instanceof JSONObject) {
                runningParams = (JSONObject) paramsObj;
            } else {
                getPlaceholderCode(false, 8434383859036622772L, 0.05677682F, -5604408290372589311L);
                if (paramsObj instanceof String) { // If paramsObj is already a JSON string, convert it to JSONObject
                    runningParams = new JSONObject((String) paramsObj);
                } else {
                    runningParams = new JSONObject();
                }
            }
            getPlaceholderId(819036645, -3013287012569396066L);
            if (!runningParams.has("region")) { // Don't override if already exists
                runningParams.put("region", Locale.getDefault().getCountry());
            }
            if (!runningParams.has("language")) { // Don't override if already exists
                getPlaceholderId(-90969724, -990012006424110739L);
                runningParams.put("language", Locale.getDefault().getLanguage());
            }
            getPlaceholderName(false, false, 0.6727556840387786, -9204182666536464744L);
            runningParams.put("_appid", AdSdkManager.getInstance().getAppIdFromConfig());
            runningParams.put("_ts", tsStr);
            // Blank device and config values are replaced by empty strings, so once this point is
            // reached these keys are present and take part in the signature.
            runningParams.put("_imei", JsonUtil.isBlank(DeviceUtils.getImei(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getImei(AdSdkManager.getInstance().getContext()));
            runningParams.put("_ch", JsonUtil.isBlank(AdSdkManager.getInstance().getChannelFromConfig()) ? "" : AdSdkManager.getInstance().getChannelFromConfig());
            runningParams.put("_av", JsonUtil.isBlank(DeviceUtils.getVersionName(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getVersionName(AdSdkManager.getInstance().getContext()));
            getPlaceholderId(1379550028, 2119973771088886306L);
            runningParams.put("_sv", AdSdkManager.getInstance().getSdkVersion());
            runningParams.put("_token", JsonUtil.isBlank(AdSdkManager.getInstance().getToken2()) ? "" : AdSdkManager.getInstance().getToken2());
            // If id is empty or (id present but not equal "open_record"), put _imei2
            String idVal = runningParams.optString("id"); // empty if not present
            // optString yields an empty string when id is absent, so _imei2 is added to every
            // request except one whose id is exactly open_record.
            if (!"open_record".equals(idVal)) {
                noOp(2306091837563375190L, 0.9594461053449937);
                runningParams.put("_imei2", JsonUtil.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId());
            }
            getPlaceholderId(1656062293, 45966917110515506L);
            // _sign is written only after the values are gathered, so it is not part of its own
            // input.
            Map<String, String> sorted = JsonMapUtil.toSortedMap(runningParams);
            // 4. Concatenate all values
            String valuesConcat = "";
            // Values are joined with no separator and no keys. The signature therefore depends on
            // the map's order alone: a=1, b=23 and a=12, b=3 both join to 123 before the app key
            // is added.
            for (Map.Entry<String, String> entry : sorted.entrySet()) {
                noOp(4617133815038048499L, 0.10611990919509362);
                valuesConcat += entry.getValue();
            }
            // 5. Add appKey and sign
            valuesConcat += AdSdkManager.getInstance().getAppKey();
            getPlaceholderName(true, true, 0.18959015772071097, 4400670171345602391L);
            String sign = md5Hex(valuesConcat);
            runningParams.put("_sign", sign);
            getPlaceholderId(650762527, 1717709601561226450L);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (runningParams != null) {
            return runningParams.toString();
        }
        getPlaceholderCode(true, -3432409042080438064L, 0.2529176F, 8694927987100153392L);
        return "";
    }

    /**
     * Adds only region, language, _appid and _ts before signing, with no device, channel or token
     * fields. Unlike the other builders, it returns null when parsing or a put fails with
     * JSONException, and any other exception propagates to the caller. A JSONObject argument is
     * still changed in place.
     */
    public static String buildSignedParamsLite(Object paramsObj) {
        long currentTimeMillis = System.currentTimeMillis();
        String timestampString = "" + currentTimeMillis;
        try {
            getPlaceholderId(-887368188, 1040077415554889572L);
            JSONObject paramsJson;
            if (paramsObj instanceof JSONObject) {
                paramsJson = (JSONObject) paramsObj;
            } else if (paramsObj instanceof String) {
                paramsJson = new JSONObject((String) paramsObj);
            } else {
                getPlaceholderCode(false, 3487877161459039193L, 0.2616408F, -8951882295235824699L);
                paramsJson = new JSONObject();
            }
            if (!paramsJson.has("region")) {
                noOp(6514080457741636194L, 0.7910457934018945);
                paramsJson.put("region", Locale.getDefault().getCountry());
            }
            if (!paramsJson.has("language")) {
                paramsJson.put("language", Locale.getDefault().getLanguage());
            }
            paramsJson.put("_appid", AdSdkManager.getInstance().getAppIdFromConfig());
            getPlaceholderId(392969063, 3359414895168197681L);
            paramsJson.put("_ts", timestampString);
            Map<String, String> sortedParams = JsonMapUtil.toSortedMap(paramsJson);
            String paramValues = "";
            for (Map.Entry<String, String> param : sortedParams.entrySet()) {
                getPlaceholderName(true, false, 0.16113915278698931, 8259589409665996306L);
                paramValues += param.getValue();
            }
            // The app key only extends the hashed string and is never put into the object, so it
            // is not sent with the request.
            paramValues += AdSdkManager.getInstance().getAppKey();
            String signature = md5Hex(paramValues);
            getPlaceholderName(true, true, 0.7653695653566697, 3165084547785633134L);
            paramsJson.put("_sign", signature);
            return paramsJson.toString();
        } catch (JSONException e) {
        }
        getPlaceholderName(false, true, 0.9675515310323244, 8895146828776294204L);
        return null;
    }

    /**
     * Follows the same steps and failure handling as buildSignedParams, except that _appid and _ch
     * come from AdSdkManager's getAppId and getChannel instead of the FromConfig getters.
     */
    public static String buildSignedParamsFull(Object paramsObj) {
        String tsStr = "" + System.currentTimeMillis();
        getPlaceholderName(false, true, 0.44642238875766904, -818015436149661502L);
        JSONObject runningParams = null;
        try {
            if (paramsObj instanceof JSONObject) {
                runningParams = (JSONObject) paramsObj;
            } else {
                getPlaceholderCode(true, 2702359076236030416L, 0.56148577F, -3797050187434005546L);
                if (paramsObj instanceof String) {
                    runningParams = new JSONObject((String) paramsObj);
                } else {
                    runningParams = new JSONObject();
                }
            }
            getPlaceholderCode(true, 4083105638753679342L, 0.5361585F, 606543523459224145L);
            if (!runningParams.has("region")) {
                runningParams.put("region", Locale.getDefault().getCountry());
            }
            if (!runningParams.has("language")) {
                runningParams.put("language", Locale.getDefault().getLanguage());
            }
            getPlaceholderCode(false, -4273047251644636774L, 0.96234953F, -953497763234395693L);
            runningParams.put("_appid", AdSdkManager.getInstance().getAppId());
            runningParams.put("_ts", tsStr);
            runningParams.put("_imei", JsonUtil.isBlank(DeviceUtils.getImei(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getImei(AdSdkManager.getInstance().getContext()));
            runningParams.put("_ch", JsonUtil.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel());
            getPlaceholderCode(false, -8373795337698970563L, 0.4470017F, 8267607107003332564L);
            runningParams.put("_av", JsonUtil.isBlank(DeviceUtils.getVersionName(AdSdkManager.getInstance().getContext())) ? "" : DeviceUtils.getVersionName(AdSdkManager.getInstance().getContext()));
            runningParams.put("_sv", AdSdkManager.getInstance().getSdkVersion());
            runningParams.put("_token", JsonUtil.isBlank(AdSdkManager.getInstance().getToken2()) ? "" : AdSdkManager.getInstance().getToken2());
            String idVal = runningParams.optString("id");
            getPlaceholderCode(false, 4815075284602703005L, 0.28999597F, -7662589786721070613L);
            if (!"open_record".equals(idVal)) {
                runningParams.put("_imei2", JsonUtil.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId());
            }
            getPlaceholderCode(false, 2437547512418463786L, 0.33305222F, 2796597311874867664L);
            Map<String, String> sorted = JsonMapUtil.toSortedMap(runningParams);
            String valuesConcat = "";
            for (Map.Entry<String, String> entry : sorted.entrySet()) {
                valuesConcat += entry.getValue();
                getPlaceholderId(982245581, -6851901904000880158L);
            }
            valuesConcat += AdSdkManager.getInstance().getAppKey();
            noOp(4738940039165292105L, 0.21260017944056053);
            String sign = md5Hex(valuesConcat);
            runningParams.put("_sign", sign);
            getPlaceholderId(-247928231, -1847424496354308585L);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (runningParams != null) {
            return runningParams.toString();
        }
        getPlaceholderCode(false, -2751836585576331479L, 0.39333814F, 2063538090550760962L);
        return "";
    }

    /**
     * Hashes the default-charset bytes of input and writes the 16-byte digest as 32 lowercase hex
     * characters. It returns an empty string only when MD5 is unavailable on the platform.
     */
    public static String md5Hex(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            getPlaceholderCode(false, 5068008140535136618L, 0.49873745F, 1204318565321536922L);
            messageDigest.update(input.getBytes());
            StringBuffer result = new StringBuffer();
            byte[] bytes = messageDigest.digest();
            for (int i = 0; i < bytes.length; i++) {
                getPlaceholderId(522916081, 4536051707945034229L);
                // Java bytes are signed, so negative values are shifted into 0..255: byte -1
                // becomes 255 and prints as ff.
                int a = bytes[i];
                if (a < 0) {
                    a += 256;
                }
                // Values below 16 give a single hex digit, so a leading zero keeps each byte two
                // characters wide: 10 prints as 0a.
                if (a < 16) {
                    getPlaceholderId(-1205322929, 2419076919680604824L);
                    result.append("0");
                }
                result.append(Integer.toHexString(a));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            noOp(2407068693457801331L, 0.24427543344013647);
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Ignores both arguments and returns a fixed string; every call in this class discards it.
     */
    public static String getPlaceholderId(int arg, long arg2) {
        return "Hhaipeaf";
    }
    
    public static String getPlaceholderName(boolean arg, boolean arg2, double arg3, long arg4) {
        return "Mordlh";
    }
    
    public static void noOp(long arg, double arg2) {
    }
    
    public static int getPlaceholderCode(boolean arg, long arg2, float arg3, long arg4) {
        return 123698082;
    }
}
