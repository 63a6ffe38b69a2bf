// Stand-in for the ads SDK's signal failure (ads services are not rebuilt here).
package com.google.android.gms.internal.ads;

public final class F3 extends Exception {

    public F3(String message) {
        super(message);
    }
}
