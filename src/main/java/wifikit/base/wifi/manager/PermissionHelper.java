/*
 * Requests fine and coarse location for Wi-Fi scanning and reports the outcome through Callback.
 * The answer comes at once when fine location is already held. Otherwise it comes later through a
 * headless child fragment that is added, asks, forwards the answer and removes itself.
 */
package wifikit.base.wifi.manager;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Asks for the location permission that Wi-Fi scanning needs, and reports the answer. */
public class PermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Fragment fragment, Callback callback) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            // A new int array is all zeros, which equals PERMISSION_GRANTED, so both entries read
            // as granted; coarse location is not checked on its own.
            int[] granted = new int[PERMISSIONS.length];
            callback.onResult(PERMISSIONS, granted);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.callback = callback;
        // commitNow attaches the fragment synchronously, and requestPermissions needs an attached
        // fragment.
        fragment.getChildFragmentManager().beginTransaction().add(request, "wifi_permission").commitNow();
        request.requestPermissions(PERMISSIONS, 1);
    }

    /** Headless fragment that receives the permission answer. */
    public static class RequestFragment extends Fragment {
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // callback is a plain field and is not restored if the fragment is recreated, hence
            // the null check.
            if (callback != null) callback.onResult(permissions, grantResults);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
