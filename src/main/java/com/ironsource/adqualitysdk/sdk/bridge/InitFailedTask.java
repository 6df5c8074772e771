/*
 * A task that, when run, reports an initialization failure by passing its stored error and message
 * to its stored init listener, and does nothing when no listener was given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailedTask extends Task2 {
   private ISAdQualityInitError error;
   private String message;
   private ISAdQualityInitListener listener;

   InitFailedTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
      this.listener = listener;
      this.error = error;
      this.message = message;
   }

   @Override
   public final void run() {
      if (this.listener != null) {
         this.listener.adQualitySdkInitFailed(this.error, this.message);
      }

   }
}
