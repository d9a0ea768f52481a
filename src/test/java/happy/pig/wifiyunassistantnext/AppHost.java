package happy.pig.wifiyunassistantnext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the system's part for the app under Robolectric: starts the manifest's launcher, starts the
 * activities the app asks for (handing results back to the caller), answers permission requests,
 * destroys finished activities, and runs the main looper while the network threads answer.
 */
public class AppHost {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Every activity class started so far, in order. */
    public final List<Class<?>> started = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean grantPermissions = true;
    private Object lastPermissionRequest;

    public AppHost() {
        // Frames come with the app's clock, so endless view animations do not keep the looper busy.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Whether the system permission dialog is answered "allow" (default) or "deny". */
    public AppHost grantPermissions(boolean grant) {
        grantPermissions = grant;
        return this;
    }

    /** Starts the activity that the manifest names as launcher and runs the app for the given time. */
    public Activity launch(long millis) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        start(launch, null, -1);
        return run(millis);
    }

    /** A first start as a person makes it: agrees to the consent, allows the permission prompt, runs the start-up. */
    public Activity launchAgreed() {
        launch(2000);
        tap("同意并继续");
        run(1000);
        if (dialog() != null) {
            tap("允许");
        }
        return run(20000);
    }

    /** Runs the main looper for the given time of the app's clock; network threads get real time to answer. */
    public Activity run(long millis) {
        for (long t = 0; t <= millis; t += 50) {
            step();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        step();
        return top();
    }

    private void step() {
        for (int guard = 0; guard < 20; guard++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = startRequested() | finishFinished() | answerPermissions();
            if (!changed) {
                return;
            }
        }
    }

    /** Closes every activity, as when the user leaves the app. */
    public void close() {
        for (Entry e : stack) {
            e.controller.get().finish();
        }
        step();
    }

    /** The running activities, bottom first. */
    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (Entry e : stack) {
            list.add(e.controller.get());
        }
        return list;
    }

    /** The activity on top, or null when the app has no activity left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public boolean isRunning(Class<? extends Activity> type) {
        return find(type) != null;
    }

    /** The running activity of the given type (it may be under another one), or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (Entry e : stack) {
            if (type.isInstance(e.controller.get())) {
                return type.cast(e.controller.get());
            }
        }
        return null;
    }

    /** The dialog showing over the app, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the shown view whose text is the given text (dialog buttons first). */
    public void tap(String text) {
        tap(top(), text);
    }

    /** Taps the view with the given text on the given activity, or a button of a showing dialog. */
    public void tap(Activity activity, String text) {
        Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                TextView button = ((AlertDialog) dialog).getButton(which);
                if (button != null && text.contentEquals(button.getText())) {
                    button.performClick();
                    step();
                    return;
                }
            }
        }
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + texts());
        }
        view.performClick();
        step();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on the top activity and on a showing dialog, one a line. */
    public String texts() {
        String texts = texts(top());
        Dialog dialog = dialog();
        return dialog == null ? texts : texts + texts(dialog.getWindow().getDecorView());
    }

    /** The texts shown on the given activity. */
    public String texts(Activity activity) {
        return activity == null ? "" : texts(activity.getWindow().getDecorView());
    }

    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private boolean startRequested() {
        ShadowActivity.IntentForResult next = null;
        Activity top = top();
        if (top != null) {
            next = shadowOf(top).getNextStartedActivityForResult();
        }
        if (next == null) {
            return false;
        }
        start(next.intent, top, next.requestCode);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return; // a system screen (permission dialog, settings): answered elsewhere or left out
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + component, e);
        }
        if (!stack.isEmpty()) {
            pause(stack.get(stack.size() - 1));
        }
        started.add(type);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Entry(controller, caller, intent, requestCode));
        controller.setup();
    }

    private static void pause(Entry e) {
        if (e.resumed) {
            e.resumed = false;
            e.controller.pause();
        }
    }

    /** Like the system: the finished activity pauses, the caller gets its result and resumes, then it is destroyed. */
    private boolean finishFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            pause(e);
            ShadowActivity shadow = shadowOf(e.controller.get());
            if (e.caller != null && e.requestCode >= 0 && !e.caller.isFinishing()) {
                shadowOf(e.caller).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                Entry next = stack.get(stack.size() - 1);
                next.resumed = true;
                next.controller.resume();
            }
            e.controller.stop().destroy();
            changed = true;
        }
        return changed;
    }

    private boolean answerPermissions() {
        Activity top = top();
        if (top == null) {
            return false;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || request == lastPermissionRequest) {
            return false;
        }
        lastPermissionRequest = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grantPermissions) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }
}
