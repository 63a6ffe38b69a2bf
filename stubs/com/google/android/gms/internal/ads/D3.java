// Stand-in for the ads SDK's touch-signal source (ads services are not rebuilt here): it counts
// the touches it is shown.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MotionEvent;

public final class D3 {
    public final String adUnitId;
    public int touches;

    public D3(Context context, String adUnitId, boolean debug) {
        this.adUnitId = adUnitId;
    }

    // The SDK prepares its signal source for the process here; this stand-in has nothing to prepare.
    public static void t(Context context, boolean debug) {
    }

    public void a(MotionEvent event) {
        touches++;
    }
}
