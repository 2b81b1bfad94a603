package a.f.e;

import android.content.Context;

/**
 * Stand-in for the support library's permission check: hands on to the platform.
 */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
