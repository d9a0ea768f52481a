// Stand-in for the GroMore (Pangle mediation) dislike callback; the stand-in shows no dislike dialog.
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
