/*
 * Hosts the site in a WebView that can be driven by touch or by remote keys. onCreate wires up the
 * page, the action buttons and the screen buttons, then turns on cursor mode on a TV, shows the
 * controls and starts an update check. Every touch down and key down goes through showControls,
 * which restarts the single fade timer. In cursor mode the arrow keys move cursorX and cursorY,
 * updateCursorPosition places the cursor view, and centre or Enter sends a synthetic tap to the
 * WebView at that point.
 */
package com.videokepro.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.UpdateChecker;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.listeners.CursorModeToggleListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityTask;
import app.listeners.OrientationToggleListener;
import app.listeners.UpdateCheckContinuation;
import app.view.ActivityHost;
import app.web.PageClient;

/**
 * The sing-along site in a WebView, driven by touch or by a remote through an on-screen cursor,
 * with controls that show on use and fade when left alone.
 */
public final class MainActivity extends AppCompatActivity implements ActivityHost {
    public static final String SITE_URL = "https://singalong.example";
    public static final long CONTROLS_SHOWN_MS = 4000L;
    /**
     * Pixels per arrow press; from cursorX 100, one left press gives 60.
     */
    public static final float CURSOR_STEP = 40f;

    public WebView webView;
    public View overlayLayout;
    /**
     * Both flags must be true for the arrow keys to move the cursor; detectTvMode sets both on a
     * TV.
     */
    public boolean cursorAllowed;
    public boolean cursorEnabled;
    /**
     * Coordinates are local to the WebView: tapAtCursor sends them straight to the WebView, and
     * updateCursorPosition adds the WebView's position to place the cursor view.
     */
    public float cursorX;
    public float cursorY;

    /**
     * Kept as one instance so that showControls can remove the pending fade before posting it
     * again.
     */
    private final MainActivityTask fadeControls = new MainActivityTask(this, 3);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overlayLayout = findViewById(R.id.overlayLayout);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // PageClient runs in mode 1 here; the other screens pass modes 2 to 5.
        webView.setWebViewClient(new PageClient(this, 1));
        webView.loadUrl(SITE_URL);

        findViewById(R.id.btnHome).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.btnClearCache).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.btnBack).setOnClickListener(new MainActivityClickListener(this, 2));
        ImageButton cursorToggle = findViewById(R.id.btnCursor);
        cursorToggle.setOnClickListener(new CursorModeToggleListener(this, cursorToggle));
        View rotate = findViewById(R.id.btnRotate);
        rotate.setOnClickListener(new OrientationToggleListener((LinearLayout) findViewById(R.id.controls), this, rotate));
        int[] screenButtons = {R.id.btnQueuingMode, R.id.btnSettings, R.id.btnVideoMode, R.id.btnVideoQueue};
        Class<?>[] screens = {QueuingModeActivity.class, SettingsActivity.class, VideoModeActivity.class, VideoQueueActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Class<?> screen = screens[i];
            // screen is a per-iteration local, so each lambda keeps its own class. Both arrays
            // must stay the same length and order, because button i opens screen i.
            findViewById(screenButtons[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }

        detectTvMode();
        // Posted to the WebView's queue, so it runs on the main thread after onCreate returns.
        webView.post(new MainActivityTask(this, 0));
        showControls();
        checkForUpdate();
    }

    // Compares the store page's version with this one's, on the main thread.
    private void checkForUpdate() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without a version name there is nothing to compare, so no check starts.
            return;
        }
        // The store address ends with this package's name, so it follows the application id.
        UpdateChecker checker = new UpdateChecker(versionName, 1, this, "https://play.google.com/store/apps/details?id=" + getPackageName(), "updates");
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateCheckContinuation(checker).invoke(scope, continuation));
    }

    // On a TV the remote drives the page, so the cursor starts on.
    public void detectTvMode() {
        // The mask drops the night-mode bits, so a TV in night mode still matches.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            cursorAllowed = true;
            cursorEnabled = true;
            findViewById(R.id.cursor).setVisibility(View.VISIBLE);
        }
    }

    // Shows the controls and fades them CONTROLS_SHOWN_MS after the last call.
    public void showControls() {
        View controls = findViewById(R.id.controls);
        // Stops any fade already running and resets alpha, so a half-faded bar comes back fully
        // opaque.
        controls.animate().cancel();
        controls.setAlpha(1f);
        controls.setVisibility(View.VISIBLE);
        controls.removeCallbacks(fadeControls);
        // Example: calls at 0 ms and 3000 ms leave one pending fade, which runs at 7000 ms.
        controls.postDelayed(fadeControls, CONTROLS_SHOWN_MS);
    }

    // Centres the cursor's view on (cursorX, cursorY) of the WebView.
    public void updateCursorPosition() {
        View cursor = findViewById(R.id.cursor);
        // Example: with the WebView at x 0, cursorX 200 and a cursor 30 wide, x becomes 185.
        // Before layout the width is 0, so the view's corner rather than its centre sits on the
        // point.
        cursor.setX(webView.getX() + cursorX - cursor.getWidth() / 2f);
        cursor.setY(webView.getY() + cursorY - cursor.getHeight() / 2f);
    }

    public void refreshOverlayLayout() {
        // Null before onCreate has run, or when the layout lacks the view.
        if (overlayLayout != null) {
            overlayLayout.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch down shows the controls; the event still reaches the views.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            showControls();
        }
        return super.dispatchTouchEvent(event);
    }

    // While the cursor is on, the arrows move it and the centre key taps the page under it.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key up and other non-down actions pass straight through and do not show the controls.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        // Any key down shows the controls, even when the cursor is off.
        showControls();
        if (!cursorAllowed || !cursorEnabled) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                cursorX -= CURSOR_STEP;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                cursorX += CURSOR_STEP;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                cursorY -= CURSOR_STEP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                cursorY += CURSOR_STEP;
                break;
            // A tap leaves the cursor where it is, so there is no position update;
            // MainActivityTask kind 2 then runs at once on this thread.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                tapAtCursor();
                new MainActivityTask(this, 2).run();
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
        updateCursorPosition();
        // Consuming the arrow keys keeps the WebView from also handling them.
        return true;
    }

    private void tapAtCursor() {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, which makes a zero-length tap; each event is recycled
        // right after the WebView has handled it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent tap = MotionEvent.obtain(now, now, action, cursorX, cursorY, 0);
            webView.dispatchTouchEvent(tap);
            tap.recycle();
        }
    }
}
