package ad.callback;

/**
 * Splash ad events: shown, then finished with a result code (0 skip, 1 timeout, 2 error,
 * 3 vetoed, 4 load timeout).
 */
public interface AdListener {
    void onAdShow(String code);

    void onAdFinished(int status);
}
