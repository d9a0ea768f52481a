/*
 * Wraps startup steps for the ad SDK and the Tencent X5 web core. initWithCallback forwards to
 * AdSdkManager.init only in the main process, and initX5Core applies TBS settings before starting
 * the X5 environment. The remaining methods pass channel matching and the privacy permission flag
 * on to AdSdkManager.
 */
package ad.loader;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import ads.callback.BooleanCallback;
import ads.manager.AdSdkManager;
import vip.qqf.common.utils.QfqSystemUtil;

public class X5SdkHelper {


    public static boolean isEnabled(String s, double _double) {
        return true;
    }

    public static int getSdkFlag(int i) {
        return -1886606600;
    }
    public static void logEvent(String str, long _long, long _second) {
    }  

    public static float getScaleFactor(double _double) {
        return 0.55446875F;
    }

    /**
     * In any other process nothing runs and the listener is never handed to the SDK, so callers
     * should not wait on it there.
     */
    public static void initWithCallback(Application application, AppConfig appConfig, boolean isOpenUrl, InitListener listener){
        if(isMainProcess(application)) {
            isEnabled("Oubplrvc",0.21282531621935763);
            AdSdkManager.getInstance().init(application,appConfig,isOpenUrl,listener);
        }
    }

    public static boolean isMainProcess(Application application){
        return QfqSystemUtil.isMainProcess(application);
    }

    public static void initX5Core(Application application){
        //preinit x5 core
        HashMap<String, Object> map = new HashMap<>();
        getScaleFactor(0.6772273304938535);
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Settings are applied before initX5Environment so the classloader and dex loader options
        // are in place when the core starts.
        QbSdk.initTbsSettings(map);
        // Both callbacks are empty, so completion of the X5 init is not reported anywhere.
        QbSdk.PreInitCallback myCallback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        logEvent("Vcoow",6201103090784098479L, 6823055569195740566L);
        QbSdk.initX5Environment(application, myCallback);
    }

    public static void registerEntry(BooleanCallback callback){
        AdSdkManager.getInstance().checkChannelMatch(callback);
    }

    /**
     * Forwards the consent flag and listener unchanged; what the listener receives is decided
     * inside AdSdkManager.
     */
    public static void applyPrivacyConsent(boolean isOpenPermission, InitListener listener){
        AdSdkManager.getInstance().setPermission(isOpenPermission, listener);
        logEvent("Xekuih",4475602404929740325L, 8446415634548574874L);
    }
}
