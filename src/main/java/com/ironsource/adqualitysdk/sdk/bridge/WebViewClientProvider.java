/*
 * Factory method that returns a WebViewClient for use with a WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

public interface WebViewClientProvider {

    WebViewClient createWebViewClient();
}
