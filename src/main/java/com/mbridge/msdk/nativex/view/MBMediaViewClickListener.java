/*
 * Handles a click on the media view by showing its sound indicator and progress view, then running
 * one MBMediaView routine picked by its fullscreen, inline and overlay state. Any error is logged
 * and the click is dropped.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.Logger;
import com.mbridge.msdk.widget.ViewClickListener;

final class MBMediaViewClickListener extends ViewClickListener {
    final MBMediaView mediaView;

    MBMediaViewClickListener(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    protected final void onViewClick(View view) {
        try {
            // Outside fullscreen, access$50100 runs before the indicators are shown.
            if (!this.mediaView.isFullScreen) {
                MBMediaView.access$50100(this.mediaView);
            }
            this.mediaView.controller.showSoundIndicator(true);
            this.mediaView.controller.showProgressView(true);
            // Inline handling applies only when no overlay is attached; while loading or not
            // playing, the click is ignored.
            if (this.mediaView.isInline && !this.mediaView.isFullScreen && (this.mediaView.overlayView == null || this.mediaView.overlayView.getParent() == null)) {
                if (this.mediaView.controller.halfLoadingViewisVisible() || !this.mediaView.controller.isPlaying()) {
                    Logger.d("MBMediaView", "is loading or no playing return;");
                    return;
                }
                MBMediaView.access$50200(this.mediaView);
            } else if (this.mediaView.isFullScreen) {
                Logger.d("MBMediaView", "fullScreenShowUI");
                MBMediaView.access$50300(this.mediaView);
            } else if (this.mediaView.targetContext != null) {
                MBMediaView.access$47600(this.mediaView, this.mediaView.targetContext);
            } else {
                MBMediaView.access$47600(this.mediaView, view.getContext());
            }
        } catch (Throwable th) {
            Logger.e("MBMediaView", th.getMessage(), th);
        }
    }
}
