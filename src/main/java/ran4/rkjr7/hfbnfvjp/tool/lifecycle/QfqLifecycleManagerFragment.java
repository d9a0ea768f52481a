/*
 * Forwards the fragment's start, stop and destroy callbacks to a LifecycleDispatcher, each after
 * the framework's own handling through super. The no-argument constructor makes a fresh
 * dispatcher, and the other constructor uses one passed in; either way it stays in the final field
 * manager.
 */
package ran4.rkjr7.hfbnfvjp.tool.lifecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;

import lib.loader.core.manager.lifecycle.LifecycleDispatcher;

public class QfqLifecycleManagerFragment extends Fragment {
    public final LifecycleDispatcher manager;

    public QfqLifecycleManagerFragment() {
        this(new LifecycleDispatcher());
    }

    /**
     * When Android recreates this fragment it calls the no-argument constructor, so a dispatcher
     * passed here is not carried over; the annotation silences the lint warning about that.
     */
    @SuppressLint("ValidFragment")
    public QfqLifecycleManagerFragment(LifecycleDispatcher manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
        super.onStart();
        manager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        manager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.onDestroy();
    }
}
