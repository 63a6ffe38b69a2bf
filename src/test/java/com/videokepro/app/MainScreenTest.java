/*
 * Drives MainActivity and SplashActivity under Robolectric's paused main looper: each test starts
 * from a freshly set-up MainActivity, presses buttons by id, sends D-pad key downs and moves
 * simulated time to check navigation, cursor mode, control fading and page-load handling.
 */
package com.videokepro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;
    private ShadowWebView web;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = shadowOf(main.webView);
        // idle(0) runs tasks already due, such as those posted during setup, without moving the
        // clock.
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private void key(int code) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void splashOpensMainOnceAfterItsMinimumTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After MIN_SPLASH_MS the splash starts MainActivity and finishes; calling
        // navigateToMainIfReady again starts nothing, so the move happens once.
        idle(SplashActivity.MIN_SPLASH_MS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        SplashActivity.navigateToMainIfReady(splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeBackAndClearCacheButtons() {
        // The site URL is already loaded by setup.
        assertEquals(MainActivity.SITE_URL, web.getLastLoadedUrl());
        main.webView.loadUrl("https://singalong.example/song/1");
        click(R.id.btnHome);
        assertEquals(MainActivity.SITE_URL, web.getLastLoadedUrl());

        // Back does nothing while the view cannot go back and calls goBack once it can.
        click(R.id.btnBack);
        assertEquals(0, web.getGoBackInvocations());
        web.setCanGoBack(true);
        click(R.id.btnBack);
        assertEquals(1, web.getGoBackInvocations());

        click(R.id.btnClearCache);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast is checked only after idle(0), once queued main-looper work has run.
        idle(0);
        assertEquals("Cache and Cookies cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cursorModeMovesAndTapsWithTheRemote() {
        View cursor = main.findViewById(R.id.cursor);
        assertEquals(View.GONE, cursor.getVisibility());
        // With cursor mode off, a D-pad press leaves cursorX at 0.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0f, main.cursorX, 0f);

        click(R.id.btnCursor);
        assertEquals("Cursor Mode: ON", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cursor.getVisibility());
        float x = main.cursorX;
        // Each right press adds CURSOR_STEP to cursorX, and the cursor view is centred on that x,
        // offset by the web view's left edge, within half a pixel.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(x + MainActivity.CURSOR_STEP, main.cursorX, 0f);
        assertEquals(main.webView.getX() + main.cursorX - cursor.getWidth() / 2f, cursor.getX(), 0.5f);
        // A center press scales the cursor; 100 ms later the scale is about 1.1.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        idle(100);
        assertEquals(1.1f, cursor.getScaleX(), 0.01f);

        click(R.id.btnCursor);
        assertEquals("Cursor Mode: OFF (Remote Mode)", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cursor.getVisibility());
        // With the mode off again, the cursor hides and D-pad presses stop moving cursorX.
        x = main.cursorX;
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(x, main.cursorX, 0f);
    }

    @Test
    @Config(qualifiers = "television")
    public void aTvStartsInCursorMode() {
        // The television qualifier makes a fresh activity both allow and enable cursor mode, so
        // the cursor shows at once.
        assertTrue(main.cursorAllowed && main.cursorEnabled);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cursor).getVisibility());
    }

    @Test
    public void rotateTogglesTheControlsWhichFadeWhenLeftAlone() {
        LinearLayout controls = main.findViewById(R.id.controls);
        click(R.id.btnRotate);
        assertEquals(LinearLayout.VERTICAL, controls.getOrientation());
        click(R.id.btnRotate);
        assertEquals(LinearLayout.HORIZONTAL, controls.getOrientation());
        // showControls restarts the fade timer: CONTROLS_SHOWN_MS - 100 after the second show the
        // controls are still visible, and 1000 ms later, 900 past the timeout, they are gone.
        idle(MainActivity.CONTROLS_SHOWN_MS - 100);
        main.showControls();
        idle(MainActivity.CONTROLS_SHOWN_MS - 100);
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(1000);
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void pageLoadsShowTheOverlayAndOutsideLinksLeave() {
        WebViewClient client = web.getWebViewClient();
        // The overlay shows from page start to page finish, and finishing also loads a javascript:
        // URL into the view.
        client.onPageStarted(main.webView, MainActivity.SITE_URL, null);
        assertEquals(View.VISIBLE, main.overlayLayout.getVisibility());
        client.onPageFinished(main.webView, MainActivity.SITE_URL);
        assertEquals(View.GONE, main.overlayLayout.getVisibility());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));

        // Links under SITE_URL stay in the web view; others such as tel: are consumed and passed
        // on as ACTION_VIEW.
        assertFalse(client.shouldOverrideUrlLoading(main.webView, Requests.to(MainActivity.SITE_URL + "/songs")));
        assertTrue(client.shouldOverrideUrlLoading(main.webView, Requests.to("tel:12345")));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tel:12345", intent.getDataString());
    }
}
