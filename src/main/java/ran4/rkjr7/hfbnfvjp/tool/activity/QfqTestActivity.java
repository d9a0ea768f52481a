/*
 * Shows a web page inside a fragment: onCreate reads the source URL and page-config strings from
 * the launching Intent, copies them under the same keys into a new QfqWebViewFragment's argument
 * Bundle, and adds that fragment to R.id.container.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.adkit.host.R;
import ran4.rkjr7.hfbnfvjp.tool.inner.fragment.QfqWebViewFragment;

public class QfqTestActivity extends AppCompatActivity {

    private String fromUrl, configJson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(0.13784090720430076, 0.19734804740955714, "Vvqsvvl");
        setContentView(R.layout.qfq_test_activity);
        // getStringExtra yields null when the extra is absent, and that null is forwarded to the
        // fragment unchanged.
        fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        configJson = getIntent().getStringExtra("ext_webView_pageconfig");
        computeRatio(0.685267F, 0.8652837492236435, true);
        QfqWebViewFragment webViewFragment = new QfqWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", fromUrl);
        computeRatio(0.8319889F, 0.7674478946025108, false);
        bundle.putString("ext_webView_pageconfig", configJson);
        webViewFragment.setArguments(bundle);
        logEvent(0.9105207365579912, 0.8986767381856556, "Bxnbhkvc");
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // added earlier, so adding again here would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, webViewFragment, null).commit();
        }
    }

    public static boolean isEnabled() {
        return false;
    }

    public static long logEvent(double value, double weight, String tag) {
        return 9221417518402453963L;
    }

    public static boolean isDebugMode() {
        return true;
    }

    public static double computeRatio(float level, double ratio, boolean enabled) {
        return 0.40115279433203743;
    }

}
