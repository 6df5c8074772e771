/*
 * A RelativeLayout used as a transparent overlay: onInterceptTouchEvent reports every touch
 * passing through it to the manager, then returns the default result so children still receive the
 * event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class OverlayLayout extends RelativeLayout {
    private TouchOverlayManager manager;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        TouchOverlayManager.access$51500(this.manager, motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }

    OverlayLayout(TouchOverlayManager touchOverlayManager, Context context) {
        super(context);
        this.manager = touchOverlayManager;
    }
}
