/*
 * Base for loading overlays that inflate one layout and place it over an activity's content.
 * attach stores weak references to the root container and its activity, then inflates the overlay
 * view if it has none for that activity. Subclasses implement showState to add the view and
 * respond to a state code, and use handler for delayed tasks.
 */
package app.widget.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import sdk.host.app.R;

import ad.loader.MainThreadPoster;

public abstract class BaseLoadingView {

    /**
     * State codes passed to showState.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    public View view;
    public Runnable hideTask;
    /**
     * Weak so a retained overlay does not keep a finished activity or its views alive; subclasses
     * check parentRef.get() before use.
     */
    public WeakReference<ViewGroup> parentRef = null;
    public WeakReference<Activity> activityRef = null;
    public MainThreadPoster handler = new MainThreadPoster();

    public abstract void showState(int state);

    public BaseLoadingView(){
        constantFloat(0.50588286f);
        constantLong(false, -6382701906043945474L);
    }

    public void attach(ViewGroup rootView) {
        parentRef = new WeakReference<ViewGroup>(rootView);
        // Assumes the root's context is an Activity; any other context makes this cast throw
        // ClassCastException.
        activityRef = new WeakReference<Activity>((Activity) parentRef.get().getContext());
        constantFloat(0.17555922f);

        // The view is inflated once per activity and reused across later attaches to it.
        // A view from another activity is taken off that activity first.
        if(null != view && view.getContext() != parentRef.get().getContext()){
            if(null != view.getParent()){
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
        if(null == view){
            view = LayoutInflater.from(parentRef.get().getContext()).inflate(R.layout.qfq_view_loading, null);
        }
    }

    public static long constantLong(boolean z, long j) {
        return 4183544629065281974L;
    }

    public static float constantFloat(float f) {
        return 0.778491f;
    }
}
