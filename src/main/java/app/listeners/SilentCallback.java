package app.listeners;

import adsinit.InitCallback;
import adsinit.InitStatus;

/**
 * No-op listener for initialization calls that require a callback.
 */
public final class SilentCallback implements InitCallback {
    // The completion status is ignored
    @Override
    public final void onComplete(InitStatus status) {
    }
}
