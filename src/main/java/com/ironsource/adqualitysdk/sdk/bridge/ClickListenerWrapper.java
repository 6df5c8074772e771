/*
 * Wraps a view's existing click listener so that a callback sees each click first and the wrapped
 * listener then receives it. The callback runs inside a try block. Anything it throws goes to
 * ErrorLogger.report with two strings built by decode, so the click is not cut short. The wrapped
 * listener, when present, is called after that on either path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends Delegate<View.OnClickListener> implements View.OnClickListener {
    private static int decodeOffset = 83;
    private static int seedIndex = 1;
    private static int stateIndex;
    /**
     * Receives each click before the wrapped listener. It is set only in the constructor.
     */
    private ClickCallback callback;

    public interface ClickCallback {
        void handleClick(ClickListenerWrapper clickListenerWrapper, View view);
    }

    /**
     * The original listener is stored in Delegate, where get() returns it. It may be null, in
     * which case only the callback sees clicks.
     */
    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickCallback clickCallback) {
        super(onClickListener);
        this.callback = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        int i = stateIndex + 123;
        seedIndex = i % 128;
        int i1 = i % 2 == 0 ? 36 : 63;
        int i2 = 0;
        try {
            if (i1 != 63) {
                this.callback.handleClick(this, view);
                int i3 = 7 / 0;
            } else {
                this.callback.handleClick(this, view);
            }
        } catch (Throwable th) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 185, false, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11, "", 23 - android.os.Process.getGidForName("")).intern();
            float length = PointF.length(0.0f, 0.0f);
            int i3 = (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 178;
            int i4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
            float length1 = PointF.length(0.0f, 0.0f);
            ErrorLogger.report(tag, decode(i3, false, i4, "", 28 - (length1 > 0.0f ? 1 : length1 == 0.0f ? 0 : -1)).intern(), th, false);
        }
        // Forwards only when a listener was wrapped. With a null delegate the callback alone
        // handles the click.
        if ((get() == null ? 1 : i2) == 0) {
            get().onClick(view);
            int i3 = stateIndex + 119;
            seedIndex = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    // Shifts, rotates and optionally reverses an obfuscated string.
    private static String decode(int base, boolean reverse, int rotation, String str, int length) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // ShiftState.index, tempValue and shift are static, so the whole decode runs under
        // ShiftState.lock to keep concurrent calls from overwriting each other's loop state.
        synchronized (ShiftState.lock) {
            char[] cArr = new char[length];
            ShiftState.index = 0;
            while (ShiftState.index < length) {
                ShiftState.tempValue = toCharArray[ShiftState.index];
                // Each output char is the input char plus base minus decodeOffset. With base 100,
                // 'a' (97) gives 97 + 100 - 83 = 114. The loop reads length chars from str, so str
                // must hold at least that many.
                cArr[ShiftState.index] = (char) (ShiftState.tempValue + base);
                cArr[ShiftState.index] -= decodeOffset;
                ShiftState.index++;
            }
            // Rotates left by rotation places. For example, length 4 with rotation 1 turns ABCD
            // into BCDA: the first rotation chars move to the end.
            if (rotation > 0) {
                ShiftState.shift = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(cArr2, ShiftState.shift, cArr, 0, length - ShiftState.shift);
            }
            if (reverse) {
                char[] cArr3 = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    cArr3[ShiftState.index] = cArr[(length - ShiftState.index) - 1];
                    ShiftState.index++;
                }
                cArr = cArr3;
            }
            str = new String(cArr);
        }
        return str;
    }
}
