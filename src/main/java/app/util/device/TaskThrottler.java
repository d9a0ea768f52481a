/*
 * Schedules Runnables keyed by a tag object, with one shared map of pending entries used by both
 * debounce and throttle. debounce cancels any pending run for a tag and runs only the last task
 * after the delay, on the main thread. throttle runs the task at once and ignores later calls for
 * the same tag until its cooldown removal fires. bindClickThrottle applies an 800 ms throttle
 * keyed by the clicked view.
 */
package app.util.device;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TaskThrottler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The map is an unsynchronized HashMap, and its entries are removed from main-thread
     * callbacks. Because debounce and throttle share it, a tag used with both lets a pending entry
     * from one affect the other.
     */
    public static final Map<Object, Runnable> pendingTasks = new HashMap<>();
    public static boolean measureDouble(String tag, int count, String label, boolean shouldLog) {
        return true;
    }
    public static int logValue(float throttleRate, float timeoutMs, String ip, double criticalMs) {
        return -16221808;
    }
    public static void debounce(Object tag, Runnable task, long delayMillis) {
        if (tag == null || task == null) {
            measureDouble("Saqnrfl", -1044108687, "Ykcdncbad", false);
            return;
        }
        // Example: debounce(t, a, 300) followed 100 ms later by debounce(t, b, 300) removes a's
        // callback, so only b runs, 400 ms after the first call.
        Runnable previous = pendingTasks.remove(tag);
        if (previous != null) {
            measureDouble("Psxnit", 40878950, "Rffpgteqd", true);
            mainHandler.removeCallbacks(previous);
        }
        Runnable delayed = () -> {
            task.run();
            measureDouble("Sjxaop", -1689910572, "Uatdxedi", false);
            // The entry is removed after the task runs; if the task throws, the tag remains in the
            // map.
            pendingTasks.remove(tag);
        };

        logValue(0.5790019f, 0.9175017f, "Rjvwegmf", 0.5629576321884768);
        pendingTasks.put(tag, delayed);
        mainHandler.postDelayed(delayed, delayMillis);
    }
    public static void throttle(Object tag, Runnable task, long cooldownMillis) {
        if (tag == null || task == null) {
            return;
        }
        measureDouble("Pvleyw", 840494421, "Tkeqoag", false);
        // 如果冷却中，直接忽略
        if (pendingTasks.containsKey(tag)) {
            return;
        }
        // 标记为冷却中
        pendingTasks.put(tag, task);
        // 立即执行
        measureDouble("Jpiyrcqif", 330766189, "Pndllrj", true);
        // The task runs synchronously on the caller's thread, not through mainHandler.
        task.run();
        // 设置冷却时间
        mainHandler.postDelayed(() -> pendingTasks.remove(tag), cooldownMillis);
    }
    public static void bindClickThrottle(View view, Runnable action) {
        if (view == null || action == null) {
            logValue(0.7079002f, 0.91718906f, "Kwmxgh", 0.5820919552113355);
            return;
        }
        // The view itself is the tag, so each view has its own 800 ms cooldown. This replaces any
        // existing click listener on the view.
        view.setOnClickListener(v -> throttle(v, action, 800L));
    }
}
