package ad.loader;

import ad.sdk.client.core.AdNativeHelper;
import ad.sdk.client.core.AdSdkFactory;
import ads.callback.AdDataRepository;
import ads.callback.AdDataSource;
import ad.banner.provider.InterstitialAdapterFactory;
import ad.banner.provider.UserInfoLoader;
import app.riskcheck.DeviceRiskChecker;
import app.riskcheck.RiskChecker;

/**
 * The static fields are created in textual order when the class is first loaded, and each getter
 * returns the same shared instance.
 */
public class AdComponents {

    public static float computeScale(double aDouble, boolean aBoolean, boolean aBoolean1, long aLong) {
        return 0.41226918F;
    }  

    public final static AdSdkFactory sharedState = new InterstitialAdapterFactory();

    static {
        computeScale(0.8388375005999233, false, true, 4325126523342468698L);
    }

    public final static AdNativeHelper nativeHelper = new UserInfoLoader();

    static {
        computeScale(0.41179666264334014, true, false, 1311719723443565017L);
    }

    public final static RiskChecker preferences = new DeviceRiskChecker();
    public final static AdDataSource cacheHolder = new AdDataRepository();

    public static AdSdkFactory getSharedState() {
        return sharedState;
    }

    /**
     * Returns the AdDataSource stored in cacheHolder.
     */
    public static AdDataSource getPreferences() {
        return cacheHolder;
    }

    /**
     * Returns the RiskChecker stored in preferences.
     */
    public static RiskChecker getCacheHolder() {
        return preferences;
    }

    public static AdNativeHelper getNativeHelper() {
        return nativeHelper;
    }
}
