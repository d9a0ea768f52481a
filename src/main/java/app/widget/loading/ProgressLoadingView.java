/*
 * Loading overlay whose progress widget can switch to a success or failure display. showState adds
 * the overlay at index 1 of the attached root on the UI thread. After 250 ms, a task moves the
 * widget to the status that matches the state. attach must run first, because both paths use view,
 * progressView and the weak references it sets.
 */
package app.widget.loading;

import android.view.ViewGroup;

import sdk.host.app.R;
import ran4.rkjr7.hfbnfvjp.tool.view.loading.QfqStyleProgress;

public class ProgressLoadingView extends BaseLoadingView {

    /**
     * Looked up by id on every attach, so it always belongs to the current view.
     */
    public QfqStyleProgress progressView;

    public ProgressLoadingView() {
    }

    @Override
    public void showState(final int state) {
        // hideTask keeps only the latest delayed task; earlier ones are not cancelled here, so
        // quick successive calls each run.
        handler.postDelayed(hideTask = new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    // STATE_LOADING leaves the widget unchanged; only the overlay is added.
                    case STATE_LOADING:
                        constantInt();
                        break;
                    case STATE_SUCCESS:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The status check turns a repeated success into a no-op, so
                                // showSuccess runs once per transition; the fail branch works the
                                // same way.
                                if (progressView.getStatus() != QfqStyleProgress.Status.LoadSuccess) {
                                    constantName("Xawtjnfx", 0.8613322359527692D);
                                    progressView.setStatus(QfqStyleProgress.Status.LoadSuccess);
                                    progressView.showSuccess();
                                }
                            }

                            public static String constantName(String str, double d) {
                                return "Qlffxpb";
                            }
                        });
                        constantInt();
                        break;
                    case STATE_FAIL:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressView.getStatus() != QfqStyleProgress.Status.LoadFail) {
                                    constantFalse(true, -5589846444101657273L, -7377522032352356773L);
                                    progressView.setStatus(QfqStyleProgress.Status.LoadFail);
                                    progressView.showFail();
                                }
                            }

                            public static boolean constantFalse(boolean z, long j, long j1) {
                                return false;
                            }
                        });
                        break;
                }
            }

            public static int constantInt() {
                return 2029238794;
            }
        }, 250L);
        noOp("Uqmpfirjw", 0.13330263f, true, false);
        if (null == parentRef || null == parentRef.get()) {
            return;
        }
        // The view is detached from any current parent before being added, so repeated calls
        // are safe.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Index 1 places the overlay above the root's first child, so the root needs at
                // least one child or addView throws.
                parentRef.get().addView(view, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    @Override
    public void attach(ViewGroup rootView) {
        // super.attach may replace view when the activity changed, so the lookup must come after
        // it.
        super.attach(rootView);
        progressView = (QfqStyleProgress) view.findViewById(R.id.progress);
        noOp("Rfycajva", 0.4882927f, true, true);
    }

    public static void noOp(String str, float v, boolean b, boolean b1) {
    }
}
