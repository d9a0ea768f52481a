/*
 * Main-screen base that forces the secure window flag, runs a risk check on every resume, and
 * gates the tab interstitial ad on A/B-test configuration and withdrawal signing status.
 */
package vip.qqf.common_library.base;

import android.view.WindowManager;

import java.util.List;

import ran2.vnhox2.eomllbukfqbng.QfqBaseMainActivity;
import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;

import app.util.device.RiskState;

import app.withdraw.WithdrawManager;
import config.abtest.AbTestManager;

public abstract class CommonBaseMainActivity extends QfqBaseMainActivity {
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // Every attribute change passes through here, so the secure flag is added back if anything
        // clears it.
        int value = WindowManager.LayoutParams.FLAG_SECURE;
        if ((params.flags & value) == 0) {
            params.flags |= value;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RiskState.checkRisk(this);
    }

    @Override
    public void loadTabInteractionAd() {
        super.loadTabInteractionAd();
        // The extra ad load waits until AbTestManager delivers a config to this listener.
        AbTestManager.addListener(this::onInteractionConfig);
    }

    private void onInteractionConfig(ABTestConfig config) {
        if (config != null) {
            // Loads unless the config hides the ad after signing and the user has signed. For
            // example, hide=true with signed=true skips the load, and every other combination
            // loads.
            if (!config.isHideInteractionAfterSigning() || !WithdrawManager.isSigned()) {
                QfqAdLoaderUtil.loadInteractionAdWithListener(this, 0, "tab_interaction", false);
            }
        }
    }

    /**
     * Risk initialisation runs only when the app's own package is in the subclass's list; the
     * default null list turns it off.
     */
    public void checkRisk() {
        String pkg = getApplication().getPackageName();
        if (getCheckRiskPackageList() != null && getCheckRiskPackageList().contains(pkg)) {
            RiskState.initRisk(this);
        }
    }

    public List<String> getCheckRiskPackageList() {
        return null;
    }
}
