/*
 * Vertical layout holding a weighted content frame and a 50 dp white tab bar. bindActivity takes a
 * snapshot of ModuleManager's modules, builds one equal-width text tab per module, and shows the
 * manager's selected index. Tab taps and setCurPage both go through showPage, which adds any
 * fragment not yet added, shows the chosen one, hides the rest, recolours the tabs and tells
 * modules of the change. bindActivity must run before any page is shown, because showPage uses the
 * bound activity's fragment manager.
 */
package ran2.vnhox2.eomllbukfqbng.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.module.ModuleManager;
import ran2.vnhox2.eomllbukfqbng.R;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.common.utils.QfqDensityUtil;

/**
 * The main screen's pages: the modules' fragments above a bottom tab bar, one tab per module that
 * ModuleManager built from the template. Only the current page is shown; the others stay hidden.
 */
public class QfqPager extends LinearLayout {

    /**
     * Fires only for user taps that change the page, not for setCurPage or for the first
     * selection.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private final FrameLayout content;
    private final LinearLayout tabBar;
    /**
     * Snapshot taken in bindActivity; each index matches the tab at the same index.
     */
    private final List<IQfqModule> modules = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private FragmentActivity activity;
    private OnTabSelectedListener listener;
    /**
     * -1 means no page is shown yet; showPage treats any non-negative previous value as a page to
     * deselect.
     */
    private int curPage = -1;

    public QfqPager(Context context) {
        super(context);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // Fragments are added by container id, so the content frame needs a fixed id.
        content.setId(R.id.qfq_pager_content);
        // Height 0 with weight 1 lets the content take all the space the tab bar leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, QfqDensityUtil.dip2px(context, 50)));
    }

    /**
     * Builds the tabs from ModuleManager's modules and shows its selected one.
     */
    public void bindActivity(FragmentActivity activity) {
        this.activity = activity;
        modules.clear();
        // The list holds a copy, so later changes in ModuleManager need another bindActivity call.
        modules.addAll(ModuleManager.getInstance().getModules());
        tabs.clear();
        tabBar.removeAllViews();
        for (int i = 0; i < modules.size(); i++) {
            QfqModuleConfig config = modules.get(i).getConfig();
            TextView tab = new TextView(getContext());
            tab.setText(config.getTitle());
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                // Tapping the current tab does nothing and notifies no one.
                if (index != curPage) {
                    setCurPage(index);
                    if (listener != null) {
                        listener.onTabSelected(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // A single module gets no tab bar.
        tabBar.setVisibility(modules.size() > 1 ? VISIBLE : GONE);
        // Reset so no module from an earlier bind is told it lost selection.
        curPage = -1;
        int selected = ModuleManager.getInstance().getSelectedIndex();
        // A selected index at or past the module count shows nothing, and curPage stays -1.
        if (selected < modules.size()) {
            // true marks this as the initial selection, passed on to the module.
            showPage(selected, true);
        }
    }

    public void setCurPage(int index) {
        // Ignores out-of-range indices and the current page, and never calls the tab listener.
        if (index >= 0 && index < modules.size() && index != curPage) {
            showPage(index, false);
        }
    }

    private void showPage(int index, boolean isSelectedInit) {
        // The old page is kept before curPage is overwritten so it can be told afterwards that it
        // lost selection.
        int previous = curPage;
        curPage = index;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < modules.size(); i++) {
            IQfqModule module = modules.get(i);
            // Modules without a fragment still get a tab but add no page content.
            if (!(module instanceof QfqFragmentModule)) {
                continue;
            }
            Fragment fragment = ((QfqFragmentModule) module).getFragment();
            if (!fragment.isAdded()) {
                // The tag is the name plus the index, for example "home0", so two modules sharing
                // a name still get distinct tags.
                transaction.add(content.getId(), fragment, module.getConfig().getName() + i);
            } else if (fragment.getView() != null && fragment.getView().getParent() != content) {
                // The main screen built a new pager: the page moves into it.
                transaction.detach(fragment).attach(fragment);
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // The main screen may be stopped under the splash when the tabs are bound.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            // Every tab is recoloured, with only the chosen index using its selected colour.
            tabs.get(i).setTextColor(tabColor(modules.get(i).getConfig(), i == index));
        }
        // The old module is deselected before the new one is selected; on the first show, previous
        // is -1 and only the new module hears.
        if (previous >= 0) {
            modules.get(previous).onModuleSelected(activity, false, false);
        }
        modules.get(index).onModuleSelected(activity, isSelectedInit, true);
    }

    private static int tabColor(QfqModuleConfig config, boolean selected) {
        // When the configured colour is empty or Color.parseColor rejects it, the fallback is
        // #FF5A2C for selected tabs and gray for the others.
        String color = selected ? config.getSelectedColor() : config.getNormalColor();
        try {
            if (!TextUtils.isEmpty(color)) {
                return Color.parseColor(color);
            }
        } catch (IllegalArgumentException ignore) {
        }
        return selected ? Color.parseColor("#FF5A2C") : Color.GRAY;
    }

    public int getPageSize() {
        return modules.size();
    }

    public int getCurPageIndex() {
        return curPage;
    }

    public IQfqModule getModule(int index) {
        // Returns null rather than throwing for any index outside 0 to size-1.
        return index >= 0 && index < modules.size() ? modules.get(index) : null;
    }

    /**
     * The index of the tab whose template name or statistics code is the given code, else -1.
     */
    public int getTabIndex(String code) {
        // The first match wins; TextUtils.equals treats two nulls as equal, so a null code matches
        // a module whose name or statistics code is null.
        for (int i = 0; i < modules.size(); i++) {
            QfqModuleConfig config = modules.get(i).getConfig();
            if (TextUtils.equals(code, config.getName()) || TextUtils.equals(code, config.getStatistics())) {
                return i;
            }
        }
        return -1;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
