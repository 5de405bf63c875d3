package permissions;

/**
 * Stand-in for AndroidX's permission result callback, which an activity implements.
 */
public interface PermissionResultCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
