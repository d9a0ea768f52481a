/*
 * Lazily creates one shared initializer using double-checked locking; given a non-null context,
 * init builds a SensorsSdk, initializes it and keeps it in sdk.
 */
package ad.loader;

import android.content.Context;

public class SdkInitializer {
    public static SdkInitializer instance;
    public SensorsSdk sdk;

    public SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) {
            // A null context leaves any existing sdk unchanged.
            return;
        }
        sdk = new SensorsSdk();
        sdk.init(context);
    }
}
