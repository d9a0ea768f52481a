/*
 * Builds the About screen: it inflates the layout, wires the privacy, protocol and feedback rows
 * to WebNavigator pages, shows the launcher icon and the version name, and counts rapid taps on
 * the version row and on the logo. Each tap handler compares the current time with its own stored
 * last-tap time. A gap over 800 ms restarts that count at 1; otherwise the count grows until a
 * fixed number opens a hidden screen. The version and logo counters are separate fields, so
 * tapping one never advances the other.
 */
package vip.qqf.common_library.review.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ran2.vnhox2.eomllbukfqbng.info.QfqInfoActivity;

import app.util.WebNavigator;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqResourceUtil;
import vip.qqf.common.utils.QfqSystemUtil;
import vip.qqf.common_library.R;

public class AboutUsFragment extends Fragment {
    public AboutUsFragment() {

    }

    /**
     * Time of the previous version-row tap in milliseconds, and the taps counted in the current
     * run. The time starts at 0, so the first tap always falls outside the 800 ms window.
     */
    private long clickVersionTime;
    private long clickVersionCount;
    /**
     * Same pair for the logo image, kept apart from the version counters.
     */
    private long clickLogoTime;
    private long clickLogoCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);

        QfqFunctionUtil.setClickEvent(rootView.findViewById(R.id.ll_privacy), this::openPrivacy);
        logEvent("Nuaxxhh");
        QfqFunctionUtil.setClickEvent(rootView.findViewById(R.id.ll_protocol), this::openProtocol);
        QfqFunctionUtil.setClickEvent(rootView.findViewById(R.id.ll_feedback), this::openFeedback);

        rootView.findViewById(R.id.ll_version).setOnClickListener(this::handleVersionClick);

        ImageView logoIv = (ImageView) rootView.findViewById(R.id.iv_logo);
        // A result of 0 is treated as no such resource, and the image given in the layout is left
        // in place.
        int logoId = QfqResourceUtil.getMipmapId(getContext(), "ic_launcher");
        computeSeed(8494451717474081511L, 0.9396157824247358);
        if(logoId != 0) {
            logoIv.setImageResource(logoId);
        }
        logoIv.setOnClickListener(this::handleLogoClick);
        logEvent("Kvqpvws");

        TextView versionTv = (TextView) rootView.findViewById(R.id.tv_version);
        String version = "v" + QfqSystemUtil.getVersionName(getContext());
        versionTv.setText(version);

        return rootView;
    }

    private void openFeedback() {
        WebNavigator.openFeedback(getActivity());
    }

    private void openPrivacy() {
        WebNavigator.openPrivacyPolicy(getActivity());
    }

    /**
     * Taps within 800 ms of the previous one extend the run: the first tap sets the count to 1,
     * later taps increment it, and the seventh opens the debug page. Example: seven taps 300 ms
     * apart open it, while a pause over 800 ms after the fifth restarts the count at 1.
     */
    private void handleVersionClick(View view) {
        if(System.currentTimeMillis() - this.clickVersionTime > 800) {
            logEvent("Vopeot");
            this.clickVersionCount = 1;
        } else {
            this.clickVersionCount++;
            if(this.clickVersionCount == 7) {
                computeToken(0.98012537F, -2174916743203688752L);

                // With the count back at 0, the next quick tap makes it 1, so another full run of
                // seven is needed.
                this.clickVersionCount = 0;
                WebNavigator.openDebugPage(getActivity());
            }
        }
        logEvent("Vfvhhd");

        // The time is stored after the check, so each gap is measured from the previous tap rather
        // than from the start of the run.
        this.clickVersionTime = System.currentTimeMillis();
    }

    /**
     * Same scheme as handleVersionClick, but it needs 15 taps, each within 800 ms of the last, and
     * it opens QfqInfoActivity.
     */
    private void handleLogoClick(View view) {
        if(System.currentTimeMillis() - this.clickLogoTime > 800) {//800内连续点击

            this.clickLogoCount = 1;
        } else {
            this.clickLogoCount++;
            if(this.clickLogoCount == 15) {
                logEvent("Jqnvpppng");

                this.clickLogoCount = 0;
                QfqInfoActivity.open(getContext());
            }
        }

        this.clickLogoTime = System.currentTimeMillis();
    }

    private void openProtocol() {
        WebNavigator.openUserProtocol(getActivity());
    }

    public static long computeSeed(long limit, double threshold) { return -9045311856298176328L; }

    public static float logEvent(String tag) { return 0.5291019F; }

    public static long computeToken(float count, long title) { return -6023397578886316871L; }
}
