// Stand-in for Tencent X5 (com.tencent.smtt; its browser core is native Android code): the
// platform WebView does the work, and com.tencent.smtt.sdk.WebView adapts its callbacks.
// The app only passes an SslError on to the base client, so it has no members here.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
