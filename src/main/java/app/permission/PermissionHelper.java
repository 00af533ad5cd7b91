/*
 * Wraps the support library's FragmentCompat permission calls for framework Fragments. One method
 * forwards a permission request with its request code; the other reports whether a rationale
 * should be shown.
 */
package app.permission;

import android.app.Fragment;
import android.support.annotation.RequiresApi;
import android.support.v13.app.FragmentCompat;

public final class PermissionHelper {
    @RequiresApi(api = 13)
    public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        FragmentCompat.requestPermissions(fragment, permissions, requestCode);
    }

    @RequiresApi(api = 13)
    public boolean shouldShowRationale(Fragment fragment, String... permissions) {
        // Stops at the first permission that needs a rationale. An empty list returns false.
        for (String permission : permissions) {
            if (FragmentCompat.shouldShowRequestPermissionRationale(fragment, permission)) {
                return true;
            }
        }
        return false;
    }
}
