/*
 * Adapts the untyped JsonSetter callbacks to WebView-typed hooks by casting the view and activity
 * and calling a hook whose name does not follow the interface method. put reaches onStopWebView,
 * add reaches onStartWebView or onClickWebViewExtra, remove reaches onClickWebView or
 * onResumeWebViewExtra, read reaches onResumeWebView, and write reaches onLoadWebView or
 * onStartWebViewExtra; the four-argument forms reach the Extra hooks. Every hook is empty, so
 * subclasses override only the events they need.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Forwards the untyped {@link JsonSetter} callbacks to WebView-typed hooks that do nothing unless overridden.
 */
public class WebViewEventAdapter implements JsonSetter {

    /**
     * Empty hook, reached from the three-argument remove.
     */
    public void onClickWebView(JSONObject webViewEvent, WebView webView, Activity where) {

    }

    public void onClickWebViewExtra(JSONObject webViewEvent, WebView webView, Object when, Activity where) {

    }

    public void onStartWebView(JSONObject webViewEvent, WebView webView, Activity where) {

    }

    public void onStartWebViewExtra(JSONObject webViewEvent, WebView webView, Object when, Activity where) {

    }

    public void onStopWebView(JSONObject webViewEvent, WebView webView, Activity where) {

    }

    public void onResumeWebView(JSONObject webViewEvent, WebView webView, Activity where) {

    }

    public void onResumeWebViewExtra(JSONObject webViewEvent, WebView webView, Object when, Activity where) {

    }

    public void onLoadWebView(JSONObject loadEvent, WebView webView, Activity where) {

    }

    /**
     * A view that is not a WebView or an activity that is not an Activity fails the cast with
     * ClassCastException before any hook runs; null passes through.
     */
    @Override
    public void put(JSONObject event, Object view, Object activity) {
        onStopWebView(event, (WebView) view, (Activity) activity);
    }

    @Override
    public void add(JSONObject event, Object view, Object activity) {
        onStartWebView(event, (WebView) view, (Activity) activity);
    }

    @Override
    public void add(JSONObject event, Object view, Object extra, Object activity) {
        onClickWebViewExtra(event, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void remove(JSONObject event, Object view, Object activity) {
        onClickWebView(event, (WebView) view, (Activity) activity);
    }

    @Override
    public void remove(JSONObject event, Object view, Object extra, Object activity) {
        onResumeWebViewExtra(event, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void read(JSONObject event, Object view, Object activity) {
        onResumeWebView(event, (WebView) view, (Activity) activity);
    }

    @Override
    public void write(JSONObject event, Object view, Object activity) {
        onLoadWebView(event, (WebView) view, (Activity) activity);
    }

    @Override
    public void write(JSONObject event, Object view, Object extra, Object activity) {
        onStartWebViewExtra(event, (WebView) view, extra, (Activity) activity);
    }
}
