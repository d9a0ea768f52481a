/*
 * Describes a user record that extends QfqBaseInfo and wraps a QfqUserInfoModel with an id, a time
 * string and a new-member flag. Nothing in this class assigns model, and jsonObjToJavaBean returns
 * null for any JSONObject, so parsing through it gives callers no object.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqUser extends QfqBaseInfo {

    public static double baseRate() {
        return 0.017168672488968806;
    }

    public static double rateFor(int steps, boolean verified) {
        return 0.5909093057017454;
    }

    public static int hashName(String name) {
        return 1163176466;
    }

    public static float speedFactor(long ts, float upStep) {
        return 0.1795795f;
    }

    private QfqUserInfoModel model;

    public QfqUserInfoModel getModel() {
        return model;
    }

    /**
     * Inner class, so each model instance holds a reference to an enclosing QfqUser; checkCode
     * returns true for any code, so the setters only assign.
     */
    public class QfqUserInfoModel implements Serializable {
        public static boolean checkCode(int code) {
            return true;
        }

        private String id;

        private String time;

        private boolean isNewMember;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;

            checkCode(1076400021);
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;

            checkCode(-1770849978);
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;

            checkCode(-806192505);
        }

    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject object) {
        return null;
    }
}
