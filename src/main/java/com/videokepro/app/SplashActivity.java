/*
 * Splash screen that waits for two things, the ads initialiser and a minimum display time; each
 * reports back on the main thread through a SplashActivityTask. navigateToMainIfReady opens
 * MainActivity only when both flags are set and the activity is not already finishing.
 */
package com.videokepro.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adsinit.AdsInitializer;

import app.listeners.SilentCallback;
import app.listeners.SplashActivityTask;
import app.view.ActivityHost;

/**
 * Shows while the ads initialise, for at least MIN_SPLASH_MS, then opens MainActivity.
 */
public final class SplashActivity extends AppCompatActivity implements ActivityHost {
    public static final long MIN_SPLASH_MS = 2000L;

    public boolean initialized;
    public boolean minDelayElapsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The initialiser runs on its own thread so that onCreate returns at once; runOnUiThread
        // brings its follow-up back to the main thread.
        new Thread(() -> {
            AdsInitializer.initialize(getApplicationContext(), new SilentCallback());
            runOnUiThread(new SplashActivityTask(this, 0));
        }).start();
        // Posted on the decor view, so the delayed task also runs on the main thread.
        getWindow().getDecorView().postDelayed(new SplashActivityTask(this, 1), MIN_SPLASH_MS);
    }

    // Opens MainActivity once, when both flags are set; the splash then finishes.
    public static void navigateToMainIfReady(SplashActivity activity) {
        // isFinishing stops a later call from starting MainActivity a second time after finish.
        if (activity.initialized && activity.minDelayElapsed && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
