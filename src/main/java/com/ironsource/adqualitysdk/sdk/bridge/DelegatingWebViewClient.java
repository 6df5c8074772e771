/*
 * Combines two WebView clients into one. For each callback, the secondary client runs inside a try
 * block, and any Throwable it raises goes to ErrorReporter.report. The primary then runs when it
 * is non-null; otherwise the inherited WebViewClient behaviour usually applies. Returned values
 * come from the primary or from super, with two exceptions: onRenderProcessGone answers true on
 * its own when there is no primary, and in the two URL-loading checks a true from the secondary
 * decides the result and is pushed down into a primary that is itself a DelegatingWebViewClient.
 * The invoke method hands out either wrapped client by name. Two static helpers build the strings
 * passed to the error reporter, each locking its own shared cipher state while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Forwards every callback to the secondary client first (errors are reported and swallowed),
 * then to the primary client, or to the default implementation when there is none.
 */
public class DelegatingWebViewClient extends WebViewClient implements CallHandler, WebViewClientProvider {
    // Control-flow counters; their parity selects some of the branches below.
    private static int flowIndex = 0;
    /**
     * Paired with flowIndex: methods alternate which of the two they read and which they write.
     * Both are static, so every instance shares them, and no returned value depends on them.
     */
    private static int flowSeed = 1;
    /**
     * Round keys for decodeKeyed, which clones this array on every call and passes only the copy
     * to permuteKeys. Its block loop reads entries 0 through 17, so decoding any non-empty input
     * needs at least 18 keys here.
     */
    private static int[] keySchedule = {};
    /**
     * Four 16-bit keys for decryptText. shiftLeftKey0 and shiftRightKey0 are added to the left-
     * and right-shifted first char when the second char is updated; the two key-1 fields play the
     * same part when the first char is updated from the second.
     */
    private static char shiftLeftKey0 = '\u0080';
    private static char shiftRightKey1 = '\u020c';
    private static char shiftRightKey0 = '\uc9c8';
    private static char shiftLeftKey1 = '\ue0bd';

    /**
     * Client whose answers are returned. It may be null, and then most callbacks fall back to the
     * inherited WebViewClient implementation.
     */
    private WebViewClient primaryClient;
    /**
     * Client notified first on each callback. Its return values are discarded except for a true
     * from either shouldOverrideUrlLoading overload. If this is null, each forwarded call throws
     * NullPointerException inside the try, and that exception is reported like any other.
     */
    private WebViewClient secondaryClient;

    /**
     * Stores both references as given, without null checks. A primary that is itself a
     * DelegatingWebViewClient is recognised by the URL-loading paths and receives forced
     * notifications from them.
     */
    public DelegatingWebViewClient(WebViewClient primaryClient, WebViewClient secondaryClient) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
    }

    /**
     * Returns the primary client itself rather than this wrapper, so the caller gets the inner
     * client.
     */
    @Override
    public final WebViewClient createWebViewClient() {
        int i = flowSeed + 21;
        flowIndex = i % 128;
        int i1 = i % 2;
        WebViewClient client = this.primaryClient;
        int i2 = flowIndex + 115;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        return client;
    }

    /**
     * Returns the secondary typed as Object; invoke uses it to answer the second of its two
     * recognised names.
     */
    private Object getSecondaryClient() {
        int i = flowSeed + 27;
        flowIndex = i % 128;
        int i1 = i % 2;
        WebViewClient client = this.secondaryClient;
        int i2 = flowSeed + 31;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((DelegatingWebViewClient) null).superHashCode();
        }
        return client;
    }

    /**
     * Decides whether the string URL overload may consult the primary. The answer is false for
     * null or for an instance whose exact runtime class is WebViewClient, and true for any
     * subclass. For example, new WebViewClient() gives false, while an anonymous new
     * WebViewClient() {} gives true because its getClass() is the anonymous subclass.
     */
    private boolean isPrimaryCustom() {
        // The null test must come first, since calling getClass() on a null primary would throw.
        if (this.primaryClient == null || this.primaryClient.getClass().equals(WebViewClient.class)) {
            return false;
        }
        int i = flowSeed + 73;
        flowIndex = i % 128;
        int i1 = i % 2;
        int i2 = flowIndex + 107;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 92 / 0;
        }
        return true;
    }

    /**
     * Entry for the string overload; delegation starts with the force flag off, so the secondary's
     * own answer decides whether propagation happens.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int i = flowIndex + 31;
        flowSeed = i % 128;
        boolean z = delegateUrlLoading(webView, url, false);
        int i1 = flowIndex + 59;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    /**
     * z is a force flag: when true, the secondary is still notified, but the method returns true
     * regardless and passes the URL further down. Trace with z false: the secondary says false and
     * a custom primary says true, so the result is true from the primary. Had the secondary said
     * true, the result would be true and the primary's own answer would not be asked for.
     */
    private boolean delegateUrlLoading(WebView webView, String str, boolean z) {
        try {
            // A throw here, or from the nested propagation below, lands in the catch, is reported,
            // and handling continues to the primary as though the secondary had answered false.
            boolean handled = this.secondaryClient.shouldOverrideUrlLoading(webView, str);
            if (!handled) {
                int i = flowIndex + 57;
                flowSeed = i % 128;
                int i1 = i % 2;
            }
            if (handled || z) {
                // Forcing z to true makes the nested wrapper notify its own secondary and keep
                // descending, so each secondary in a chain of delegating primaries sees the URL.
                // The nested return value is dropped because this level already answers true.
                if (this.primaryClient instanceof DelegatingWebViewClient) {
                    int i = flowIndex + 105;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    ((DelegatingWebViewClient) this.primaryClient).delegateUrlLoading(webView, str, true);
                }
                return true;
            }
        } catch (Throwable th) {
            // The two helper results become the first two arguments to ErrorReporter.report,
            // followed by the throwable and false. Each helper's second argument is the number of
            // chars it keeps. Here getPackedPositionForGroup(0) is 0, so the sign term adds
            // nothing and decryptText keeps 50 chars.
            String s1 = decodeKeyed(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 22).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(s1, decryptText("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 50).intern(), th, false);
        }
        // Reached when the secondary declined or threw. A plain WebViewClient primary is skipped
        // in favour of super, which runs the same base implementation.
        if (isPrimaryCustom()) {
            boolean shouldOverrideUrlLoading;
            try {
                shouldOverrideUrlLoading = this.primaryClient.shouldOverrideUrlLoading(webView, str);
            } catch (Throwable th) {
                String s1 = decodeKeyed(new int[]{}, android.os.Process.getGidForName("") + 23).intern();
                int[] is = {};
                float maxVolume = AudioTrack.getMaxVolume();
                ErrorReporter.report(s1, decodeKeyed(is, 53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), th, false);
                return super.shouldOverrideUrlLoading(webView, str);
            }
            int i = flowIndex + 83;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int i1 = 18 / 0;
            }
            return shouldOverrideUrlLoading;
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }

    /**
     * Request-based overload; delegation starts with the force flag off.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = flowSeed + 117;
        flowIndex = i % 128;
        return delegateRequestLoading(webView, webResourceRequest, false);
    }

    /**
     * Same shape as delegateUrlLoading, except that any non-null primary is asked, including a
     * plain WebViewClient, because a simple null test replaces isPrimaryCustom. When that primary
     * throws, the failure is reported and super's answer is returned.
     */
    private boolean delegateRequestLoading(WebView webView, WebResourceRequest webResourceRequest, boolean z) {
        try {
            boolean handled = this.secondaryClient.shouldOverrideUrlLoading(webView, webResourceRequest);
            if (!handled) {
                int i = flowSeed + 91;
                flowIndex = i % 128;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (!z) {
                    int i1 = flowIndex + 55;
                    flowSeed = i1 % 128;
                    int i2 = i1 % 2;
                }
            }
            // Both sides of the parity test below make the same forced call, so the branch taken
            // does not change what the nested wrapper receives.
            if (handled || z) {
                if (this.primaryClient instanceof DelegatingWebViewClient) {
                    int i = flowIndex + 75;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    if (i1 == 0) {
                        ((DelegatingWebViewClient) this.primaryClient).delegateRequestLoading(webView, webResourceRequest, true);
                    } else {
                        ((DelegatingWebViewClient) this.primaryClient).delegateRequestLoading(webView, webResourceRequest, true);
                    }
                }
                return true;
            }
        } catch (Throwable th) {
            // Same report pattern as the string overload. getPackedPositionType(0L) is 0, so the
            // first helper keeps 22 chars.
            ErrorReporter.report(decodeKeyed(new int[]{}, 22 - ExpandableListView.getPackedPositionType(0L)).intern(), decryptText("", 54 - (android.os.Process.myPid() >> 22)).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i = flowSeed + 27;
            flowIndex = i % 128;
            int i1 = i % 2;
            try {
                return this.primaryClient.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable th) {
                // A throwing primary is reported, and control falls through to super.
                ErrorReporter.report(decodeKeyed(new int[]{}, 22 - TextUtils.indexOf("", "")).intern(), decryptText("", 56 - Color.green(0)).intern(), th, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    /**
     * Only the secondary call is guarded; an exception from the primary propagates to whoever
     * invoked this callback.
     */
    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            this.secondaryClient.onPageStarted(webView, str, bitmap);
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, 21 - MotionEvent.axisFromString("")).intern(), decodeKeyed(new int[]{}, 34 - KeyEvent.getDeadChar(0, 0)).intern(), th, false);
        }
        if (this.primaryClient == null) {
            super.onPageStarted(webView, str, bitmap);
            return;
        }
        int i1 = flowSeed + 87;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        this.primaryClient.onPageStarted(webView, str, bitmap);
        int i3 = flowIndex + 29;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Secondary first, then the primary or super; as in onPageStarted, an exception from the
     * primary is not caught here.
     */
    @Override
    public void onPageFinished(WebView webView, String str) {
        int i = flowSeed + 9;
        flowIndex = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onPageFinished(webView, str);
        } catch (Throwable th) {
            int[] is = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeKeyed(is, 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), decodeKeyed(new int[]{}, TextUtils.getOffsetBefore("", 0) + 35).intern(), th, false);
        }
        if (this.primaryClient == null) {
            super.onPageFinished(webView, str);
            int i3 = flowIndex + 73;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        this.primaryClient.onPageFinished(webView, str);
    }

    /**
     * Fires once per loaded resource, so a secondary that keeps throwing produces one report per
     * resource.
     */
    @Override
    public void onLoadResource(WebView webView, String str) {
        int i = flowSeed + 101;
        flowIndex = i % 128;
        try {
            this.secondaryClient.onLoadResource(webView, str);
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            String s1 = decodeKeyed(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22).intern();
            int[] is = {};
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(s1, decodeKeyed(is, 35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i2 = flowIndex + 39;
            flowSeed = i2 % 128;
            this.primaryClient.onLoadResource(webView, str);
            if (i2 % 2 == 0) {
                int i3 = 33 / 0;
            }
            return;
        }
        super.onLoadResource(webView, str);
    }

    /**
     * The secondary may inspect the request, but any response it returns is discarded; only the
     * primary's response, or super's when there is no primary, is served. For example, if the
     * secondary returns a response and the primary returns null, the WebView gets null and loads
     * the resource itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        int i = flowIndex + 7;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.shouldInterceptRequest(webView, str);
        } catch (Throwable th) {
            int[] is = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(decodeKeyed(is, 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), decryptText("", android.os.Process.getGidForName("") + 44).intern(), th, false);
        }
        if (this.primaryClient == null) {
            WebResourceResponse shouldInterceptRequest = super.shouldInterceptRequest(webView, str);
            int i3 = flowIndex + 37;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return shouldInterceptRequest;
        }
        return this.primaryClient.shouldInterceptRequest(webView, str);
    }

    /**
     * Request overload with the same rule: the secondary's WebResourceResponse is ignored, and the
     * primary or super supplies the result.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        int i = flowIndex + 107;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.shouldInterceptRequest(webView, webResourceRequest);
            if (i1 == 0) {
                ((DelegatingWebViewClient) null).superHashCode();
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, 22 - TextUtils.getTrimmedLength("")).intern(), decryptText("", TextUtils.lastIndexOf("", '0', 0, 0) + 44).intern(), th, false);
        }
        if (this.primaryClient == null) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        int i4 = flowSeed + 21;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return this.primaryClient.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Both Message arguments reach both clients unchanged; with no primary, the inherited handler
     * decides which one to send.
     */
    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message2) {
        try {
            this.secondaryClient.onTooManyRedirects(webView, message, message2);
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22).intern(), decodeKeyed(new int[]{}, 39 - ExpandableListView.getPackedPositionType(0L)).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i = flowSeed + 29;
            flowIndex = i % 128;
            int i1 = i % 2;
            this.primaryClient.onTooManyRedirects(webView, message, message2);
            int i2 = flowSeed + 125;
            flowIndex = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 79 / 0;
            }
            return;
        }
        super.onTooManyRedirects(webView, message, message2);
        int i = flowIndex + 25;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Legacy error overload carrying an error code, description and URL; the same arguments go to
     * both clients, and only the secondary call is guarded.
     */
    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        int i1 = flowSeed + 73;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        try {
            this.secondaryClient.onReceivedError(webView, i, str, str2);
            if (i2 != 0) {
                int i5 = 69 / 0;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, 21 - ExpandableListView.getPackedPositionChild(0L)).intern(), decryptText("", ExpandableListView.getPackedPositionType(0L) + 36).intern(), th, false);
        }
        if (this.primaryClient != null) {
            this.primaryClient.onReceivedError(webView, i, str, str2);
            int i5 = flowIndex + 115;
            flowSeed = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        super.onReceivedError(webView, i, str, str2);
    }

    /**
     * Both messages are forwarded unchanged; with no primary, the inherited implementation chooses
     * between them.
     */
    @Override
    public void onFormResubmission(WebView webView, Message message, Message message2) {
        int i = flowIndex + 55;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onFormResubmission(webView, message, message2);
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, 22 - KeyEvent.keyCodeFromString("")).intern(), decryptText("", 39 - View.resolveSize(0, 0)).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i3 = flowIndex + 107;
            flowSeed = i3 % 128;
            this.primaryClient.onFormResubmission(webView, message, message2);
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        super.onFormResubmission(webView, message, message2);
        int i3 = flowSeed + 117;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * z, the platform's reload flag, is forwarded unchanged to both clients.
     */
    @Override
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        int i = flowSeed + 113;
        flowIndex = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.doUpdateVisitedHistory(webView, str, z);
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 22).intern(), decryptText("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 43).intern(), th, false);
        }
        if (this.primaryClient != null) {
            this.primaryClient.doUpdateVisitedHistory(webView, str, z);
            return;
        }
        super.doUpdateVisitedHistory(webView, str, z);
        int i3 = flowIndex + 97;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The same SslErrorHandler instance reaches both clients; with no primary, the inherited
     * WebViewClient implementation responds to it.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            this.secondaryClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            String s = decodeKeyed(new int[]{}, 21 - android.os.Process.getGidForName("")).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(s, decryptText("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38).intern(), th, false);
        }
        if (this.primaryClient == null) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            int i = flowIndex + 91;
            flowSeed = i % 128;
            int i1 = i % 2;
            return;
        }
        int i = flowIndex + 15;
        flowSeed = i % 128;
        int i1 = i % 2;
        this.primaryClient.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * The shared ClientCertRequest goes to both clients; with no primary, the inherited handling
     * applies.
     */
    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        int i = flowSeed + 51;
        flowIndex = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable th) {
            String s = decodeKeyed(new int[]{}, 22 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            int[] is = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(s, decodeKeyed(is, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 48).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i3 = flowIndex + 91;
            flowSeed = i3 % 128;
            this.primaryClient.onReceivedClientCertRequest(webView, clientCertRequest);
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i4 = flowSeed + 27;
            flowIndex = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    /**
     * The HttpAuthHandler and the host and realm strings go unchanged to both clients; with no
     * primary, super handles the request.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
        int i = flowSeed + 83;
        flowIndex = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
        } catch (Throwable th) {
            String s2 = decodeKeyed(new int[]{}, android.os.Process.getGidForName("") + 23).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(s2, decryptText("", 46 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), th, false);
        }
        if (this.primaryClient != null) {
            this.primaryClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
            int i3 = flowSeed + 77;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, str, str2);
    }

    /**
     * The secondary's boolean is discarded; only the primary decides whether the key event is
     * consumed, or super when there is none.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        int i = flowIndex + 71;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), decryptText("", 43 - TextUtils.getTrimmedLength("")).intern(), th, false);
        }
        if (this.primaryClient != null) {
            return this.primaryClient.shouldOverrideKeyEvent(webView, keyEvent);
        }
        boolean shouldOverrideKeyEvent = super.shouldOverrideKeyEvent(webView, keyEvent);
        int i2 = flowSeed + 39;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 70 / 0;
        }
        return shouldOverrideKeyEvent;
    }

    /**
     * Notification-only callback, so the secondary and the primary both simply see the event in
     * turn.
     */
    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.secondaryClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 22).intern(), decodeKeyed(new int[]{}, 40 - TextUtils.indexOf("", "", 0)).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i1 = flowSeed + 111;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
            this.primaryClient.onUnhandledKeyEvent(webView, keyEvent);
            int i3 = flowIndex + 15;
            flowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        super.onUnhandledKeyEvent(webView, keyEvent);
    }

    /**
     * f and f2, the old and new scale, are forwarded unchanged to both clients.
     */
    @Override
    public void onScaleChanged(WebView webView, float f, float f2) {
        int i = flowSeed + 87;
        flowIndex = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onScaleChanged(webView, f, f2);
            if (i1 != 0) {
                int i4 = 50 / 0;
            }
            int i4 = flowSeed + 55;
            flowIndex = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, Color.red(0) + 22).intern(), decodeKeyed(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 35).intern(), th, false);
        }
        if (this.primaryClient != null) {
            this.primaryClient.onScaleChanged(webView, f, f2);
            return;
        }
        super.onScaleChanged(webView, f, f2);
    }

    /**
     * The three strings are passed in the platform order of realm, account and args to both
     * clients.
     */
    @Override
    public void onReceivedLoginRequest(WebView webView, String str, String str2, String str3) {
        try {
            this.secondaryClient.onReceivedLoginRequest(webView, str, str2, str3);
            int i1 = flowSeed + 23;
            flowIndex = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 22).intern(), decryptText("", TextUtils.getCapsMode("", 0, 0) + 43).intern(), th, false);
        }
        if (this.primaryClient == null) {
            super.onReceivedLoginRequest(webView, str, str2, str3);
            return;
        }
        int i1 = flowIndex + 49;
        flowSeed = i1 % 128;
        this.primaryClient.onReceivedLoginRequest(webView, str, str2, str3);
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Page-visible callback forwarded in the usual order; only the secondary is guarded.
     */
    @Override
    public void onPageCommitVisible(WebView webView, String str) {
        try {
            this.secondaryClient.onPageCommitVisible(webView, str);
        } catch (Throwable th) {
            int[] is = {};
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decodeKeyed(is, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22).intern(), decodeKeyed(new int[]{}, Color.blue(0) + 34).intern(), th, false);
        }
        if (this.primaryClient == null) {
            super.onPageCommitVisible(webView, str);
            int i = flowIndex + 77;
            flowSeed = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        int i = flowSeed + 5;
        flowIndex = i % 128;
        this.primaryClient.onPageCommitVisible(webView, str);
        if (i % 2 != 0) {
            int i1 = 62 / 0;
        }
    }

    /**
     * Request-based error overload; like the legacy one, the primary call is not wrapped in a try.
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i = flowIndex + 87;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onReceivedError(webView, webResourceRequest, webResourceError);
            if (i1 == 0) {
                int length = ((Object[]) null).length;
            }
            int i4 = flowSeed + 71;
            flowIndex = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, ImageFormat.getBitsPerPixel(0) + 23).intern(), decryptText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36).intern(), th, false);
        }
        if (this.primaryClient == null) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            return;
        }
        this.primaryClient.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    /**
     * The request and the error response go to both clients; with no primary, super handles them.
     */
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            this.secondaryClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            int i = flowSeed + 5;
            flowIndex = i % 128;
            int i1 = i % 2;
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, 21 - TextUtils.indexOf("", '0')).intern(), decodeKeyed(new int[]{}, TextUtils.indexOf("", "", 0) + 40).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i = flowSeed + 49;
            flowIndex = i % 128;
            this.primaryClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            if (i % 2 != 0) {
                int i1 = 13 / 0;
            }
            int i1 = flowSeed + 77;
            flowIndex = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 60 / 0;
            }
            return;
        }
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    /**
     * The secondary's return value is ignored, and the primary's answer is returned when a primary
     * exists. With no primary, this returns true directly instead of calling super, telling the
     * platform the renderer loss was handled.
     */
    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        int i = flowIndex + 33;
        flowSeed = i % 128;
        int i1 = i % 2;
        try {
            this.secondaryClient.onRenderProcessGone(webView, renderProcessGoneDetail);
            if (i1 == 0) {
                int i4 = 79 / 0;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeKeyed(new int[]{}, TextUtils.indexOf("", '0', 0) + 23).intern(), decryptText("", Color.argb(0, 0, 0, 0) + 40).intern(), th, false);
        }
        if (this.primaryClient != null) {
            int i4 = flowIndex + 45;
            flowSeed = i4 % 128;
            int i5 = i4 % 2 == 0 ? 0 : 1;
            boolean onRenderProcessGone = this.primaryClient.onRenderProcessGone(webView, renderProcessGoneDetail);
            if (i5 != 0) {
                return onRenderProcessGone;
            }
            ((DelegatingWebViewClient) null).superHashCode();
            return onRenderProcessGone;
        }
        return true;
    }

    /**
     * Looks up a name in two steps: the hashCode switch narrows it to one candidate, and equals
     * against the helper-built string confirms it. Another name sharing either hash therefore
     * leaves c at -1 and yields null. c of 0 returns the primary via createWebViewClient, and c of
     * 1 the secondary. A null name throws NullPointerException at hashCode.
     */
    @Override
    public final Object invoke(String str, List<Object> list, ResultCallback resultCallback) {
        int i = flowSeed + 51;
        flowIndex = i % 128;
        int i1 = i % 2;
        int c = -1;
        switch (str.hashCode()) {
            case 368095040:
                if (str.equals(decryptText("", 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    int i3 = flowIndex + 45;
                    flowSeed = i3 % 128;
                    c = 1;
                }
                break;
            case 381550901:
                if (str.equals(decryptText("", (ViewConfiguration.getScrollBarSize() >> 8) + 23).intern())) {
                    int i3 = flowIndex + 21;
                    flowSeed = i3 % 128;
                    int i4 = i3 % 2;
                    c = 0;
                }
                break;
        }
        if (c == 0) {
            return createWebViewClient();
        }
        if (c != 1) {
            return null;
        }
        return getSecondaryClient();
    }

    // Decrypts pairs of chars with a 16-round TEA-style routine and keeps the first 'seed' chars.
    private static String decryptText(String input, int seed) {
        // Each step of the loop reads two chars, so the input length must be even; a null input
        // leaves the buffer null and the length read below throws.
        char[] textBuffer = input != null ? input.toCharArray() : null;
        String result;
        // The lock serialises use of the shared static TextCipherState.index, which every call
        // resets to 0 and then advances through its own buffer.
        synchronized (TextCipherState.lock) {
            char[] output = new char[textBuffer.length];
            TextCipherState.index = 0;
            char[] previousChunk = new char[2];
            while (TextCipherState.index < textBuffer.length) {
                previousChunk[0] = textBuffer[TextCipherState.index];
                previousChunk[1] = textBuffer[TextCipherState.index + 1];
                // Worked number: 16 × 40503 = 648048, and 58224 − 648048 = −589824, which is −9 ×
                // 65536. So after the 16 subtractions the sum is a multiple of 65536, walking back
                // from the value an encrypting pass would have reached.
                int sum = 58224;
                for (int iteration = 0; iteration < 16; iteration++) {
                    // Since + binds tighter than ^, each term is (c + sum) ^ ((c << 4) + key) ^
                    // ((c >>> 5) + key). The compound subtraction works in int and is narrowed
                    // back to char, so every step wraps modulo 65536. The second char is updated
                    // from the first before the first is updated from the new second.
                    previousChunk[1] -= previousChunk[0] + sum ^ (previousChunk[0] << 4) + shiftLeftKey0 ^ (previousChunk[0] >>> 5) + shiftRightKey0;
                    previousChunk[0] -= previousChunk[1] + sum ^ (previousChunk[1] << 4) + shiftLeftKey1 ^ (previousChunk[1] >>> 5) + shiftRightKey1;
                    sum -= 40503;
                }
                output[TextCipherState.index] = previousChunk[0];
                output[TextCipherState.index + 1] = previousChunk[1];
                TextCipherState.index += 2;
            }
            // Keeps only the first seed chars; seed must lie between 0 and the input length, or
            // the String constructor throws.
            result = new String(output, 0, seed);
        }
        return result;
    }

    // Decodes int-packed chars with a 16-round Feistel cipher over the key schedule and keeps the first 'seed' chars.
    private static String decodeKeyed(int[] input, int seed) {
        String result;
        // Locked for the same reason as decryptText: index, left and right live in shared static
        // KeyedCipherState fields.
        synchronized (KeyedCipherState.lock) {
            char[] currentPair = new char[4];
            // Each int carries two chars, so the output holds twice as many chars as the input
            // holds ints.
            char[] output = new char[input.length << 1];
            int[] keyValues = keySchedule.clone();
            KeyedCipherState.index = 0;
            while (KeyedCipherState.index < input.length) {
                // Splits two ints into four chars, high half first, then rebuilds them as the
                // 32-bit left and right halves. For example, 0x00410042 gives chars 0x0041 and
                // 0x0042, and (0x0041 << 16) + 0x0042 is 0x00410042 again.
                currentPair[0] = (char) (input[KeyedCipherState.index] >> 16);
                currentPair[1] = (char) input[KeyedCipherState.index];
                currentPair[2] = (char) (input[KeyedCipherState.index + 1] >> 16);
                currentPair[3] = (char) input[KeyedCipherState.index + 1];
                KeyedCipherState.left = (currentPair[0] << 16) + currentPair[1];
                KeyedCipherState.right = (currentPair[2] << 16) + currentPair[3];
                // The key copy is permuted before each block and again after it, so the schedule a
                // block uses depends on how many blocks came before it.
                KeyedCipherState.permuteKeys(keyValues);
                for (int iteration = 0; iteration < 16; iteration++) {
                    // Within this one statement, left is XORed with the round key first; that new
                    // left feeds feistel, and the result XOR right becomes the new right. The swap
                    // then exchanges the halves.
                    KeyedCipherState.right = KeyedCipherState.feistel(KeyedCipherState.left ^= keyValues[iteration]) ^ KeyedCipherState.right;
                    int temp = KeyedCipherState.left;
                    KeyedCipherState.left = KeyedCipherState.right;
                    KeyedCipherState.right = temp;
                }
                // Undoes the swap made by the last round, then whitens the halves with keys 16 and
                // 17. temp2 still holds the pre-swap left, so right ends as that value XOR key 16.
                int temp2 = KeyedCipherState.left;
                KeyedCipherState.left = KeyedCipherState.right;
                KeyedCipherState.right = temp2;
                KeyedCipherState.right = temp2 ^ keyValues[16];
                KeyedCipherState.left ^= keyValues[17];
                int finalLeft = KeyedCipherState.left;
                int finalRight = KeyedCipherState.right;
                // Splits the result back into four chars, high halves first, mirroring the layout
                // read at the top of the loop.
                currentPair[0] = (char) (KeyedCipherState.left >>> 16);
                currentPair[1] = (char) KeyedCipherState.left;
                currentPair[2] = (char) (KeyedCipherState.right >>> 16);
                currentPair[3] = (char) KeyedCipherState.right;
                KeyedCipherState.permuteKeys(keyValues);
                // The block starting at int index i fills output slots 2i to 2i + 3, because index
                // << 1 doubles the int position; for index 2 that is slots 4, 5, 6 and 7.
                output[KeyedCipherState.index << 1] = currentPair[0];
                output[(KeyedCipherState.index << 1) + 1] = currentPair[1];
                output[(KeyedCipherState.index << 1) + 2] = currentPair[2];
                output[(KeyedCipherState.index << 1) + 3] = currentPair[3];
                KeyedCipherState.index += 2;
            }
            // Truncates to seed chars, which must not exceed twice the input length.
            result = new String(output, 0, seed);
        }
        return result;
    }

    /**
     * Calls the hashCode inherited through WebViewClient, bypassing any override a subclass of
     * this class might add.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
