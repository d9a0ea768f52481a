/*
 * Called when a withdraw-list request finishes, with the cached model, which may be null.
 */
package app.withdraw;

import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;

public interface WithdrawListCallback {
    void onWithdrawListLoaded(QfqWithdrawListModel model);
}
