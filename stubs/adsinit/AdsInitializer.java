// Stand-in for the ads SDK's initialisation call (ads services are not rebuilt here): it sets
// nothing up and reports completion at once, on the calling thread.
package adsinit;

import android.content.Context;

public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(Context context, InitCallback callback) {
        callback.onComplete(new InitStatus());
    }
}
