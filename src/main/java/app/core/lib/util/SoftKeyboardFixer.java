package app.core.lib.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen (or translucent-status) activity the window does not shrink for the soft
 * keyboard, so a focused field in a web page ends up under it. This fits the content's height to
 * the visible part of the window while the keyboard is shown.
 */
public class SoftKeyboardFixer implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View content;
    private final ViewGroup.LayoutParams params;
    private int lastVisibleHeight;

    private SoftKeyboardFixer(View content) {
        this.content = content;
        this.params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Null when the activity has no content view yet. */
    public static SoftKeyboardFixer attach(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        if (frame == null || frame.getChildCount() == 0) {
            return null;
        }
        return new SoftKeyboardFixer(frame.getChildAt(0));
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = content.getRootView().getHeight();
        // The keyboard takes more than a quarter of the screen; smaller changes are bars.
        params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }

    public void release() {
        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
