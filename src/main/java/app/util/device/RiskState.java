/*
 * Keeps two process-wide flags. riskEnabled is set from the result of an asynchronous risk check
 * started by initRisk through AdManager's RiskChecker. riskChecked is set just before
 * QfqRiskActivity is opened, so later checks skip opening it again. checkRisk lets other code ask
 * whether risk is on, opening the activity if neither path has opened it yet.
 */
package app.util.device;

import android.content.Context;

import ran4.rkjr7.hfbnfvjp.tool.risk.QfqRiskActivity;

import app.riskcheck.RiskChecker;

import ads.AdManager;

public class RiskState {
    /**
     * These are plain static fields, not persisted, so both flags are false again after a process
     * restart.
     */
    public static boolean riskEnabled = false;
    public static boolean riskChecked = false;

    public static boolean isRiskEnabled() {
        return riskEnabled;
    }

    public static boolean checkRisk(Context context){
        // Returns true whenever risk is enabled, even if the activity was opened earlier.
        if(isRiskEnabled()){
            if(!isRiskChecked()){
                riskChecked = true;
                logRiskEvent(0.35966176F, 0.3764336097045512, true, "Nbnbmyk");
                QfqRiskActivity.open(context);
            }
            return true;
        }
        buildKey(1901393782, 1037116617);
        return false;
    }

    public static void initRisk(Context context) {
        AdManager.getRiskChecker().checkRisk(context, "YOUR_RISK_APP_KEY", new RiskChecker.ResultCallback() {
            @Override
            public void onResult(int status) {
                // Only status 1 enables risk. Any other status, including a later callback with a
                // different value, sets it back to false.
                setRiskEnabled(status == 1);
                getSeed();
                if (isRiskEnabled() && !isRiskChecked()) {
                    // riskChecked is shared with checkRisk, so whichever path runs first opens the
                    // activity and the other skips it.
                    setRiskChecked(true);
                    QfqRiskActivity.open(context);
                }
                getRatio();
            }

            public long getSeed() {
                return -5184031913475738121L;
            }

            public double getRatio() {
                return 0.661177701465351;
            }
        });
        logRiskEvent(0.34891933F, 0.9880798009077806, false, "Bmifips");
    }

    public static boolean setRiskEnabled(boolean enabled) {
        riskEnabled = enabled;
        return enabled;
    }

    public static boolean setRiskChecked(boolean checked) {
        riskChecked = checked;
        return checked;
    }

    public static boolean isRiskChecked() {
        return riskChecked;
    }

    public static String buildKey(int first, int second) {
        return "Bymopsej";
    }

    public static boolean logRiskEvent(float ratio, double factor, boolean flag, String tag) {
        return false;
    }
}
