/*
 * Runs a delayed action on the event manager through access$55100, using the callback object that
 * created this task. If that call throws, the task logs the error under decoded text and then
 * falls back to access$53300 on the same manager. The decode helper shares XorDecodeState with
 * other decode helpers, so each call holds that lock while it uses the shared static index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class DelayedFlushTask extends RunnableTask {
    private static int seed = 1;
    private static int round;
    private static char[] encodedChars = {};
    private static long xorKey = -4567182631111148927L;
    /**
     * Supplies the eventManager that both the main call and the fallback call act on. It is set
     * only in the constructor.
     */
    private FlushRetryCallback outer;

    DelayedFlushTask(FlushRetryCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void execute() {
        int step = seed + 15;
        round = step % 128;
        int evenStep = step % 2 != 0 ? 0 : 1;
        try {
            if (evenStep != 0) {
                EventManager.access$55100(outer.eventManager);
            } else {
                EventManager.access$55100(outer.eventManager);
                int quotient = 29 / 0;
            }
            return;
        } catch (Throwable e) {
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 10;
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decode(length, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (22869 - TextUtils.indexOf("", '0', 0))).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            SdkLogger.logError(tag, decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31,
                    9 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9812)).intern(), e);
            EventManager.access$53300(outer.eventManager);
            return;
        }
    }

    // Decodes a string from the encoded character table with a position-dependent XOR key.
    private static String decode(int length, int offset, char key) {
        String result;
        synchronized (XorDecodeState.lock) {
            char[] output = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                output[XorDecodeState.index] = (char) (int) (encodedChars[XorDecodeState.index + offset] ^ XorDecodeState.index * xorKey ^ key);
                XorDecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
