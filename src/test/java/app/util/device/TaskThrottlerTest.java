/*
 * Checks TaskThrottler's per-view click throttle and its per-tag debounce against Robolectric's
 * paused main looper, whose clock moves only when the test idles it.
 */
package app.util.device;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TaskThrottlerTest {

    @Test
    public void clickThrottleIgnoresTapsWithin800msAndEachViewHasItsOwnCooldown() {
        AtomicInteger clicks = new AtomicInteger();
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        // Each view gets its own throttle, so a tap on second counts even right after a tap on
        // first.
        TaskThrottler.bindClickThrottle(first, clicks::incrementAndGet);
        TaskThrottler.bindClickThrottle(second, clicks::incrementAndGet);

        first.performClick();
        first.performClick();
        second.performClick();
        assertEquals(2, clicks.get());

        // 799 ms after the first tap is still inside the 800 ms window; one more millisecond
        // reaches it, and the tap counts.
        ShadowLooper.idleMainLooper(799, TimeUnit.MILLISECONDS);
        first.performClick();
        assertEquals(2, clicks.get());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        first.performClick();
        assertEquals(3, clicks.get());
    }

    @Test
    public void debounceRunsOnlyTheLastTaskForATag() {
        AtomicInteger runs = new AtomicInteger();
        // Two tasks under one tag within 100 ms: only the later runs, so the total is 10, not 11.
        TaskThrottler.debounce("tag", () -> runs.addAndGet(1), 100);
        TaskThrottler.debounce("tag", () -> runs.addAndGet(10), 100);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(10, runs.get());
    }
}
