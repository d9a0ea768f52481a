// Stand-in for the Umeng/Agoo huawei vendor push channel (needs the vendor's device service):
// registering does nothing here.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
