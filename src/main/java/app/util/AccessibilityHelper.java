package app.util;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

/**
 * Lets screen readers treat the app's tappable images and texts (reward buttons, floating packet,
 * web pages) as buttons: a clickable view is announced with the Button role.
 */
public class AccessibilityHelper {

    public static void installDelegate(View view) {
        if (view == null) {
            return;
        }
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (host.isClickable()) {
                    info.setClassName(Button.class.getName());
                }
            }
        });
    }
}
