/*
 * Video mode screen: loads its path under the site address with PageClient mode 4.
 */
package com.videokepro.app;

import android.os.Bundle;

public final class VideoModeActivity extends WebScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("/video-mode", 4);
    }
}
