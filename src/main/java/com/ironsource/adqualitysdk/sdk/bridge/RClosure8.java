package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class RClosure8 extends Task2 {
   private ISAdQualityInitError error;
   private String message;
   private ISAdQualityInitListener listener;

   RClosure8(ISAdQualityInitListener listener, ISAdQualityInitError e, String message) {
      this.listener = listener;
      this.error = e;
      this.message = message;
   }

   @Override
   public final void run() {
      if (this.listener != null) {
         this.listener.adQualitySdkInitFailed(this.error, this.message);
      }

   }
}
