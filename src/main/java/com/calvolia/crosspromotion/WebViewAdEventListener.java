package com.calvolia.crosspromotion;

/**
 * Events arrive on the thread whose looper called WebViewMoreGames.ShowMoreGames.
 */
public interface WebViewAdEventListener {
  /**
   * Called when the web view ad reports an event back to native.
   */
  void OnAdEventReceived (String adId, String eventName, String data);
}
