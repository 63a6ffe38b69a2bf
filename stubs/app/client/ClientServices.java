// Stand-in for the ads SDK's client-side service registry (ads services are not rebuilt here).
package app.client;

import com.google.android.gms.internal.ads.wc;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();

    public final wc displayHelper = new wc();
}
