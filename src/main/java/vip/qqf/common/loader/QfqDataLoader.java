package vip.qqf.common.loader;

/**
 * Ad settings the common library reads (implemented by QfqDataLoaderImpl).
 */
public interface QfqDataLoader {

    boolean isManualAdOpen();

    boolean isInstallExpired();

    String getConfig();
}
