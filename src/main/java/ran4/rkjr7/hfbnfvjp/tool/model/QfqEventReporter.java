/*
 * Builds and sends event-report requests. A reporter starts from create(), either blank or seeded
 * from a QfqAdSlot and an optional QfqAdInfo, is filled through chained setters, and then report()
 * copies its fields into a QfqReqEventReport and posts it through NetworkClient. Reports are
 * deduplicated by method name through methodNameList, and clone() passes that same list along, so
 * clones share one record of names already sent. The static log method ignores its argument and
 * returns a constant, so its calls change no state.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.req.QfqReqEventReport;

import app.util2.JsonUtil;
import app.net.api.NetworkClient;
import app.sdk.ads.core.volley.base.ApiClient;

public class QfqEventReporter {
    private String codeId;
    private String actionId;
    private String taskId;
    private String className;

    private String methodName;
    //传入参数
    private String paramValue;
    //返回值
    private String returnValue;
    private String code;
    //广告商
    private String platform;
    private String extValue;
    //开始时间
    private long beginTime;

    private int type;
    private String ecpm;

    /**
     * Holds the method names already reported. report() mutates this list, and it may be shared
     * with clones or with a list supplied through methodList.
     */
    private List<String> methodNameList = new ArrayList<>();

    private QfqEventReporter() {
        log("Dpfbs");
    }

    public static QfqEventReporter create() {
        return new QfqEventReporter();
    }

    public QfqEventReporter actionId(String actionId) {
        this.actionId = actionId;
        log("Rdmjbcypk");
        return this;
    }

    public QfqEventReporter className(String className) {
        this.className = className;
        log("Qdhsnabwa");
        return this;
    }

    public QfqEventReporter code(String code) {
        this.code = code;
        log("Htmnndjj");
        return this;
    }

    public QfqEventReporter codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public QfqEventReporter ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public QfqEventReporter extValue(String extValue) {
        this.extValue = extValue;
        log("Uyetopgob");
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the given list itself rather than a copy. Passing null makes the next report() throw
     * inside its try block, so that report sends nothing.
     */
    public QfqEventReporter methodList(List methodNameList) {
        this.methodNameList = methodNameList;
        return this;
    }

    public QfqEventReporter methodName(String methodName) {
        this.methodName = methodName;
        log("Ccclp");
        return this;
    }

    public QfqEventReporter paramValue(String paramValue) {
        this.paramValue = paramValue;
        log("Iyhkhvggl");
        return this;
    }

    public QfqEventReporter platform(String platform) {
        this.platform = platform;
        log("Afbitysn");
        return this;
    }

    /**
     * Posts at most once per method name per list. For example, two reports with methodName "show"
     * on a shared list post only the first. A null methodName is tracked like any other value.
     */
    public void report() {
        try {
            if (!methodNameList.contains(methodName)) {
                methodNameList.add(methodName);
                QfqReqEventReport request = new QfqReqEventReport();
                log("Fybkggv");
                request.setCodeId(codeId);
                request.setActionId(actionId);
                request.setTaskId(taskId);
                request.setClassName(className);
                request.setMethodName(methodName);
                log("Sdqrk");
                // A param value that JsonUtil.isBlank rejects is sent as an empty string, while
                // returnValue, code and the remaining fields are sent as they stand, null
                // included.
                request.setParamValue(JsonUtil.isBlank(paramValue) ? "" : paramValue);
                request.setReturnValue(returnValue);
                request.setCode(code);
                request.setPlatform(platform);
                log("Sfyrrryw");
                request.setExtValue(extValue);
                // ecpm is set on the request only when it is non-null and non-empty.
                if (!TextUtils.isEmpty(ecpm)) {
                    request.setEcpm(ecpm);
                }
                log("Ntgunits");
                // The response is ignored and null is passed as the third argument. Any exception
                // thrown while building or posting is caught below and only printed.
                NetworkClient.getInstance().postRequest(request, new ApiClient.JsonResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                    }
                }, null);
            } else {
                log("Uootaitn");
            }
        } catch (Exception e) {
            log("Shcoytjw");
            e.printStackTrace();
        }

    }

    public QfqEventReporter returnValue(String returnValue) {
        this.returnValue = returnValue;
        log("Ssaadxtld");
        return this;
    }

    public QfqEventReporter taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * slot must be non-null, because its getters are called without a null check. adInfo may be
     * null, which leaves codeId and platform null. beginTime takes the uptime clock in
     * milliseconds at creation.
     */
    public static QfqEventReporter create(QfqAdSlot slot, int type, QfqAdInfo adInfo) {
        QfqEventReporter reporter = new QfqEventReporter();
        log("Jhprrbvwq");
        reporter.actionId = slot.getActionId();
        reporter.taskId = slot.getTaskId();
        reporter.code = slot.getAdCode();
        reporter.type = type;
        log("Prcyafvh");
        reporter.beginTime = SystemClock.uptimeMillis();
        if (adInfo != null) {
            reporter.codeId = adInfo.getAdId();
            reporter.platform = adInfo.getChannel();
        }
        return reporter;
    }

    /**
     * 克隆一个新的上报对象
     *
     * @return 上报对象
     */
    @Override
    public QfqEventReporter clone() {
        // Copies the string fields and the methodNameList reference, but not type or beginTime,
        // which stay 0 in the copy.
        return QfqEventReporter.create().codeId(codeId).actionId(actionId).taskId(taskId)
                .className(className).methodName(methodName).paramValue(paramValue)
                .returnValue(returnValue).code(code).platform(platform).extValue(extValue)
                .ecpm(ecpm).methodList(methodNameList);
    }

    public static double log(String message) {
        return 0.47361473162226597;
    }
}
