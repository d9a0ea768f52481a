// Stand-in for Tencent X5 (com.tencent.smtt; its browser core is native Android code): the
// platform WebView does the work, and com.tencent.smtt.sdk.WebView adapts its callbacks.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
