package ad.callback;

/**
 * Veto for a splash code: false stops the splash from starting.
 */
public interface ValueChecker {
    boolean isAllowed(String splashCode);
}
