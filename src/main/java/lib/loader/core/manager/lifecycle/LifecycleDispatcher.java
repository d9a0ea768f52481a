package lib.loader.core.manager.lifecycle;

/**
 * Receives the start, stop and destroy of the screen that QfqLifecycleManagerFragment is attached
 * to, and keeps the last one.
 */
public class LifecycleDispatcher {
    public static final int CREATED = 0, STARTED = 1, STOPPED = 2, DESTROYED = 3;

    public int state = CREATED;

    public void onStart() {
        state = STARTED;
    }

    public void onStop() {
        state = STOPPED;
    }

    public void onDestroy() {
        state = DESTROYED;
    }
}
