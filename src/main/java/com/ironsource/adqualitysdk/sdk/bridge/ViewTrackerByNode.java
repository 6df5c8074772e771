/*
 * Tracks a web view through the root view that ViewUtils.getRootView returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ViewTrackerByNode extends WebViewTracker {
   @Override
   final Object createTrackedObject(WebView webView) {
      return ViewUtils.getRootView(webView);
   }
}
