// Stand-in for the Umeng/Agoo xiaomi vendor push channel (needs the vendor's device service):
// registering does nothing here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
