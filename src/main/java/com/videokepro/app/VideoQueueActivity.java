/*
 * Video queue screen: shows its path under the site address with PageClient mode 5.
 */
package com.videokepro.app;

import android.os.Bundle;

public final class VideoQueueActivity extends WebScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("/video-queue", 5);
    }
}
