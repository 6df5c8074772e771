/*
 * Wraps a media player info listener so that a callback sees each info event first. The wrapped
 * listener then decides the return value. Anything the callback throws is passed to
 * ErrorLogger.report with two decoded strings, and the callback's own boolean result is ignored.
 * With no wrapped listener, onInfo returns false, which tells MediaPlayer the event was not
 * handled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends Delegate<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static long decodeKey = -690781498806484704L;
    private static int stateIndex;
    private static int stepCounter = 1;
    private InfoCallback handler;

    public interface InfoCallback {
        boolean handleInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2);
    }

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoCallback infoCallback) {
        super(onInfoListener);
        this.handler = infoCallback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // The labelled block lets the catch path skip the counter step and fall through to
        // forwarding.
        handled: {
            try {
                this.handler.handleInfo(this, mediaPlayer, i, i2);
            } catch (Throwable th) {
                ErrorLogger.report(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), decode("", ViewConfiguration.getScrollBarSize() >> 8).intern(), th, false);
                break handled;
            }
            int i3 = stepCounter + 41;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        // A null delegate gives false. Otherwise the wrapped listener's answer is returned.
        boolean z = get() != null;
        if (!z) {
            return false;
        }
        int i5 = stepCounter + 51;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            boolean onInfo = get().onInfo(mediaPlayer, i, i2);
            try {
                ((InfoListenerWrapper) null).superHashCode();
                return onInfo;
            } catch (Throwable th) {
                throw th;
            }
        }
        return get().onInfo(mediaPlayer, i, i2);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Unmasks an obfuscated string with the class key.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            // permute runs first with the key and the caller's int. The first four chars of its
            // result then serve as a repeating mask for the rest.
            charArray = DecodeState.permute(decodeKey, charArray, i);
            DecodeState.index = 4;
            while (DecodeState.index < charArray.length) {
                DecodeState.offset = DecodeState.index - 4;
                // From position 4 on, each char is XORed with mask char index % 4 and with (index
                // - 4) times decodeKey, keeping the low 16 bits. At index 5 this uses mask char 1
                // and offset 1.
                charArray[DecodeState.index] = (char) (int) ((((long) charArray[DecodeState.index]) ^ ((long) charArray[DecodeState.index % 4])) ^ (((long) DecodeState.offset) * decodeKey));
                DecodeState.index++;
            }
            // Drops the four mask chars, so the result is four chars shorter than the permuted
            // array.
            str = new String(charArray, 4, charArray.length - 4);
        }
        return str;
    }
}
