/*
 * Runnable that records splash-screen progress on a SplashActivity and then calls
 * navigateToMainIfReady to act on the flags. Action 0 sets only initialized, while any other
 * action sets both minDelayElapsed and initialized. After a non-zero task both flags are therefore
 * true, whatever happened before.
 */
package app.listeners;

import com.videokepro.app.SplashActivity;

public final class SplashActivityTask implements Runnable {
    public final int action;

    public final SplashActivity activity;

    public SplashActivityTask(SplashActivity splashActivity, int i) {
        this.action = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SplashActivity splashActivity = this.activity;
                splashActivity.initialized = true;
                SplashActivity.navigateToMainIfReady(splashActivity);
                return;
            default:
                SplashActivity splashActivity2 = this.activity;
                splashActivity2.minDelayElapsed = true;
                splashActivity2.initialized = true;
                SplashActivity.navigateToMainIfReady(splashActivity2);
                return;
        }
    }
}
