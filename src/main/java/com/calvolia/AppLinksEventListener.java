/*
 * Declares one callback method with no arguments or result, for implementers to supply.
 */
package com.calvolia;

public interface AppLinksEventListener {
  void OnNewIntentReceived ();
}
