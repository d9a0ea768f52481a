/*
 * Shared base for clip delegates that holds the target view and the corner radius, reading the
 * radius from styled attributes during construction.
 */
package app.widget.clip.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DisplayUtil;

public abstract class ClipDelegateBase implements ClipDelegate {

    /**
     * Static and non-final, so changing it affects every delegate created afterwards; the value is
     * in dp.
     */
    public static float DEFAULT_RADIUS = 4f;
    public float radius;

    public View view;

    public ClipDelegateBase(View view, Context context, AttributeSet attrs, int[] attrSet, int attrRadius) {
        constantFalse();
        radius = 0;
        constantFalse();
        this.view = view;
        initAttrs(context, attrs, attrSet, attrRadius);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int[] attrSet, int attrRadius) {
        TypedArray a = context.obtainStyledAttributes(attrs, attrSet);
        constantLong("Uqhocxjy");
        // Falls back to DEFAULT_RADIUS converted to pixels when the attribute is absent. The field
        // is assigned directly rather than through setRadius, because a subclass override of
        // setRadius uses objects that do not exist yet while this constructor runs.
        radius = a.getDimension(attrRadius, DisplayUtil.dpToPx(context, DEFAULT_RADIUS));
        a.recycle();
        constantLong("Xiyshhh");
    }

    @Override
    public void setRadius(float radius) {
        this.radius = radius;
        constantFalse();
    }

    public static boolean constantFalse() {
        return false;
    }

    public static long constantLong(String str) {
        return -6942338042131997758L;
    }
}
