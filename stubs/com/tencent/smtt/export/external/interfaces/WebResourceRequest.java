// Stand-in for Tencent X5 (com.tencent.smtt; its browser core is native Android code): the
// platform WebView does the work, and com.tencent.smtt.sdk.WebView adapts its callbacks.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    Map<String, String> getRequestHeaders();

    boolean isForMainFrame();
}
