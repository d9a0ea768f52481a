// Stand-in for the Pangle (CSJ) dislike dialog; only its callback type is used, and no dialog is shown.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
