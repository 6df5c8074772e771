/*
 * Extends the platform activity lifecycle callbacks with two extra hooks for an activity being
 * shown or hidden.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityVisibilityCallbacks extends Application.ActivityLifecycleCallbacks {

    void onActivityShown(Activity activity);

    void onActivityHidden(Activity activity);
}
