/*
 * Settings screen: loads the site's settings path in PageClient mode 3 through
 * WebScreenActivity.showPage.
 */
package com.videokepro.app;

import android.os.Bundle;

public final class SettingsActivity extends WebScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("/settings", 3);
    }
}
