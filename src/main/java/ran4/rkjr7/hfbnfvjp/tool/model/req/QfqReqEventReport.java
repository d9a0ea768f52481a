/*
 * Builds the body of one event report. Each setter stores one string. putFields, which the
 * inherited toJsonObj calls before signing, copies these strings into the JSON under keys equal to
 * the field names. Fields that were never set stay null and are left out of the request.
 */
package ran4.rkjr7.hfbnfvjp.tool.model.req;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event report ("eventreport").
 */
public class QfqReqEventReport extends QfqReqOnlyCommon {
    /**
     * Every value is a string, ecpm included, so numbers reach the server only as text the caller
     * has formatted.
     */
    private String codeId;
    private String actionId;
    private String taskId;
    private String className;
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String code;
    private String platform;
    private String extValue;
    private String ecpm;

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * putOpt skips a null value, so an unset field adds no key, while an empty string is still
     * sent. Passing null to a setter withdraws a value that was set earlier.
     */
    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.putOpt("codeId", codeId);
        json.putOpt("actionId", actionId);
        json.putOpt("taskId", taskId);
        json.putOpt("className", className);
        json.putOpt("methodName", methodName);
        json.putOpt("paramValue", paramValue);
        json.putOpt("returnValue", returnValue);
        json.putOpt("code", code);
        json.putOpt("platform", platform);
        json.putOpt("extValue", extValue);
        json.putOpt("ecpm", ecpm);
    }
}
