/*
 * Drives AdWebViewHost through the WebViewClient it installs, as a loading ad page would: gmsg
 * messages are consumed and turned into listener calls and size changes, outside links open
 * another activity and report a click, and only main-frame load errors report a failure.
 */
package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import app.client.AdEventListener;

import com.google.android.gms.internal.ads.D3;
import com.google.android.gms.internal.ads.E3;
import com.google.android.gms.internal.ads.If;
import com.google.android.gms.internal.ads.wc;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdWebViewHost host;

    // Writes down each call it gets.
    private final AdEventListener listener = new AdEventListener() {
        public void onLoadFailed(If error) {
            events.add("failed " + error.code);
        }

        public void onLoadFailedCode(int code) {
            events.add("code " + code);
        }

        public void onAdResized() {
            events.add("resized");
        }

        public void onAdClicked() {
            events.add("clicked");
        }

        public void onAdLeftApplication() {
            events.add("left");
        }
    };

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new AdWebViewHost(activity, new AdWebViewHost.Settings("unit-1", "https://ads.example/"), listener,
                new E3(new D3(activity, "unit-1", false)));
    }

    // Loads url as the ad page would and returns what the client answered, then the calls it made.
    private String load(String url) {
        WebViewClient client = shadowOf(host.webView).getWebViewClient();
        // The client's answer goes first, so each expected string reads answer, then calls in
        // order.
        events.add(0, String.valueOf(client.shouldOverrideUrlLoading(host.webView, url)));
        String said = String.join(", ", events);
        events.clear();
        return said;
    }

    @Test
    public void adPageMessages() {
        // A page under the settings' base URL is not overridden and makes no calls.
        assertEquals("false", load("https://ads.example/creative"));
        host.setAdHeight(80);
        // noAdLoaded reports code 3 both ways and collapses the view to height 0, even after
        // setAdHeight(80).
        assertEquals("true, failed 3, code 3", load("gmsg://noAdLoaded"));
        assertEquals(0, host.webView.getLayoutParams().height);
        // scriptLoadFailed reports 1 to onLoadFailed but 0 to onLoadFailedCode.
        assertEquals("true, failed 1, code 0", load("gmsg://scriptLoadFailed"));
        // adResized takes its height parameter through wc.l; a non-numeric height gives 0 yet
        // still calls onAdResized.
        assertEquals("true, resized", load("gmsg://adResized?height=50"));
        assertEquals(wc.l(activity, 50), host.webView.getLayoutParams().height);
        assertEquals("true, resized", load("gmsg://adResized?height=tall"));
        assertEquals(0, host.webView.getLayoutParams().height);
        assertEquals("true", load("gmsg://other"));

        // The touch comes first; the outside link after it is consumed, reported as clicked and
        // left, and opened with the unit id and touch count added as query parameters.
        host.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("true, clicked, left", load("https://shop.example/item"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example/item?unit=unit-1&touches=1", intent.getDataString());
        // Non-web schemes such as mailto are opened unchanged, without those parameters.
        assertEquals("true, clicked, left", load("mailto:ads@shop.example"));
        assertEquals("mailto:ads@shop.example", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starting an unresolvable intent throw, yet the load still
        // reports clicked and left.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("true, clicked, left", load("nosuchapp:open"));

        // A failed subresource reports nothing; only a main-frame failure reports, with the same 1
        // and 0 as scriptLoadFailed.
        shadowOf(host.webView).getWebViewClient().onReceivedError(host.webView, request(false), null);
        assertEquals("", String.join(", ", events));
        shadowOf(host.webView).getWebViewClient().onReceivedError(host.webView, request(true), null);
        assertEquals("failed 1, code 0", String.join(", ", events));
    }

    // A failed request for the page itself or, when mainFrame is false, for one of its resources.
    private static WebResourceRequest request(boolean mainFrame) {
        // Every method answers mainFrame, so isForMainFrame gives the chosen flag.
        return (WebResourceRequest) Proxy.newProxyInstance(AdWebViewTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    @Test
    public void resultCallableKinds() throws Exception {
        // Kind 0 yields an E3 whose b field carries the host's unit id; kind 1 a URI's query as a
        // map; kind 2 the signals interface's string.
        E3 collector = (E3) new ResultCallable(host, 0).call();
        assertEquals("unit-1", collector.b.adUnitId);
        assertEquals(Collections.singletonMap("q", "song"), new ResultCallable(Uri.parse("https://ads.example/?q=song"), 1).call());
        assertEquals("signals", new ResultCallable((app.signals.SignalsInterface) () -> "signals", 2).call());
    }
}
