// Stand-in for the Umeng/Agoo oppo vendor push channel (needs the vendor's device service):
// registering does nothing here.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
