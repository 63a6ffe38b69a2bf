// Stand-in for the ads SDK's main-thread handler (ads services are not rebuilt here).
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class UtilityHandler extends Handler {

    public UtilityHandler(Looper looper) {
        super(looper);
    }
}
