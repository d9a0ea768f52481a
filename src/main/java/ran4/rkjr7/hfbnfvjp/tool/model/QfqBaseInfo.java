/*
 * Base for server response models. Subclasses implement jsonObjToJavaBean, and
 * commonJsonObjToJavaBean fills the status, message and nested ext fields that all of them share
 * from a JSONObject. The ext values live in the inner ResExt class, whose instances are bound to
 * the enclosing response object.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class QfqBaseInfo implements Serializable {
    private int status;
    private String msg;
    private ResExt ext;

    public abstract QfqBaseInfo jsonObjToJavaBean(JSONObject json);

    /**
     * Missing keys fall back to org.json's opt defaults: 0 for status and an empty string for msg.
     */
    public void commonJsonObjToJavaBean(JSONObject jsonObject) {
        status = jsonObject.optInt("status");
        msg = jsonObject.optString("msg");

        ResExt resExt = new ResExt();
        JSONObject extJson = jsonObject.optJSONObject("ext");
        // An absent or non-object "ext" is replaced by an empty object, so ext is never null after
        // this call and each of its fields takes the opt default.
        if (extJson == null) extJson = new JSONObject();
        resExt.systime = extJson.optString("systime");
        resExt.ts = extJson.optString("ts");
        resExt.token = extJson.optString("token");
        resExt.ltype = extJson.optInt("ltype");
        resExt.coin = extJson.optInt("coin");
        // optDouble yields NaN, not 0, when bonusCash is missing or not numeric.
        resExt.bonusCash = extJson.optDouble("bonusCash");
        ext = resExt;
    }

    public ResExt getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Being a non-static inner class, a ResExt needs an enclosing instance, as in info.new
     * ResExt(), and serializing it also serializes that enclosing object.
     */
    public class ResExt implements Serializable {
        private String systime;
        private String ts;
        private String token;
        private int ltype;
        private int coin;
        private double bonusCash;

        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
        }

        public void setSystime(String systime) {
            this.systime = systime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }
    }
}
