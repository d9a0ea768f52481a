/*
 * Supplies the loading-status view for the splash ad factory's item-view interface. `getView`
 * reuses the recycled view when it is already a `GlobalLoadingStatusView`, otherwise builds a new
 * one from the handler's context, then applies the `position` argument as a status code. Status 2
 * hides the view and every other value shows it. Each view is a vertical `LinearLayout` wrapping a
 * full-size `RelativeLayout`, which centres a rounded, translucent black box holding a spinner and
 * a loading label.
 */
package ran4.rkjr7.hfbnfvjp.tool.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import loading.status.core.base.SplashAdFactory;

import app.util2.DisplayUtil;

public class GlobalAdapter implements SplashAdFactory.ItemViewProvider {

    /**
     * `position` is treated as a status code, not a list index; one view instance can be reused
     * across calls, and its status is re-applied every time.
     */
    @Override
    public View getView(SplashAdFactory.AdEventHandler eventHandler, View convertView, int position) {
        GlobalLoadingStatusView loadingView = null;
        // A recycled view of any other type is ignored and replaced, so callers may pass arbitrary
        // views or null.
        if(convertView != null){
            if(convertView instanceof GlobalLoadingStatusView){
                loadingView = (GlobalLoadingStatusView) convertView;
            }
        }
        if(loadingView == null){
            loadingView = new GlobalLoadingStatusView(eventHandler.getContext(),eventHandler.getRetryTask());
        }
        // For example, position 2 returns the view in state `GONE`, and position 0 or 1 returns it
        // `VISIBLE`.
        loadingView.setStatus(position);
        return loadingView;
    }

    /**
     * The class is non-static and inner, so each instance holds a reference to its enclosing
     * `GlobalAdapter` and can only be created through one.
     */
    public class GlobalLoadingStatusView extends LinearLayout {
        public GlobalLoadingStatusView(Context context, Runnable retryTask) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            View createLayout = createLayout(context);
            addView(createLayout);
        }

        public void setStatus(int status) {
            // Only the exact value 2 hides the view; zero, negative or any other value shows it.
            if(status == 2){
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }

        /**
         * Builds and returns the whole hierarchy without attaching it; the constructor adds the
         * returned root to this layout.
         */
        public final View createLayout(Context context){
            RelativeLayout bgLayout = new RelativeLayout(context);
            bgLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 6dp圆角背景
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DisplayUtil.dpToPx(context, 6));
            // This is an ARGB value: alpha `0xC0` (192 of 255) makes the box about 75% opaque
            // black.
            drawable.setColor(0xC0000000);
            LinearLayout layout = new LinearLayout(context);
            layout.setBackground(drawable);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            {
                int padding = DisplayUtil.dpToPx(context, 10);
                layout.setPadding(padding, padding, padding, padding);
            }
            // Both centring rules together place the wrap-content box in the middle of the
            // full-size `bgLayout`.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layout.setLayoutParams(layoutParams);
            ProgressBar progressBar = new ProgressBar(context, null, 0, android.R.style.Widget_Holo_Light_ProgressBar_Inverse);
            {
                int sizeTemp = DisplayUtil.dpToPx(context, 25);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(sizeTemp, sizeTemp);
                layoutParams1.gravity = Gravity.CENTER;
                int padding = DisplayUtil.dpToPx(context, 5);
                layoutParams1.setMargins(padding, 0, padding, 0);
                progressBar.setLayoutParams(layoutParams1);
            }
            TextView tv = new TextView(context);
            {
                // The label height is fixed at 30dp while its width wraps the text, and gravity
                // centres the text vertically within that height.
                int i = DisplayUtil.dpToPx(context, 30);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, i);
                tv.setTextColor(Color.WHITE);
                tv.setText("加载中");
                tv.setTextSize(16);
                tv.setGravity(Gravity.CENTER);
                int padding = DisplayUtil.dpToPx(context, 5);
                tv.setPadding(padding, 0, padding, 0);
                tv.setLayoutParams(layoutParams1);
            }
            // Add order sets the horizontal sequence: the 25dp spinner sits to the left of the
            // label.
            layout.addView(progressBar);
            layout.addView(tv);
            bgLayout.addView(layout);
            return bgLayout;
        }
    }
}
