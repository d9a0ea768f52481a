// Stand-in for Tencent X5 (com.tencent.smtt; its browser core is native Android code): the
// platform WebView does the work, and com.tencent.smtt.sdk.WebView adapts its callbacks.
// This one is a platform response, so an intercepted response goes straight to the platform WebView.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
