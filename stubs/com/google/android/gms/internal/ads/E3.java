// Stand-in for the ads SDK's signal collector (ads services are not rebuilt here): it adds the
// ad unit and the touch count to a click URL.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class E3 {
    public final D3 b;

    public E3(D3 b) {
        this.b = b;
    }

    // An opaque URI (mailto:, tel:) has no query to add to.
    public Uri a(Uri uri, Context context, Object view, Object activity) throws F3 {
        if (uri.isOpaque()) {
            throw new F3("Cannot add signals to " + uri);
        }
        return uri.buildUpon()
                .appendQueryParameter("unit", b.adUnitId)
                .appendQueryParameter("touches", String.valueOf(b.touches))
                .build();
    }
}
