package vip.qqf.common.module.loaders;

import java.util.Map;

import app.module.WifiModule;
import vip.qqf.common.module.IQfqModule;

/**
 * Template names of the Wi-Fi app's tabs.
 */
public class IQfqModuleLoader$$wifi {
    public void loadInto(Map<String, Class<? extends IQfqModule>> map) {
        map.put("QFQ_WIFI", WifiModule.class);
    }
}
