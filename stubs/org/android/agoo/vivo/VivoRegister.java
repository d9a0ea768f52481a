// Stand-in for the Umeng/Agoo vivo vendor push channel (needs the vendor's device service):
// registering does nothing here.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
