/*
 * Gets this app's live wallpaper set. requestLiveWallpaper() opens the system picker for the app's
 * wallpaper service, trying three intents in turn. It reports the outcome to analytics and to the
 * registered WallpaperListener. launchTempActivity() instead starts a helper activity, passing the
 * result callback through a static field, but only when the app's wallpaper is not already active.
 * One lazily created instance holds the listener, the fallback and the intent list.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.wallpaper.QfqLiveWallpaperService;
import ran4.rkjr7.hfbnfvjp.tool.wallpaper.QfqLiveWallpaperTempActivity;

import ads.callback.AnalyticsHelper;

public class WallpaperHelper {

    public static WallpaperHelper instance;
    public FallbackCallback fallback;
    public List<Intent> intents = new ArrayList<>();
    public WallpaperListener listener;

    public WallpaperHelper() {

    }

    /**
     * Any exception from the launch, such as no activity matching the intent, becomes false so the
     * caller can try the next intent.
     */
    private boolean startActivityForResult(Activity activity, Intent intent, int code) {
        try {
            activity.startActivityForResult(intent, code);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLiveWallpaperActive(Context context) {
        if (context == null) {
            return false;
        }
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        if (info != null) {
            // The wallpaper counts as active only when it belongs to this package. A static
            // wallpaper gives null info, so the result is false.
            return info.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    public static WallpaperHelper getInstance() {
        if (instance == null) {
            synchronized (WallpaperHelper.class) {
                if (instance == null) {
                    instance = new WallpaperHelper();
                }
            }
        }
        return instance;
    }

    public void launchTempActivity(Context context, ResultCallback mCallback) {
        if (context == null) {
            return;
        }
        // If the app's wallpaper is already set, nothing is launched and mCallback is never
        // called.
        if (isLiveWallpaperActive(context)) {
            return;
        }
        Intent intent = new Intent(context, QfqLiveWallpaperTempActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The callback goes through a static field, so each launch replaces any earlier one.
        QfqLiveWallpaperTempActivity.mCallback = mCallback;
        context.startActivity(intent);
    }

    public FallbackCallback getFallback() {
        return fallback;
    }

    public void requestLiveWallpaper(Activity activity, int request) {
        QfqEventReporter.create().className("QFQStat").methodName("wallpaperEnter").returnValue("1").report();
        if (listener != null) {
            listener.onStart();
        }
        // "Opened" is reported before any intent is tried, so a failed attempt with a listener
        // logs both states.
        reportState("打开成功");
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, QfqLiveWallpaperService.class));
        // The first try names the live picker's change activity directly.
        intent.setComponent(new ComponentName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange"));

        if (startActivityForResult(activity, intent, request)) {
            return;
        }
        // The second try drops the explicit component, so any activity that handles the change
        // action can respond.
        intent.setComponent(null);
        if (startActivityForResult(activity, intent, request)) {
            return;
        }
        // The third try switches to the general chooser action and keeps the component extra.
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        if (startActivityForResult(activity, intent, request)) {
            return;
        }
        // A failure is reported, to the listener and to analytics, only when a listener is set.
        WallpaperListener listener = WallpaperHelper.this.getListener();
        if (listener != null) {
            listener.onFailed();
            reportState("打开失败");
        }
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }

    public List<Intent> getIntents() {
        return intents;
    }

    public WallpaperListener getListener() {
        return listener;
    }

    public final void reportState(String state) {
        try {
            JSONObject params = new JSONObject();
            params.put("wall_state", state);
            AnalyticsHelper.track2("wallPaper", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
