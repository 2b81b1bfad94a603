package a.f.d;

import android.app.Activity;

/**
 * Stand-in for the support library's permission rationale check and request: hands on to the
 * platform.
 */
public class a_2 {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
