/*
 * Handler bound to a caller-chosen Looper: messages whose what is 1 are passed to a
 * LocalBroadcaster static accessor with the stored broadcaster, and all other codes fall back to
 * default Handler handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    private LocalBroadcaster mBroadcaster;

    MessageHandler(LocalBroadcaster broadcaster, Looper looper) {
        super(looper);
        this.mBroadcaster = broadcaster;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else {
            LocalBroadcaster.access$37400(this.mBroadcaster);
        }
    }
}
