// Stand-in for the ads SDK's load error (ads services are not rebuilt here).
package com.google.android.gms.internal.ads;

public final class If {
    public final int code;
    public final String message;
    public final String domain;

    public If(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    // A null message becomes one naming the code.
    public static If L(int code, String message, String domain) {
        return new If(code, message != null ? message : "Error code " + code, domain);
    }
}
