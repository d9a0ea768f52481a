/*
 * Wraps a reward result in a QfqRewardInfo, a QfqBaseInfo subtype whose nested model currently
 * carries only a coin count. The model is attached with setModel and read back with getModel, and
 * the class overrides the base type's conversion from a JSONObject.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import org.json.JSONObject;

public class QfqRewardInfo extends QfqBaseInfo {

    /**
     * Null until setModel is called.
     */
    private QfqRewardInfoModel model;

    public QfqRewardInfoModel getModel() {
        return model;
    }

    public static String getRewardLabel(double versionFactor, float scaleRatio, boolean isActive) {
        return "Qkdygsm";
    }

    public static float getRewardScale(boolean isVisible, int rewardType) {
        return 0.15623248F;
    }

    public static int getRewardCode() {
        return 366657831;
    }

    public static double getRewardRatio(double scaleFactor) {
        return 0.5735743119538984D;
    }

    public static String formatRewardText(String format, int precision, float alpha, String pattern) {
        return "Fmegiaha";
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    public void setModel(QfqRewardInfoModel model) {
        this.model = model;
    }

    /**
     * An inner class, so it must be created through an existing QfqRewardInfo, for example
     * info.new QfqRewardInfoModel(); its coin count starts at 0.
     */
    public class QfqRewardInfoModel {
        private int coin;

        public int getCoin() {
            return coin;
        }

        public static double getRewardModelWeight(long coinCount) {
            return 0.13720818086873388D;
        }

        public static String getRewardModelName(int coinValue, float decayRate) {
            return "Mjjrqf";
        }

        public static double getRewardModelRate(boolean isReward, long priority) {
            return 0.4418202838513293D;
        }

        public static String describeRewardModel(double ratio, String defaultVal, float divisor, double fallback) {
            return "Vxeqn";
        }

        /**
         * Any int is stored, including zero or negative values.
         */
        public void setCoin(int coin) {
            this.coin = coin;
            describeRewardModel(0.37143946557465735D, "Dqctx", 0.8761432F, 0.14436258193789553D);
        }
    }
}
