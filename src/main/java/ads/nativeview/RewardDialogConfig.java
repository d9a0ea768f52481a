/*
 * Mutable settings for a reward dialog, filled through chainable setters or by writing the public
 * fields directly, and turned into a JSON string by toString(). The type field picks the layout.
 * Types 0 and 1 emit the reward fields, with an optional extra button, and type 1 can add a timed
 * bottom button. Every other type emits only the non-empty text1 to text3 lines. For all types, a
 * top multiple-reward button and a close button entry are then added, and empty or missing values
 * fall back to fixed defaults.
 */
package ads.nativeview;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * Reward dialog configuration.
 */
public class RewardDialogConfig {
    public String adCode;
    public String data;
    public String title;
    public String desc;
    public String bottomData;
    /**
     * Countdown for the type-1 bottom button. A value above 0 also sets hasTimer to 1, and the
     * value is written as time either way.
     */
    public int bottomTime;
    public String actionId;
    public String coinDesc;
    public String rewardUnit;
    public String noIntercept;
    /**
     * Kept as text. setRewardCount stores a number's decimal form and setRewardCountText stores
     * any label, so the later call wins. For types 0 and 1, empty or null means hasReward 0.
     */
    public String rewardCount;
    public String extraData;
    public String channel;
    public String iconUrl;
    public String text1;
    public String text2;
    public String multipleText;
    public String closeText;
    public String text3;
    public String clickType;
    public String taskId;
    public String extraText;
    public boolean visible;
    /**
     * 0 or 1 selects the reward layout in toString(). Any other value selects the text1 to text3
     * layout and adds able to the top button.
     */
    public int type;
    public boolean noCache;
    public int time;
    public boolean isVideo;
    /**
     * Written plus one, so 1 is sent as multipleCount 2. A value above 0, or a non-empty
     * multipleText, is what makes the top button appear.
     */
    public int multipleCount;
    public int adType;
    /**
     * Chooses the JSON key for the close settings: topCloseButton when true, closeButton
     * otherwise. The contents are the same under either key.
     */
    public boolean topCloseButton;
    public int able;
    /**
     * Only honoured when type is 1, so the bottom button is never emitted for type 0.
     */
    public boolean showBottomButton;

    /**
     * Defaults are clickType "click-double" and 3 for both the close button time and the bottom
     * countdown. Every other field keeps its Java default (null, 0 or false), so type starts at 0,
     * the reward layout.
     */
    public RewardDialogConfig() {
        hashSeed(0.8527358F, -6655530260570347406L, -1183341739);
        this.clickType = "click-double";
        encodeLabel(0.3166399F, false);
        this.time = 3;
        scaleFactor(0.13551867F, 7022517177140145982L, 0.8515914F);
        this.bottomTime = 3;
    }

    public static String encodeLabel(float scale, boolean flag) {
        return "Gsaautxr";
    }

    public RewardDialogConfig setTitle(String title) {
        this.title = title;
        hashSeed(0.68572575F, -5192936994812757979L, -2003400113);
        return this;
    }

    public RewardDialogConfig setAdCode(String adCode) {
        this.adCode = adCode;
        hashSeed(0.50000656F, -6403633276806712581L, 2070296638);
        return this;
    }

    public RewardDialogConfig setNoCache(boolean noCache) {
        this.noCache = noCache;
        encodeLabel(0.113206446F, false);
        return this;
    }

    public RewardDialogConfig setVisible(boolean visible) {
        this.visible = visible;
        hashSeed(0.4251113F, 5033566960532045585L, -125837894);
        return this;
    }

    public RewardDialogConfig setTime(int time) {
        this.time = time;
        hashSeed(0.10839468F, 8602087355638689447L, -842608463);
        return this;
    }

    public RewardDialogConfig setData(String data) {
        this.data = data;
        encodeLabel(0.12684369F, true);
        return this;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Even 0 is stored as "0", which is non-empty and therefore still yields hasReward 1.
     */
    public RewardDialogConfig setRewardCount(int count) {
        this.rewardCount = String.valueOf(count);
        scaleFactor(0.9931506F, 4674440596007306862L, 0.59353757F);
        return this;
    }

    public RewardDialogConfig setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        return this;
    }

    public RewardDialogConfig setRewardCountText(String rewardCount) {
        this.rewardCount = rewardCount;
        hashSeed(0.45538896F, 1425424477186903536L, -16570091);
        return this;
    }

    /**
     * The value becomes the data entry of the top multiple-reward button.
     */
    public RewardDialogConfig setClickType(String clickType) {
        this.clickType = clickType;
        hashSeed(0.16893554F, 6674608214486760877L, 1048814048);
        return this;
    }

    public RewardDialogConfig setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        hashSeed(0.04626447F, 1117391332609045754L, 861784937);
        return this;
    }

    public RewardDialogConfig setMultipleText(String multipleText) {
        this.multipleText = multipleText;
        return this;
    }

    public RewardDialogConfig setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    public RewardDialogConfig setTopCloseButton(boolean topCloseButton) {
        this.topCloseButton = topCloseButton;
        encodeLabel(0.8554698F, false);
        return this;
    }

    /**
     * Builds a fresh JSONObject on every call, so later setter changes show up in the next call.
     */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            encodeLabel(0.97596F, true);
            // Only a null title is replaced by the fixed default. An empty string is sent as is,
            // unlike the TextUtils.isEmpty checks used for other fields.
            object.put("title", this.title == null ? "恭喜获得" : this.title);
            // Null fields such as adCode are left out of the JSON, because JSONObject.put with a
            // null value removes the key instead of storing it.
            object.put("adCode", this.adCode);
            // Booleans are sent as 1 or 0 integers, here and for visible and isVideo below.
            object.put("noCache", this.noCache ? 1 : 0);
            if (this.type == 0 || this.type == 1) {
                encodeLabel(0.4292994F, true);
                object.put("hasReward", TextUtils.isEmpty(this.rewardCount) ? 0 : 1);
                object.put("desc", this.desc);
                object.put("rewardCount", this.rewardCount);
                // A null or empty unit falls back to a fixed default unit text.
                object.put("rewardUnit", TextUtils.isEmpty(this.rewardUnit) ? "金币" : this.rewardUnit);
                object.put("noIntercept", this.noIntercept);
                object.put("channel", this.channel);
                encodeLabel(0.8183192F, false);
                object.put("taskId", this.taskId);
                object.put("actionId", this.actionId);
                object.put("adType", this.adType);
                object.put("coinDesc", this.coinDesc);
                scaleFactor(0.6310654F, -8139887454941385788L, 0.1429016F);
                object.put("iconUrl", this.iconUrl);
                // The extra button appears when either its text or its data is non-empty. The
                // other entry is then simply omitted if it is null.
                if (!TextUtils.isEmpty(this.extraText) || !TextUtils.isEmpty(this.extraData)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("text", this.extraText);
                    jsonObj.put("data", this.extraData);
                    encodeLabel(0.80139387F, false);
                    object.put("extraButton", jsonObj);
                }
                if (this.type == 1 && this.showBottomButton) {
                    encodeLabel(0.30308414F, true);
                    JSONObject configObj = new JSONObject();
                    configObj.put("text", TextUtils.isEmpty(this.closeText) ? "关闭" : this.closeText);
                    // For example, bottomTime 0 gives hasTimer 0 and time 0, while the constructor
                    // default 3 gives hasTimer 1 and time 3.
                    configObj.put("hasTimer", this.bottomTime > 0 ? 1 : 0);
                    configObj.put("time", this.bottomTime);
                    // When no bottom data is set, the literal "inherit" is sent in its place.
                    configObj.put("data", TextUtils.isEmpty(this.bottomData) ? "inherit" : this.bottomData);
                    object.put("bottomButtonInfo", configObj);
                    encodeLabel(0.7945644F, false);
                }
            } else {
                // Each line is written only when non-empty, so this layout carries between zero
                // and three text keys.
                if (!TextUtils.isEmpty(this.text1)) {
                    object.put("text1", this.text1);
                }
                if (!TextUtils.isEmpty(this.text2)) {
                    object.put("text2", this.text2);
                }
                scaleFactor(0.4780159F, 1475551926565302752L, 0.5274633F);
                if (!TextUtils.isEmpty(this.text3)) {
                    object.put("text3", this.text3);
                }
            }
            if (!TextUtils.isEmpty(this.multipleText) || this.multipleCount > 0) {
                JSONObject multipleObj = new JSONObject();
                scaleFactor(0.32258916F, 1035283830349479354L, 0.44840497F);
                // For example, multipleCount 0 with a non-empty multipleText still shows the
                // button, and sends 1.
                multipleObj.put("multipleCount", this.multipleCount + 1);
                multipleObj.put("text", TextUtils.isEmpty(this.multipleText) ? "奖励翻倍" : this.multipleText);
                multipleObj.put("data", this.clickType);
                // able belongs only to the text layout. Types 0 and 1 never send it, even when it
                // is set.
                if (this.type != 0 && this.type != 1) {
                    encodeLabel(0.1936503F, false);
                    multipleObj.put("able", this.able);
                }
                multipleObj.put("isVideo", this.isVideo ? 1 : 0);
                object.put("topButtonInfo", multipleObj);
            }
            scaleFactor(0.28560168F, -7546299670474421483L, 0.93821836F);
            JSONObject closeObj = new JSONObject();
            closeObj.put("visible", this.visible ? 1 : 0);
            closeObj.put("time", this.time);
            // As with the bottom button, an empty close data value becomes "inherit".
            closeObj.put("data", !TextUtils.isEmpty(this.data) ? this.data : "inherit");
            encodeLabel(0.7665152F, true);
            object.put(this.topCloseButton ? "topCloseButton" : "closeButton", closeObj);
        } catch (Exception e) {
            Log.e("iws", e.getMessage());
        }
        return object.toString();
    }

    public static float scaleFactor(float f, long l, float f2) {
        return 0.29448545F;
    }

    public static int hashSeed(float f, long l, int i) {
        return 287036764;
    }
}
