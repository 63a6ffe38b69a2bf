// Stand-in for the ads SDK's display helper (ads services are not rebuilt here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class wc {

    // dp to px for the context's display.
    public static int l(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
