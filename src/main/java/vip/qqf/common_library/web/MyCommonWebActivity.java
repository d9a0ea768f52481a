package vip.qqf.common_library.web;

import app.web.bridge2.JsBridge;

import ran2.vnhox2.eomllbukfqbng.web.QfqCommonWebActivity;

/** The app's web page: the common web activity with the app's own JS bridge under "DRQFQ". */
public class MyCommonWebActivity extends QfqCommonWebActivity {
    @Override
    public void initJsEvent() {
        super.initJsEvent();
        getWebView().addJavascriptInterface(new JsBridge(this), "DRQFQ");
    }
}
