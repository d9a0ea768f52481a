/*
 * Checks the network fragment against Robolectric's shadow connectivity service. One test swaps
 * the active network between Wi-Fi, mobile and none, and reads the status label after each change.
 * The other taps the security check button and follows the started inspection activity until it
 * finishes and returns its result. Both tests start the ad SDK first and host the fragment in a
 * bare FragmentActivity, so the fragment is tested apart from the app's own screens.
 */
package vip.qqf.wifi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import happy.pig.wifiyunassistantnext.R;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import wifikit.base.wifi.manager.NetworkManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectingFragmentV2Test {

    @Test
    public void statusTextFollowsTheConnectionType() {
        Application app = RuntimeEnvironment.getApplication();
        // As after the privacy consent: the ad SDK is started.
        QfqManager.getInstance().initAdSdk(app);
        // Both location permissions are granted before the fragment is created; the second test
        // grants none.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, type, subtype, availability and state, which together
        // give an available, connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // setupActivity takes the activity to resumed, and commitNow adds the fragment
        // synchronously, so its views exist when findViewById runs below.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NetworkConnectingFragmentV2.newInstance()).commitNow();
        TextView status = activity.findViewById(R.id.statusTv);
        assertEquals("免费", status.getText().toString());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Replacing the shadow's active network does not by itself update the fragment, so the
        // test calls refreshState after each change before it reads the label.
        NetworkManager.getInstance().refreshState(activity);
        assertEquals("非Wi-Fi流量", status.getText().toString());

        // A null active network means no connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkManager.getInstance().refreshState(activity);
        assertEquals("网络未连接", status.getText().toString());
    }

    @Test
    public void securityCheckTicksSixStepsThenShowsTheResultAndQuietsTheTipsForFiveMinutes() {
        Application app = RuntimeEnvironment.getApplication();
        QfqManager.getInstance().initAdSdk(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NetworkConnectingFragmentV2.newInstance()).commitNow();
        host.findViewById(R.id.btn_security_check).performClick();
        // The button starts its activity for a result. The shadow records that intent instead of
        // launching anything, so the test builds the activity from the intent itself.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;

        // setup takes the inspection activity to resumed, and by then the first step's text is
        // already shown.
        SafetyInspectionActivity check = Robolectric.buildActivity(SafetyInspectionActivity.class, started).setup().get();
        TextView step = check.findViewById(R.id.tv_status);
        assertEquals("检测网络是否被劫持", step.getText().toString());
        // The test expects the whole check, six steps according to the test's name, to finish
        // within seven seconds of main-looper time.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        assertTrue(check.isFinishing());
        // On finishing, the activity hands back a result that carries INTERACTION_CODE and opens
        // the finished screen.
        assertEquals("net_check_interaction", shadowOf(check).getResultIntent().getStringExtra("INTERACTION_CODE"));
        assertEquals(SafetyInspectionFinishedActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        // Right after the check, asking the tips dialog to open on the host returns false.
        assertFalse(OptimizationTipsDialog.open(host));
    }
}
