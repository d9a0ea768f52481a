/*
 * Registers the common library's four tab modules under their template names.
 */
package vip.qqf.common.module.loaders;

import java.util.Map;

import app.module.AboutUsModule;
import app.module.HabitModule;
import app.module.UserAccountModule;
import app.module.WeightModule;
import vip.qqf.common.module.IQfqModule;

/**
 * Template names of the common library's tabs.
 */
public class IQfqModuleLoader$$z_common_library {
    /**
     * Each put replaces any class already under that name, so a registry run later wins for a
     * shared name.
     */
    public void loadInto(Map<String, Class<? extends IQfqModule>> map) {
        map.put("QFQ_ACCOUNT", UserAccountModule.class);
        map.put("QFQ_HABIT", HabitModule.class);
        map.put("QFQ_WEIGHT", WeightModule.class);
        map.put("QFQ_ABOUT", AboutUsModule.class);
    }
}
