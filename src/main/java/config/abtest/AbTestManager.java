package config.abtest;

import ads.platform.library.ab.ABTestConfig;

/**
 * Hands the A/B config to its listeners. This build has no A/B service, so the config is the
 * defaults of ABTestConfig and is ready at once.
 */
public class AbTestManager {

    public interface ConfigListener {
        void onConfig(ABTestConfig config);
    }

    private static final ABTestConfig config = new ABTestConfig();

    public static void addListener(ConfigListener listener) {
        listener.onConfig(config);
    }
}
