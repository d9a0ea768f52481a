/*
 * Hosts one web page in a WebView-backed fragment and links it to native code: two JavaScript
 * bridges, three local broadcast receivers and two notification listeners. onCreate reads the page
 * config and the source URL, from saved state or from the arguments. onCreateView then builds the
 * bridges, layout and web clients, applies toolbar state, registers receivers and listeners, and
 * loads the page. It loads once user info is present, or once the request for it finishes either
 * way. Links stay inside the WebView only when they are http(s) on the source page's host. The
 * fields fromUrl, model, pageReady and onShowCount are shared by the first load, reloadPage and
 * the onShow/onHide script calls.
 */
package ran4.rkjr7.hfbnfvjp.tool.inner.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog1Activity;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog2Activity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqPageConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqUserInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialog2Model;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialogModel;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqRunningInfo;
import ran4.rkjr7.hfbnfvjp.tool.receive.callback.CallbackReceive;
import ran4.rkjr7.hfbnfvjp.tool.view.QfqBaseX5WebView;

import widget.drawable.frame.FrameAnimationDrawable;

import app.util2.UsageAccessChecker;
import app.util.ToastUtil;
import app.util2.ServerUrls;
import app.util2.DeviceUtils;
import app.util2.RequestParamSigner;
import app.webview.callback.WebViewHost;
import app.webbridge.JsBridge;
import app.webbridge.WebJsBridge;
import lib.core.common.module.bridge.ActivityBridge;
import ads.AdManager;
import ad.sdk.client.core.AdNativeHelper;
import ads.manager.AdSdkManager;
import ads.callback.AdHelper;
import ad.loader.VideoAdCallbacks;
import ad.loader.NotificationCenter;
import ad.loader.MainThreadPoster;

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class QfqWebViewFragment extends Fragment implements WebViewHost, ActivityBridge {
    /**
     * MMKV key under which the latest source URL is persisted. Because MMKV outlives this
     * fragment, getDefaultUrl can return a URL stored by an earlier instance.
     */
    private static final String FROM_URL = "FROM_URL";
    private QfqBaseX5WebView webView;
    private MainThreadPoster handler;
    /**
     * MD5 hex of fromUrl, set by registerMessageListener. It stays null when fromUrl was empty,
     * and in that case removeListener returns without removing anything.
     */
    private String mNotificationName;
    /**
     * Referer taken from intercepted requests and sent as a "referer" header on in-app
     * navigations. Only shouldInterceptRequest of the second web client assigns it.
     */
    private String mReffer;
    private TextView titleTv;
    private RelativeLayout toolbarRl;
    private ImageView backIv;
    private ImageView closeIv;
    private ImageView refreshIv;
    private ImageView loadingIv;
    private JsBridge event;
    private CallbackReceive.DownloadReceiver downloadReceiver;
    private CallbackReceive.WxShareResultReceiver wxShareResultReceiver;
    private CallbackReceive.WallpaperReceiver wallpaperReceiver;
    /**
     * Host activity, set in onAttach by a cast, so a host that is not an Activity throws there.
     */
    private Activity context;
    /**
     * Page config parsed with Gson. It is null when no config string was supplied, and then
     * loadPage opens getDefaultUrl instead of fromUrl.
     */
    private QfqPageConfig model;
    private QfqRunningInfo runningInfo;
    /**
     * Makes loadPage load at most once; reloadPage clears it so a second load can happen.
     */
    private boolean hasLoadPage;
    /**
     * Counts webOnShow calls since creation or since the last reloadPage. If it is positive when
     * onQfqReady first arrives, a deferred onShow() is sent then.
     */
    private int onShowCount = 0;
    /**
     * Set once by onQfqReady. Until then no onShow() script is sent, and WebView onResume/onPause
     * are skipped.
     */
    private boolean pageReady = false;
    private WebJsBridge coEvent;


    private SwipeRefreshLayout swipeRefreshLayout;
    private String fromUrl;


    /**
     * Single-Uri callback from the openFileChooser path; uploadMessageAboveL is the array form
     * from onShowFileChooser. Each one is answered in onActivityResult and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code given to startActivityForResult for the image chooser and matched again in
     * onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

//--------------------------------------------------------初始化--------------------------------------------------------------

    /**
     * 初始化view
     */
    private void initLayout(View view) {

        toolbarRl = view.findViewById(R.id.toolbar_rl);
        webView = view.findViewById(R.id.tbsWebview);
        backIv = view.findViewById(R.id.back_iv);
        closeIv = view.findViewById(R.id.close_iv);
        titleTv = view.findViewById(R.id.title_tv);

        refreshIv = view.findViewById(R.id.refresh_iv);
        loadingIv = view.findViewById(R.id.loadingIv);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; updatePageState turns it on only when the config's
        // button info asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);



        // 设置错误视图
        webView.errorView = view.findViewById(R.id.netErrorView);
        // errorView has to be assigned first, because reloadButton is a field of that view.
        webView.errorView.reloadButton = view.findViewById(R.id.reloadPageBtn);
        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        webView.errorView.reloadButton.setOnClickListener(netErrorReloadAction());

        // On SDK 25 or lower, when DeviceUtils.isVivoRom() is true, the client goes on the inner
        // platform WebView read by reflection rather than on the wrapper. Any exception in that
        // lookup is swallowed, and no client is set by this branch.
        if (DeviceUtils.getSdkInt()<=25 && DeviceUtils.isVivoRom()) {
            try {
                // 通过反射取得内部的系统 WebView 并直接设置其 WebViewClient
                Field f = webView.getClass().getDeclaredField("g");
                f.setAccessible(true);
                ((WebView)(f.get(webView))).setWebViewClient(new android.webkit.WebViewClient(){
                    @Override
                    public void onPageFinished(android.webkit.WebView view, String url) {
                        setLoadingDisplay(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        super.onPageFinished(view, url);
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                        // A page on another site opens outside, so only the page's own site gets the bridges.
                        if(!url.startsWith("http") && !url.startsWith("https") || isOtherSite(url)){
                            Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(url));
                            // A null resolveActivity means no installed app handles the link. A
                            // toast is shown instead of letting startActivity throw.
                            if (intent.resolveActivity(context.getPackageManager())==null) {
                                ToastUtil.show(context, "应用未安装");
                            } else {
                                // NEW_TASK is set so the outside app opens in its own task rather
                                // than on top of this activity's stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                startActivity(intent);
                            }
                        }else{
                            HashMap<String,String> header = new  HashMap<String,String>();
                            if (!TextUtils.isEmpty(mReffer)) {
                                header.put("referer",mReffer);
                                webView.loadUrl(url,header);
                            }else {
                                webView.loadUrl(url,header);
                            }
                        }
                        // Returning true for every URL means the WebView never navigates on its
                        // own. Each in-app load goes through loadUrl here, with the header map.
                        return true;
                    }
                });
            } catch (Exception e) {
            }
        } else{
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                    // Hides the loading animation and stops any pull-to-refresh spinner once the
                    // page has finished.
                    setLoadingDisplay(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    super.onPageFinished(view, url);
                }
                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                    // Shows the loading animation, which setLoadingDisplay hides again after 5 s
                    // if onPageFinished has not done so already.
                    setLoadingDisplay(View.VISIBLE);
                    //当网页开始加载时，先隐藏网页错误布局
                    webView.errorView.setVisibility(View.GONE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // 断网或加载错误的时候调用
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                        webView.showErrorView(context, error.getErrorCode());
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // Only delegates, so HTTP status errors such as 404 leave the page as it is
                    // and show no error view.
                    super.onReceivedHttpError(webView, request, errorResponse);
                    // 当sdk版本在21以上时 http error (状态码>=400)
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // 断网或加载错误的时候调用
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        webView.showErrorView(context, errorCode);
                    }
                }
                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                    // 仅测试模式下忽略证书错误
                    if (AdSdkManager.getInstance().appConfig != null && AdSdkManager.getInstance().appConfig.isTestMode()) {
                        handler.proceed();
                        return;
                    } else {
                        super.onReceivedSslError(view, handler, error);
                    }
                }
                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                    // A page on another site opens outside, so only the page's own site gets the bridges.
                    if(!url.startsWith("http") && !url.startsWith("https") || isOtherSite(url)){
                        Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(url));
                        if (intent.resolveActivity(context.getPackageManager())==null) {
                            ToastUtil.show(context, "应用未安装");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                    }else{
                        HashMap<String,String> header = new  HashMap<String,String>();
                        if (!TextUtils.isEmpty(mReffer)) {
                            header.put("referer",mReffer);
                            // Loads through the callback's view argument with the collected header
                            // map, which holds "referer" only when mReffer is non-empty.
                            view.loadUrl(url,header);
                        }else {
                            view.loadUrl(url,header);
                        }
                    }
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest request) {
                    String url = request.getUrl().toString();

                    // 记录请求头中的 Referer，供后续跳转使用
                    Map<String, String> headers = request.getRequestHeaders();
                    // Runs for every resource request, so mReffer ends up holding the Referer of
                    // the most recent request that carried one. That request may be a subresource
                    // rather than a page.
                    if (headers.containsKey("Referer")) {
                        mReffer = headers.get("Referer");
                    }
                    return super.shouldInterceptRequest(webView, request);
                }
            });
        }

        // Both file-chooser callbacks store the WebView's callback and then open the same image
        // picker. The answer comes back through onActivityResult.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView,  ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true tells the WebView that filePathCallback will be answered;
                // onActivityResultAboveL does that and then clears it.
                return true;
            }
        });
        // Relies on onCreateView having built event and coEvent before initLayout; otherwise null
        // objects would be registered as the QFQ and QFQ2019 interfaces.
        initJsEvent();
    }


    /**
     * 2.初始化模型
     */
    private void initModel(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority. On a first creation the arguments must hold
        // ext_webView_pageconfig and ext_webView_from_url, because bundle is used without a null
        // check.
        Bundle bundle = getArguments();
        String config;

        if (savedInstanceState!=null) {
            config = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            config = bundle.getString("ext_webView_pageconfig");
            fromUrl =  bundle.getString("ext_webView_from_url");
        }
        if (!DeviceUtils.isEmpty(fromUrl)) {
            // Persisting fromUrl lets getDefaultUrl fall back to it later, even in a new fragment
            // instance.
            MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        }
        if (!DeviceUtils.isEmpty(config)) {
            Gson gson = new Gson();
            // model stays null when config is empty, which switches loadPage to getDefaultUrl.
            model = gson.fromJson(config, QfqPageConfig.class);
        }
    }

    /**
     * 3.初始化接收器
     */
    private void initReceiver() {
        // CallbackReceive captures webView and event, so this must run after initLayout and after
        // the bridges exist. All three receivers use LocalBroadcastManager, so only in-process
        // broadcasts reach them; onDestroyView unregisters them.
        CallbackReceive receive = new CallbackReceive(webView, event);
        //下载广播
        downloadReceiver = receive.new DownloadReceiver();
        //过滤器：actions意味着,downloadReceiver可以接收什么样的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, intentFilter);

        //微信分享结果广播
        wxShareResultReceiver = receive.new WxShareResultReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(context).registerReceiver(wxShareResultReceiver, filter2);

        //壁纸成功广播
        wallpaperReceiver = receive.new WallpaperReceiver();
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(wallpaperReceiver, filter3);
    }
    //--------------------------------------------------------具体功能--------------------------------------------------------------

    /**
     * 29.加载页面
     */
    private void loadPage() {
        // Repeated calls, for example from both loadUrl callbacks, load nothing a second time
        // until reloadPage resets the flag.
        if (hasLoadPage) return;
        //加载页面（首次调用）
        if (model == null) {
            // Without a config the page comes from getDefaultUrl: the stored FROM_URL first, then
            // the server reload URL.
            webView.loadUrl(getDefaultUrl());
        } else {
            webView.loadUrl(fromUrl);
        }
        hasLoadPage = true;
    }

    /**
     * 已有用户信息时直接加载页面，否则先请求用户信息，成功后再加载页面。
     */
    private void loadUrl() {
        // Both onSuccess and onError call loadPage, so the page loads either way. The request only
        // makes sure user info is fetched first when it is missing.
        boolean hasUser = AdManager.getUserManager().getUserInfo() != null;
        if (!hasUser) {
            AdManager.getUserManager().loadUserInfo(new AdNativeHelper.Callback() {
                @Override
                public void onSuccess(QfqUserInfo bean, String sid) {
                    loadPage();
                }

                @Override
                public void onError(String reason) {
                    loadPage();
                }
            });
        } else {
            //加载页面（首次调用）
            loadPage();
        }
    }


    /**
     * 【3.1】拍照相册适配
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Ignores results for other request codes and results that arrive when no array callback
        // is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // Multi-select results arrive as ClipData. Picking three images fills a
                    // three-element array.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with a single-element array.
                // A cancelled or empty result passes null, which tells the page that nothing was
                // chosen.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after answering so the next onShowFileChooser can store a fresh callback.
        uploadMessageAboveL = null;
    }

    /**
     * 【3.2】打开文件选取器
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only openable image content is offered, and the result returns under
        // FILE_CHOOSER_RESULT_CODE.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void removeListener() {
        // Uses the same condition as registerMessageListener, so it removes both listener names
        // only when they were added.
        if (mNotificationName == null || DeviceUtils.isEmpty(fromUrl)) {
            return;
        }
        NotificationCenter.getInstance().removeListener(mNotificationName);
        NotificationCenter.getInstance().removeListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
    }

//--------------------------------------------------------优化--------------------------------------------------------------

    /**
     * 以来源地址生成的通知名注册对话框按钮点击和进入后台两个通知的监听。
     */
    private void registerMessageListener() {
        if (!DeviceUtils.isEmpty(fromUrl)) {
            // Both listener names derive from the MD5 of fromUrl. One is the bare hash for
            // dialog-button clicks; the other is "NOTIFICATION_QFQ_IN_BACKGROUND" followed by the
            // hash.
            mNotificationName = RequestParamSigner.md5Hex(fromUrl);
            NotificationCenter.getInstance().addListener(mNotificationName, new NotificationCenter.NotificationListener() {
                @Override
                public void onMessage(String message) {
                    // The message and fromUrl go through quoteJs before being joined into the
                    // script, and the page's QFQ.onDialogButtonClick receives both.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick(" + QfqWebViewActivity.quoteJs(message) + ","
                            + QfqWebViewActivity.quoteJs(fromUrl) + ")");
                }
            });
            NotificationCenter.getInstance().addListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new NotificationCenter.NotificationListener() {
                @Override
                public void onMessage(String message) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    //--------------------------------------------------------具体功能--------------------------------------------------------------

    /**
     * 1.注入 js 桥接对象，js 中通过注册的名称调用对应对象的 java 方法
     */
    public void initJsEvent() {
        // coEvent is exposed to page scripts as QFQ and event as QFQ2019. Page code calls native
        // methods through these names.
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(event, "QFQ2019");
    }

    /** Whether a link leaves the site of the page that loadPage loaded. */
    private boolean isOtherSite(String url) {
        // Compares only hosts, and falls back to getDefaultUrl when fromUrl is empty.
        // TextUtils.equals treats two null hosts as equal. A link with no host, while the source
        // has one, counts as another site.
        return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(DeviceUtils.isEmpty(fromUrl) ? getDefaultUrl() : fromUrl).getHost());
    }

    /**
     * 2.已保存来源地址时返回该地址，否则返回默认地址（测试模式下为测试地址）
     */
    private String getDefaultUrl() {

        // Order of choice: the persisted FROM_URL, then ServerUrls.reloadUrl, replaced by
        // testReloadUrl when the app config is in test mode.
        String url = MMKV.defaultMMKV().decodeString(FROM_URL);
        if (DeviceUtils.isEmpty(url)) {
            url = ServerUrls.reloadUrl;

            if (AdSdkManager.getInstance().appConfig != null && AdSdkManager.getInstance().appConfig.isTestMode()) {
                url = ServerUrls.testReloadUrl;
            }
        }
        return url;
    }

    //---------------------------------------------------------操作按钮区---------------------------------------------------------------


    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity, not just this fragment.
                context.finish();
            }
        };
    }

    /**
     * The string form required by WebViewHost does nothing here; state is applied only through the
     * QfqPageConfig overload.
     */
    @Override
    public void updatePageState(String json) {

    }

    /**
     * 6.全局管理的webView赋值页面基础信息
     */
    public void updatePageState(QfqPageConfig config) {
        // A null config returns before anything else, so the toolbar keeps its layout margin and
        // no status-bar style is applied.
        if (config == null) return;
        try {
            // 状态栏处理
            setCusStatusBar();
            // Assumes toolbarRl sits in a FrameLayout. If the cast fails, the catch below skips
            // the rest.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
            // Pushes the toolbar below the notch when there is one, otherwise below the status
            // bar.
            params.topMargin = AdHelper.hasNotch(context)
                    ? AdHelper.getNotchHeight(context) : AdHelper.getStatusBarHeight(context);
            toolbarRl.setLayoutParams(params);
            // 按钮状态
            if (config.getButtonInfo() != null ){
                if (config.getButtonInfo().isHasRefresh()) {//刷新按钮是否显示
                    refreshIv.setVisibility(View.VISIBLE);
                } else {//强行不显示
                    refreshIv.setVisibility(View.GONE);
                }
                // 下拉刷新按钮
                if (swipeRefreshLayout != null) {
                    if (config.getButtonInfo().hasPullToRefresh()) {//刷新动作是否生效
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                        // Pulling down calls the page's QFQ.pullToRefreshWeb() rather than
                        // reloading the WebView, so the page decides what a refresh does.
                        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                            }
                        });
                    } else {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setCusStatusBar() {
        // Returns when there is no model or no statusbar section; otherwise applies the dark or
        // light style that the config asks for.
        if (model == null || model.getStatusbar() == null) return;
        DeviceUtils.setStatusBarStyle(getActivity(), true, null,
                model.getStatusbar().isDark());
    }

    public void checkIsAppRunning(QfqRunningInfo runningInfo) {
        // Stores runningInfo so that onActivityResult can run the same check again for request
        // code 17.
        this.runningInfo = runningInfo;
        // 检查APP运行情况
        UsageAccessChecker.checkAppRunning(runningInfo, this);
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return context;
    }
    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置一个动画效果
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                view.startAnimation(rotate);
                webView.reload();
            }
        };
    }
    private void updatePageToolbarState() {  }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // Computed for the single-Uri path: null on cancel or missing data, otherwise
            // data.getData().
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // When both callbacks are set, the array form takes priority and the single-Uri one is
            // left as it is.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {//检测当前app是否在运行
            // Runs the check again with the runningInfo saved by checkIsAppRunning.
            checkIsAppRunning(runningInfo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses the config before onCreateView, which needs model for updatePageState and for
        // loadPage.
        initModel(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bridges are created before initLayout, because initLayout registers them through
        // initJsEvent.
        event = new JsBridge(this);
        coEvent = new WebJsBridge(this);
        coEvent.setFragment(this);

        handler = new MainThreadPoster();
        View view = initContentView(inflater);
        initLayout(view);
        updatePageState(model);

        // 从保存状态重建且没有令牌时结束页面
        if (savedInstanceState != null && AdSdkManager.getInstance().getToken2()==null) {
            context.finish();
        }

        initReceiver();

        // Listeners are registered before loading, so notifications sent while the page loads
        // already reach it.
        registerMessageListener();
        loadUrl();

        return view;
    }

    private View initContentView(LayoutInflater inflater) {
        View view;
        // Inflating with a null root means the layout's root gets no layout params from any
        // container.
        view = inflater.inflate(R.layout.qfq_fragment_broswer, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before onQfqReady the WebView is neither resumed nor paused here.
        if (pageReady && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageReady && webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with initReceiver in onCreateView. Unregistering here means a recreated view
        // registers fresh receivers.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wxShareResultReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wallpaperReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Listener names depend on fromUrl, so they are removed here rather than with the view.
        removeListener();
        super.onDestroy();

    }

    @Override
    public void callbackAction(String event, int result) {
        // Only letters, digits, underscore, $ and dots pass, so event must be a plain dotted name.
        // A name with brackets or spaces is dropped.
        if (event == null || !event.matches("[\\w$.]+")) {
            return;
        }
        // For event "QFQ.done" and result 1 the script is "javascript:QFQ.done('1')". The number
        // is sent as a string.
        final String url = "javascript:" + event + "(" + "'" + result + "'" + ")";
        // Posted to the UI thread before touching the WebView.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(url);
            }
        });
    }


    @Override
    public void onVideoAdClose(String param) {
        VideoAdCallbacks.notifyVideoAdClose(webView, param);
    }

    @Override
    public void onVideoAdError() {
        VideoAdCallbacks.notifyVideoAdError(webView);
    }

    @Override
    public void pullVideoWithDialog(int dialogType, String json) {
        // Type 1 and type 2 launch their own dialog activity and model class; any other type does
        // nothing. Exceptions, such as malformed JSON, are swallowed, so nothing is launched in
        // that case.
        if (dialogType == 1) {
            if (!DeviceUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    QfqPullVideoDialogModel dialogModel = new QfqPullVideoDialogModel();
                    dialogModel.jsonToObject(jsonObject);
                    if (!DeviceUtils.isEmpty(json)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", dialogModel);
                        intent.setClass(getActivity(), QfqVideoDialog1Activity.class);
                        startActivity(intent);
                    }
                    // The video ad is shown adConfig.time seconds after the dialog opens: a time
                    // of 3 waits 3000 ms. The isAdded check skips it if the fragment has gone by
                    // then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                // If adConfig is null, the exception is thrown after the dialog
                                // has started and is swallowed, so no ad is scheduled.
                                coEvent.showVideoAdWithType(dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                            }
                        }
                    }, dialogModel.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        } else if (dialogType == 2) {
            if (!DeviceUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    QfqPullVideoDialog2Model dialog2Model = new QfqPullVideoDialog2Model();
                    dialog2Model.jsonToObject(jsonObject);
                    if (!DeviceUtils.isEmpty(json)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", dialog2Model);
                        intent.setClass(getActivity(), QfqVideoDialog2Activity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                coEvent.showVideoAdWithType(dialog2Model.adConfig.adType, dialog2Model.adConfig.adCode, null);
                            }
                        }
                    }, dialog2Model.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onQfqReady() {
        // Acts only on the first call. If webOnShow already ran before the page was ready, the
        // missed onShow() is sent now on the UI thread.
        if (!pageReady) {
            pageReady = true;
            if (onShowCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:onShow()");
                    }
                });
            }
        }
    }

    @Override
    public void rewardVideoCloseCallback() {
        VideoAdCallbacks.notifyRewardVideoClose(webView);
    }

    public void reloadPage(String fromUrl, String pageConfig) {
        // Needs both a URL and a config. Otherwise a toast reports the lost data and the current
        // page stays.
        if (TextUtils.isEmpty(fromUrl) || TextUtils.isEmpty(pageConfig)) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        model = gson.fromJson(pageConfig, QfqPageConfig.class);
        if (null == model) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }

        // Resets the show count, stores and persists the new fromUrl, and clears hasLoadPage so
        // loadPage loads again. pageReady is kept, so later webOnShow calls reach the page at
        // once.
        onShowCount = 0;
        this.fromUrl = fromUrl;
        MMKV.defaultMMKV().encode(FROM_URL, this.fromUrl);
        hasLoadPage = false;
        loadPage();
    }

    public void webOnShow() {
        // The count always rises. onShow() is sent only after onQfqReady, otherwise onQfqReady
        // sends it once later.
        onShowCount++;
        if (webView != null && pageReady && onShowCount > 0) {
            webView.loadUrl("javascript:onShow()");
        }
    }

    public void webOnHide() {
        if (webView != null) {
            // Unlike onShow, onHide is sent whether or not the page is ready.
            webView.loadUrl("javascript:QFQ.onHide()");
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
    public com.tencent.smtt.sdk.WebView getWebView() {
        return webView;
    }

    //---------------------------------------------------------非活动动作---------------------------------------------------------------
    private View.OnClickListener backBtnAction() {
        // The back button's listener is empty, so tapping it does nothing.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
    }

    /**
     * 6.点击加载
     */
    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the current URL; onPageStarted hides the error view again when the new
                // load begins.
                webView.reload();
            }
        };
    }

    /**
     * 7.进度条设置，显示时5秒后自动隐藏
     */
    private void setLoadingDisplay(int value) {
        try {
            // Each VISIBLE call starts the animation and schedules its own hide 5000 ms later on
            // the UI thread, even if onPageFinished hid it sooner.
            loadingIv.setVisibility(value);

            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (null == animationDrawable) {
                    animationDrawable = new FrameAnimationDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 5000);
            } else {
                // If GONE arrives before any VISIBLE, the drawable is still null; the exception is
                // caught and printed.
                animationDrawable.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on the first VISIBLE call and reused by later calls.
     */
    private FrameAnimationDrawable animationDrawable;

}
