/*
 * Runs one of three deferred computations picked by kind, and source must be the type that branch
 * casts to. Kind 0 reads an ad host's context and ad unit id, calls D3.t, and wraps a new D3 in an
 * E3. Kind 1 passes a Uri to AdUtilities.processUri, and any other kind returns the source's view
 * signals.
 */
package app.web;

import app.signals.SignalsInterface;
import app.util.AdUtilities;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.D3;
import com.google.android.gms.internal.ads.E3;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final Object source;
    public final int kind;

    public ResultCallable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Object s = source;
        switch (kind) {
            case 0: {
                AdWebViewHost adHost = (AdWebViewHost) s;
                String unit = adHost.settings.adUnitId;
                Context ctx = adHost.context;
                Context applicationContext = ctx;
                D3.t(applicationContext, false);
                return new E3(new D3(applicationContext, unit, false));
            }
            case 1: {
                return AdUtilities.processUri((Uri) s);
            }
            default: {
                SignalsInterface view = (SignalsInterface) s;
                return view.getViewSignals();
            }
        }
    }
}
