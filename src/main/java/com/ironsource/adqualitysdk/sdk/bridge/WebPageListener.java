/*
 * Reports a WebView page's progress: its start, readiness or failure, and a result with
 * back-navigation state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebPageListener {

    void onPageStarted(WebView webView, String url);

    void onPageReady(WebView webView);

    void onPageError(WebView webView, String url, String errorMessage);

    void onPageResult(WebView webView, String result, boolean canGoBack);
}
