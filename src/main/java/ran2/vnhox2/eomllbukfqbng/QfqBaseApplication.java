package ran2.vnhox2.eomllbukfqbng;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import app.module.ModuleManager;
import app.update.config.UpdateConfig;
import app.util.SdkBootstrap;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.splash.QfqPrivacyActivity;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashConfig;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashManager;

/**
 * Application base: sets up storage, the SDK manager and the splash, builds the tabs once the SDK
 * init succeeded, and starts the consent-bound SDKs when consent was given on an earlier launch
 * (on the first launch the splash starts them after the privacy screen).
 */
public abstract class QfqBaseApplication extends Application {

    public static QfqBaseApplication instance;

    /**
     * The app's settings for QfqManager.
     */
    public abstract UpdateConfig createConfig();

    public abstract void createUmengPushHandler();

    public abstract int getWallpaperResId();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        UpdateConfig config = createConfig();
        createUmengPushHandler();
        QfqManager.getInstance().init(this, config);
        QfqManager.getInstance().initInChannelProcess(this, config);
        QfqSplashManager.getInstance().init(this, new QfqSplashConfig());
        QfqManager.getInstance().addInitCallback(success -> {
            if (success) {
                ModuleManager.getInstance().init(this);
            }
        });
        if (QfqPrivacyActivity.hasShow(this)) {
            SdkBootstrap.initSensorsAnalytics(this);
            SdkBootstrap.configureVivoDevice();
            SdkBootstrap.init(this);
        }
    }
}
