package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.View;

public final class PreparedListenerWrapper extends Delegate<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int stateIndex = 1;
    private static int tempIndex;
    private static int keyIndex;
    private static long keyValue;
    private static char mask = '\ua4f9';
    private PreparedCallback callback;

    public interface PreparedCallback {
        void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback preparedCallback) {
        super(onPreparedListener);
        this.callback = preparedCallback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        boolean z = true;
        int i = tempIndex + 101;
        stateIndex = i % 128;
        int i1 = i % 2;
        try {
            this.callback.handlePrepared(this, mediaPlayer);
        } catch (Throwable th) {
            String tag = decode("", "\u0000\u0000\u0000\u0000", -1226304106 - View.combineMeasuredStates(0, 0), "", (char) (Color.rgb(0, 0, 0) + 16837270)).intern();
            int i2 = Color.green(0) - 1881319232;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            ErrorLogger.report(tag, decode("", "\u0000\u0000\u0000\u0000", i2, "", (char) (42999 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1))).intern(), th, false);
        }
        if (get() == null) {
            z = false;
        }
        if (z) {
            get().onPrepared(mediaPlayer);
            int i2 = tempIndex + 19;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    // Decodes an obfuscated string with a keyed running state.
    private static String decode(String str, String str2, int i, String str3, char c) {
        char[] data = str3 != null ? str3.toCharArray() : null;
        char[] carrySeed = str2 != null ? str2.toCharArray() : null;
        char[] stateSeed = str != null ? str.toCharArray() : null;
        String result;
        synchronized (KeystreamDecodeState.lock) {
            char[] state = stateSeed.clone();
            char[] carry = carrySeed.clone();
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) i;
            int length = data.length;
            char[] cArr = new char[length];
            KeystreamDecodeState.index = 0;
            while (KeystreamDecodeState.index < length) {
                int i1 = (KeystreamDecodeState.index + 2) % 4;
                int i2 = (KeystreamDecodeState.index + 3) % 4;
                KeystreamDecodeState.prevChar = (char) ((state[KeystreamDecodeState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = KeystreamDecodeState.prevChar;
                int i3 = KeystreamDecodeState.index;
                char c2 = data[KeystreamDecodeState.index];
                cArr[i3] = (char) (int) (state[i2] ^ c2 ^ keyValue ^ keyIndex ^ mask);
                KeystreamDecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
