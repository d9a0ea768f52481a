// Stand-in for the Kuaishou splash ad: a fragment showing the placeholder; when its view is made
// the listener hears onAdShowStart, then onAdShowEnd 3 s later.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowStart();

        void onSkippedAd();

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }

    KsSplashScreenAd() {
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    public static class SplashFragment extends Fragment {
        private SplashScreenAdInteractionListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            SplashScreenAdInteractionListener l = listener;
            if (l != null) {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(l::onAdShowStart);
                main.postDelayed(l::onAdShowEnd, 3000);
            }
            return KsLoadManager.placeholder(inflater.getContext());
        }
    }
}
