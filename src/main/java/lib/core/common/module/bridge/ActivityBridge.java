package lib.core.common.module.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A web host (activity or fragment) that answers a page's JS callback and gives the screen that
 * starts activities for results.
 */
public interface ActivityBridge {

    /** Calls the page's function jsCallback with result as its one argument. */
    void callbackAction(String jsCallback, int result);

    Activity getCurrentActivity();

    Fragment getCurrentFragment();
}
