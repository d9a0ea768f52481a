/*
 * Parses the JSON that drives a pre-video coin teaser into nested serializable parts. Every call
 * to jsonToObject replaces adConfig and icon. It fills accountInfo and textInfo only when their
 * objects are present, so a later call without them keeps the earlier values. Values come from
 * org.json's opt getters, so absent keys become 0 or an empty string instead of throwing.
 */
package ran4.rkjr7.hfbnfvjp.tool.model.deliver;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Coin teaser shown before a video ad (QfqVideoDialog1Activity), filled from the page's JSON:
 * {adConfig:{adType, adCode, time}, accountInfo:{accountDesc}, icon:{iconUrl},
 * textInfo:{preDesc, number, unit}}. Missing parts stay empty (adConfig and textInfo are never null).
 */
public class QfqPullVideoDialogModel implements Serializable {
    public AdConfig adConfig = new AdConfig();
    /**
     * Stays null until a call sees an "accountInfo" object.
     */
    public AccountInfo accountInfo;
    public Icon icon;
    public TextInfo textInfo = new TextInfo();

    /**
     * The argument must not be null, because its opt getters are called on it directly. Example:
     * {"textInfo":{"number":"50"}} yields number "50", with preDesc and unit "", a default
     * AdConfig and a null icon.
     */
    public void jsonToObject(JSONObject json) {
        adConfig = AdConfig.from(json.optJSONObject("adConfig"));
        JSONObject account = json.optJSONObject("accountInfo");
        if (account != null) {
            accountInfo = new AccountInfo();
            accountInfo.accountDesc = account.optString("accountDesc");
        }
        icon = Icon.from(json.optJSONObject("icon"));
        JSONObject text = json.optJSONObject("textInfo");
        if (text != null) {
            textInfo.preDesc = text.optString("preDesc");
            textInfo.number = text.optString("number");
            textInfo.unit = text.optString("unit");
        }
    }

    public static class AdConfig implements Serializable {
        public int adType;
        public String adCode;
        /** Seconds before the video ad starts and the teaser closes. */
        public int time;

        /**
         * A null argument gives an AdConfig with adType and time 0 and adCode null.
         */
        static AdConfig from(JSONObject json) {
            AdConfig config = new AdConfig();
            if (json != null) {
                config.adType = json.optInt("adType");
                config.adCode = json.optString("adCode");
                config.time = json.optInt("time");
            }
            return config;
        }
    }

    public static class AccountInfo implements Serializable {
        public String accountDesc;
    }

    public static class Icon implements Serializable {
        public String iconUrl;

        /**
         * Returns null, not an empty Icon, when the JSON has no "icon" object, so readers of icon
         * must check for null.
         */
        static Icon from(JSONObject json) {
            if (json == null) {
                return null;
            }
            Icon icon = new Icon();
            icon.iconUrl = json.optString("iconUrl");
            return icon;
        }
    }

    public static class TextInfo implements Serializable {
        public String preDesc = "";
        public String number = "";
        public String unit = "";
    }
}
