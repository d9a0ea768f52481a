/*
 * A `WebView` for in-app pages that requires its context to be an Activity. It applies fixed
 * settings and sends file downloads to `QfqDownloadApkService`. Pull-to-refresh on an attached
 * `SwipeRefreshLayout` is allowed only while the page is scrolled to the top. `showError` fills an
 * externally assigned error view depending on connectivity and the error code. As a
 * `StringCallback`, it loads each received URL on the view's UI thread.
 */
package ran4.rkjr7.hfbnfvjp.tool.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.host.app.R;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqDownloadModel;
import ran4.rkjr7.hfbnfvjp.tool.service.QfqDownloadApkService;

import app.util.ToastUtil;
import app.util2.NetworkUtil;
import app.widget.StringCallback;

public class QfqBaseWebView extends WebView implements StringCallback {

    /**
     * Set together with `swipeEnabled` by `setSwipeRefreshLayout`; `onScrollChanged` does nothing
     * while this is null.
     */
    public SwipeRefreshLayout swipeRefresh;
    public Activity activity;
    /**
     * Assigned from outside, and `showError` dereferences it without a check, so it must be set
     * before any error is reported.
     */
    public QfqNetErrorView errorView;
    public boolean swipeEnabled;

    public QfqBaseWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        // Throws `ClassCastException` unless `getContext()` is an Activity, since the download and
        // toast code relies on this field.
        activity = (Activity) getContext();
        initSettings();
    }

    public QfqBaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        activity = (Activity) getContext();
        initSettings();
    }

    /**
     * Must be static because it runs in the `super(...)` argument, before the instance exists.
     * Only vivo devices on API 21 or 22 get a configuration context built from an empty
     * `Configuration`; all other devices pass through unchanged.
     */
    public static Context wrapContext(Context context) {
        if (isVivoDevice()) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1) {
                return context.createConfigurationContext(new Configuration());
            }
        }
        return context;
    }

    public static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            // Comparison is case-insensitive; for example, "VIVO" or "Vivo" both match, and an
            // empty or null manufacturer returns false.
            return manufacturer.toLowerCase().equals("vivo");
        }
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefresh == null) return;
        // Refresh is allowed only at the top and when enabled. For example, at scroll offset 120
        // it is disabled, so downward drags scroll the page instead of triggering refresh.
        if (getScrollY() == 0 && swipeEnabled) {
            swipeRefresh.setEnabled(true);
        } else {
            swipeRefresh.setEnabled(false);
        }
    }

    /**
     * The layout's enabled state is applied immediately rather than waiting for a scroll event;
     * the argument must be non-null.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, boolean enable) {
        this.swipeRefresh = swipeRefreshLayout;
        this.swipeEnabled = enable;
        if (!enable) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    public void showError(Context context, int errorCode) {
        // Lost connectivity takes priority over the error code, so any code shows the network
        // message when offline.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorView.errorText.setText("您的手机网络不太顺畅哦~");
            return;
        }
        // These are `WebViewClient` codes for authentication failure (-4), timeout (-8), connect
        // failure (-6) and I/O error (-7); any other code leaves the error view untouched.
        if (errorCode == -4 || errorCode == -8 || errorCode == -6 || errorCode == -7) {
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            errorView.errorText.setText("数据加载失败了~");
        }
    }

    public static Activity getActivity(QfqBaseWebView webView) {
        return webView.activity;
    }

    public final void setupDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // The file name is the text after the last slash, cut at a dot only when that dot
                // lies after the slash. "h/x/app.apk" gives "app", and "h/v1.2/file" gives "file".
                // A URL without any slash starts from index 0.
                int lastUrl = url.lastIndexOf("/");
                int dot = url.lastIndexOf(".");
                String name = url.substring(lastUrl + 1, dot > lastUrl ? dot : url.length());
                QfqDownloadModel downloadModel = new QfqDownloadModel(url, name, url, null, 0);
                QfqDownloadApkService.startDownload(getActivity(QfqBaseWebView.this), downloadModel);
                ToastUtil.show(getActivity(QfqBaseWebView.this), "已开始下载");
            }
        });
    }

    @Override
    public void onResult(final String url) {
        // `post` defers `loadUrl` to the view's UI thread, since the callback may arrive on
        // another thread and `WebView` methods must run on its own thread.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

    public final void initSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 禁止 https 页面加载 http 资源
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        // 设置下载监听，交给下载服务处理
        setupDownloadListener();
    }
}
