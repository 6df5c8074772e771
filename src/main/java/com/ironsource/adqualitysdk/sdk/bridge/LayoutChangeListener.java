/*
 * Re-runs overlay attachment for one view group each time that group's layout changes, so views
 * that appear or move later are still covered. Each instance keeps the manager and the group it
 * was made for. onLayoutChange checks the SDK's disabled flag and, when the SDK is enabled, calls
 * the manager's attachOverlay through access$51900, passing itself so the same listener is reused.
 * Failures are logged with messages built by decodeString, a character-shift decoder that runs
 * under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int opCounter = 0;
    private static int opCounterB = 1;
    /**
     * Manager that attachment is delegated back to.
     */
    private TouchOverlayManager manager;
    /**
     * Group whose layout changes trigger reattachment; the same group is passed on every call.
     */
    private ViewGroup group;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i10 = opCounter + 81;
        opCounterB = i10 % 128;
        boolean disabled;
        if (i10 % 2 != 0) {
            disabled = SdkStatus.getInstance().isDisabled();
        } else {
            disabled = SdkStatus.getInstance().isDisabled();
            Object[] array = null;
            int length = array.length;
        }
        // When the SDK is disabled the listener does nothing, but it stays registered on the
        // group.
        if (!disabled) {
            try {
                // Passing this listener back lets attachTouchHandlers remove and re-add it, so one
                // group never holds it twice.
                TouchOverlayManager.access$51900(this.manager, this.group, this);
                return;
            } catch (Throwable th) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorLogger.logError(decodeString(137 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), true, View.MeasureSpec.getMode(0) + 14, "", 26 - View.MeasureSpec.getSize(0)).intern(), decodeString(130 - (byte) KeyEvent.getModifierMetaStateMask(), false, TextUtils.getOffsetAfter("", 0) + 4, "", 23 - Color.argb(0, 0, 0, 0)).intern(), th, false);
            }
        }
        int i11 = opCounter + 101;
        opCounterB = i11 % 128;
        if (i11 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    LayoutChangeListener(TouchOverlayManager touchOverlayManager, ViewGroup viewGroup) {
        this.manager = touchOverlayManager;
        this.group = viewGroup;
    }

    /**
     * Builds an i3-character string from str. Each char is raised by i and lowered by cipherKey,
     * then rotated left by i2 places when i2 > 0, then reversed when z is true. The loop index and
     * temp value live in static ShiftState fields, so the whole body holds ShiftState.lock.
     */
    private static String decodeString(int i, boolean z, int i2, String str, int i3) {
        String str2;
        int i4 = i3;
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (ShiftState.lock) {
            char[] cArr = new char[i4];
            ShiftState.index = 0;
            while (ShiftState.index < i4) {
                ShiftState.tempValue = charArray[ShiftState.index];
                cArr[ShiftState.index] = (char) (ShiftState.tempValue + i);
                cArr[ShiftState.index] -= cipherKey;
                ShiftState.index++;
            }
            if (i2 > 0) {
                ShiftState.shift = i2;
                char[] cArr2 = new char[i4];
                System.arraycopy(cArr, 0, cArr2, 0, i4);
                // Rotation example: length 5, shift 2: "abcde" has its first two chars copied to
                // the end, and the next copy gives "cdeab"; shift must not exceed length.
                System.arraycopy(cArr2, 0, cArr, i4 - ShiftState.shift, ShiftState.shift);
                System.arraycopy(cArr2, ShiftState.shift, cArr, 0, i4 - ShiftState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i4];
                ShiftState.index = 0;
                while (ShiftState.index < i4) {
                    cArr3[ShiftState.index] = cArr[(i4 - ShiftState.index) - 1];
                    ShiftState.index++;
                }
                cArr = cArr3;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    /**
     * Subtracted from every char after the per-call offset i is added.
     */
    private static int cipherKey = 34;
}
