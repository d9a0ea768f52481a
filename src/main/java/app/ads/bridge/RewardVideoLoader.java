/*
 * Implements the rewarded-video contract by packing the ad info and code into a Bundle and
 * launching QfqRewardVideoActivity. The registered callback lives in a static field, so it is
 * shared by every loader instance.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqRewardVideoActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;

/**
 *            激励视频
 */

public class RewardVideoLoader implements RewardVideoListener {

    /**
     * Static, so the latest setCallback on any instance replaces the callback for all instances.
     */
    public static Callback callback;

    @Override
    public void show(Activity activity, String code, QfqAdInfo adData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // QfqAdInfo must be Serializable for this call to compile. The keys "adInfo" and "code"
        // must match what the activity reads.
        bundle.putSerializable("adInfo", adData);
        bundle.putString("code",code);
        intent.putExtras(bundle);
        intent.setClass(activity, QfqRewardVideoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // 以下方法只返回固定值
    public static void logStep(String opName, long arg, long k) {
    }

    public static int configInt(int flag, float a, boolean m, float n) {
        return 1099761690;
    }
}
