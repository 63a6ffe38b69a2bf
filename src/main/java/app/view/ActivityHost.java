/*
 * One-method interface for starting an Intent; the activities here satisfy it through
 * Activity.startActivity.
 */
package app.view;

import android.content.Intent;

/**
 * What can start an activity; the app's activities are hosts.
 */
public interface ActivityHost {

    void startActivity(Intent intent);
}
