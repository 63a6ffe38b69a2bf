package com.google.android.gms.internal.ads;

/**
 * The update check's data: a the current version name, b the notification id, c the activity that
 * shows the dialog, d the store page URL, f the notification channel id.
 */
public final class vw {
    public final Object a;
    public final int b;
    public final Object c;
    public final Object d;
    public final Object f;

    public vw(Object a, int b, Object c, Object d, Object f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
    }
}
