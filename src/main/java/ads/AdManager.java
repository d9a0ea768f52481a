/*
 * Single entry point for the app's ad and support services. The static helpers init and
 * grantPermission go to X5SdkHelper. postJson, checkRisk and sendEvent forward to the data source,
 * the risk checker and the native helper. Every AdSdkFactory method forwards its arguments
 * unchanged to the InterstitialAdapterFactory in sharedState and returns its result as is. Each
 * pair of getters that share a field returns the same object.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import ad.loader.X5SdkHelper;
import ad.sdk.client.core.AdNativeHelper;
import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import ads.callback.AdDataRepository;
import ads.callback.AdDataSource;
import ad.banner.provider.InterstitialAdapterFactory;
import ad.banner.provider.UserInfoLoader;
import app.riskcheck.DeviceRiskChecker;
import app.riskcheck.RiskChecker;
import mediation.sdk.core.api.AdManager2;
import mediation.sdk.core.api.AdSdkFactory;
import mediation.sdk.core.api.BannerAdBase;
import mediation.sdk.core.api.DrawAdAdapter;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.InteractionAd;
import mediation.sdk.core.api.SplashAd;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

/**
 * The ad facade. The static fields are created in textual order when the class is first loaded,
 * and each getter returns the same shared instance. The instance forwards ad requests to the
 * AdSdkFactory and the other calls to the data source, risk checker and native helper.
 */
public class AdManager implements AdSdkFactory {

    /**
     * All arguments are ignored and the same constant is always returned. Calls to it have no
     * effect on state.
     */
    public static float computeScale(double aDouble, boolean aBoolean, boolean aBoolean1, long aLong) {
        return 0.41226918F;
    }  

    /**
     * Every load method of the facade is answered by this factory, so swapping it changes all ad
     * types at once.
     */
    public final static AdSdkFactory sharedState = new InterstitialAdapterFactory();

    static {
        // The result is discarded. The block only runs between the field initializers during class
        // loading.
        computeScale(0.8388375005999233, false, true, 4325126523342468698L);
    }

    public final static AdNativeHelper nativeHelper = new UserInfoLoader();

    static {
        computeScale(0.41179666264334014, true, false, 1311719723443565017L);
    }

    public final static RiskChecker preferences = new DeviceRiskChecker();
    public final static AdDataSource cacheHolder = new AdDataRepository();

    /**
     * Created after the shared static fields, so the instance's forwarding methods find them
     * already set.
     */
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public static AdSdkFactory getSharedState() {
        return sharedState;
    }

    /**
     * Returns the AdDataSource stored in cacheHolder.
     */
    public static AdDataSource getDataSource() {
        return cacheHolder;
    }

    public static AdDataSource getHttpClient() {
        // Returns the same object as getDataSource.
        return cacheHolder;
    }

    /**
     * Returns the RiskChecker stored in preferences.
     */
    public static RiskChecker getRiskChecker() {
        return preferences;
    }

    public static AdNativeHelper getNativeHelper() {
        return nativeHelper;
    }

    public static AdNativeHelper getUserManager() {
        // Returns the same object as getNativeHelper.
        return nativeHelper;
    }

    public static void init(Application application, AppConfig appConfig, boolean hasPermission, InitListener listener) {
        // Initialization is left entirely to X5SdkHelper, which also receives the listener.
        X5SdkHelper.initWithCallback(application, appConfig, hasPermission, listener);
    }

    public static void grantPermission(boolean hasPermission, InitListener listener) {
        // Privacy consent goes to X5SdkHelper together with the listener.
        X5SdkHelper.applyPrivacyConsent(hasPermission, listener);
    }

    public void postJson(String url, String path, JSONObject params, AdDataSource.Callback callback) {
        // The request and its callback go straight to the shared AdDataRepository.
        cacheHolder.postJson(url, path, params, callback);
    }

    public void checkRisk(Context context, String appKey) {
        // Opens the risk page through the shared DeviceRiskChecker.
        preferences.openRiskPage(context, appKey);
    }

    public void sendEvent(String category, String event) {
        // Events go through the shared UserInfoLoader.
        nativeHelper.reportEvent(category, event);
    }

    @Override
    public SplashAd loadSplashAd(QfqAdSlot slot, Activity activity) {
        return sharedState.loadSplashAd(slot, activity);
    }

    @Override
    public SplashAd loadSplashAdWithChannel(QfqAdSlot slot, String channel, Activity activity) {
        return sharedState.loadSplashAdWithChannel(slot, channel, activity);
    }

    @Override
    public InteractionAd loadInteractionAd(QfqAdSlot slot, Activity activity) {
        return sharedState.loadInteractionAd(slot, activity);
    }

    @Override
    public BannerAdBase loadBanner(QfqAdSlot slot, Activity activity) {
        return sharedState.loadBanner(slot, activity);
    }

    @Override
    public FeedAdCapability loadDrawAd(QfqAdSlot slot, Activity activity) {
        return sharedState.loadDrawAd(slot, activity);
    }

    @Override
    public DrawAdAdapter loadBiddingAd(QfqAdSlot slot, Activity activity) {
        return sharedState.loadBiddingAd(slot, activity);
    }

    @Override
    public FeedAdBase loadFeedAd(QfqAdSlot slot, Activity activity) {
        return sharedState.loadFeedAd(slot, activity);
    }

    @Override
    public FullVideoAd loadFullVideoAd(QfqAdSlot slot, Activity activity) {
        return sharedState.loadFullVideoAd(slot, activity);
    }

    @Override
    public FullVideoAd loadFullVideoAdWithIds(QfqAdSlot slot, String errChannel, String sourceChannel, Activity activity) {
        // Both channel strings are passed on as given, in the same order.
        return sharedState.loadFullVideoAdWithIds(slot, errChannel, sourceChannel, activity);
    }

    @Override
    public AdManager2 getAdManager2(Activity activity) {
        return sharedState.getAdManager2(activity);
    }
}
