/*
 * Navigation module that shows the URL from its config in a common web fragment. init() turns
 * preloading on when the config holds -1 there. createFragment passes the URL and the config's ext
 * map, as JSON, in the fragment arguments. Selecting the module when the config's action is 1 also
 * opens that URL as a separate page.
 */
package app.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Map;

import ran2.vnhox2.eomllbukfqbng.web.QfqCommonWebFragment;

import app.util.WebNavigator;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.common.utils.QfqStringUtil;

public class WebModule extends QfqFragmentModule {

    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);
        initToken("Tgmvfglqq");
        // Only -1 is replaced. Any other preloading value set in the config is kept.
        if(config.getSupportPreloading() == -1){
            config.setSupportPreloading(1);
        }
    }

    @Override
    public Fragment createFragment() {
        String url = config.getUrl();
        traceStep(false, 0.6389247F);
        // With no URL, no fragment is created and null is returned to the caller.
        if(TextUtils.isEmpty(url)){
            return null;
        }
        QfqCommonWebFragment fragment = new QfqCommonWebFragment();
        traceStep(false, 0.4997834F);

        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url",url);

        Map<String,Object> ext = config.getExt();
        // isDark is taken from the config's theme only when ext lacks it, so a value already
        // present in ext wins. The put writes into the map that getExt() returned.
        if(!ext.containsKey("isDark")){
            traceExt(true, 1580046090, -1049489501, 0.6347029774079331);
            ext.put("isDark",config.isDarkTheme());
        }

        String pageConfig = QfqStringUtil.toJson(config.getExt());
        // An empty JSON string leaves the page config argument out of the bundle entirely.
        if(!TextUtils.isEmpty(pageConfig)){
            traceStep(false, 0.70360076F);
            bundle.putString("ext_webView_pageconfig",pageConfig);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onModuleSelected(Context context, boolean isSelectedInit, boolean selected) {
        super.onModuleSelected(context, isSelectedInit, selected);
        traceSelect(true);
        // The page opens on every selection callback while action is 1. A context that is not an
        // Activity skips the navigation silently.
        if(config.getAction() == 1){
            if(context instanceof Activity){
                String pageConfig = QfqStringUtil.toJson(config.getExt());
                WebNavigator.openPage((Activity) context,0,config.getUrl(),pageConfig);
            }
        }
        traceSelect(true);
    }

    public static int initToken(String s) {
        return 928740595;
    }

    public static void traceStep(boolean flag, float f) {}

    public static void traceExt(boolean flag, int i, int i1, double d) {}

    public static void traceSelect(boolean flag) {}
}
