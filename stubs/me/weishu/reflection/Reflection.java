// Stand-in for FreeReflection (me.weishu.reflection), which lifts Android's hidden-API limits:
// there are none to lift here, so unseal reports success (0).
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
