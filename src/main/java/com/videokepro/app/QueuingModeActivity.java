/*
 * Queuing screen: shows its page through WebScreenActivity in PageClient mode 2, reveals the
 * clear-cache button, and asks for confirmation before acting.
 */
package com.videokepro.app;

import android.os.Bundle;
import android.view.View;

import app.listeners.ConfirmDialogListener;
import app.view.AlertParams;

import dialogs.AlertDialogBuilder;

/**
 * The queuing page; every link stays inside its WebView, and its cache can be cleared.
 */
public final class QueuingModeActivity extends WebScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showPage sets the content view, so it must run before findViewById looks up the button.
        showPage("/queuing-mode", 2);
        View clearCache = findViewById(R.id.btnClearCache);
        clearCache.setVisibility(View.VISIBLE);
        clearCache.setOnClickListener(v -> {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertParams params = builder.params;
            params.title = "Clear Cache";
            params.message = "Are you sure you want to clear the cache?";
            params.positiveText = "Yes";
            // The Yes handler is ConfirmDialogListener kind 1; No has no listener and only closes
            // the dialog.
            params.positiveListener = new ConfirmDialogListener(this, 1);
            params.negativeText = "No";
            builder.create().show();
        });
    }
}
