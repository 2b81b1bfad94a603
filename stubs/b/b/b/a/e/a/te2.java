package b.b.b.a.e.a;

import android.content.Context;

import b.b.b.a.a.u.c;

/**
 * Plain stand-in for the ad SDK's initialiser: b() gives it, a(context, appId, listener) does
 * nothing.
 */
public class te2 {
    public static te2 b() {
        return new te2();
    }

    public void a(Context context, String appId, c listener) {
    }
}
