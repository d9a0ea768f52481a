/*
 * Checks for a start URL, builds the toolbar and web view from the layout, and applies the
 * intent's title, color and button settings. It then installs a client that drives the loading and
 * error indicators and routes links, and calls the initJsEvent hook before loading the URL.
 * Subclasses reach the shared webView, titleTv and fromUrl fields. Whether the screen is a
 * WebViewHost changes where links on other hosts open.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util2.DeviceUtils;
import app.webview.callback.WebViewHost;
import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqPageConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqWebViewConfig;
import ran4.rkjr7.hfbnfvjp.tool.view.QfqBaseX5WebView;

/**
 * A page outside the app's own H5 set (privacy policy, agreements...) on the X5 web view, below a
 * toolbar with back, close, title and refresh. Extras: "ext_webView_from_url" (required),
 * "ext_webView_pageconfig" (QfqPageConfig JSON) or "ext_webView_model" (QfqWebViewConfig) for the
 * title and buttons.
 */
public class QfqExtWebActivity extends QfqBaseActivity {
    /**
     * Subclasses add bridges to this view in initJsEvent. It stays null when onCreate finishes
     * early for an empty URL, which is why onBackPressed checks it.
     */
    protected QfqBaseX5WebView webView;
    protected TextView titleTv;
    /**
     * The start URL; link handling compares each link's host against this URL's host.
     */
    protected String fromUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        // Without a URL there is nothing to show, so the screen closes before any view is set.
        if (DeviceUtils.isEmpty(fromUrl)) {
            finish();
            return;
        }
        setContentView(R.layout.qfq_activity_ext_web);
        webView = findViewById(R.id.tbsWebview);
        // The error view is attached before its reload button gets a listener and before any load
        // can report an error.
        webView.errorView = findViewById(R.id.netErrorView);
        titleTv = findViewById(R.id.title_tv);
        final ImageView loadingIv = findViewById(R.id.loadingIv);
        findViewById(R.id.back_iv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.close_iv).setOnClickListener(v -> finish());
        findViewById(R.id.refresh_iv).setOnClickListener(v -> webView.reload());
        webView.errorView.reloadButton.setOnClickListener(v -> webView.reload());
        // applyConfig needs titleTv and the toolbar views, so it runs only after setContentView
        // and the lookups.
        applyConfig();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load, including one from either reload button, hides an error view left
                // by an earlier failure.
                webView.errorView.setVisibility(View.GONE);
                loadingIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingIv.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the error view; a broken image or script
                // inside a loaded page is ignored.
                if (request != null && request.isForMainFrame()) {
                    webView.showErrorView(QfqExtWebActivity.this, error.getErrorCode());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With the bridges (WebViewHost), a page on another site opens outside.
                if (url.startsWith("http") && (!(QfqExtWebActivity.this instanceof WebViewHost)
                        || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(fromUrl).getHost()))) {
                    return false;
                }
                // If no installed app handles the link, startActivity throws and the exception is
                // only printed. True is still returned, so the web view never loads the link
                // itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // The bridges are added before the first loadUrl so the start page can reach them from its
        // first script.
        initJsEvent();
        webView.loadUrl(fromUrl);
    }

    /** Adds the page's JS bridges before the first load; an external page gets none. */
    protected void initJsEvent() {
    }

    /**
     * A non-empty page-config JSON wins over the parcelable model, even when its toolbar or button
     * part is missing. Without either source, the title is empty, refresh is hidden and close is
     * shown.
     */
    private void applyConfig() {
        String title = null, color = null;
        boolean hasRefresh = false, hasClose = true;
        String pageConfig = getIntent().getStringExtra("ext_webView_pageconfig");
        QfqWebViewConfig config = getIntent().getParcelableExtra("ext_webView_model");
        if (!DeviceUtils.isEmpty(pageConfig)) {
            QfqPageConfig page = new Gson().fromJson(pageConfig, QfqPageConfig.class);
            if (page != null && page.getToolbar() != null) {
                title = page.getToolbar().getTitle();
                color = page.getToolbar().getToolbarBgColor();
            }
            if (page != null && page.getButtonInfo() != null) {
                hasRefresh = page.getButtonInfo().isHasRefresh();
                hasClose = page.getButtonInfo().isHasClose();
            }
        } else if (config != null) {
            title = config.getTitle();
            // The model's status-bar color becomes the toolbar background.
            color = config.getStatusBarColor();
            hasRefresh = config.isHasRefresh();
            hasClose = config.isHasClose();
        }
        titleTv.setText(title == null ? "" : title);
        if (!DeviceUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a color it rejects, such as
            // "blue-ish"; the toolbar then keeps its layout color.
            try {
                findViewById(R.id.toolbar_rl).setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        findViewById(R.id.refresh_iv).setVisibility(hasRefresh ? View.VISIBLE : View.GONE);
        findViewById(R.id.close_iv).setVisibility(hasClose ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only from the first
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
