/*
 * Turns ad SDK callback names into analytics events for one ad slot, holding the slot, its ad info
 * and an event reporter for each subclass. Subclasses pass each callback to reportAdEvent. That
 * method first sends splash timing events, then sends clicks, shows, errors and reward
 * verification to sendAdLog, and finally reports the callback through a clone of eventReporter.
 * sendAdLog builds a JSON payload from the slot, the ad info and the reporter and hands it to
 * AnalyticsHelper.track2. eventReporter must be assigned before events arrive: reportAdEvent
 * returns early when it is null, but sendAdLog and getLoadingTime read it directly. The static
 * flag AppState.enabled decides whether a click counts as valid, and both markAdShown and the
 * click path set it back to true.
 */
package ad.banner.provider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import ads.callback.AnalyticsHelper;
import ads.manager.AdSdkManager;
import app.util2.AdSelector;
import app.util2.AppState;
import app.util2.DeviceUtils;
import app.util2.ServerUrls;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import loading.status.core.base.SplashAdFactory;

public class BaseAdController {

    /**
     * Held weakly so the controller does not keep the Activity alive; getActivity returns null
     * once the Activity has been collected.
     */
    public WeakReference<Activity> activityRef;
    public QfqAdSlot slot;
    public QfqAdInfo adInfo;
    public QfqEventReporter eventReporter;
    /**
     * Requested only when the constructor's useSplash flag is true; startTimeout and subclasses
     * check it for null before use.
     */
    public SplashAdFactory.AdEventHandler splashHelper;
    public String extraInfo;
    public static Handler mainHandler;

    public BaseAdController(QfqAdSlot slot, QfqAdInfo adInfo,
                            String extraChannel, Activity activity, boolean useSplash) {
        // Delegates first, so the splash handler is built before extraInfo is assigned.
        this(slot, adInfo, activity, useSplash);
        this.extraInfo = extraChannel;
    }

    public BaseAdController(QfqAdSlot slot, QfqAdInfo adInfo,
                            Activity activity, boolean useSplash) {
        this.slot = slot;
        this.activityRef = new WeakReference<>(activity);
        this.adInfo = adInfo;
        // activityRef is assigned just above, so getActivity here returns the activity passed in;
        // swapping these steps would hand the factory a null activity.
        if (useSplash && splashHelper == null) {
            splashHelper = SplashAdFactory.getInstance()
                    .createHandler(getActivity());
        }
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * 记录展示次数，并将点击标记为有效
     */
    public void markAdShown(String channel, int adType){
        // Counts one more show for the given ad type, and enables the click flag so that the next
        // click is reported as valid.
        AdSelector.increaseVideoCount(adType);
        AppState.enabled = true;
    }

    /**
     * Uptime in milliseconds of the last splash request, read on the splash show to compute
     * splash_duration; it stays 0 until a request is seen.
     */
    public long requestTime = 0;


    /**
     * 开屏
     * @param className 开屏广告类名 QFQSplashAd
     * @param adEventName 开屏事件
     * @param isSupplement 是否补量广告
     */
    public final void reportSplashEvent(String className, String adEventName, boolean isSupplement){
        if(DeviceUtils.isEmpty(className) || DeviceUtils.isEmpty(adEventName)){
            return;
        }
        // Only the class name QFQSplashAd produces splash events; for any other class name nothing
        // is sent.
        if(className.equals("QFQSplashAd")) {
            JSONObject param = new JSONObject();
            if(adEventName.equals("onAdShow")){
                // Example: a request at 5000 ms uptime and a show at 6200 ms give 1200. With no
                // earlier request, requestTime is 0 and the duration is the whole uptime. A result
                // of zero or less is left out of the payload.
                long duration = SystemClock.uptimeMillis() - requestTime;
                try {
                    param.put("splash_event", "开屏展示");
                    param.put("is_supplement", isSupplement);
                    if(duration > 0) {
                        param.put("splash_duration", duration);
                    }
                    AnalyticsHelper.track2("loadSplash", param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(adEventName.equals("OnAdRequest")){
                // Stamped before tracking so that the next show measures from this request.
                requestTime = SystemClock.uptimeMillis();
                try {
                    param.put("splash_event", "开屏请求");
                    param.put("is_supplement", isSupplement);
                    AnalyticsHelper.track2("loadSplash", param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void reportAdEvent(String className, String methodName, String value) {
        // Without a reporter nothing is sent at all, not even the splash events.
        if (eventReporter == null) {
            return;
        }
        if(!DeviceUtils.isEmpty(methodName)){
            //是否补量
            boolean isSupplement = !DeviceUtils.isEmpty(slot.getErrChannel());
            //开屏事件
            reportSplashEvent(className, methodName, isSupplement);

            // Both click callbacks take the flag's value and send it as is_valid to analytics and
            // as "true" or "false" to the reporter. After an invalid click the flag is set back to
            // true, so the next click counts as valid. The return skips the generic report below,
            // so each click is reported once.
            if (methodName.equals("onAdVideoBarClick") || methodName.equals("onAdClicked")) {
                if (AppState.enabled) {
                    reportClick(true);
                    eventReporter.clone().actionId(slot.getActionId())
                            .taskId(slot.getTaskId())
                            .className(className).methodName(methodName).paramValue("true").report();
                } else {
                    reportClick(false);
                    eventReporter.clone().actionId(slot.getActionId())
                            .taskId(slot.getTaskId())
                            .className(className).methodName(methodName).paramValue("false").report();
                    AppState.enabled = true;
                }
                return;
            } else if (methodName.equals("onAdShow")) {
                // Takes the eCPM from the reporter; sendAdLog leaves out ad_bidding_ecpm when it
                // is empty.
                reportShow(true, true, eventReporter.getEcpm());
                // When the slot's param is 1, the value is "1", or "1,<errChannel>" for a
                // supplement ad; for example, an errChannel of "x" gives "1,x".
                if (slot.getParam() == 1) {
                    String v = DeviceUtils.isEmpty(slot.getErrChannel()) ? "1" : "1," + slot.getErrChannel();
                    eventReporter.clone().actionId(slot.getActionId())
                            .taskId(slot.getTaskId())
                            .className(className).methodName(methodName).paramValue(v).report();
                } else {
                    eventReporter.clone().actionId(slot.getActionId())
                            .taskId(slot.getTaskId())
                            .className(className).methodName(methodName).report();
                }
                return;
            } else if (methodName.equals("onError")) {
                // Errors and reward verification do not return, so they also reach the generic
                // report below, with the raw value attached.
                reportError(value);
            } else if (methodName.equals("onRewardVerify")) {
                reportRewardVerify();
            }
        }
        // OnAdRequest has already fed reportSplashEvent above and is kept out of the reporter.
        if (methodName.equals("OnAdRequest")) {
            //OnAdRequest 不做上报
            return;
        }
        // Generic path: each report is built on a clone of eventReporter that carries the slot's
        // action and task ids plus the callback's class, method and value.
        eventReporter.clone().actionId(slot.getActionId())
                .taskId(slot.getTaskId())
                .className(className).methodName(methodName).paramValue(value).report();
    }

    public final void reportClick(boolean isValid) {
        reportEvent("adClick", false, false, isValid, null);
    }

    /**
     * Seconds since the reporter's begin time; for example, a begin time of 2000 ms and a current
     * uptime of 4500 ms give 2.5. It returns 0 when no begin time above zero is set.
     */
    public final double getLoadingTime() {
        double duration = 0;
        if (eventReporter.getBeginTime() > 0) {
            duration = SystemClock.uptimeMillis() - eventReporter.getBeginTime();
            duration /= 1000;
        }
        return duration;
    }

    public final void reportEvent(String adEvent, boolean isFill, boolean isShow, boolean isValid, String errorMsg) {
        sendAdLog(adEvent, isFill, isShow, isValid, errorMsg, null);
    }

    public final void reportShow(boolean isFill, boolean isShow, String ecpm) {
        // isValid is passed as false because sendAdLog reads it only for adClick.
        sendAdLog("adShow", isFill, isShow, false, null, ecpm);
    }

    public final void reportError(String errorMsg) {
        reportEvent("onError", false, false, false, errorMsg);
    }

    public final void reportRewardVerify() {
        reportEvent("onRewardVerify", false, false, false, null);
    }

    /**
     * The handler is shared by all controllers and runs on the main looper. handleEvent fires after
     * 10 s even if the ad already finished, so handleEvent may be called twice.
     */
    public void startTimeout() {
        // Only controllers built with useSplash get the splash start call and the delayed
        // callback.
        if (splashHelper != null) {
            splashHelper.onStart();
            // Created on first use and kept in a static field, so later controllers reuse it.
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (splashHelper != null) {
                        splashHelper.handleEvent();
                    }
                }
            }, 1000 * 10);
        }
    }

    public String resolveChannel() {
        // Returns the production base URL, switching to the test URL only when an app config
        // exists and reports debug mode.
        String channel = ServerUrls.baseUrl;
        if (AdSdkManager.getInstance().appConfig != null
                && AdSdkManager.getInstance().appConfig.isDebug()) {
            channel = ServerUrls.testBaseUrl;
        }
        return channel;
    }

    public final void sendAdLog(String adEvent, boolean isFill, boolean isShow, boolean isValid, String errorMsg, String ecpm) {
        // An empty event name sends nothing.
        if (DeviceUtils.isEmpty(adEvent)) {
            return;
        }
        try {
            JSONObject jsonParam = new JSONObject();
            // Fields sent with every event; the branch below adds fields for specific events.
            jsonParam.put("ad_platform", adInfo.getChannel());
            jsonParam.put("ad_app_id", AdSelector.getPlatformId(adInfo.getChannel()));
            jsonParam.put("ad_id", eventReporter.getCodeId());
            jsonParam.put("ad_type", DeviceUtils.getAdTypeName(eventReporter.getType()));
            jsonParam.put("ad_code", slot.getAdCode());
            if (!DeviceUtils.isEmpty(adInfo.getDesc())) {
                jsonParam.put("ad_code_desc", adInfo.getDesc());
            }
            // Only adShow, adClick and onError get extra fields; other events, such as
            // onRewardVerify, carry just the common fields.
            if (adEvent.equals("adShow")) {
                jsonParam.put("is_fill", isFill);
                jsonParam.put("is_show", isShow);
                if(!DeviceUtils.isEmpty(ecpm)){
                    jsonParam.put("ad_bidding_ecpm", ecpm);
                }
            } else if (adEvent.equals("adClick")) {
                jsonParam.put("is_valid", isValid);
            } else if (adEvent.equals("onError")) {
                if(!DeviceUtils.isEmpty(errorMsg)){
                    jsonParam.put("ad_error_message", errorMsg);
                }
            }

            double duration = getLoadingTime();
            // The loading time is sent only when it lies in [0, 1000) seconds; when no begin time
            // is set, getLoadingTime yields 0, which is still sent.
            if(duration >= 0 && duration < 1000) {
                jsonParam.put("ad_loading_time", duration);
            }
            if(!DeviceUtils.isEmpty(adInfo.getAdModule())){
                jsonParam.put("ad_module", adInfo.getAdModule());
            }
            if(!DeviceUtils.isEmpty(adInfo.getAdModuleName())){
                jsonParam.put("ad_modulename", adInfo.getAdModuleName());
            }
            // The event name doubles as the analytics event name. On a JSONException the trace is
            // printed and the event is dropped.
            AnalyticsHelper.track2(adEvent, jsonParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public QfqAdInfo getAdInfo() {
        return adInfo;
    }

}
