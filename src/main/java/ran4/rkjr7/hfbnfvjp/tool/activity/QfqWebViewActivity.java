/*
 * Shows one web page in a WebView, styles its toolbar, status bar and buttons from a page
 * configuration, and exposes two JavaScript bridge objects to the page. onCreate reads the URL and
 * configuration from saved state or the launching Intent and finishes at once when the URL is
 * empty. Otherwise it builds the layout, applies the configuration, registers three local
 * broadcast receivers and two notification listeners named after an MD5 hex of the URL, and loads
 * the page. The page reaches back through the bridges into host methods such as updatePageState,
 * pullVideoWithDialog and callbackAction, and the activity calls page functions through
 * javascript: URLs such as onShow() and onBack(). finishAction and onDestroy share the hasFinished
 * flag, so the notification listeners are removed by whichever of them runs first.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.webtool.sdk.R;
import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog1Activity;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog2Activity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqPageConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqWebViewConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialog2Model;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialogModel;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqRunningInfo;
import ran4.rkjr7.hfbnfvjp.tool.receive.callback.CallbackReceive;
import ran4.rkjr7.hfbnfvjp.tool.view.QfqBaseWebView;

import widget.drawable.frame.FrameAnimationDrawable;

import app.util2.DeviceUtils;
import app.util2.JsonUtil;
import app.util2.RequestParamSigner;
import app.util.ToastUtil;
import app.util2.UsageAccessChecker;
import app.webview.callback.WebViewHost;
import app.webbridge.JsBridge;
import app.webbridge.WebJsBridge;
import ads.callback.AdHelper;
import ads.manager.AdSdkManager;
import ad.loader.MainThreadPoster;
import ad.loader.NotificationCenter;
import ad.loader.VideoAdCallbacks;
import lib.core.common.module.bridge.ActivityBridge;

public class QfqWebViewActivity extends QfqBaseActivity implements WebViewHost, ActivityBridge {
    private ImageView backIv, closeIv, refreshIv, loadingIv;
    private TextView titleTv;
    private QfqBaseWebView webView;
    private RelativeLayout toolbarRl;
    private String fromUrl;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private JsBridge event;//JS交互类
    private WebJsBridge coEvent;//JS交互类
    private CallbackReceive.DownloadReceiver downloadReceiver; //下载广播
    private CallbackReceive.WxShareResultReceiver wxShareResultReceiver;
    private CallbackReceive.WallpaperReceiver wallpaperReceiver;
    private QfqPageConfig model;
    /**
     * Callback for the single-Uri openFileChooser overloads. It is set just before the chooser
     * opens, and onActivityResult answers it and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback for onShowFileChooser, which takes an array of Uris. When both callbacks are set,
     * onActivityResult answers this one.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the image chooser. onActivityResult uses it to tell chooser results apart
     * from the request code 17 result.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private FrameAnimationDrawable animationDrawable;
    /**
     * Latest Referer header seen on any request of this WebView. shouldOverrideUrlLoading forwards
     * it as a "referer" header when it loads same-host links itself.
     */
    private String mReffer;
    private MainThreadPoster handler;
    /**
     * MD5 hex of fromUrl, set in registerMessageListener. It names both notification listeners and
     * the finish message in removeListener, and it stays null if no listener was registered.
     */
    private String mNotificationName;
    /**
     * Kept by checkIsAppRunning so the check can run again with the same info when the request
     * code 17 result arrives.
     */
    private QfqRunningInfo runningInfo;
    /**
     * pageReady turns true on the first onQfqReady and then makes every onResume call the page's
     * onShow(). hasFinished turns true in finishAction so that onDestroy does not remove the
     * listeners a second time.
     */
    private boolean pageReady = false, hasFinished = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bridges take this activity as their host, so they are created before any page can
        // load.
        super.onCreate(savedInstanceState);
        context = this;
        event = new JsBridge(this);
        coEvent = new WebJsBridge(this);
        handler = new MainThreadPoster();
        // initModel must run before initContentView, because the layout choice depends on whether
        // the model has a toolbar.
        initModel(savedInstanceState);
        if (DeviceUtils.isEmpty(fromUrl)) {
            // No URL means nothing to show. The return skips layout and receivers, so webView and
            // the receivers stay null, and onDestroy checks for that.
            finish();
            return;
        }
        initEnterAnim();
        //布局
        initContentView();
        initLayout();
        // Styling touches toolbarRl, titleTv and the buttons, so it can only run after initLayout
        // has looked them up.
        updatePageState(model);
        if (savedInstanceState != null) {
            // After a restore this finishes the activity when the ad SDK has no token. finish()
            // does not return, so the setup below still runs and onDestroy tears it down.
            if (AdSdkManager.getInstance().getToken2() == null) {
                finish();
            }
        }
        //广播注册
        initReceiver();
        //注册listener
        registerMessageListener();
        //加载网页
        loadUrl();
    }

    private void initEnterAnim() {//进入动画
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * The two layouts are chosen by toolbar presence alone: a model from JSON without a toolbar,
     * or no model at all, gets the first layout.
     */
    private void initContentView() {
        if (model != null && model.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2);
        } else {
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    /**
     * Saved state wins over the Intent, so a recreated activity keeps the last page config. The
     * "ext_webView_model" parcel is always read from the Intent, and it is used only when no JSON
     * config was found. startActivity below sends only that parcel, so this builds a model with a
     * toolbar and button info from it, and the toolbar layout is then chosen.
     */
    private void initModel(@Nullable Bundle savedInstanceState) {
        String pageConfig;
        if (savedInstanceState != null) {
            pageConfig = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            pageConfig = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        if (!DeviceUtils.isEmpty(pageConfig)) {
            // Parsing a malformed string throws from Gson here, and nothing catches it in this
            // method.
            model = new Gson().fromJson(pageConfig, QfqPageConfig.class);
        }
        QfqWebViewConfig config = getIntent().getParcelableExtra("ext_webView_model");
        if (model == null && config != null) {
            model = new QfqPageConfig();
            model.setToolbar(model.new QfqToolbar());
            model.getToolbar().setTitle(config.getTitle());
            model.getToolbar().setToolbarBgColor(config.getStatusBarColor());
            model.getToolbar().setToolbarStatus(config.getToolbarStatus());
            model.setButtonInfo(model.new QfqButtonInfo());
            model.getButtonInfo().setHasBack(config.isHasBack());
            model.getButtonInfo().setHasClose(config.isHasClose());
            model.getButtonInfo().setHasRefresh(config.isHasRefresh());
            model.getButtonInfo().setHasInterceptBackBtn(config.isHasInterceptBackBtn());
        }
    }

    private void initLayout() {
        toolbarRl = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts off. updatePageState turns it on only for configs without a
        // toolbar whose button info asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        refreshIv = findViewById(R.id.refresh_iv);
        loadingIv = findViewById(R.id.loadingIv);
        webView.errorView = findViewById(R.id.netErrorView);

        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());

        refreshIv.setOnClickListener(rightBtnAction());
        webView.errorView.reloadButton.setOnClickListener(netErrorReloadAction());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this off the UI thread for every resource, subframes included, so
                // mReffer holds whichever Referer came last. Returning super's result lets the
                // request load normally.
                String url = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading icon shows when each navigation starts, and the error view hides so
                // that a reload after a failure uncovers the page again.
                setLoadingDisplay(View.VISIBLE);
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoadingDisplay(View.GONE);
                // Ends the spinner of a pull-to-refresh that led to a page load.
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main frame show the error view. A broken image or subframe
                // leaves the page visible. Each overload is guarded by the SDK level, so each
                // version shows the error through one of them only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    webView.showError(context, error.getErrorCode());
                }
            }

            //处理http错误
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    webView.showError(context, errorCode);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded, and no error view is shown for it
                // here.
                handler.cancel();  //证书错误时取消加载
            }

            //拦截url
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A page on another site opens outside, so only the page's own site gets the bridges.
                if (!url.startsWith("http") && !url.startsWith("https") || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(fromUrl).getHost())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) == null) {//应用未安装
                        ToastUtil.show(QfqWebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED + Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Same-host links are loaded by the view itself, so the captured Referer can
                    // be attached. Returning true stops WebView from loading the URL a second
                    // time.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // These three openFileChooser methods have no @Override, because they are not public
            // WebChromeClient API. Older platform WebViews called them by signature, and each
            // stores the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            //for android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true promises WebView that filePathCallback will be answered.
                // onActivityResultAboveL does this even when nothing is chosen, so later chooser
                // requests can still open.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        initJsEvent();
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null model the back button does nothing. With button info the order is:
                // page history, then the page's onBack() if interception is on, then closing.
                // Without button info interception is never checked. onKeyDown tries interception
                // before history instead.
                if (model != null) {
                    if (model.getButtonInfo() != null) {//有导航栏，点击可返回、网页返回拦截和关闭网页
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else if (model.getButtonInfo().isHasInterceptBackBtn()) {
                            webView.loadUrl("javascript:onBack()");
                        } else {
                            finishAction();
                            initExitAnim();
                        }
                    } else {//没有导航栏，点击可返回、网页返回拦截
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finishAction();
                            initExitAnim();
                        }
                    }
                }

            }
        };
    }

    private View.OnClickListener closeBtnAction() { //点击关闭界面
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAction();
                initExitAnim();
            }
        };
    }

    /**
     * Can run more than once, from the close button, back button or back key, but JavaScript is
     * turned off and the listeners are removed only the first time. Turning off JavaScript keeps
     * the page from calling the bridges while the activity is closing. finish() runs on every
     * call.
     */
    private void finishAction() {
        if (!hasFinished) {
            hasFinished = true;
            webView.getSettings().setJavaScriptEnabled(false);
            QfqWebViewActivity.this.removeListener();
        }
        finish();
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the icon spins. The reload itself comes from webView.reload().
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                view.startAnimation(rotate);
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        };
    }

    private void loadUrl() {
        webView.loadUrl(fromUrl);
    }

    private void initReceiver() {
        // The three receivers are inner classes of one CallbackReceive that holds the WebView and
        // the QFQ2019 bridge, so broadcast results can be sent back into the page. They are
        // registered with LocalBroadcastManager, so only broadcasts from this process reach them,
        // and onDestroy unregisters each one.
        CallbackReceive vReceive = new CallbackReceive(webView, event);
        //下载广播
        downloadReceiver = vReceive.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
        //wxShareResult广播
        wxShareResultReceiver = vReceive.new WxShareResultReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, filter2);
        //WallPaper广播
        wallpaperReceiver = vReceive.new WallpaperReceiver();
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, filter3);
    }

    //设置loading图标显示
    private void setLoadingDisplay(final int visibility) {
        // Showing starts the frame animation, creating the drawable on first use, and schedules a
        // hide after 5000 ms whether or not the page has finished. Each call that shows the icon
        // posts another hide. If GONE arrives before the drawable was ever created, stop() throws
        // on null and the catch absorbs it.
        try {
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (animationDrawable == null)
                    animationDrawable = new FrameAnimationDrawable(getResources(), R.drawable.qfq_loading);
                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 5000L);

            } else {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fixed config from the caller's config: portrait, toolbar shown, back button only,
     * and the status bar color "#ee4235". Only its title and URL are copied, and a blank title
     * becomes "". The URL also goes in as the from URL, and no JSON page config is sent, so
     * initModel builds the toolbar model from this parcel.
     */
    public static void startActivity(Activity activity, QfqWebViewConfig config) {
        Intent intent = new Intent();
        QfqWebViewConfig dialogConfig = new QfqWebViewConfig.Builder().title(JsonUtil.isBlank(config.getTitle()) ? "" : config.getTitle())
                .url(config.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1) //展示头部
                .statusBarColor("#ee4235")
                .build();
        intent.putExtra("ext_webView_model", dialogConfig);
        intent.putExtra("ext_webView_from_url", config.getUrl());
        intent.setClass(activity, QfqWebViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Puts text in single quotes for a javascript: URL, escaping backslashes and apostrophes.
     */
    public static String quoteJs(String text) {
        // Backslashes are escaped before apostrophes, so the backslash added for an apostrophe is
        // not doubled. For example, it's becomes 'it\'s', and a null argument becomes 'null'
        // through String.valueOf.
        return "'" + String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    @Override
    public void callbackAction(String jsCallback, int result) {
        // The name may hold only word characters, '$' and '.'. So "app.onDone" passes, while
        // "f();x" is dropped without a call. The int reaches the page as a quoted string, for
        // example onDone('1'), and runOnUiThread lets this be called from any thread.
        if (jsCallback == null || !jsCallback.matches("[\\w$.]+")) {
            return;
        }
        final String url = "javascript:" + jsCallback + "('" + result + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(url);
            }
        });
    }

    public void checkIsAppRunning(QfqRunningInfo runningInfo) {//查询三方应用是否运行
        this.runningInfo = runningInfo;
        // UsageAccessChecker gets this activity and may start a screen for a result.
        // onActivityResult then repeats the check with the stored info.
        UsageAccessChecker.checkAppRunning(runningInfo, this);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent and stopped before destroy(). receivers are
            // unregistered only if onCreate got far enough to register them.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }
        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }
        // Listener removal runs here only when finishAction never ran, for example when the system
        // destroys the activity. This keeps it to one removal.
        if (!hasFinished) {
            QfqWebViewActivity.this.removeListener();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled only when the model has button info. The order is: the page's
        // onBack() if interception is on, then page history, then closing with the exit animation.
        // Other keys, and configs without button info, get the default handling.
        if (model != null) {
            if (model.getButtonInfo() != null) {//有导航栏，有物理返回键，无网页拦截
                if (keyCode == KeyEvent.KEYCODE_BACK && model.getButtonInfo().isHasInterceptBackBtn()) {
                    webView.loadUrl("javascript:onBack()");
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {//无网页拦截直接返回上级网页
                    webView.goBack();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击物理返回键关闭网页
                    finishAction();
                    initExitAnim();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // With no matching code or no pending array callback, nothing happens. A cancelled or
        // empty result answers with null. A multi-select ClipData fills the array, but a non-null
        // data string replaces it with a single Uri. The callback is cleared every time, so a
        // stale one is never answered twice.
        String dataString = null;
        Uri[] results = null;
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void openImageChooserActivity() {
        // The chooser offers only openable image content, and its result comes back through
        // onActivityResult with FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        QfqWebViewActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && uploadMessageAboveL == null) return;
            // This is computed for the single-Uri callback: null when the user cancelled or no
            // Intent came back.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback takes priority and is answered with the full result in
            // onActivityResultAboveL. Otherwise the single-Uri callback gets the one Uri.
            if (uploadMessageAboveL != null) {//判断Android版本
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            checkIsAppRunning(this.runningInfo);
        }
    }

    private void registerMessageListener() {
        if (!DeviceUtils.isEmpty(fromUrl)) {
            // Both listener names come from a hash of the URL. Other code that hashes the same URL
            // the same way can therefore reach this page.
            mNotificationName = RequestParamSigner.md5Hex(fromUrl);
            NotificationCenter.getInstance().addListener(mNotificationName, new NotificationCenter.NotificationListener() {
                @Override
                public void onMessage(String obj) {
                    // The message and fromUrl are both quoted with quoteJs. For example, the
                    // message "ok" loads javascript:QFQ.onDialogButtonClick('ok','<fromUrl>').
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick(" + quoteJs(obj) + "," + quoteJs(QfqWebViewActivity.this.fromUrl) + ")");
                }
            });
            NotificationCenter.getInstance().addListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new NotificationCenter.NotificationListener() {
                @Override
                public void onMessage(String obj) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    private void removeListener() {
        // The finish message is sent on a name built from mNotificationName before the listeners
        // go. When no name was registered, the listeners are not removed.
        NotificationCenter.getInstance().deliverMessageDelayed("notification_popwindow_finish" + mNotificationName, null);
        if (mNotificationName != null && !DeviceUtils.isEmpty(fromUrl)) {
            NotificationCenter.getInstance().removeListener(mNotificationName);
            NotificationCenter.getInstance().removeListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    @Override
    public void updatePageState(String pageConfig) {
        if (!DeviceUtils.isEmpty(pageConfig)) {
            model = new Gson().fromJson(pageConfig, QfqPageConfig.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    QfqWebViewActivity.this.updatePageState(model);
                }
            });
        }

    }

    //控制状态栏样式之类
    public void updatePageState(QfqPageConfig model) {
        // Toolbar configs style the toolbar and set its buttons to INVISIBLE, which keeps their
        // layout space. Configs without a toolbar set the status bar and hidden buttons to GONE.
        // Any exception, such as a bad color string in Color.parseColor or a toolbar parent that
        // is not a FrameLayout, is caught and skips the rest of the styling.
        try {
            if (model != null) {
                if (model.getToolbar() != null) {
                    if (DeviceUtils.isEmpty(model.getToolbar().getToolbarBgColor())) {
                        toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbarRl.setBackgroundColor(Color.parseColor(model.getToolbar().getToolbarBgColor()));
                    }
                    if (!DeviceUtils.isEmpty(model.getToolbar().getTitle())) {
                        titleTv.setText(model.getToolbar().getTitle());
                        titleTv.setVisibility(View.VISIBLE);
                    } else {
                        titleTv.setVisibility(View.GONE);
                    }
                    if (DeviceUtils.isEmpty(model.getToolbar().getToolbarBgColor())) {
                        // When the toolbar has no color of its own, the status bar falls back to
                        // "#ee4235", the same color startActivity passes.
                        DeviceUtils.setStatusBarStyle(QfqWebViewActivity.this, false, "#ee4235", false);
                    } else {
                        DeviceUtils.setStatusBarStyle(QfqWebViewActivity.this, false, model.getToolbar().getToolbarBgColor(), false);
                    }

                    if (model.getButtonInfo() != null) {
                        if (model.getButtonInfo().isHasBack()) {
                            backIv.setVisibility(View.VISIBLE);
                        } else {
                            backIv.setVisibility(View.INVISIBLE);
                        }

                        if (model.getButtonInfo().isHasClose()) {
                            closeIv.setVisibility(View.VISIBLE);
                        } else {
                            closeIv.setVisibility(View.INVISIBLE);
                        }

                        if (model.getButtonInfo().isHasRefresh()) {
                            refreshIv.setVisibility(View.VISIBLE);
                        } else {
                            refreshIv.setVisibility(View.INVISIBLE);
                        }

                        if (swipeRefreshLayout != null) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false); //默认不启动下拉刷新
                        }
                    }

                } else {

                    if (model.getStatusbar() != null) {
                        // A penetrable status bar lets the page draw under it, so the toolbar is
                        // pushed down by the notch height on notched screens, or by the status bar
                        // height on others. Otherwise its top margin is reset to 0.
                        if (model.getStatusbar().isPenetrable()) {//根据webview布局，决定是否增加状态栏高度
                            DeviceUtils.setStatusBarStyle(QfqWebViewActivity.this, true, null, model.getStatusbar().isDark());
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                            int marginTop;
                            if (AdHelper.hasNotch(QfqWebViewActivity.this)) {
                                marginTop = AdHelper.getNotchHeight(QfqWebViewActivity.this);
                            } else {
                                marginTop = AdHelper.getStatusBarHeight(QfqWebViewActivity.this);
                            }
                            params.topMargin = marginTop;
                            toolbarRl.setLayoutParams(params);
                        } else {
                            if (!DeviceUtils.isEmpty(model.getStatusbar().getStatusbarColor())) {
                                DeviceUtils.setStatusBarStyle(QfqWebViewActivity.this, false, model.getStatusbar().getStatusbarColor(), false);
                            }
                            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                            param.topMargin = 0;
                            toolbarRl.setLayoutParams(param);
                        }
                    }

                    if (model.getButtonInfo() != null) {
                        if (model.getButtonInfo().isHasBack()) {
                            backIv.setVisibility(View.VISIBLE);
                        } else {
                            backIv.setVisibility(View.GONE);
                        }

                        if (model.getButtonInfo().isHasClose()) {
                            closeIv.setVisibility(View.VISIBLE);
                        } else {
                            closeIv.setVisibility(View.GONE);
                        }

                        if (model.getButtonInfo().isHasRefresh()) {
                            refreshIv.setVisibility(View.VISIBLE);
                        } else {
                            refreshIv.setVisibility(View.GONE);
                        }

                        if (swipeRefreshLayout != null) {
                            // Pull-to-refresh does not reload the WebView here. It calls the
                            // page's QFQ.pullToRefreshWeb() and leaves the reload to the page.
                            if (model.getButtonInfo().hasPullToRefresh()) {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        QfqWebViewActivity.this.webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                    }
                                });
                            } else {
                                webView.setSwipeRefreshLayout(swipeRefreshLayout, false); //默认不启动下拉刷新
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoAdClose(String adCode) {
        // The three video callbacks pass the WebView to VideoAdCallbacks, which handles notifying
        // the page.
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
    public void pullVideoWithDialog(int dialogType, String strJson) {//弹框并延时展示视频广告
        // Type 1 and type 2 use different model and dialog classes but follow the same steps, and
        // any other type is ignored. Each parses the JSON, opens the dialog activity, and after
        // adConfig.time seconds shows the ad through the QFQ bridge. A time of 3 gives 3000 ms.
        // Any exception, such as malformed JSON or a missing adConfig, is swallowed, so then no
        // dialog or ad appears.
        if (dialogType == 1) {
            if (!DeviceUtils.isEmpty(strJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    final QfqPullVideoDialogModel dialogModel = new QfqPullVideoDialogModel();
                    dialogModel.jsonToObject(jsonObject);
                    if (!DeviceUtils.isEmpty(strJson)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", dialogModel);
                        intent.setClass(QfqWebViewActivity.this, QfqVideoDialog1Activity.class);
                        QfqWebViewActivity.this.startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed ad is skipped if the activity is closing by the time the
                            // delay ends.
                            if (!QfqWebViewActivity.this.isFinishing()) {
                                QfqWebViewActivity.this.coEvent.showVideoAdWithType(dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                            }
                        }
                    }, dialogModel.adConfig.time * 1000);
                } catch (Exception e) {

                }
            }
        } else if (dialogType == 2) {
            if (!DeviceUtils.isEmpty(strJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    final QfqPullVideoDialog2Model dialog2Model = new QfqPullVideoDialog2Model();
                    dialog2Model.jsonToObject(jsonObject);
                    if (!DeviceUtils.isEmpty(strJson)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", dialog2Model);
                        intent.setClass(QfqWebViewActivity.this, QfqVideoDialog2Activity.class);
                        QfqWebViewActivity.this.startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!QfqWebViewActivity.this.isFinishing()) {
                                QfqWebViewActivity.this.coEvent.showVideoAdWithType(dialog2Model.adConfig.adType, dialog2Model.adConfig.adCode, null);
                            }
                        }
                    }, dialog2Model.adConfig.time * 1000);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        // This activity hosts no fragment, so callers using ActivityBridge get null here.
        return null;
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onQfqReady() {
        // Only the first ready signal calls onShow(), because the bridge may signal ready more
        // than once. After that, onResume calls onShow() on every return to the foreground.
        if (!pageReady) {
            pageReady = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes the WebView's own timers and rendering, then tells a ready page that it is
            // visible again.
            webView.onResume();
            if (pageReady) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void initJsEvent() {
        // The page reaches coEvent as window.QFQ and event as window.QFQ2019. These are also the
        // names used by the javascript: calls in this class, such as QFQ.pullToRefreshWeb() and
        // QFQ2019.onQFQInBackground().
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(event, "QFQ2019");
    }

}
