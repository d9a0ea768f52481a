/*
 * Callback contract with one method for success and one that receives the names of the denied
 * permissions.
 */
package permission;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermissions);
}
