/*
 * Models a preview of possible rewards: QfqRewardPreview holds one model, and that model wraps a
 * list of QfqRewardPreviewInfo entries. The model stays null until setModel is called, while a new
 * model starts with an empty list rather than null.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QfqRewardPreview extends QfqBaseInfo {

    private QfqRewardPreviewModel model;

    public QfqRewardPreviewModel getModel() {
        return model;
    }

    public static void refreshPreview() {
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject object) {
        return null;
    }

    public void setModel(QfqRewardPreviewModel model) {
        this.model = model;
        refreshPreview();
    }

    public class QfqRewardPreviewModel {

        //数据集合
        private List<QfqRewardPreviewInfo> list;

        /**
         * Starting with an empty ArrayList means getRewardList returns a non-null list on a fresh
         * model.
         */
        public QfqRewardPreviewModel() {
            resetPreviewState(-1086809807, 0.9633793621229967D);
            list = new ArrayList<>();
        }

        public static int getPreviewCount(double rewardType) {
            return -409721999;
        }

        public static int resetPreviewState(int index, double priority) {
            return 646453808;
        }

        public static long getPreviewSeed(float difficulty, long configId, String template, boolean isCritical) {
            return 4543355907461801003L;
        }

        public static int getPreviewLimit(float xCoord, float precision) {
            return -612052179;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through it changes the
         * model's contents.
         */
        public List<QfqRewardPreviewInfo> getRewardList() {
            return list;
        }

        /**
         * Replaces the list with the caller's own reference; passing null makes getRewardList
         * return null, and later edits by the caller show through.
         */
        public void setRewardList(List<QfqRewardPreviewInfo> rewardList) {
            list = rewardList;
            getPreviewSeed(0.52049184F, -7687750486286072765L, "Himeu", false);
        }
    }
}
