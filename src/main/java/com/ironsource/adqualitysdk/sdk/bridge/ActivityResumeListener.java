/*
 * Receives resume and delayed-pause notifications about an activity, as sent by ForegroundTracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityResumeListener {

    void onResumed(Activity activity);

    void onDelayedPause(Activity activity);
}
