/*
 * Robolectric tests that open each secondary screen from its button on the main screen and check
 * what that screen does. open() checks three things: that the click started the expected activity
 * class, that the new activity's WebView loaded SITE_URL plus the screen's path, and that the
 * loading overlay shows when a page starts and hides when it finishes. The tests then check what
 * each screen adds after that: a javascript: load in video mode, and in queuing mode the handling
 * of foreign links and the clear-cache confirmation.
 */
package com.videokepro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    // Opens the screen from its button on the main screen and runs a page load through its client.
    private static WebScreenActivity open(int button, Class<? extends WebScreenActivity> screen, String path) {
        // setup() takes the activity through create, start and resume, so its buttons exist and
        // respond to clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // The recorded intent is reused to build the target screen, so whatever the click put in
        // it reaches that activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        WebScreenActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // This has to be checked before onPageFinished, because video mode then loads a
        // javascript: URL, which replaces the last loaded URL.
        assertEquals(MainActivity.SITE_URL + path, shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The shadow WebView records loads but never calls its client, so the page callbacks are
        // driven by hand; the favicon argument is null.
        client.onPageStarted(activity.webView, MainActivity.SITE_URL + path, null);
        assertEquals(View.VISIBLE, activity.loadingOverlay.getVisibility());
        client.onPageFinished(activity.webView, MainActivity.SITE_URL + path);
        assertEquals(View.GONE, activity.loadingOverlay.getVisibility());
        return activity;
    }

    @Test
    public void settingsAndVideoQueue() {
        open(R.id.btnSettings, SettingsActivity.class, "/settings");
        open(R.id.btnVideoQueue, VideoQueueActivity.class, "/video-queue");
    }

    @Test
    public void videoModeCleansItsPage() {
        WebScreenActivity video = open(R.id.btnVideoMode, VideoModeActivity.class, "/video-mode");
        // Because open() already ran onPageFinished, the last load is the javascript: one that
        // video mode issues after its page finishes.
        assertTrue(shadowOf(video.webView).getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void queuingModeKeepsLinksInsideAndClearsItsCache() {
        WebScreenActivity queuing = open(R.id.btnQueuingMode, QueuingModeActivity.class, "/queuing-mode");
        ShadowWebView web = shadowOf(queuing.webView);
        WebViewClient client = web.getWebViewClient();
        // Returning true means the WebView does not load the request itself; the next line shows
        // the screen loads the foreign URL into its own view instead.
        assertTrue(client.shouldOverrideUrlLoading(queuing.webView, Requests.to("https://elsewhere.example/a")));
        assertEquals("https://elsewhere.example/a", web.getLastLoadedUrl());

        queuing.findViewById(R.id.btnClearCache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the work queued on the main looper lets the dialog's positive action finish, so
        // the toast and the clearCache call exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cache cleared successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(web.wasClearCacheCalled());
    }
}
