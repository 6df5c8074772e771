package com.ironsource.adqualitysdk.sdk.bridge;

final class UClosure3x4 extends Task2 {
   private UClosure3 owner;

   UClosure3x4(UClosure3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.outer.start();
   }
}
