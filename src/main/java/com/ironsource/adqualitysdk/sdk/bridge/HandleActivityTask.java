/*
 * Wraps an Activity in a Task2 so that ActivityHelper.handleActivity runs on it whenever the task
 * is executed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class HandleActivityTask
        extends Task2
{
    private Activity activity;

    HandleActivityTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
            throws Exception
    {
        ActivityHelper.handleActivity(this.activity);
    }
}
