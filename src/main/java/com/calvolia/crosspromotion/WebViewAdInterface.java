/*
 * Receives JSON messages that the more games web page posts through its JavaScript bridge and
 * passes each event to the WebViewMoreGames given at construction. Click and impression hand over
 * the message's data and leave the page open, while abort, close and closeTemporarily call their
 * handler and then finish it through runOnUiThread.
 */
package com.calvolia.crosspromotion;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * JavaScript bridge of the more games page, reached as webkit.messageHandlers.callback.
 * The page posts JSON messages: {"event": "click" | "impression" | "abort" | "close" | "closeTemporarily", "data": "..."}.
 */
public class WebViewAdInterface {
    private final static String TAG = "WebViewAdInterface";

    private final WebViewMoreGames moreGames;

    public WebViewAdInterface (WebViewMoreGames moreGames) {
        this.moreGames = moreGames;
    }

    /**
     * The WebView calls this on its own bridge thread rather than the UI thread, which is why
     * closing goes through runOnUiThread.
     */
    @JavascriptInterface
    public void postMessage (String message) {
        Log.i (TAG, "postMessage " + message);

        try {
            JSONObject obj = new JSONObject (message);
            // optString gives an empty string when data is absent, whereas getString below throws
            // when event is absent, so such a message is only logged as bad.
            String data = obj.optString ("data");

            switch (obj.getString ("event")) {
                case "click":
                    moreGames.OnAdClicked (data);
                    return;
                case "impression":
                    moreGames.OnImpression (data);
                    return;
                case "abort":
                    moreGames.OnAdAbort ();
                    break;
                case "close":
                    moreGames.OnAdClosed ();
                    break;
                case "closeTemporarily":
                    moreGames.OnAdClosedTemporarily ();
                    break;
                default:
                    Log.i (TAG, "Unknown event in " + message);
                    return;
            }

            // the view is to be closed
            moreGames.runOnUiThread (moreGames::finish);
        } catch (Exception e) {
            Log.i (TAG, "Bad message " + message + ": " + e.getLocalizedMessage ());
        }
    }
}
