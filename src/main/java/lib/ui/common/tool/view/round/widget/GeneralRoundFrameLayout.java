/*
 * Rounds the corners of a FrameLayout with a view outline rather than a drawn mask. Clipping to
 * that outline cuts off both the layout's background and its children at the curved corners.
 */
package lib.ui.common.tool.view.round.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A FrameLayout that clips its content to rounded corners. */
public class GeneralRoundFrameLayout extends FrameLayout {
    private final float radius;

    public GeneralRoundFrameLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels once, at construction; at density 3 it is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rectangle covers the view's full current width and height.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline would only shape the shadow and leave the content unclipped.
        setClipToOutline(true);
    }
}
