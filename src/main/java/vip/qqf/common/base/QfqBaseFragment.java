package vip.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * Reports onFragmentVisible when the page becomes visible to the user or stops being so: resumed
 * and not hidden by the tab pager.
 */
public class QfqBaseFragment extends Fragment {

    public boolean isVisible;

    public void onFragmentVisible(boolean visible) {
    }

    private void updateVisible(boolean visible) {
        if (isVisible != visible) {
            isVisible = visible;
            onFragmentVisible(visible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden && isResumed());
    }
}
