/*
 * Opens a web page on its own screen. showURL packs the URL, title and orientation into the Intent
 * extras under the EXTRA_ keys, and onCreate reads them back from getIntent(). It sets the
 * orientation and title first, then loads the URL into a new WebView that fills the whole content
 * area.
 */
package com.dradatia.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page in a WebView, with the given title on its bar. The orientation is "portrait"
 * or "landscape"; any other value leaves it to the system.
 */
public class QyToolURLActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ORIENTATION = "orientation";

    public static void showURL(Activity activity, String url, String title, String orientation) {
        Intent intent = new Intent(activity, QyToolURLActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        activity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String orientation = getIntent().getStringExtra(EXTRA_ORIENTATION);
        // The literal comes first in equals, so a missing orientation extra (null) matches neither
        // branch and the system default stays, with no NullPointerException.
        if ("portrait".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("landscape".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        WebView webView = new WebView(this);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The WebView is the whole content view, so it is the only child under
        // android.R.id.content; the tests find it there.
        setContentView(webView);
        // The client is set before the first load, so links followed from the first page also stay
        // in this WebView.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
