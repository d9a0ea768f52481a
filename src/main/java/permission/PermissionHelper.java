/*
 * A concrete class that inherits the static helpers of PermissionUtils and adds one log tag
 * constant.
 */
package permission;

public class PermissionHelper extends PermissionUtils{
     public static final String logTag = "\u0648";
}
