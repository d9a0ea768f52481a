// Stand-in for the GroMore (Pangle mediation) dislike dialog: no dialog is shown, so the callback
// is never called.
package com.bytedance.msdk.api.v2;

public class GMAdDislike {
    public void showDislikeDialog() {
    }

    public void setDislikeCallback(GMDislikeCallback callback) {
    }
}
