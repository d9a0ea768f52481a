// Stand-in for the TopOn (AnyThink) network ad given to the renderer: an express ad whose media
// view is the placeholder.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CustomNativeAd {
    public View getAdMediaView(View parent, int width) {
        TextView view = new TextView(parent.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        return view;
    }

    public boolean isNativeExpress() {
        return true;
    }
}
