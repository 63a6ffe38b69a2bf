/*
 * Immutable holder for the update check. The constructor only stores its arguments, and every
 * field is typed Object except the int notification id, so readers must cast the values back to
 * their real types.
 */
package com.google.android.gms.internal.ads;

/**
 * The update check's data: the current version name, the notification id, the activity that shows
 * the dialog, the store page URL and the notification channel id.
 */
public final class UpdateChecker {
    public final Object currentVersion;
    public final int notificationId;
    public final Object activity;
    public final Object storeUrl;
    public final Object channelId;

    public UpdateChecker(Object currentVersion, int notificationId, Object activity, Object storeUrl, Object channelId) {
        this.currentVersion = currentVersion;
        this.notificationId = notificationId;
        this.activity = activity;
        this.storeUrl = storeUrl;
        this.channelId = channelId;
    }
}
