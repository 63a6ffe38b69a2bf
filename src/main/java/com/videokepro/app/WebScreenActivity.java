/*
 * Base for the single-page screens. showPage sets the layout, turns on JavaScript and DOM storage,
 * gives the WebView a PageClient in the screen's mode, and loads the path appended to the site
 * address, for example "/settings".
 */
package com.videokepro.app;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.view.ActivityHost;
import app.web.PageClient;

/**
 * A screen that shows one page of the site in its WebView, with PageClient in the screen's mode.
 */
public abstract class WebScreenActivity extends AppCompatActivity implements ActivityHost {
    public WebView webView;
    public View loadingOverlay;

    @SuppressLint("SetJavaScriptEnabled")
    protected void showPage(String path, int mode) {
        setContentView(R.layout.activity_web);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PageClient(this, mode));
        webView.loadUrl(MainActivity.SITE_URL + path);
    }
}
