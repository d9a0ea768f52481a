/*
 * Base screen that colours the status bar, inflates the subclass layout, configures a shared
 * toolbar and then hands off to init. onCreate keeps the order window flags,
 * setContentView(getLayoutId()), initCommonView, init, so the toolbar and title are already set up
 * when init runs. Subclasses tune the header by overriding getStatusColor, getBackgroundColors,
 * showBackBtn and getPageTitle, and can change the back button later through setBackVisible.
 */
package vip.qqf.common_library.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.GradientFactory;

import vip.qqf.common_library.R;

public abstract class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView tvTitle;

    public int getStatusColor() {
        return getResources().getColor(R.color.main_theme_color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar colour takes effect only with the system-bar-background flag set and the
        // translucent flag cleared, and it is applied before super.onCreate.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getStatusColor());
        }
        super.onCreate(savedInstanceState);
        // The layout must contain toolbarRoot, toolbar and toolbar_title, because initCommonView
        // uses them without null checks.
        setContentView(getLayoutId());
        initCommonView();
        init();
    }

    public abstract int getLayoutId();
    public abstract void init();

    private void initCommonView() {
        View toolbarRoot = findViewById(R.id.toolbarRoot);
        toolbarRoot.setBackgroundColor(getStatusColor());

        toolbar = findViewById(R.id.toolbar);
        boolean showBackBtn = showBackBtn();
        if (showBackBtn) {
            showToolbarNavigationIcon();
        }

        tvTitle = findViewById(R.id.toolbar_title);
        if (!TextUtils.isEmpty(getPageTitle())) {
            tvTitle.setText(getPageTitle());
        }

        // A single colour fills the content root directly, while two or more become a vertical
        // gradient. Null or an empty array leaves the background untouched. In either filled case
        // the first colour also replaces the status bar colour set from getStatusColor.
        int[] backgroundColors = getBackgroundColors();
        if (backgroundColors != null && backgroundColors.length > 0) {
            View viewRoot = findViewById(android.R.id.content);
            if (backgroundColors.length == 1) {
                viewRoot.setBackgroundColor(backgroundColors[0]);
            } else {
                viewRoot.setBackground(GradientFactory.createVertical(backgroundColors));
            }
            if (getWindow() != null) {
                getWindow().setStatusBarColor(backgroundColors[0]);
            }
        }
    }

    /**
     * Null by default, meaning no background override.
     */
    public int[] getBackgroundColors() {
        return null;
    }

    public boolean showBackBtn() {
        return true;
    }

    public String getPageTitle() {
        return null;
    }

    public void showToolbarNavigationIcon() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(v -> {
                onToolbarBackClick(v);
            });
        }
    }

    /**
     * Default back action, which closes the screen.
     */
    private void onToolbarBackClick(View v) {
        finish();
    }

    /**
     * Unlike showToolbarNavigationIcon, both overloads assume the toolbar exists; false removes
     * both the icon and the listener.
     */
    public void setBackVisible(boolean visible) {
        if (visible) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(view -> {
                finish();
            });
        } else {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    /**
     * Same as the overload above, but on a back press the caller's listener runs instead of
     * finish.
     */
    public void setBackVisible(boolean visible, View.OnClickListener onClickListener) {
        if (visible) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(onClickListener);
        } else {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }
}
