/*
 * Base application that, in the main process only, registers an SDK-initialisation callback,
 * installs push message and click handlers, and picks a wallpaper resource by device brand. It
 * also serves as a lifecycle observer: NotificationPermissionDialog adds it to the process
 * lifecycle before opening notification settings, and onForeground removes it once notifications
 * are enabled, so each registration sends the report at most once.
 */
package vip.qqf.common_library.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ran2.vnhox2.eomllbukfqbng.QfqBaseApplication;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ads.platform.library.splash.lifecycle.QfqProcessLifecycleOwner;

import app.util.NotificationUtil;

import app.push.notify.ClickTrackHandler;
import app.push.notify.PushMessageHandler;
import feature.base.module.device.DeviceBrand;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqSystemUtil;
import vip.qqf.common_library.R;

public abstract class CommonApplication extends QfqBaseApplication implements LifecycleObserver {
    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip this registration, so onSdkInit runs only for the main process.
        if (QfqSystemUtil.isMainProcess(this)) {
            QfqManager.getInstance().addInitCallback(this::onSdkInit);
        }
    }

    // Reports once the user has enabled notifications and the app comes back to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        if (NotificationUtil.areNotificationsEnabled2(this)) {
            // Unregistering stops later foreground events from reaching this method; if
            // notifications are still off, it stays registered and checks again on the next start.
            QfqProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            QfqStatistics.create("umengpushpermission").params("pushstatuspermission", "2").send();
        }
    }

    /**
     * Empty hook for subclasses, receiving the outcome passed to the init callback.
     */
    public void onSdkInit(boolean success) {

    }

    @Override
    public void createUmengPushHandler() {
        PushMessageHandler messageHandler = new PushMessageHandler();
        QfqManager.getInstance().setMessageHandler(messageHandler);

        ClickTrackHandler clickHandler = new ClickTrackHandler();
        QfqManager.getInstance().setClickHandler(clickHandler);
    }

    @Override
    public int getWallpaperResId() {
        // Default wallpaper; the two brand checks override it, the first match winning, and every
        // other brand keeps the default.
        int wallpaper = R.mipmap.bg_wallpaper;
        if (DeviceBrand.isXiaomi()) {
            wallpaper = R.mipmap.bg_wallpaper_xiaomi;
        } else if (DeviceBrand.isVivo()) {
            wallpaper = R.mipmap.bg_wallpaper_vivo;
        }
        return wallpaper;
    }
}
