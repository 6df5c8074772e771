/*
 * Wraps a media player seek-complete listener. The callback runs first inside a try block. Any
 * throwable is sent to ErrorLogger.report with two decoded strings, and then the wrapped listener,
 * if any, receives the event. The static counters are stepped on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;

public final class SeekCompleteListenerWrapper extends Delegate<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static long decodeKey = 6738982309971848108L;
    private static int stateIndex;
    private static int tempIndex = 1;
    /**
     * Notified of every seek completion before the wrapped listener. It is assigned once, in the
     * constructor.
     */
    private SeekCallback callback;

    public interface SeekCallback {
        void handleSeekComplete(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekCallback seekCallback) {
        super(onSeekCompleteListener);
        this.callback = seekCallback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        int i = tempIndex + 99;
        stateIndex = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 != 0 ? 0 : 1;
        try {
            if (i3 != 1) {
                this.callback.handleSeekComplete(this, mediaPlayer);
                ((SeekCompleteListenerWrapper) null).superHashCode();
            } else {
                this.callback.handleSeekComplete(this, mediaPlayer);
            }
        } catch (Throwable th) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorLogger.report(decode("", 17258 - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1)).intern(), decode("", 51150 - ((byte) KeyEvent.getModifierMetaStateMask())).intern(), th, false);
        }
        // Forwards only when a listener was wrapped. With a null delegate, a completed seek
        // reaches the callback alone.
        if ((get() != null ? 1 : i2) != 0) {
            int i4 = stateIndex + 57;
            tempIndex = i4 % 128;
            int i5 = i4 % 2;
            get().onSeekComplete(mediaPlayer);
            int i6 = tempIndex + 105;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
        }
    }

    // XORs each character with its position-scaled key.
    private static String decode(String str, int i) {
        String str2;
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // CipherState.keyValue and charIndex are static, so decoding holds CipherState.lock to
        // keep concurrent calls from mixing their key and position.
        synchronized (CipherState.lock) {
            CipherState.keyValue = i;
            char[] cArr = new char[toCharArray.length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < toCharArray.length) {
                // Each char is XORed with charIndex times keyValue and with decodeKey, keeping the
                // low 16 bits. At charIndex 2 with key 10 the position factor is 20. The output
                // has the same length as the input.
                cArr[CipherState.charIndex] = (char) (int) (toCharArray[CipherState.charIndex] ^ CipherState.charIndex * CipherState.keyValue ^ decodeKey);
                CipherState.charIndex++;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
