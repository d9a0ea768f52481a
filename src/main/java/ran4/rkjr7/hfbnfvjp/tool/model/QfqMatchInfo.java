/*
 * Response model carrying a single match flag in MatchModel, alongside the status, message and ext
 * fields inherited from QfqBaseInfo.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import org.json.JSONObject;

public class QfqMatchInfo extends QfqBaseInfo {
    private MatchModel model;

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject json) {
        return null;
    }

    public MatchModel getModel() {
        return model;
    }

    public void setModel(MatchModel model) {
        this.model = model;
    }

    /**
     * Inner class, so it is created as info.new MatchModel(); the flag defaults to false.
     */
    public class MatchModel {
        private boolean isMatch;

        public boolean isMatch() {
            return isMatch;
        }

        public void setMatch(boolean match) {
            isMatch = match;
        }
    }
}
