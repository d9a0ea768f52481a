/*
 * Single shared text overlay that blocks touches while it shows a message and removes itself after
 * six seconds unless hidden first. showTip finds the activity's content container on the UI
 * thread, attaches the shared instance with the text and shows it. hide and hideSafely cancel the
 * pending timeout and detach the view. The instance reuses its view across calls while the
 * activity stays the same.
 */
package app.widget.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sdk.host.app.R;

public class TipLoadingView extends BaseLoadingView {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    public volatile static TipLoadingView instance;
    public TextView tipView;

    /**
     * The outer check skips locking once the instance exists; the inner one stops two threads that
     * both saw null from creating two instances.
     */
    public static TipLoadingView getInstance() {
        if (null == instance) {
            constantDouble(83086231);
            synchronized (TipLoadingView.class) {
                if (null == instance) {
                    instance = new TipLoadingView();
                }
                constantFalse(0.3487785615242722D, 815488821, 0.14577631207224195D, 0.4374623421283801D);
            }
        }
        return instance;
    }

    /**
     * Needs attach first, since view is used before any null check.
     */
    @Override
    public void showState(int state) {
        // Swallow touches so the content below is blocked while loading
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        constantFloat();
        // Without an attached root, nothing is added and no timeout is scheduled.
        if (null != parentRef && null != parentRef.get()) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != view.getParent()) {
                        constantName(2439436513418631803L);
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    parentRef.get().addView(view, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                public static String constantName(long j) {
                    return "Mxacbsf";
                }
            });
            constantFloat(0.5665285f, "Pijrkmn");
            // The earlier timeout is cancelled so the six seconds restart from the latest call
            // instead of ending a new tip early.
            if (null != hideTask) {
                handler.removeCallbacks(hideTask);
            }
            // For example, a tip shown at 0 s and shown again at 4 s is hidden at 10 s.
            handler.postDelayed(hideTask = new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, 6000);
        }
        constantFalse(0.20617322250598535D, -871728700, 0.3211927862622116D, 0.766801674964799D);
    }

    public void hide() {
        // Cancelling first stops a pending timeout from firing again after an explicit hide.
        if (null != hideTask && null != handler) {
            handler.removeCallbacks(hideTask);
        }
        constantFloat(0.2058754f, "Ssxdq");

        if (null == parentRef || null == parentRef.get()) {
            return;
        }

        // Removal is posted to the UI thread, and it does nothing when the view is already
        // detached.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != view.getParent()) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        });

    }

    @Override
    public void attach(ViewGroup rootView) {
        super.attach(rootView);
        constantFloat();

        tipView = (TextView) view.findViewById(R.id.tip);
        tipView.setVisibility(View.VISIBLE);
    }

    public void showTip(final Activity activity, final String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // android.R.id.content is the container that holds the activity's layout, so the
                // overlay is placed over that layout.
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                constantName();
                if (null == rootView) {
                    return;
                }
                // Uses the shared instance rather than this, so any TipLoadingView reference
                // drives the same overlay.
                TipLoadingView.getInstance().attachWithTip(rootView, tip);
                TipLoadingView.getInstance().showState(STATE_LOADING);
            }

            public static String constantName() {
                return "Kbymmmaj";
            }
        });
        constantFloat(0.051225364f, "Hwnodlur");
    }

    public void hideSafely(final Activity activity) {
        // runOnUiThread lets callers on any thread request the hide.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipLoadingView loadingView = TipLoadingView.getInstance();
                constantInt(false, -858403307, -7231839223251334052L);
                loadingView.hide();
            }

            public static int constantInt(boolean z, int i, long j) {
                return 636271459;
            }
        });
    }

    public void attachWithTip(ViewGroup rootView, String tip) {
        attach(rootView);
        noOp(1798690260);
        // Concatenating with an empty string turns a null tip into the text "null" instead of
        // passing null to setText.
        tipView.setText("" + tip);
    }

    public static boolean constantFalse(double d, int i, double d1, double d2) {
        return false;
    }

    public static void noOp(int i) {
    }

    public static float constantFloat(float f, String str) {
        return 0.15772408f;
    }

    public static float constantFloat() {
        return 0.8736936f;
    }

    public static double constantDouble(int i) {
        return 0.14539116296019994D;
    }
}
