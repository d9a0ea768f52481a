/*
 * Receives the requested permission names and their grant results, matched by position.
 */
package app.permission;

/**
 * 权限结果回调接口
 */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(String[] permission, int[] grantResults);
}
