package vip.qqf.common.loader;

/**
 * Image loader the common library is given (see ImageLoaderDefaults for the default loads).
 */
public interface QfqImageLoader {
}
