// Stand-in for the ads SDK's logger (ads services are not rebuilt here): writes to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class W9 {
    public static final String TAG = "Ads";

    private W9() {
    }

    public static void q(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void t(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void u(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
