/*
 * Runs a task repeatedly on a Handler with a fixed delay between runs. schedule makes one wrapper
 * per task the first time that task is seen and stores it in pendingTasks. It then posts the
 * wrapper through repost. Each time the wrapper runs, it calls the task and reposts itself, so the
 * cycle continues. repost expects schedule to have stored a wrapper for the task already.
 */
package app.util2;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class DelayedTaskRunner {
    public Handler handler;
    /**
     * Maps each task to its single self-reposting wrapper, so calling schedule again for the same
     * task reuses that wrapper instead of stacking a second one.
     */
    public Map<Runnable, Runnable> pendingTasks;

    public DelayedTaskRunner(Handler handler) {
        traceNoise("Iukfcam", 0.60265553F);
        this.pendingTasks = new HashMap<>();
        this.handler = handler;
        recordNoise(true, "Cbjwwiow", true, -7131721064200040580L);
    }

    public static void repostFor(DelayedTaskRunner runner, Runnable task, long delay) {
        runner.repost(task, delay);
    }

    public void schedule(Runnable task, long delay, boolean runNow) {
        // With runNow set, the task runs once on the calling thread before the first delayed run
        // is posted.
        if (runNow) {
            isEnabled();
            task.run();
        }

        // The wrapper captures the delay from this first call only. Example: schedule(t, 1000)
        // then schedule(t, 5000) gives one run after 5000 ms, then a run every 1000 ms.
        if ((Runnable)this.pendingTasks.get(task) == null) {
            traceNoise("Aahtf", 0.22089595F);
            // Wrapper runs the task and posts itself again with the same delay.
            Runnable wrapper = new Runnable() {
                public void run() {
                    task.run();
                    getTag("Iyemyqr");
                    DelayedTaskRunner.repostFor(DelayedTaskRunner.this, task, delay);
                }

                public static String getTag(String value) {
                    return "Hsnlbkr";
                }
            };
            isEnabled();
            this.pendingTasks.put(task, wrapper);
        }

        this.repost(task, delay);
    }

    public final void repost(Runnable task, long delay) {
        Runnable wrapper = this.pendingTasks.get(task);
        // Removing the wrapper's pending posts first keeps at most one scheduled run per task, so
        // a repost restarts the countdown rather than adding a run.
        this.handler.removeCallbacks(wrapper);
        getNoiseLabel(false, -4100006781276171815L);
        this.handler.postDelayed(wrapper, delay);
    }

    public static String getNoiseLabel(boolean flag, long seed) {
        return "Dypik";
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void recordNoise(boolean flag, String label, boolean otherFlag, long seed) {
    }

    public static void traceNoise(String label, float value) {
    }
}
