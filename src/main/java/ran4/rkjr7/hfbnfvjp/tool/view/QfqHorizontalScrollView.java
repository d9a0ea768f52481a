/*
 * A horizontal scroll view that stops its parent from taking over its touch gestures unless
 * blockIntercept is set. After every layout pass it scrolls back to a fixed offset, origin_x. Only
 * the two-argument constructor reads origin_x; the other constructors keep originX at 0.
 */
package ran4.rkjr7.hfbnfvjp.tool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.app.sdk.R;

public class QfqHorizontalScrollView extends HorizontalScrollView {
    public boolean blockIntercept;
    public int originX = 0;

    public QfqHorizontalScrollView(Context context) {
        super(context);
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        float x = typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0);
        originX = (int) x;
        typedArray.recycle();
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When blockIntercept is true, children receive every touch, and the parent is not told to
        // stop intercepting.
        if (blockIntercept) return false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    //重新布局时滚动到初始的水平位置
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout resets the scroll to originX, so any position the user scrolled to is lost
        // whenever the view is laid out again.
        scrollTo(originX, 0);
    }
}
