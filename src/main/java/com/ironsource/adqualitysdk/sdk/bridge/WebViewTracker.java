/*
 * Keeps one WebViewSession per tracked WebView and injects the configured script into a view's
 * page whenever its session is ready. trackView registers each view once with a page-start
 * listener and a layout-change listener. Both paths call startSession, which attaches the
 * session's web view client unless ExternalLinkHandler handles the view, then injects through
 * stopSession. init must run first, because startSession reads isActive and stopSession uses the
 * injector it builds. The first tracked view becomes the root whose WebView and SessionInfo are
 * exposed, and clearSessions detaches everything and resets that root.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {
   private boolean isDebug;
   boolean isEnabled;
   List<String> trackedViewsList;
   private boolean isActive;
   /**
    * Weak keys let a WebView be collected without clearSessions; membership here is what trackView
    * and onLayoutChange check.
    */
   private Map<WebView, WebViewSession> sessionsByView = new WeakHashMap<>();
   /**
    * Listeners are not stored per view, so clearSessions removes every listener from every
    * session.
    */
   private List<WebPageListener> listeners = new ArrayList<>();
   private WebViewScriptInjector trackerConfig;
   private String url;
   /**
    * The first session tracked; it stays the root until clearSessions, even as more views are
    * added.
    */
   private WebViewSession sessionRoot;

   /**
    * Builds the injector and sets isActive; without it startSession does nothing.
    */
   final void init(String jsUrl, List<String> viewsList, boolean trackerActive, boolean debugEnabled, boolean videoEndSupported, boolean breakOnError) {
      this.isActive = trackerActive;
      this.isDebug = debugEnabled;
      this.trackerConfig = new WebViewScriptInjector(jsUrl, breakOnError);
      this.isEnabled = videoEndSupported;
      this.trackedViewsList = viewsList;
   }

   public final void clearSessions() {
      Iterator iterator = this.sessionsByView.keySet().iterator();

      while(iterator.hasNext()) {
         WebView webView = (WebView)iterator.next();
         webView.removeOnLayoutChangeListener(this);
         WebViewSession sdkSession = this.sessionsByView.get(webView);
         Iterator listenerIterator = this.listeners.iterator();

         while(listenerIterator.hasNext()) {
            sdkSession.removeListener((WebPageListener)listenerIterator.next());
         }
      }

      // Cleared only after the loop, which reads listeners for each session.
      this.listeners.clear();
      this.sessionRoot = null;
      this.sessionsByView.clear();
   }

   public final WebView getRootWebView() {
      if (this.sessionRoot != null) {
         return this.sessionRoot.getWebView();
      }
      return null;
   }

   final SessionInfo getRootSessionInfo() {
      if (this.sessionRoot != null) {
         return this.sessionRoot.getSessionInfo();
      }
      return null;
   }

   @Override
   public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      try {
         // Layout changes on untracked views are ignored; any error is reported rather than thrown
         // out of the layout pass.
         if (v instanceof WebView && this.sessionsByView.containsKey((WebView)v)) {
            this.startSession((WebView)v);
         }
      } catch (Throwable e) {
         ErrorReporter.report(decode("", 16).intern(), decode("", 23).intern(), e, false);
      }

   }

   public final void trackView(WebView view) {
      // A null or already tracked view is ignored, so no view gets two sessions or duplicate
      // listeners.
      if (view != null && !this.sessionsByView.containsKey(view)) {
         String decoded = decode("", 9).intern();
         WebViewSession sdkSession = WebViewSession.getInstance(view, decoded, this.isDebug);
         if (this.sessionRoot == null) {
            this.sessionRoot = sdkSession;
         }

         this.sessionsByView.put(view, sdkSession);
         WebPageListener listener = this.createListener();
         this.listeners.add(listener);
         sdkSession.addListener(listener);
         // Tries at once; if the session is not ready yet, a later page start or layout change
         // retries.
         this.startSession(view);
         view.addOnLayoutChangeListener(this);
      }

   }

   public final void trackViews(List<WebView> views) {
      if (views != null) {
         Iterator iterator = views.iterator();

         while(iterator.hasNext()) {
            WebView view = (WebView)iterator.next();
            this.trackView(view);
         }
      }

   }

   private WebPageListener createListener() {
      return new WebPageListener() {
         public final void onPageStarted(WebView webView, String url) {
            if (webView != null) {
               WebViewTracker.this.startSession(webView);
            }

         }
      };
   }

   private void startSession(WebView view) {
      WebViewSession sdkSession = this.sessionsByView.get(view);
      // Needs both the active flag from init and a ready session; otherwise the call does nothing
      // until the next trigger.
      if (this.isActive && sdkSession.isReady()) {
         if (!ExternalLinkHandler.isHandled(view)) {
            sdkSession.attachWebViewClient();
         }
         this.stopSession(view);
      }

   }

   private void stopSession(WebView view) {
      // Injects the script from trackerConfig into the view's current page.
      this.trackerConfig.inject(view);
   }

   /**
    * URL-decodes the text with the charset name from decode, then parses it; empty text or any
    * failure yields an empty JSONObject, never null.
    */
   private static JSONObject parseJson(String encoded) {
      try {
         String msg = URLDecoder.decode(encoded, decode("", 5).intern());
         if (!TextUtils.isEmpty(msg)) {
            JSONObject jsonObject = new JSONObject(msg);
            return jsonObject;
         }
      } catch (Exception e) {
         SdkLogger.logError(decode("", 16).intern(), decode("", 18).intern(), e);
      }

      return new JSONObject();
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   @Override
   public final String getUrl(Object trackedObject) {
      return this.url;
   }

   private static void putViewVisibility(JSONObject data, WebView webView) {
      if (webView != null) {
         try {
            String key = TrackingKeys.WINDOW_ATTACHED;
            // Attachment is judged by a non-null window token; a failed put leaves the key out.
            boolean hasWindow = webView.getWindowToken() != null;
            data.put(key, hasWindow);
         } catch (JSONException e) {
         }
      }

   }

   abstract T createTrackedObject(WebView webView);

   @Override
   public final void addTrackingData(JSONObject dataObj, Object webView, Object trackedObject) {
      // Unchecked casts: callers must pass a WebView and the T that createTrackedObject made.
      this.addWebViewTrackingData(dataObj, (WebView)webView, (T)trackedObject);
   }

   public final void addWebViewTrackingData(JSONObject dataObj, WebView webView, T trackedObject) {
      putViewVisibility(dataObj, webView);
      super.addTrackingData(dataObj, webView, trackedObject);
   }

   private void removeTrackerKey(JSONObject dataObj, WebView webView, T trackedObject) {
      // Drops the tracker key before the base class adds its fields.
      dataObj.remove(TrackingKeys.TRACKER_KEY);
      super.addTrackingFields(dataObj, webView, trackedObject);
   }

   @Override
   public final void addTrackingFields(JSONObject infoData, Object webView, Object trackedObject) {
      this.removeTrackerKey(infoData, (WebView)webView, (T)trackedObject);
   }

   // Decodes an obfuscated string constant, two chars per block.
   private static String decode(String s, int length) {
      char[] chars = s != null ? s.toCharArray() : null;
      // The lock guards CipherState.position, a shared static cursor, so concurrent calls cannot
      // move each other's index.
      synchronized(CipherState.LOCK) {
         char[] result = new char[chars.length];
         CipherState.position = 0;

         char[] block;
         int i, sum;
         // Handles two chars at a time, so input length must be even; each pair goes through 16
         // subtraction rounds with a changing sum.
         for(block = new char[2]; CipherState.position < chars.length; CipherState.position += 2) {
            block[0] = chars[CipherState.position];
            block[1] = chars[CipherState.position + 1];
            i = 0;

            for(sum = '\uE370'; i < 16; ++i) {
               block[1] = (char)(block[1] - ((block[0] << 4) + '\uc50a' ^ block[0] + sum ^ (block[0] >>> 5) + '\u2003'));
               block[0] = (char)(block[0] - ((block[1] << 4) + '\u50ed' ^ block[1] + sum ^ (block[1] >>> 5) + '\u6660'));
               sum += -40503;
            }

            result[CipherState.position] = block[0];
            result[CipherState.position + 1] = block[1];
         }

         // Only the first length chars of the result are returned.
         return new String(result, 0, length);
      }
   }
}
