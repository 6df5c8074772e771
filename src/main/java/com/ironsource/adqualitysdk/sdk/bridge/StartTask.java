/*
 * A task that, when run, calls start on the outer object held by its UClosure3.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartTask extends Task2 {
   private UClosure3 owner;

   StartTask(UClosure3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.outer.start();
   }
}
