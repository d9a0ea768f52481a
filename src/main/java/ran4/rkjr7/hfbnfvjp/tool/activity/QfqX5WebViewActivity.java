/*
 * Extends the external-page screen. The parent's onCreate calls initJsEvent before the first load,
 * so both bridges are present from the start. Being a WebViewHost makes the parent send links on
 * other hosts outside. The WebViewHost methods handle page readiness, title changes, video ad
 * events and the video teaser dialogs, mostly by forwarding to the web view.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.json.JSONObject;

import ad.loader.MainThreadPoster;
import ad.loader.VideoAdCallbacks;
import app.webbridge.JsBridge;
import app.webbridge.WebJsBridge;
import app.webview.callback.WebViewHost;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog1Activity;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog2Activity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqPageConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialog2Model;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialogModel;

/**
 * The app's own H5 page (QfqWebViewActivity's job) on the X5 web view: the external-page screen
 * plus the "QFQ" and "QFQ2019" bridges.
 */
public class QfqX5WebViewActivity extends QfqExtWebActivity implements WebViewHost {
    /**
     * Kept so a delayed task can ask it to show a video ad after a teaser dialog.
     */
    private WebJsBridge coEvent;
    private final MainThreadPoster handler = new MainThreadPoster();
    /**
     * Set once the page reports ready; from then on every resume calls the page's onShow().
     */
    private boolean pageReady;

    @Override
    protected void initJsEvent() {
        coEvent = new WebJsBridge(this);
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(new JsBridge(this), "QFQ2019");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes before the ready report do not call onShow; the first call comes from
        // onQfqReady.
        if (pageReady) {
            webView.loadUrl("javascript:onShow()");
        }
    }

    @Override
    public void onQfqReady() {
        // Only the first ready report counts; later reports change nothing.
        if (!pageReady) {
            pageReady = true;
            webView.onResult("javascript:onShow()");
        }
    }

    @Override
    public void updatePageState(String pageConfig) {
        final QfqPageConfig model = new Gson().fromJson(pageConfig, QfqPageConfig.class);
        if (model != null && model.getToolbar() != null) {
            // The title view is changed on the UI thread, as views require. A config without a
            // toolbar leaves the title as it is.
            runOnUiThread(() -> titleTv.setText(model.getToolbar().getTitle()));
        }
    }

    @Override
    public void onVideoAdClose(String adCode) {
        VideoAdCallbacks.notifyVideoAdClose(webView, adCode);
    }

    @Override
    public void rewardVideoCloseCallback() {
        VideoAdCallbacks.notifyRewardVideoClose(webView);
    }

    @Override
    public void onVideoAdError() {
        VideoAdCallbacks.notifyVideoAdError(webView);
    }

    @Override
    public void pullVideoWithDialog(int dialogType, String strJson) {
        try {
            JSONObject json = new JSONObject(strJson);
            final QfqPullVideoDialogModel.AdConfig adConfig;
            Intent intent = new Intent();
            // Types 1 and 2 pick the model and teaser screen; any other type starts nothing.
            if (dialogType == 1) {
                QfqPullVideoDialogModel model = new QfqPullVideoDialogModel();
                model.jsonToObject(json);
                adConfig = model.adConfig;
                intent.putExtra("ext_pull_video_dialog_model", model).setClass(this, QfqVideoDialog1Activity.class);
            } else if (dialogType == 2) {
                QfqPullVideoDialog2Model model = new QfqPullVideoDialog2Model();
                model.jsonToObject(json);
                adConfig = model.adConfig;
                intent.putExtra("ext_pull_video_dialog_2_model", model).setClass(this, QfqVideoDialog2Activity.class);
            } else {
                return;
            }
            startActivity(intent);
            // After adConfig.time seconds (3 gives 3000 ms) the configured video ad is shown,
            // unless this screen is finishing. A malformed JSON string throws before anything
            // starts, and the exception is only printed.
            handler.postDelayed(() -> {
                if (!isFinishing()) {
                    coEvent.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                }
            }, adConfig.time * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }
}
