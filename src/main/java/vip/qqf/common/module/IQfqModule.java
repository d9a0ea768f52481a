package vip.qqf.common.module;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vip.qqf.common.dto.QfqModuleConfig;

/**
 * One bottom tab of the main screen, built by ModuleManager from a template entry. Module classes
 * register here by the entry's name.
 */
public abstract class IQfqModule {

    /** Module classes by template name, filled by the IQfqModuleLoader$$ registries. */
    public static final HashMap<String, Class<? extends IQfqModule>> moduleMap = new HashMap<>();

    /** Class names of screens over which the background-return splash is not shown. */
    public static final Set<String> splashWhiteList = new HashSet<>();

    public QfqModuleConfig config;

    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    public QfqModuleConfig getConfig() {
        return config;
    }

    public abstract boolean isValid();

    /**
     * Prepares the module's page ahead of its first selection; hide tells whether it starts hidden.
     */
    public abstract void attachFragment(Context context, boolean hide);

    /**
     * isSelectedInit is true for the selection made when the tabs are first bound.
     */
    public void onModuleSelected(Context context, boolean isSelectedInit, boolean selected) {
    }
}
