package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d;

/**
 * Plain stand-in for the ad SDK's banner: an empty view that loads (a(request)), is destroyed
 * (a()), paused (b()) and resumed (c()) without doing anything.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d request) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
