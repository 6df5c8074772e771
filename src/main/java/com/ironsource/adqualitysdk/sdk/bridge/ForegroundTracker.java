/*
 * Turns activity lifecycle callbacks into two signals: a pause not followed by any other lifecycle
 * event within 500 ms, and the first resume after such a pause. onActivityPaused posts a
 * DelayedPauseTask on a main-looper handler, and every other callback clears that handler's queue,
 * which cancels the pending task. When the task runs, it sets resumePending and calls
 * onDelayedPause. The next onActivityResumed then clears the flag and calls onResumed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Tracks activity lifecycle events and reports delayed pauses and the resumes that follow them.
 */
public final class ForegroundTracker {

  ActivityResumeListener listener;
  /**
   * Only access$47900 (called from DelayedPauseTask) sets this, and the first later resume clears
   * it, so each resume that follows a delayed pause is reported once.
   */
  boolean resumePending = false;
  private Handler handler;
  private ActivityVisibilityCallbacks lifecycleCallbacks;

  static boolean access$47900(ForegroundTracker tracker) {
    tracker.resumePending = true;
    return true;
  }

  /**
   * Constructor.
   * Initializes the tracker and registers for global lifecycle callbacks.
   */
  public ForegroundTracker(ActivityResumeListener listener) {
    this.listener = listener;
    this.handler = new Handler(Looper.getMainLooper());
    this.lifecycleCallbacks = new ActivityCallbacksAdapter() {
      @Override
      public final void onActivityCreated(Activity activity, Bundle bundle) {
        ForegroundTracker.this.handler.removeCallbacksAndMessages(null);
      }

      @Override
      public final void onActivityStarted(Activity activity) {
        ForegroundTracker.this.handler.removeCallbacksAndMessages(null);
      }

      @Override
      public final void onActivityResumed(Activity activity) {
        if (ForegroundTracker.this.resumePending) {
          ForegroundTracker.this.resumePending = false;
          if (ForegroundTracker.this.listener != null) {
            ForegroundTracker.this.listener.onResumed(activity);
          }
        }
        ForegroundTracker.this.handler.removeCallbacksAndMessages(null);
      }

      @Override
      public final void onActivityPaused(Activity activity) {
        // Each pause posts its own task without cancelling earlier ones; the delay is 500
        // milliseconds.
        ForegroundTracker.this.handler.postDelayed(new DelayedPauseTask(ForegroundTracker.this, activity), 500);
      }

      @Override
      public final void onActivityStopped(Activity activity) {
        ForegroundTracker.this.handler.removeCallbacksAndMessages(null);
      }

      @Override
      public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ForegroundTracker.this.handler.removeCallbacksAndMessages(null);
      }

      @Override
      public final void onActivityDestroyed(Activity activity) {
        ForegroundTracker.this.handler.removeCallbacksAndMessages(null);
      }
    };
    ActivityTracker.getInstance().addListener(lifecycleCallbacks);
  }

  /**
   * Cancels pending tasks and unregisters; because the field is nulled, repeated calls skip the
   * unregister step.
   */
  public final void release() {
    this.handler.removeCallbacksAndMessages(null);
    if (this.lifecycleCallbacks != null) {
      ActivityTracker.getInstance().removeListener(this.lifecycleCallbacks);
      this.lifecycleCallbacks = null;
    }
  }
}
