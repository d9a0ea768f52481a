/*
 * Exposes methods that H5 pages call through the WebView JavaScript interface and forwards them to
 * popups, page launches, toasts, loading views, ad loading and analytics. The host WebViewHost is
 * held weakly in callbackRef and supplies the activity through getActivity2; results go back to it
 * as onVideoAdClose, onVideoAdError or page-state updates. A video ad request runs
 * showVideoAdWithType, then dispatchVideoAd on the UI thread, then loadFullVideoAd or
 * loadRewardVideo. A full-video error gets exactly one more attempt through playAdWithSlot, whose
 * own error is reported to the host. fragmentRef is filled only by setFragment and is used only by
 * stopPullToRefresh.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqPopActivity;
import ran4.rkjr7.hfbnfvjp.tool.inner.fragment.QfqWebViewFragment;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPopWindowModel;

import app.util2.ActivityLauncher;
import app.util2.DeviceUtils;
import app.util.ToastUtil;
import app.webview.callback.WebViewHost;
import app.widget.loading.BaseLoadingView;
import app.widget.loading.ProgressLoadingView;
import app.widget.loading.TipLoadingView;
import ads.manager.AdSdkManager;
import ads.callback.AdHelper;
import ads.callback.AnalyticsHelper;
import app.lib.core.common.kit.notch.DisplayCutoutHelper;
import ads.AdManager;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.InteractionAd;
import app.core.core.core.callback.InstallCallback;

/**
 * H5交互桥
 */

public class WebJsBridge {

    /**
     * Weak, so the bridge does not keep the fragment from being collected; getFragment does not
     * read this field, it casts the host instead.
     */
    public WeakReference<QfqWebViewFragment> fragmentRef;
    /**
     * Weak reference to the host; call sites check it and its referent for null, so calls made
     * after the host is collected are dropped without error.
     */
    public WeakReference<WebViewHost> callbackRef;

    public WebJsBridge(WebViewHost callback){
        callbackRef = new WeakReference<>(callback);
    }

    public void setFragment(QfqWebViewFragment fragment){
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Returns the ad info string cached by AdHelper as is, without parsing.
     */
    @JavascriptInterface
    public static String getConfig(){
        return AdHelper.getCachedAdInfo();
    }

    @JavascriptInterface
    public String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    @JavascriptInterface
    public void onQfqReady() {
        // If the host is gone the ready signal is silently lost.
        WebViewHost host = callbackRef != null ? callbackRef.get() : null;
        if (host != null) {
            host.onQfqReady();
        }
    }

    @JavascriptInterface
    public boolean isAdPopConfirm() {
        return ActivityLauncher.isPopConfirmEnabled();
    }

    @JavascriptInterface
    public void closeDialog(String code) {
        // The code string from the page is passed through unchanged to ActivityLauncher.
        ActivityLauncher.closeNotificationPopWindow(code);
    }

    @JavascriptInterface
    public void openDialogWithType(int type, String url, String json) {
        // The activity comes from the host and is null once the host has been collected.
        ActivityLauncher.openPopWindow(type, url, getActivity2(), json);
    }

    //根据类型打开对应的web模块H5页面
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url){
        // Same as the three-argument overload with a null title.
        ActivityLauncher.openTestOrWebPage(type, url, null, getActivity2());
    }

    @JavascriptInterface
    public void openExpPopDialog(String url,String json) {
        // Any exception, such as malformed JSON or a null activity, is swallowed, so the page gets
        // no signal when the popup fails to open.
        try {
            JSONObject ext = new JSONObject(json);
            QfqPopWindowModel model = new QfqPopWindowModel();
            model.jsonToObject(ext);
            // Set after jsonToObject, so parsing cannot overwrite the url passed by the page.
            model.fromUrl = url;
            Intent intent = new Intent();
            // Passing the model as an extra requires QfqPopWindowModel to be Serializable or
            // Parcelable.
            intent.putExtra("ext_popwindow_model", model);
            intent.setClass(getActivity2(), QfqPopActivity.class);
            getActivity2().startActivity(intent);
        } catch (Exception e) {
        }
    }

    //根据类型打开对应的web模块H5页面
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title){
        ActivityLauncher.openTestOrWebPage(type, url, title, getActivity2());
    }


    @JavascriptInterface
    public void showToastWithType(int type, String content){
        // Type 1 shows a toast, where content + "" turns a null content into the text "null";
        // types 2 and 3 show a loading state; any other type does nothing.
        if (type == 1) {
            ToastUtil.show(getActivity2(), content + "");
        } else if (type == 2 || type == 3) {
            final Activity activity = getActivity2();
            final int state = type;
            // JavascriptInterface methods run on a WebView background thread, so the view work is
            // posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    if (rootView == null) {return;}
                    // A new ProgressLoadingView is attached to the content root on every call, and
                    // the state it shows is the type value, 2 or 3.
                    BaseLoadingView loadingView = new ProgressLoadingView();
                    loadingView.attach(rootView);
                    loadingView.showState(state);
                }
            });
        }
    }

    //展示广告
    @JavascriptInterface
    public void showVideoAdWithType(final int adType, final String adCode, final String json){
        // With the ad switch off, the host gets onVideoAdClose with a null package name, as if an
        // ad had been closed, and no ad is loaded.
        if (!DeviceUtils.isAdTurnEnabled()) {//广告开关关闭状态
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onVideoAdClose(null);
            }
            return;
        }
        dispatchVideoAd(adType, adCode, json);
    }

    /**
     * Does nothing when there is no activity. On the UI thread, type 4 loads a full video ad and
     * type 5 loads a rewarded video through a feed ad; any other type produces no ad and no
     * callback.
     */
    public final void dispatchVideoAd(final int adType, final String adCode, final String json) {
        if (getActivity2() != null) {
            getActivity2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adType == 4) {
                        loadFullVideoAd(adCode, json);
                    } else if (adType == 5) {
                        loadRewardVideo(adCode, json);
                    }
                }
            });
        }
    }

    public final void loadFullVideoAd(String adCode, String json) {
        // optString yields an empty string for missing keys, and malformed JSON is logged and
        // leaves both ids empty; the ad is still requested in either case.
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils.isEmpty(json)) {
            try{
                JSONObject obj = new JSONObject(json);
                actionId = obj.optString("actionId");
                taskId = obj.optString("taskId");
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        // The slot uses a fixed accepted size of 1080 by 1920 and the user id held by
        // AdSdkManager.
        final QfqAdSlot slot = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getUserId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        FullVideoAd ad = AdManager.getInstance().loadFullVideoAd(slot, getActivity2());
        // When no ad object can be created, the error is reported at once and loadAd is never
        // called.
        if (ad == null) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onVideoAdError();
            }
            return;
        }

        ad.loadAd(new FullVideoAd.RewardAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onDownloadError(int what, String msg) {

            }

            @Override
            public void onRewardVerify() {

            }

            // The error is not passed to the page here; the same slot is retried once with the
            // userId and extra supplied by the error callback, which shadow the outer values.
            @Override
            public void onError(int rewardType, String transId, String userId, String extra) {
                playAdWithSlot(slot, userId, extra);
            }

            // The package name from the ad SDK is forwarded to the host unchanged.
            @Override
            public void onAdClose(String packageName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onVideoAdClose(packageName);
                }
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }
        });
    }

    /**
     * The second full-video attempt uses loadFullVideoAdWithIds. Its onError reports
     * onVideoAdError instead of retrying, so one request makes at most two loads.
     */
    public final void playAdWithSlot(QfqAdSlot slot, String userId, String extra) {
        FullVideoAd ad = AdManager.getInstance().loadFullVideoAdWithIds(slot, userId, extra, getActivity2());
        if (ad == null) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onVideoAdError();
            }
            return;
        }

        ad.loadAd(new FullVideoAd.RewardAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onDownloadError(int what, String msg) {

            }

            @Override
            public void onRewardVerify() {

            }

            // The end of the retry chain, where the page is told the ad failed.
            @Override
            public void onError(int rewardType, String transId, String userId, String extra) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onVideoAdError();
                }
            }

            @Override
            public void onAdClose(String packageName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onVideoAdClose(packageName);
                }
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {
                // 视频被跳过
            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }
        });
    }

    /**
     * Rewarded video is served through a feed ad with a full-screen listener. An error goes
     * straight to onVideoAdError with no retry, unlike loadFullVideoAd.
     */
    public final void loadRewardVideo(String adCode, String json) {
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils.isEmpty(json)) {
            try{
                JSONObject obj = new JSONObject(json);
                actionId = obj.optString("actionId");
                taskId = obj.optString("taskId");
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        final QfqAdSlot slot = new QfqAdSlot.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getUserId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        FeedAdBase ad = AdManager.getInstance().loadFeedAd(slot, getActivity2());
        if (ad == null) {	//获取失败
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onVideoAdError();
            }
            return;
        }

        ad.loadAd(new FeedAdBase.FullScreenAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onError(int what, String msg) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onVideoAdError();
                }
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String packageName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onVideoAdClose(packageName);
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }

    /**
     * launchActivity starts as true and stays true when the JSON is empty or malformed. For JSON
     * that parses but lacks the key, optBoolean returns false, so {"taskId":"t1"} takes the
     * in-place path.
     */
    @JavascriptInterface
    public void openInteractionDialog(final String code, final int type, final String json){
        String actionId = "";
        String taskId = "";
        boolean isActivity = true;
        if (!DeviceUtils.isEmpty(json)) {
            try{
                JSONObject obj = new JSONObject(json);
                actionId = obj.optString("actionId");
                taskId = obj.optString("taskId");
                isActivity = obj.optBoolean("launchActivity");
            } catch (JSONException e){
                e.printStackTrace();
            }
        }

        // Activity path: code, type and the two ids go to QfqCsjAdDialogActivity as extras, and
        // the method returns without loading anything here.
        if (isActivity) {
            Intent intent = new Intent();
            intent.putExtra("type", type);  //跟上方type参数作用一致
            intent.putExtra("code", code);
            intent.putExtra("actionId", actionId);
            intent.putExtra("taskId", taskId);
            intent.setClass(getActivity2(), QfqCsjAdDialogActivity.class);
            getActivity2().startActivity(intent);
            return;
        }

        getActivity2().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In-place path: the slot carries only the code and the interaction type, not
                // actionId or taskId.
                final QfqAdSlot slot = new QfqAdSlot.Builder().adCode(code).interactionType(type).build();
                InteractionAd ad = AdManager.getInstance().loadInteractionAd(slot, getActivity2());
                // A missing ad, and every listener event below, end without any callback to the
                // page or the host.
                if (ad == null) {
                    return;
                }
                ad.show(null, new InteractionAd.InterstitialAdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void showLoading(String url, String title) {
        // The title argument is ignored; only the url is passed to the tip view.
        TipLoadingView.getInstance().showTip(getActivity2(), url);
    }

    @JavascriptInterface
    public void hideLoading() {
        TipLoadingView.getInstance().hideSafely(getActivity2());
    }

    @JavascriptInterface
    public void setupWebPageConfig(String config) {
        if (callbackRef != null && callbackRef.get() != null) {
            // The config string goes to the host unparsed.
            callbackRef.get().updatePageState(config);
        }
    }

    //安装结果通过JS回调传回页面
    @JavascriptInterface
    public void reinstallApk(String url, final String callback, String json) {
        // Reported with result -1, so returnValue is an empty string; the report happens before
        // the install starts.
        reportEvent(json, "reinstallApk", url, -1);
        // When the host activity is not a QfqWebViewActivity, the install uses the activity of
        // getFragment, which is non-null only when the host itself is a QfqWebViewFragment.
        final boolean isWebViewActivity = (getActivity2() instanceof QfqWebViewActivity);
        DeviceUtils.installApk(isWebViewActivity ? getActivity2() : getFragment().getActivity(), url, new InstallCallback() {
            @Override
            public void onResult(int code) {
                // The result reaches the page only when callback is non-null and made entirely of
                // word characters, dots and dollar signs; otherwise it is dropped.
                if (callback == null || !callback.matches("[\\w$.]+")) {
                    return;
                }
                // Both branches load the same URL into different WebViews; callback "onDone" with
                // code 1 gives javascript:QFQ:onDone('1').
                if (isWebViewActivity) {
                    ((QfqWebViewActivity)getActivity2()).getWebView().loadUrl("javascript:QFQ:" + callback + "('" + code + "')");
                } else {
                    getFragment().getWebView().loadUrl("javascript:QFQ:" + callback + "('" + code + "')");
                }
            }
        });
    }

    @JavascriptInterface
    public int getAdTurn() {
        // These three getters return integer values from AdHelper unchanged.
        return AdHelper.getAdTurn2();
    }

    @JavascriptInterface
    public int getExAdTurn() {
        return AdHelper.getExAdTurn2();
    }

    @JavascriptInterface
    public int getTurn() {
        return AdHelper.getTurnCount();
    }

    @JavascriptInterface
    public int getStatusBarHeight(){
        // Uses the notch height when the window has a display cutout, and the status bar height
        // otherwise.
        if (DisplayCutoutHelper.getInstance().hasNotch(getActivity2().getWindow())) {
            return DisplayCutoutHelper.getInstance().getNotchHeight(getActivity2().getWindow());
        }
        return DisplayCutoutHelper.getInstance().getStatusBarHeight(getActivity2().getWindow());
    }

    @JavascriptInterface
    public void pullToRefreshNative(boolean webParentRefresh) {
        // True means the caller asked for no native reload, so the method returns at once.
        if (webParentRefresh) {
            return;
        }
        // The activity branch and the fragment branch are checked separately, so if both apply,
        // both WebViews reload. Each reload is posted to its WebView and so runs on the UI thread.
        if (getActivity2() != null) {
            if (getActivity2() instanceof QfqWebViewActivity) {
                final QfqWebViewActivity activity = (QfqWebViewActivity) getActivity2();
                if (activity.getWebView() != null) {
                    activity.getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            activity.getWebView().reload();
                        }
                    });
                }
            }
        }
        if (getFragment() != null && getFragment().getWebView() != null) {
            getFragment().getWebView().post(new Runnable() {
                @Override
                public void run() {
                    getFragment().getWebView().reload();
                }
            });
        }
    }

    @JavascriptInterface
    public void stopPullToRefresh() {
        // Clears the refresh spinner on the activity when it is a QfqWebViewActivity.
        if (getActivity2() instanceof QfqWebViewActivity) {
            final QfqWebViewActivity activity = (QfqWebViewActivity) getActivity2();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.getSwipeRefreshLayout() != null) {
                        activity.getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            });
        }

        // This branch relies on fragmentRef from setFragment, not on getFragment, so it has no
        // effect if setFragment was never called.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof QfqWebViewFragment) {
            getActivity2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    QfqWebViewFragment fragment = fragmentRef.get();
                    if (fragmentRef.get().getSwipeRefreshLayout() != null) {
                        fragmentRef.get().getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void pullVideoWithDialog(int type, String url) {
        // Passed through to the host, which handles the type and url.
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().pullVideoWithDialog(type, url);
        }
    }

    /**
     * Reports a bridge call with ids from the page's JSON. A null or malformed json argument is
     * caught and logged, and nothing is reported.
     */
    public void reportEvent(String json, String methodName, String paramValue, int result) {
        try {
            JSONObject obj = new JSONObject(json);
            String actionId = obj.optString("actionId");
            String taskId = obj.optString("taskId");
            String code = obj.optString("code");
            // returnValue is "1" for a positive result, "0" for zero and "" for a negative one;
            // for example, reinstallApk passes -1 and reports "".
            QfqEventReporter.create()
                    .actionId(actionId == null ? "" : actionId)
                    .taskId(taskId == null ? "" : taskId)
                    .code(code == null ? "" : code)
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(paramValue)
                    .returnValue(result >= 0 ? (result > 0 ? "1" : "0") : "")
                    .report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @JavascriptInterface
    public void track(String eventName, String jsonStr){
        try {
            // Events are tracked only when an ad config exists and its turn value is above zero;
            // otherwise they are dropped. A JSON parse failure is swallowed.
            if (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getTurn() > 0) {
                JSONObject properties = new JSONObject(jsonStr);
                AnalyticsHelper.track2(eventName, properties);
            }
        } catch (JSONException e) {
        }
    }

    @JavascriptInterface
    public void trackStrict(String eventName, JSONObject properties){
        try {
            // Forwards with the flag true, unlike track, and swallows any exception.
            AnalyticsHelper.trackEvent(eventName, properties, true);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the host's module activity, or null once the host is collected; many bridge methods
     * call this more than once per request.
     */
    public final Activity getActivity2() {
        if (callbackRef != null && callbackRef.get() != null) {
            return callbackRef.get().getWebViewModuleActivity();
        }
        return null;
    }

    /**
     * Returns the host itself when it is a QfqWebViewFragment, and null otherwise.
     */
    public final QfqWebViewFragment getFragment() {
        if (callbackRef != null) {
            if (callbackRef.get() instanceof QfqWebViewFragment) {
                return (QfqWebViewFragment) callbackRef.get();
            }
        }
        return null;
    }

}
