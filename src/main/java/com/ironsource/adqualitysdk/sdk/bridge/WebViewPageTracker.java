/*
 * Tracks page activity of one WebView per tracker and passes it on as WebPageListener events to
 * every registered listener. getInstance keeps one tracker per WebView in a weakly keyed map. Each
 * tracker wraps its WebView in a WebViewBridge and installs a WebViewClient and a WebChromeClient
 * that turn load, navigation, prompt and progress callbacks into onPageReady, onPageResult,
 * onPageError and onPageStarted. URLs that start with the configured scheme are consumed and
 * reported as errors, not loaded. attachWebViewClient and attachChromeClient install new client
 * instances, which restarts their per-client state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewPageTracker implements WebPageListener {
    /**
     * Weak keys let an entry go once nothing else strongly reaches its WebView; the map has no
     * locking of its own.
     */
    private static Map<WebView, WebViewPageTracker> instances = new WeakHashMap<WebView, WebViewPageTracker>();

    /**
     * A HashSet, so adding the same listener twice registers it once.
     */
    private Set<WebPageListener> listeners = new HashSet<WebPageListener>();
    WebViewBridge bridge;
    /**
     * Prefix that marks messages sent from page content; matching URLs are never loaded.
     */
    String scheme;
    /**
     * When true and no custom client is configured, ordinary navigations go to
     * ExternalLinkHandler.
     */
    boolean openExternal;

    private WebViewPageTracker(WebView webView, String scheme, boolean openExternal) {
        this.scheme = scheme;
        bridge = new WebViewBridge(webView);
        this.openExternal = openExternal;
        bridge.setWebViewClient(new WebViewClient() {
            // loading is true between a page start and the next finish or override; pageFinished
            // stays true once any page has finished or been overridden.
            private boolean loading = false;
            private boolean pageFinished=false;
            private String originalUrl = null;

            @Override
            public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // A page start is reported to listeners as onPageReady, the same event that
                // onPageFinished sends.
                onPageReady(webView);
                loading = true;
            }

            @Override
            public final void onPageFinished(WebView webView, String url) {
                onPageReady(webView);
                loading = false;
                pageFinished=true;
                // Only the first finished page sets originalUrl; later finishes keep it as the
                // baseline for isUrlChanged.
                if (originalUrl == null) {
                    originalUrl = webView.getOriginalUrl();
                }
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Scheme URLs are checked first and return true, so the WebView never loads them
                // and onPageResult is not sent for them.
                if (handleCustomScheme(webView, url)) {
                    return true;
                }
                if (originalUrl == null) {
                    originalUrl = webView.getOriginalUrl();
                }
                // The flag tells listeners whether the navigation follows an earlier load or moved
                // away from the first page's URL.
                onPageResult(webView, url, isUrlChanged(webView));
                pageFinished=true;
                loading = false;
                // ExternalLinkHandler's result decides whether the WebView skips loading; with a
                // custom client or openExternal false, the WebView loads the URL itself.
                if (!hasCustomClient() && openExternal) {
                    return ExternalLinkHandler.handle(webView, url);
                }
                return false;
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The request-based overload sends the URL string through the same path, so both
                // callback forms behave alike.
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }

            private boolean hasCustomClient() {
                ClientCallbacks config = bridge.getConfig();
                // A client that is exactly WebViewClient counts as no custom client; only a
                // subclass counts.
                return config.createWebViewClient() != null &&
                        !config.createWebViewClient().getClass().equals(WebViewClient.class);
            }

            private boolean isUrlChanged(WebView webView) {
                // Example: first finish records A as originalUrl; if the WebView later reports B,
                // this returns true even when no load is in progress.
                return (loading && pageFinished)||(webView.getOriginalUrl() != null && originalUrl != null && !webView.getOriginalUrl().equals(originalUrl));
            }

            private boolean handleCustomScheme(WebView webView, String url) {
                if (url.startsWith(scheme)) {
                    originalUrl = webView.getOriginalUrl();
                    // The text after the prefix is sent as the description, with the scheme itself
                    // as the error code.
                    String message = url.substring(scheme.length());
                    onPageError(webView, scheme, message);
                    return true;
                }
                return false;
            }
        });
        bridge.setWebChromeClient(new WebChromeClient() {
            // Lets only the first time progress reaches 100 trigger onPageReady for this chrome
            // client.
            private boolean reported;
            @Override
            public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                // The prompt message is passed as the url argument of onPageStarted; returning
                // false leaves the prompt to the WebView's default handling.
                onPageStarted(webView, message);
                return false;
            }

            @Override
            public final void onProgressChanged(WebView webView, int progress) {
                if (progress == 100 && !reported) {
                    reported = true;
                    onPageReady(webView);
                }
            }
        });
    }

    /**
     * Only the first call for a WebView uses scheme and openExternal; later calls return the
     * existing tracker and ignore both arguments.
     */
    public static WebViewPageTracker getInstance(WebView webView, String scheme, boolean openExternal) {
        WebViewPageTracker tracker = instances.get(webView);
        if (tracker == null) {
            tracker = new WebViewPageTracker(webView, scheme, openExternal);
            instances.put(webView, tracker);
        }
        return tracker;
    }

    /**
     * A new client starts with loading and pageFinished false and a null originalUrl, so
     * URL-change detection starts over.
     */
    public final void attachWebViewClient() {
        bridge.setWebViewClient(new WebViewClient() {
            private boolean loading = false;
            private boolean pageFinished=false;
            private String originalUrl = null;

            @Override
            public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
                onPageReady(webView);
                loading = true;
            }

            @Override
            public final void onPageFinished(WebView webView, String url) {
                onPageReady(webView);
                loading = false;
                pageFinished=true;
                if (originalUrl == null) {
                    originalUrl = webView.getOriginalUrl();
                }
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (handleCustomScheme(webView, url)) {
                    return true;
                }
                if (originalUrl == null) {
                    originalUrl = webView.getOriginalUrl();
                }
                onPageResult(webView, url, isUrlChanged(webView));
                pageFinished=true;
                loading = false;
                if (!hasCustomClient() && openExternal) {
                    return ExternalLinkHandler.handle(webView, url);
                }
                return false;
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }

            private boolean hasCustomClient() {
                ClientCallbacks config = bridge.getConfig();
                return config.createWebViewClient() != null &&
                        !config.createWebViewClient().getClass().equals(WebViewClient.class);
            }

            private boolean isUrlChanged(WebView webView) {
                return (loading && pageFinished)||(webView.getOriginalUrl() != null && originalUrl != null && !webView.getOriginalUrl().equals(originalUrl));
            }

            private boolean handleCustomScheme(WebView webView, String url) {
                if (url.startsWith(scheme)) {
                    originalUrl = webView.getOriginalUrl();
                    String message = url.substring(scheme.length());
                    onPageError(webView, scheme, message);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The new chrome client's progress flag starts false, so the next time progress reaches 100
     * onPageReady fires again.
     */
    public final void attachChromeClient() {
        bridge.setWebChromeClient(new WebChromeClient() {
            private boolean reported;
            @Override
            public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                onPageStarted(webView, message);
                return false;
            }

            @Override
            public final void onProgressChanged(WebView webView, int progress) {
                if (progress == 100 && !reported) {
                    reported = true;
                    onPageReady(webView);
                }
            }
        });
    }

    public final void addListener(WebPageListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(WebPageListener listener) {
        listeners.remove(listener);
    }

    public final boolean isReady() {
        return bridge.isReady();
    }

    public final WebView getWebView() {
        return bridge.getWebView();
    }

    public final ClientCallbacks getConfig() {
        return bridge.getConfig();
    }

    @Override
    public final void onPageReady(WebView webView) {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; null entries are skipped.
        for (WebPageListener listener : new HashSet<WebPageListener>(listeners)) {
            if (listener != null) {
                listener.onPageReady(webView);
            }
        }
    }

    @Override
    public final void onPageError(WebView webView, String errorCode, String description) {
        for (WebPageListener listener : new HashSet<WebPageListener>(listeners)) {
            if (listener != null) {
                listener.onPageError(webView, errorCode, description);
            }
        }
    }

    @Override
    public final void onPageResult(WebView webView, String url, boolean loadingStarted) {
        for (WebPageListener listener : new HashSet<WebPageListener>(listeners)) {
            if (listener != null) {
                listener.onPageResult(webView, url, loadingStarted);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url) {
        for (WebPageListener listener : new HashSet<WebPageListener>(listeners)) {
            if (listener != null) {
                listener.onPageStarted(webView, url);
            }
        }
    }
}
