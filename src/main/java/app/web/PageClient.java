package app.web;

import app.client.AdEventListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.F3;
import com.google.android.gms.internal.ads.If;
import com.google.android.gms.internal.ads.W9;
import com.google.android.gms.internal.ads.wc;
import com.videokepro.app.MainActivity;
import com.videokepro.app.QueuingModeActivity;
import com.videokepro.app.SettingsActivity;
import com.videokepro.app.VideoModeActivity;
import com.videokepro.app.VideoQueueActivity;

public final class PageClient extends WebViewClient {
    /**
     * Cast to a different class in each mode branch, so a host of the wrong type for the mode
     * fails with ClassCastException on the first callback.
     */
    public final Object host;
    public final int mode; // 0 ad web view, 1 Main, 2 Queuing, 3 Settings, 4 VideoMode, 5 VideoQueue

    public PageClient(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every branch calls super first and then shows that screen's overlay; the default branch
        // covers mode 0, which has no overlay.
        switch (mode) {
            case 1: {
                super.onPageStarted(view, url, favicon);
                MainActivity activity = (MainActivity) host;
                // Only mode 1 checks its overlay for null; the other screens expect loadingOverlay
                // to be set before the first page load.
                if (activity.overlayLayout != null) activity.overlayLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                super.onPageStarted(view, url, favicon);
                QueuingModeActivity activity = (QueuingModeActivity) host;
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                super.onPageStarted(view, url, favicon);
                SettingsActivity activity = (SettingsActivity) host;
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                super.onPageStarted(view, url, favicon);
                VideoModeActivity activity = (VideoModeActivity) host;
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                super.onPageStarted(view, url, favicon);
                VideoQueueActivity activity = (VideoQueueActivity) host;
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                break;
            }
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1: {
                super.onPageFinished(view, url);
                MainActivity activity = (MainActivity) host;
                if (activity.overlayLayout != null) activity.overlayLayout.setVisibility(View.GONE);
                // Hide the page chrome, make the karaoke controls clickable and keep reCAPTCHA in bounds
                if (view != null) {
                    // Built as a javascript: URL so that loadUrl runs it inside the page that just
                    // loaded. Because it runs on every finished load, the elements are hidden and
                    // the listed controls are made focusable and clickable again after each
                    // navigation.
                    String js = "javascript:(function() {\n" +
                            "    // Hide distracting elements\n" +
                            "    var header = document.querySelector('header');\n" +
                            "    var footer = document.querySelector('footer');\n" +
                            "    var nav = document.querySelector('nav');\n" +
                            "    var topBar = document.querySelector('.top-bar');\n" +
                            "    if (header) header.style.display = 'none';\n" +
                            "    if (footer) footer.style.display = 'none';\n" +
                            "    if (nav) nav.style.display = 'none';\n" +
                            "    if (topBar) topBar.style.display = 'none';\n\n" +
                            "    // Fix Karaoke Controls (Star/Skip/Score)\n" +
                            "    // This targets common classes/IDs for your skip and score features\n" +
                            "    var controls = document.querySelectorAll('.vpro-skip, .skip-button, .star-btn, #skip-score, .score-star');\n" +
                            "    controls.forEach(function(el) {\n" +
                            "        el.setAttribute('tabindex', '0');\n" +
                            "        el.style.cursor = 'pointer';\n" +
                            "        el.style.pointerEvents = 'auto';\n" +
                            "        el.style.zIndex = '9999'; // Ensure it's on top\n" +
                            "    });\n\n" +
                            "    // Ensure YouTube or other player overlays don't block our cursor/clicks\n" +
                            "    var overlays = document.querySelectorAll('.ytp-gradient-bottom, .ytp-chrome-bottom');\n" +
                            "    overlays.forEach(function(el) {\n" +
                            "       // We don't hide them but we ensure they don't block everything if not needed\n" +
                            "    });\n" +            "    // Fix reCAPTCHA / Captcha layout issues\n" +
                            "    var recaptchaStyle = document.createElement('style');\n" +
                            "    recaptchaStyle.innerHTML = `\n" +
                            "        iframe[title*=\"recaptcha\"], iframe[src*=\"recaptcha\"] {\n" +
                            "            max-width: 100% !important;\n" +
                            "        }\n" +
                            "        /* Ensure the challenge popup stays within bounds */\n" +
                            "        div[style*=\"visibility: visible\"][style*=\"z-index: 2000000000\"] {\n" +
                            "            left: 50% !important;\n" +
                            "            transform: translateX(-50%) !important;\n" +
                            "        }\n" +
                            "    `;\n" +
                            "    document.head.appendChild(recaptchaStyle);\n" +
                            "})()";
                    // A javascript: URL runs in the current document and does not replace it, so
                    // the page and its history stay as they are.
                    view.loadUrl(js);
                }
                break;
            }
            case 2: {
                super.onPageFinished(view, url);
                QueuingModeActivity activity = (QueuingModeActivity) host;
                activity.loadingOverlay.setVisibility(View.GONE);
                break;
            }
            case 3: {
                super.onPageFinished(view, url);
                SettingsActivity activity = (SettingsActivity) host;
                activity.loadingOverlay.setVisibility(View.GONE);
                break;
            }
            case 4: {
                super.onPageFinished(view, url);
                VideoModeActivity activity = (VideoModeActivity) host;
                activity.loadingOverlay.setVisibility(View.GONE);
                // A smaller version of the mode 1 script that only hides the header, footer and
                // nav, again run through a javascript: URL.
                String js = "javascript:(function() {\n" +
                        "    var header = document.querySelector('header');\n" +
                        "    var footer = document.querySelector('footer');\n" +
                        "    var nav = document.querySelector('nav');\n" +
                        "    if (header) header.style.display = 'none';\n" +
                        "    if (footer) footer.style.display = 'none';\n" +
                        "    if (nav) nav.style.display = 'none';\n" +
                        "})()";
                activity.webView.loadUrl(js);
                break;
            }
            case 5: {
                super.onPageFinished(view, url);
                VideoQueueActivity activity = (VideoQueueActivity) host;
                activity.loadingOverlay.setVisibility(View.GONE);
                break;
            }
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // On newer platforms WebView calls this overload, and the platform's base version forwards
        // to the String overload below.
        switch (mode) {
            case 0:
                // Mode 0 goes through super, so the request ends up in the String overload, where
                // the ad handling lives.
                return super.shouldOverrideUrlLoading(view, request);
            case 1: {
                // Returning false lets the WebView load the page itself, so a request without a
                // usable URL is simply allowed through.
                if (request == null) return false;
                Uri uri = request.getUrl();
                if (uri == null) return false;
                String url = uri.toString();
                if (url == null) return false;
                if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("https://facebook.com") || url.startsWith("https://www.tiktok.com") || url.indexOf("how-to-use-videoke-pro") >= 0) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        ((MainActivity) host).startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }
            case 2:
                // Mode 2 returns true even without a request, so a navigation with no usable URL
                // is cancelled and not loaded.
                if (request == null) return true;
                Uri uri2 = request.getUrl();
                if (uri2 == null || view == null) return true;
                // The URL is loaded again through loadUrl and true is returned, so the WebView
                // does not load it a second time, and every link stays in this same view.
                view.loadUrl(uri2.toString());
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the ad web view uses this overload; every other mode gets the platform default.
        if (mode != 0) return super.shouldOverrideUrlLoading(view, url);
        AdWebViewHost host0 = (AdWebViewHost) host;
        boolean z = false;
        // The host's own prefix is checked first, so its pages load normally in the ad view even
        // if they look like other cases.
        if (url.startsWith(host0.getUrlPrefix())) {
            z = false;
        } else if (url.startsWith("gmsg://noAdLoaded")) {
            AdEventListener x = host0.listener;
            if (x != null) {
                try {
                    x.onLoadFailed(If.L(3, null, null));
                } catch (RemoteException re) {
                    W9.u("#007 Could not call remote method.", re);
                }
            }
            AdEventListener x2 = host0.listener;
            if (x2 != null) {
                try { x2.onLoadFailedCode(3); } catch (RemoteException re) { W9.u("#007 Could not call remote method.", re); }
            }
            // Setting the height to 0 collapses the ad view after a failure.
            host0.setAdHeight(0);
            z = true;
        } else if (url.startsWith("gmsg://scriptLoadFailed")) {
            AdEventListener x3 = host0.listener;
            if (x3 != null) {
                try {
                    x3.onLoadFailed(If.L(1, null, null));
                } catch (RemoteException re) {
                    W9.u("#007 Could not call remote method.", re);
                }
            }
            AdEventListener x4 = host0.listener;
            if (x4 != null) {
                try { x4.onLoadFailedCode(0); } catch (RemoteException re) { W9.u("#007 Could not call remote method.", re); }
            }
            host0.setAdHeight(0);
            z = true;
        } else if (url.startsWith("gmsg://adResized")) {
            AdEventListener x5 = host0.listener;
            if (x5 != null) {
                try { x5.onAdResized(); } catch (RemoteException re) { W9.u("#007 Could not call remote method.", re); }
            }
            String height = Uri.parse(url).getQueryParameter("height");
            if (TextUtils.isEmpty(height)) {
                height = null;
            }
            int h = 0;
            if (height != null) {
                try {
                    h = wc.l(host0.context, Integer.parseInt(height));
                } catch (NumberFormatException i) {
                    h = 0;
                }
            }
            host0.setAdHeight(h);
            z = true;
        } else if (url.startsWith("gmsg://")) {
            z = true;
        } else {
            AdEventListener x6 = host0.listener;
            if (x6 != null) {
                try {
                    // Both calls share one try, so if onAdClicked throws, onAdLeftApplication is
                    // skipped.
                    x6.onAdClicked();
                    host0.listener.onAdLeftApplication();
                } catch (RemoteException re) {
                    W9.u("#007 Could not call remote method.", re);
                }
            }
            // When a signal collector is present, the link is passed through it before opening. If
            // it throws F3, the parsed original URI is kept.
            if (host0.signalCollector != null) {
                Uri uri = Uri.parse(url);
                try {
                    uri = host0.signalCollector.a(uri, host0.context, null, null);
                } catch (F3 e) {
                    W9.t("Unable to process ad data", e);
                }
                url = uri.toString();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // True is returned even when no app can open the link, so the ad view itself never
            // navigates away on a click.
            try {
                host0.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                W9.t("No app can open the ad's link", e);
            }
            z = true;
        }
        return z;
    }

    /**
     * Only a failed main page reports load failure; a failing subresource is left to super.
     * Unlike the gmsg failure paths, it leaves the ad height unchanged.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mode != 0 || !request.isForMainFrame()) {
            super.onReceivedError(view, request, error);
            return;
        }
        // Reports the same codes as the scriptLoadFailed message, 1 and 0, with each callback
        // null-checked and its RemoteException caught separately.
        AdWebViewHost host0 = (AdWebViewHost) this.host;
        AdEventListener x1 = host0.listener;
        if (x1 != null) {
            try {
                x1.onLoadFailed(If.L(1, null, null));
            } catch (RemoteException re) {
                W9.u("#007 Could not call remote method.", re);
            }
        }
        AdEventListener x2 = host0.listener;
        if (x2 != null) {
            try { x2.onLoadFailedCode(0); } catch (RemoteException re) { W9.u("#007 Could not call remote method.", re); }
        }
    }
}
