/*
 * Contract for an asynchronous risk check that reports an integer result and can open a risk page
 * from it.
 */
package app.riskcheck;

import android.content.Context;

public interface RiskChecker {

    interface ResultCallback {
        void onResult(int result);
    }
    
    void checkRisk(Context context, String appId, ResultCallback callback);
    
    void openRiskPage(Context context, String appId);
}
