/*
 * Response model whose NormalModel holds five integer settings (due, interval, times, turn,
 * slide), alongside the status, message and ext fields inherited from QfqBaseInfo.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import org.json.JSONObject;

public class QfqNormalConfig extends QfqBaseInfo {
    private NormalModel model;

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject json) {
        return null;
    }

    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
    }

    /**
     * Non-static inner class, so it is created through a QfqNormalConfig instance. All five values
     * start at 0 and are stored without range checks.
     */
    public class NormalModel {
        private int due;
        private int interval; //间隔时间
        private int times;
        private int turn;
        private int slide; //滑一滑

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setSlide(int slideNum) {
            slide = slideNum;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }
    }
}
