// Stand-in for the ads SDK's touch-signal source (ads services are not rebuilt here): it counts
// the touches it is shown and remembers the last one.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MotionEvent;

public final class D3 {
    public static Context appContext;

    public final Context context;
    public final String adUnitId;
    public int touches;
    public float lastX;
    public float lastY;

    public D3(Context context, String adUnitId, boolean debug) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    // Prepares the signal source for the process.
    public static void t(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    public void a(MotionEvent event) {
        touches++;
        lastX = event.getX();
        lastY = event.getY();
    }
}
