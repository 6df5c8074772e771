/*
 * Wraps a WebView's chrome callbacks so two WebChromeClient instances see each event. Each
 * override first calls defaultDelegate inside a try block and passes any Throwable to
 * ErrorLogger.report with two strings built by decodeString. It then hands the same event to
 * nullableDelegate, or to the WebChromeClient base behaviour when that field is null. Only that
 * second call's return value reaches the WebView; whatever defaultDelegate returns is dropped.
 * invoke lets the ObjectBridge side fetch either wrapped client by name, and decodeString, which
 * every report and name check relies on, reads a static character table set up once in the static
 * initializer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Forwards every callback to the default delegate first (logging its failures), then to the
 * nullable delegate, or to the base implementation when that one is absent.
 */
public class ChromeClientDelegate extends WebChromeClient implements ObjectBridge.Invocable, ClientHolder {

    /**
     * Character table read by decodeString at position offset plus index; the shown code fills it
     * once in the static block and never writes it again.
     */
    private static char[] cipherChars;
    /**
     * Multiplied by the running index in decodeString, so each position of a decoded string is
     * masked with a different value.
     */
    private static long cipherKey;

    /**
     * May be null; every override checks it and falls back to the base WebChromeClient behaviour
     * instead. When set, its return value is what the WebView receives, and exceptions it throws
     * are not caught here.
     */
    private WebChromeClient nullableDelegate;
    /**
     * Called first on every callback, inside a try block that catches Throwable. Even a null value
     * here only produces a NullPointerException, which is reported, and forwarding continues.
     */
    private WebChromeClient defaultDelegate;

    static {
        try {
            // The size 1051 covers every range decodeString is asked for: the highest, offset 1031
            // with length 20, ends at index 1050, the last slot.
            char[] chars = new char[1051];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            cipherChars = chars;
            cipherKey = -4123335188749924745L;
        } catch (Throwable thrown) {
            // Rethrows the failure without declaring it; the JVM wraps a non-Error throwable
            // leaving a static initializer in ExceptionInInitializerError, and the class cannot be
            // used afterwards.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are stored as given, with no null check here; only nullableDelegate is tested
     * later, on each callback.
     */
    public ChromeClientDelegate(WebChromeClient nullableDelegate, WebChromeClient defaultDelegate) {
        this.nullableDelegate = nullableDelegate;
        this.defaultDelegate = defaultDelegate;
    }

    /**
     * Returned by invoke for choice 0; may be null.
     */
    private WebChromeClient getPrimaryClient() {
        return nullableDelegate;
    }

    /**
     * Returned by invoke for choice 1; typed as Object because invoke only hands out Object.
     */
    private Object getFallbackClient() {
        return defaultDelegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // defaultDelegate sees every progress value before it is passed on, even when
        // nullableDelegate handles it; a failure here is reported and does not stop the forwarding
        // below.
        try {
            defaultDelegate.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            // The first string comes from the same decodeString(24, 0, 0) call in every handler;
            // the second picks a range tied to this callback, here 38 chars starting at offset 24.
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(38, 24, (char) 44568).intern(), e, false);
        }
        // With nullableDelegate set, the base implementation is skipped entirely; the return keeps
        // control from reaching super.
        if (nullableDelegate != null) {
            nullableDelegate.onProgressChanged(view, newProgress);
            return;
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            // Same order as onProgressChanged: default first, then exactly one of nullableDelegate
            // or super.
            defaultDelegate.onReceivedTitle(view, title);
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(36, 62, (char) 0).intern(), e, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            defaultDelegate.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(35, 98, (char) 0).intern(), e, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        // th holds any failure from the default call so the report runs after the try block; the
        // outcome matches the handlers that report directly inside catch.
        Throwable th;
        try {
            defaultDelegate.onReceivedTouchIconUrl(view, url, precomposed);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(43, 133, (char) 56992).intern(), th, false);
        }
        // A null nullableDelegate sends the event to the base class; otherwise the base class is
        // never called.
        boolean isNull = nullableDelegate == null;
        if (isNull) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        nullableDelegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Throwable th;
        try {
            defaultDelegate.onShowCustomView(view, callback);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            // Both onShowCustomView overloads use the same range, 37 chars at offset 176, so their
            // reports carry the same second string.
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(37, 176, (char) 56308).intern(), th, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        Throwable th;
        try {
            // The deprecated overload keeps requestedOrientation and forwards it unchanged to both
            // delegates.
            defaultDelegate.onShowCustomView(view, requestedOrientation, callback);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(37, 176, (char) 56308).intern(), th, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        Throwable th;
        try {
            defaultDelegate.onHideCustomView();
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            // Reported with its own range, 37 chars at offset 213, distinct from the show
            // callback.
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(37, 213, (char) 23692).intern(), th, false);
        }
        boolean isNull2 = nullableDelegate == null;
        if (isNull2) {
            super.onHideCustomView();
        } else {
            nullableDelegate.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Throwable th;
        try {
            // The boolean from defaultDelegate is discarded; whether the new window is handled is
            // decided only by nullableDelegate or the base class.
            defaultDelegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(35, 250, (char) 0).intern(), th, false);
        }
        if (nullableDelegate == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return nullableDelegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        Throwable th;
        try {
            // The focus request reaches defaultDelegate and then exactly one of the other two
            // handlers, so focus handling can run twice.
            defaultDelegate.onRequestFocus(view);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(35, 285, (char) 0).intern(), th, false);
        }
        if (nullableDelegate == null) {
            super.onRequestFocus(view);
        } else {
            nullableDelegate.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        Throwable th;
        try {
            // Close events follow the same order; a throw from defaultDelegate does not keep the
            // window-close from reaching the chosen handler.
            defaultDelegate.onCloseWindow(window);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(34, 320, (char) 0).intern(), th, false);
        }
        if (nullableDelegate == null) {
            super.onCloseWindow(window);
            return;
        }
        nullableDelegate.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Throwable th;
        try {
            // The default's answer is ignored; only the second call's boolean tells the WebView
            // whether the alert was handled.
            defaultDelegate.onJsAlert(view, url, message, result);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(30, 354, (char) 52943).intern(), th, false);
        }
        if (nullableDelegate != null) {
            return nullableDelegate.onJsAlert(view, url, message, result);
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Throwable th;
        try {
            // As with onJsAlert, the same JsResult goes to both delegates, but only the second
            // return value counts.
            defaultDelegate.onJsConfirm(view, url, message, result);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(32, 384, (char) 0).intern(), th, false);
        }
        if (nullableDelegate != null) {
            return nullableDelegate.onJsConfirm(view, url, message, result);
        }
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Throwable th;
        try {
            // The prompt result object and default value reach both delegates; the returned
            // boolean comes only from nullableDelegate or super.
            defaultDelegate.onJsPrompt(view, url, message, defaultValue, result);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(31, 416, (char) 0).intern(), th, false);
        }
        boolean isNull = nullableDelegate == null;
        if (isNull) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return nullableDelegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        Throwable th;
        try {
            // Same rule for the before-unload dialog: the default delegate's decision is dropped.
            defaultDelegate.onJsBeforeUnload(view, url, message, result);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(37, 447, (char) 31910).intern(), th, false);
        }
        if (nullableDelegate != null) {
            return nullableDelegate.onJsBeforeUnload(view, url, message, result);
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater updater) {
        try {
            // This deprecated callback is still forwarded along the same path; the QuotaUpdater is
            // handed to both delegates in turn.
            defaultDelegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, updater);
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(44, 484, (char) 13843).intern(), e, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, updater);
            return;
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, updater);
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater updater) {
        Throwable th;
        try {
            // Also deprecated, and forwarded the same way, with requiredStorage and quota passed
            // through unchanged.
            defaultDelegate.onReachedMaxAppCacheSize(requiredStorage, quota, updater);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(45, 528, (char) 31571).intern(), th, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onReachedMaxAppCacheSize(requiredStorage, quota, updater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, updater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Throwable th;
        try {
            // origin and the permission callback go to defaultDelegate first, then to one of the
            // other two handlers.
            defaultDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(55, 573, (char) 13226).intern(), th, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        Throwable th;
        try {
            // Reports use 55 chars at offset 628, the range after the show-prompt one (offset 573,
            // length 55).
            defaultDelegate.onGeolocationPermissionsHidePrompt();
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(55, 628, (char) 0).intern(), th, false);
        }
        if (nullableDelegate == null) {
            super.onGeolocationPermissionsHidePrompt();
        } else {
            nullableDelegate.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        Throwable th;
        try {
            // The PermissionRequest object reaches defaultDelegate before the handler whose
            // behaviour the WebView actually gets.
            defaultDelegate.onPermissionRequest(request);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(40, 683, (char) 6885).intern(), th, false);
        }
        if (nullableDelegate != null) {
            nullableDelegate.onPermissionRequest(request);
            return;
        }
        super.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        Throwable th;
        try {
            // Cancellation follows the request path, so both delegates that saw a request also see
            // its cancel.
            defaultDelegate.onPermissionRequestCanceled(request);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(48, 723, (char) 13522).intern(), th, false);
        }
        if (nullableDelegate == null) {
            super.onPermissionRequestCanceled(request);
            return;
        }
        nullableDelegate.onPermissionRequestCanceled(request);
    }

    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            // The default's boolean is discarded; the timeout decision comes from nullableDelegate
            // or the base class.
            defaultDelegate.onJsTimeout();
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(32, 771, (char) 33928).intern(), e, false);
        }
        boolean isNull = nullableDelegate == null;
        if (!isNull) {
            return nullableDelegate.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            // Both onConsoleMessage overloads report with the same range, 37 chars at offset 803.
            defaultDelegate.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(37, 803, (char) 0).intern(), e, false);
        }
        boolean isNull = nullableDelegate == null;
        if (!isNull) {
            nullableDelegate.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            // Only the second call's boolean reaches the WebView, whatever defaultDelegate returns
            // for the message.
            defaultDelegate.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(37, 803, (char) 0).intern(), e, false);
        }
        boolean isNull = nullableDelegate == null;
        if (isNull) {
            return super.onConsoleMessage(consoleMessage);
        }
        return nullableDelegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // The Bitmap from defaultDelegate is not returned; the poster comes from
            // nullableDelegate or super.
            defaultDelegate.getDefaultVideoPoster();
        } catch (Throwable e) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(42, 840, (char) 0).intern(), e, false);
        }
        boolean isNull = nullableDelegate == null;
        if (!isNull) {
            return nullableDelegate.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        Throwable th;
        try {
            // As with the poster, the View built by defaultDelegate is dropped, and only the
            // second handler's view is returned.
            defaultDelegate.getVideoLoadingProgressView();
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(48, 882, (char) 33054).intern(), th, false);
        }
        if (nullableDelegate != null) {
            return nullableDelegate.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        Throwable th;
        try {
            // The same ValueCallback goes to defaultDelegate and then to the chosen handler.
            defaultDelegate.getVisitedHistory(callback);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(38, 930, (char) 27085).intern(), th, false);
        }
        boolean isNull = nullableDelegate == null;
        if (isNull) {
            super.getVisitedHistory(callback);
        } else {
            nullableDelegate.getVisitedHistory(callback);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        Throwable th;
        try {
            // The default's boolean is dropped; the value returned tells the WebView whether a
            // handler took the file chooser and its callback.
            defaultDelegate.onShowFileChooser(view, callback, params);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        if (th != null) {
            ErrorLogger.report(decodeString(24, 0, (char) 0).intern(), decodeString(38, 968, (char) 62336).intern(), th, false);
        }
        if (nullableDelegate != null) {
            return nullableDelegate.onShowFileChooser(view, callback, params);
        }
        return super.onShowFileChooser(view, callback, params);
    }

    /**
     * Returns one of the wrapped clients, chosen by the requested name, or null for any other name.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ObjectBridge.Invocable
    public final Object invoke(String id, List<Object> args, CallArguments callArgs) {
        // Stays -1 when id matches neither name, which leads to the null return.
        int choice = -1;
        // Branching on hashCode first and then confirming with equals keeps the match exact even
        // if another string has the same hash.
        int hash = id.hashCode();
        if (hash == 1395849045) {
            if (id.equals(decodeString(20, 1031, (char) 30332).intern())) {
                choice = 1;
            }
        } else if (hash == 1442029578) {
            if (id.equals(decodeString(25, 1006, (char) 0).intern())) {
                choice = 0;
            }
        }
        // Choice 0 yields nullableDelegate, which may itself be null, so a null result does not by
        // itself mean the name was unknown.
        if (choice == 0) {
            return getPrimaryClient();
        }
        if (choice == 1) {
            return getFallbackClient();
        }
        // Any other id, including one whose hash matches but whose text differs, ends here; args
        // and callArgs play no part in the result.
        return null;
    }

    /**
     * Decodes a string of the given length from the embedded character table.
     */
    private static String decodeString(int length, int offset, char key) {
        String result;
        // CipherState.index is a shared static counter, so the lock keeps concurrent decodes from
        // moving each other's position.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            // Reset before each decode because the counter is left at the previous string's
            // length.
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Each output char is the table char at offset plus index, XORed with index times
                // cipherKey and with key, then narrowed to its low 16 bits; at index 0 the product
                // is 0, so the first char is the table char XOR key.
                chars[CipherState.index] = (char) (int) (cipherChars[CipherState.index + offset] ^ CipherState.index * cipherKey ^ key);
                CipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Callers write throw sneakyThrow(...) so the compiler sees that path end; T is inferred as an
     * unchecked type, so no throws clause is needed.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is.
        throw (T) thrown;
    }
}
