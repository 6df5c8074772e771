package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Task that marks a resume as pending and reports the delayed pause.
 */
final class DelayedPauseTask extends BaseTask {
  private ForegroundTracker owner;
  private Activity activity;

  DelayedPauseTask(ForegroundTracker foregroundTracker, Activity activity2) {
    this.owner = foregroundTracker;
    this.activity = activity2;
  }

  @Override
  public final void execute() {
    ForegroundTracker.access$47900(this.owner);
    if (this.owner.listener != null) {
      this.owner.listener.onDelayedPause(this.activity);
    }
  }
}
