/*
 * Each AdEventHandler owns at most one overlay view, which it adds to the activity's content
 * frame. On every status change the statically registered provider may reuse that view or return a
 * new one. A new view replaces the old one in the frame. register must run before a handler shows
 * anything, otherwise show quietly does nothing.
 */
package loading.status.core.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Loading overlay shown over an activity while an ad loads. The registered ItemViewProvider
 * builds the overlay view; status 1 is loading, status 2 is finished (the view hides itself).
 */
public class SplashAdFactory {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISHED = 2;

    public interface ItemViewProvider {
        View getView(AdEventHandler eventHandler, View convertView, int status);
    }

    private static final SplashAdFactory instance = new SplashAdFactory();
    /**
     * Static, so one provider serves every handler; a later register replaces it for all of them.
     */
    private static ItemViewProvider provider;

    public static SplashAdFactory getInstance() {
        return instance;
    }

    public static void register(ItemViewProvider itemViewProvider) {
        provider = itemViewProvider;
    }

    public AdEventHandler createHandler(Activity activity) {
        return new AdEventHandler(activity);
    }

    public static class AdEventHandler {
        private final Activity activity;
        private View statusView;

        public AdEventHandler(Activity activity) {
            this.activity = activity;
        }

        public Context getContext() {
            return activity;
        }

        /**
         * Always null: handlers offer no retry action.
         */
        public Runnable getRetryTask() {
            return null;
        }

        /**
         * Shows the loading view over the activity's content.
         */
        public void onStart() {
            show(STATUS_LOADING);
        }

        /**
         * Hides the loading view; calling it again does nothing more.
         */
        public void handleEvent() {
            show(STATUS_FINISHED);
        }

        private void show(int status) {
            // Skips the overlay when there is no provider, no activity, or the activity is
            // finishing.
            if (provider == null || activity == null || activity.isFinishing()) {
                return;
            }
            // The overlay is changed on the UI thread, and statusView is read and written only
            // inside this runnable.
            activity.runOnUiThread(() -> {
                View view = provider.getView(this, statusView, status);
                // When the provider returns a different view, the old one is detached and the new
                // one is added full-size on top of the content.
                if (view != statusView) {
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    if (statusView != null && statusView.getParent() != null) {
                        ((ViewGroup) statusView.getParent()).removeView(statusView);
                    }
                    content.addView(view, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    statusView = view;
                }
                // FINISHED hides the view rather than removing it, so a repeated handleEvent just
                // sets GONE again.
                view.setVisibility(status == STATUS_FINISHED ? View.GONE : View.VISIBLE);
            });
        }
    }
}
