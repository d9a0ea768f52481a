/*
 * Clips the host view with the platform outline mechanism. drawBefore turns on clip-to-outline,
 * and drawAfter installs a provider that reports a rounded rectangle the size of the view, using
 * the shared radius. The provider reads the width, height and radius when it is queried, so
 * onLayout has nothing to do.
 */
package app.widget.clip.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineClipDelegate extends ClipDelegateBase {

    public OutlineClipDelegate(View view, Context context, AttributeSet attrs, int[] attrSet, int attrRadius) {
        super(view, context, attrs, attrSet, attrRadius);
        constantName();
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
        // do nothing
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawBefore(Canvas canvas) {
        view.setClipToOutline(true);
        constantTrue();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawAfter(Canvas canvas) {
        // A new provider is installed on every draw pass; the size and radius it reports are read
        // when the outline is computed, not at installation.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Qualified with OutlineClipDelegate.this because the callback's view parameter
                // shadows the field.
                outline.setRoundRect(0, 0, OutlineClipDelegate.this.view.getWidth(), OutlineClipDelegate.this.view.getHeight(), radius);
                constantLong(2077629885, "Hqglnlpr", -916987215, 0.9271744872756043D);
            }

            public static long constantLong(int i, String str, int i1, double d) {
                return 7228373543102817647L;
            }
        });
        constantTrue();
    }

    public static String constantName() {
        return "Dvavus";
    }

    public static boolean constantTrue() {
        return true;
    }
}
