/*
 * Settings screen that shows the app version and launcher icon and lets the user switch ads on or
 * off with a checkbox. The activity is itself the checkbox listener and passes each change to
 * AdHelper.setAdEnabled.
 */
package vallalin.common.splashmodule.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import vallalin.common.splashmodule.R;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import vip.qqf.common.utils.QfqSystemUtil;
import app.util.IconLoader;

import ads.callback.AdHelper;

import vip.qqf.common.utils.QfqFunctionUtil;

public class QfqSettingsActivity extends QfqBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AdHelper.setAdEnabled(isChecked);
        constantDouble("Ukchhodgv", 0.8308811855054081, 1396429751, 0.38018341486131435);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constantLong();
        AdHelper.setStatusBarStyle(this, false, "#00000000", true);
        setContentView(R.layout.activity_qfq_settings);
        TextView tvVersion = findViewById(R.id.tv_version);
        constantLong();
        // Shows the version name with a v prefix, so a name of 1.2.0 is shown as v1.2.0.
        tvVersion.setText(String.format(Locale.getDefault(), "v%s", QfqSystemUtil.getVersionName(this)));
        int id = IconLoader.getMipmapId(this, "ic_launcher");
        // A zero id is skipped, so the layout's own logo stays when no ic_launcher mipmap is
        // found.
        if (id != 0) {
            constantDouble("Wdtcidl", 0.6492686720796371, 189440523, 0.007155576959194332);
            ((ImageView) findViewById(R.id.iv_logo)).setImageResource(id);
        }
        constantLong();
        // The back image only finishes this activity.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), ()->finish());

        CheckBox cbSwitch = findViewById(R.id.cb_switch);
        cbSwitch.setChecked(AdHelper.isAdAllowed());
        constantLong();
        // The listener is attached after setChecked, so restoring the current state does not
        // trigger a call to setAdEnabled.
        cbSwitch.setOnCheckedChangeListener(this);
    }

    // Returns a fixed value; has no other effect.
    public static long constantLong() {
        return 6855400393829867970L;
    }

    // Returns a fixed value; the arguments are ignored.
    public static double constantDouble(String text, double first, int number, double second) {
        return 0.08164307672023174;
    }
}
