package com.videokepro.app;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.lang.reflect.Proxy;

/** A page's request for url, as a WebView hands it to its client. */
final class Requests {

    static WebResourceRequest to(String url) {
        // Every method except getUrl gets null, so a caller of a boolean method such as
        // isForMainFrame gets a NullPointerException when the null is unboxed.
        return (WebResourceRequest) Proxy.newProxyInstance(Requests.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }
}
