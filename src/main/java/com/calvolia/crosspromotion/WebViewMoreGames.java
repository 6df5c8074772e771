/*
 * Shows a local HTML page full screen in a WebView activity and reports its lifecycle to one
 * static listener. ShowMoreGames runs on the caller's thread: it reads a template file,
 * substitutes macros from a JSON object, writes the result to the cache directory and starts this
 * activity with that path. onCreate inflates the layout, enables JavaScript, registers the page
 * bridge and loads the file. Page and lifecycle events pass through callUnityCallback, which hops
 * to the UI thread and then posts to the thread that called ShowMoreGames. The listener, that
 * thread's handler and the current ad id are static, so a single ad is tracked at a time.
 */
package com.calvolia.crosspromotion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewMoreGames extends WebViewBase {
    public final static String EXTRA_URL = "com.calvolia.crosspromotion.EXTRA_URL";

    /**
     * Tags every event sent to the listener; set by ShowMoreGames and put back to "none" after a
     * failed start or in onDestroy.
     */
    private static String currentAdId = "none";
    private final static String TAG = "WebViewMoreGames";

    /**
     * Bound to the looper of the thread that last called ShowMoreGames; every listener call is
     * posted here.
     */
    private static Handler unityHandler;

    /**
     * Set to this in onCreate so the anonymous WebViewClient can reach the activity's callbacks.
     */
    private WebViewMoreGames moreGamesClass = null;
    private WebView mWebView = null;

    // SDK event listener
    //
    protected static WebViewAdEventListener callbackHandler;
    /**
     * Sets the SDK event listener, where events such as ad shown, click, impression are sent back
     * to consuming app, most likely a Unity app.
     */
    public static void SetAdEventListener (WebViewAdEventListener handler) {
        // Static, so it serves every instance; while it is null, events are logged and dropped.
        callbackHandler = handler;
    }

    // Rerouting all callback events, targeting a Unity game, back to the native Unity client
    //
    protected void callUnityCallback (String adId, String eventID, String data)
    {
        Log.i (TAG, "WebViewMoreGames sending message to unity, " + adId + " eventID " + eventID + " data " + data);

        // The listener check runs on the UI thread; the listener itself is then called on the
        // captured thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callbackHandler != null) {

                        // If ShowMoreGames has never run, unityHandler is null; the exception from
                        // post is caught below and the event is only logged.
                        unityHandler.post(new Runnable () {
                            @Override
                            public void run() {
                                Log.i (TAG, "Callback to Unity called on thread id " + Thread.currentThread ().getId ());
                                // adId, eventID and data were captured when callUnityCallback was
                                // called, so a later reset of currentAdId does not change this
                                // event.
                                callbackHandler.OnAdEventReceived (adId, eventID, data);
                            }
                        });
                    } else {
                        Log.i(TAG, "No event listener, aborting");
                    }
                } catch (Exception e1) {
                    Log.i(TAG, "Some Exception: " + e1.getLocalizedMessage());
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        moreGamesClass = this;

        Intent intent = getIntent();

        // Without the extra the activity stays open with no content and mWebView stays null, which
        // is why the lifecycle methods check for null.
        if (intent == null || !intent.hasExtra (EXTRA_URL)) {
            Log.e (TAG, "No calling intent or missing params");
        } else {

            try {
                // Looks the layout up by name at runtime; if none exists this yields 0, inflate
                // throws, and the catch below reports a failed show.
                int resourceId = getResources().getIdentifier("adlayout", "layout", getPackageName());
                LayoutInflater inflater = LayoutInflater.from(this);
                RelativeLayout screen = (RelativeLayout) inflater.inflate(resourceId, null);

                setContentView(screen, new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                // The adlayout layout must contain a WebView with this id; a null here throws on
                // the next line and ends in the catch.
                mWebView = (WebView)findViewById (R.id.webAd);


                mWebView.setWebViewClient (new WebViewClient () {

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                        Log.i (TAG, "onReceivedError " + errorCode + " description " + description);
                        // After this, finish leads to onDestroy, which also sends hidden with
                        // "false", so the listener gets shown "false" and then hidden "false".
                        moreGamesClass.OnAdExecuted (false);
                        moreGamesClass.finish ();
                    }

                    // exposes the javascript bridge under webkit.messageHandlers.callback
                    //
                    @Override
                    public void onPageFinished (WebView view, String url)  {
                        // Skips blank loads so they do not send a shown event.
                        if (url.equals ("about:blank"))
                            return;

                        // Builds a global webkit.messageHandlers.callback that points at the
                        // bridge object registered below; it is injected after each page load.
                        mWebView.loadUrl("javascript:" +
                                "var webkit = {};" +
                                "var prop = {};" +
                                "prop['callback'] = AndroidWebInterface;" +
                                "webkit['messageHandlers'] = prop;");

                        // Calls a function the page itself must define.
                        mWebView.loadUrl ("javascript:setSystemMute(false);");

                        // Every non-blank page finish sends another shown "true".
                        moreGamesClass.OnAdExecuted (true);
                    }
                });


            } catch (Exception e) {
                // Reached for a missing layout or view; returning here keeps the null mWebView out
                // of the settings code.
                Log.e (TAG, "Webview failed to load: " + e.getLocalizedMessage ());
                moreGamesClass.OnAdExecuted (false);
                moreGamesClass.finish ();
                return;
            }




            WebSettings webSetting = mWebView.getSettings();
            webSetting.setBuiltInZoomControls(false);

            webSetting.setJavaScriptEnabled(true);
            webSetting.setDomStorageEnabled (true);
            webSetting.setAllowFileAccess (true);

            // Registered before loadUrl so the page can reach it by this name, the same one the
            // injected script uses.
            mWebView.addJavascriptInterface(new WebViewAdInterface(this), "AndroidWebInterface");

            mWebView.loadUrl ("file://" + intent.getStringExtra(EXTRA_URL));


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still valid.
        if (mWebView != null) {
            mWebView.destroy();
        }


        super.onDestroy();


        // Sent on every destroy, including after OnAdClosed or a load error, so the listener may
        // get hidden more than once for one ad.
        callUnityCallback (currentAdId, "hidden", "false");
        currentAdId = "none";

    }

    // Ad / activity state callbacks
    //
    public void OnAdExecuted (boolean success)
    {
        // Data is the text "true" or "false", never a boolean.
        if (success) {
            callUnityCallback (currentAdId, "shown", "true");
        } else {
            callUnityCallback (currentAdId, "shown", "false");
        }
    }

    public void OnAdClicked (String data)
    {
        callUnityCallback (currentAdId, "click", data);
    }

    public void OnImpression (String data)
    {
        callUnityCallback (currentAdId, "impression", data);
    }

    // Fired from the javascript bridge when the user closed
    // the webview immediately
    //
    public void OnAdAbort ()
    {
        // Sends the same event as OnAdClosed; the listener cannot tell them apart.
        callUnityCallback (currentAdId, "hidden", "false");
    }

    // Fired from the javascript bridge when the html
    // decided to close the webview
    //
    public void OnAdClosed ()
    {
        callUnityCallback (currentAdId, "hidden", "false");
    }

    // Fired from the javascript bridge to indicate the more games view should
    // be closed but it *can* show up later again
    //
    public void OnAdClosedTemporarily (){
        // Only this close sends "true", marking the view as able to reopen.
        callUnityCallback (currentAdId, "hidden", "true");
    }


    /**
     * Looper.myLooper() returns the calling thread's looper, so callers must be on a thread that
     * has one.
     */
    static public void ShowMoreGames (String adId, String filePath, String macroMap) {

        // remember the Unity thread so callbacks can be posted back to it
        //
        unityHandler = new Handler (Looper.myLooper ());
        Log.i (TAG, "Unity thread id " + Thread.currentThread ().getId ());

        currentAdId = adId;

        Log.i (TAG, "Want to open webview for " + filePath);


        try {
            String entirePage = getStringFromFile(filePath);

            // Each key is replaced as a literal substring in name order; e.g. {"%TITLE%":"Run"}
            // turns every "%TITLE%" into "Run", and a value containing a later key is replaced
            // again.
            JSONObject obj = new JSONObject(macroMap.trim());

            JSONArray keys = obj.names();

            // names() is null for an empty object, so an empty map leaves the page as read.
            for (int i = 0; keys != null && i < keys.length(); i++) {
                String key = keys.getString(i);
                String value = obj.getString(key);
                entirePage = entirePage.replace(key, value);
            }

            Log.i(TAG, "EntirePage: " + entirePage);

            // Always writes the same cache file, so each call overwrites the previous page.
            String savedPage = writeStringToFile (entirePage);

            Intent i = new Intent (UnityPlayer.currentActivity, WebViewMoreGames.class);

            i.putExtra (WebViewMoreGames.EXTRA_URL, savedPage);

            UnityPlayer.currentActivity.startActivity (i);
        } catch (Exception e) {
            // No activity starts and no event is sent; only the ad id is reset.
            Log.i (TAG, "MoreGames error! " + e.getLocalizedMessage ());

            currentAdId = "none";
        }
    }

    public static String writeStringToFile (String contents) throws Exception{
        File targetFile = new File(UnityPlayer.currentActivity.getCacheDir(), "interstitial.html");

        FileOutputStream out = new FileOutputStream(targetFile);

        try {
            // getBytes() uses the platform default charset.
            byte[] buf = contents.getBytes();
            out.write(buf);
        } finally {
            out.close();
        }

        // The absolute path becomes EXTRA_URL for onCreate.
        return targetFile.getAbsolutePath();
    }
}
