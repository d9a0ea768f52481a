/*
 * Global static slot for the UpdateChecker in use, which starts as a DefaultUpdateChecker; the
 * field is public and non-final, so getChecker returns whatever was last assigned.
 */
package app.update.checker;

import app.update.checker.impl.DefaultUpdateChecker;

public class UpdateCheckerHolder {
    public static UpdateChecker checker = new DefaultUpdateChecker();

    public static UpdateChecker getChecker() {
        return checker;
    }
}
