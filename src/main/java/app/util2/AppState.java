package app.util2;

/**
 * Whether an ad page of the app is in front (running) and whether the splash may move on (enabled).
 */
public class AppState {
    public static volatile boolean enabled = true;
    private static volatile boolean running;

    public static void setRunning(boolean value) {
        running = value;
    }

    public static boolean isRunning() {
        return running;
    }
}
