// Stand-in for the ads SDK's utilities (ads services are not rebuilt here).
package app.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class AdUtilities {
    // The query parameters of an ad URI, each with its first value.
    public static Map<String, String> processUri(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
