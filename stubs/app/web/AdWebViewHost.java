// Stand-in for the ads SDK's banner web view (ads services are not rebuilt here): a WebView that
// loads the ad page and reports to its listener through PageClient mode 0.
package app.web;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.E3;

import app.client.AdEventListener;

public final class AdWebViewHost extends FrameLayout {

    public static final class Settings {
        public final String adUnitId;
        // The address the ad pages load from.
        public final String urlPrefix;

        public Settings(String adUnitId, String urlPrefix) {
            this.adUnitId = adUnitId;
            this.urlPrefix = urlPrefix;
        }
    }

    public final Context context;
    public final Settings settings;
    public final AdEventListener listener;
    public final E3 signalCollector;
    public final WebView webView;

    public AdWebViewHost(Context context, Settings settings, AdEventListener listener, E3 signalCollector) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.listener = listener;
        this.signalCollector = signalCollector;
        webView = new WebView(context);
        webView.setWebViewClient(new PageClient(this, 0));
        webView.setOnTouchListener(new TouchDispatcher(this, 0));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public String getUrlPrefix() {
        return settings.urlPrefix;
    }

    // Height in px; 0 collapses the ad.
    public void setAdHeight(int height) {
        webView.getLayoutParams().height = height;
        webView.requestLayout();
    }
}
