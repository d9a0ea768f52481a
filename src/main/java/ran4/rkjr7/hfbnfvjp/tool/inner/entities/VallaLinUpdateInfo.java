/*
 * Turns a JSON object into an update record in two steps. jsonObjToJavaBean first fills the
 * base-class fields through commonJsonObjToJavaBean, then copies five keys of the nested "model"
 * object into a new QfqUpdateInfoModel. Callers read the result through getModel, which returns
 * null whenever that object was absent or empty.
 */
package ran4.rkjr7.hfbnfvjp.tool.inner.entities;

import java.io.Serializable;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqBaseInfo;

public class VallaLinUpdateInfo extends QfqBaseInfo implements Serializable{

    private QfqUpdateInfoModel model;

    public QfqUpdateInfoModel getModel() {
        return model;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObj) {
        commonJsonObjToJavaBean(jsonObj);
        QfqUpdateInfoModel m = new QfqUpdateInfoModel();
        // optJSONObject gives null when "model" is missing or is not a JSON object, which sends
        // control to the else branch.
        JSONObject modelJson = jsonObj.optJSONObject("model");
        // an empty "model" object leaves the model unset
        if (modelJson != null && !modelJson.toString().equals("{}")){
            // Missing keys take defaults: with {"version":"2"} the model gets must 0, ignore 0,
            // and empty content and apk.
            m.setMust(modelJson.optInt("must"));
            m.setVersion(modelJson.optString("version"));
            m.setContent(modelJson.optString("content"));
            m.setApk(modelJson.optString("apk"));
            m.setIgnore(modelJson.optInt("ignore"));
            this.model = m;
            // Returns the same instance, so the QfqBaseInfo result and this object are one.
            return this;
        }else{
            // Clearing the field on every such parse keeps a model from an earlier call on this
            // instance from surviving.
            model = null;
            return this;
        }
    }

    public void setModel(QfqUpdateInfoModel model) {
        this.model = model;
    }
}
