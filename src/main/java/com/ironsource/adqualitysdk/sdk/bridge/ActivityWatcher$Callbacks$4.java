package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityWatcher$Callbacks$4
        extends Task2
{
    private Activity activity;

    ActivityWatcher$Callbacks$4(Activity activity)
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
