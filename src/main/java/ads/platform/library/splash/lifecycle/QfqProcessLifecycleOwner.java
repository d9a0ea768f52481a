package ads.platform.library.splash.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The app process's lifecycle: ON_START when the first activity starts, ON_STOP after the last
 * one stops.
 */
public class QfqProcessLifecycleOwner {

    public static LifecycleOwner get() {
        return ProcessLifecycleOwner.get();
    }
}
