/*
 * Tracks a web view through the activity that ViewUtils.getActivity returns for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ViewTrackerByRoot extends WebViewTracker {
   @Override
   final Object createTrackedObject(WebView webView) {
      return ViewUtils.getActivity(webView);
   }
}
