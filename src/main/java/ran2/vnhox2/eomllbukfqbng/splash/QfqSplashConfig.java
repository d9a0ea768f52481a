/*
 * Holds the splash module's settings with their defaults: load timeouts, tip strings, a caching
 * flag, an interceptor, the splash activity class, and whether the privacy agreement is mandatory.
 * QfqPrivacyActivity reads isMustAgreeProtocol from the instance held by QfqSplashManager to
 * decide what declining does.
 */
package ran2.vnhox2.eomllbukfqbng.splash;

import android.app.Activity;

import ad.callback.ValueChecker;

public class QfqSplashConfig {

    private ValueChecker intercept;
    private Class<? extends Activity> splashActivity;

    /**
     * Defaults to true, which makes declining on the privacy screen open the refusal panel instead
     * of counting as agreement.
     */
    private boolean mustAgreeProtocol = true;

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
        trackConfigChange("Tefvh");
    }

    /**
     * Stays 0 unless setLoadSplashTimeout is called; unlike maxTimeout it has no explicit default.
     */
    private long loadSplashTimeout;
    /**
     * Defaults to true unless setSupportTimeoutStarted is called.
     */
    private boolean supportTimeoutStarted = true;// 默认为true

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    /**
     * Defaults to 30000 unless setMaxTimeout is called.
     */
    private long maxTimeout = 30000;

    /**
     * All three tip strings stay null unless passed to the three-argument constructor or set
     * through their setters.
     */
    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;

    /**
     * Defaults to true; setShouldCache is the only place it changes.
     */
    private boolean shouldCache = true;

    public QfqSplashConfig() {
        trackConfigChange("Qphvvlf");
        trackConfigChange("Ctvbsrcmk");
    }

    public QfqSplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
        trackConfigChange("Nasco");
        trackConfigChange("Rhovnr");
        this.loadSplashTips = loadSplashTips;
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public ValueChecker getIntercept() {
        return intercept;
    }

    public void setIntercept(ValueChecker intercept) {
        this.intercept = intercept;
    }

    /**
     * Falls back to QfqSplashActivity when no class has been set or when null was set.
     */
    public Class<? extends Activity> getSplashActivity() {
        return splashActivity == null ? QfqSplashActivity.class : splashActivity;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
        trackConfigChange("Vmtswtxb");
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
        trackConfigChange("Gbveeh");
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
        trackConfigChange("Riacluyj");
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
        trackConfigChange("Xwkasxvf");
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        trackConfigChange("Tchqm");
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
        trackConfigChange("Gyeplm");
    }

    // Returns a fixed value; the argument is ignored.
    public static long trackConfigChange(String text) {
        return 7319631318432396896L;
    }
}
