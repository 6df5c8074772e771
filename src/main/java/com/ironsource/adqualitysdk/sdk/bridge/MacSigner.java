/*
 * Computes a keyed MAC of a string after deleting everything that matches two regular expressions,
 * and returns the MAC as encoded text from ByteEncoder, or null after logging any exception. The
 * key bytes, their charset, both patterns and the log text all come from decodeString.
 * decodeString runs under the ShiftDecoderState lock because its loop index and current char are
 * shared static fields. After a successful MAC, flowState is moved on from flowSeed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacSigner {
    /**
     * flowState is rewritten from flowSeed after each successful macDecrypt; flowSeed is private
     * and only read here, so it stays 0.
     */
    private static int flowState = 1;

    private static int flowSeed;

    /**
     * Subtracted from every shifted char, so the net shift applied by decodeString is shift minus
     * 182.
     */
    private static int charOffset = 182;

    /**
     * Computes a MAC of the input after stripping two patterns from it.
     *
     * @return the encoded MAC, or null on failure
     */
    public static String macDecrypt(String input) {
        String ret;
        try {
            Mac instance = Mac.getInstance(new String(new char[]{}));
            // The key bytes are a decoded string encoded with a decoded charset, and the key is
            // tagged with the Mac's own algorithm name so init accepts its type.
            instance.init(new SecretKeySpec(decodeString(android.os.Process.getGidForName("") + 259, false,
                    33 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "",
                    View.resolveSizeAndState(0, 0, 0) + 34).intern()
                    .getBytes(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 250, true,
                            KeyEvent.keyCodeFromString("") + 4, "",
                            4 - (byte) KeyEvent.getModifierMetaStateMask()).intern()), instance.getAlgorithm()));
            // replaceAll treats the decoded text as a regex and deletes every match; the second
            // removal below runs on this result, so matches that appear only after this step are
            // also removed.
            String stripped = input.replaceAll(decodeString(MotionEvent.axisFromString("") + 215, false, 1 - Color.blue(0), "",
                    -TextUtils.lastIndexOf("", '0')).intern(), "");
            int shift = 192 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            // The sign of the packed position (-1, 0 or 1) feeds the rotation argument of the next
            // decodeString call.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The MAC covers the twice-stripped string's bytes in a decoded charset; doFinal also
            // resets the Mac, although each call creates a new instance anyway.
            ret = ByteEncoder.encode(instance.doFinal(stripped.replaceAll(decodeString(shift, false,
                    -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "",
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), "")
                    .getBytes(decodeString(250 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 4, "",
                            5 - View.MeasureSpec.getSize(0)).intern())));
        } catch (Exception ex) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The comparison gives -1, 0 or 1 depending on the thread time, so shift is 285, 286
            // or 287.
            int shift = 286 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int rotation = 2 - TextUtils.getTrimmedLength("");
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Logs a decoded message followed by the exception's localized message; the method
            // then returns null and leaves the counters untouched.
            SdkLogger.logError2(decodeString(shift, false, rotation, "",
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10).intern(),
                    decodeString(268 - ImageFormat.getBitsPerPixel(0), false,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1, "",
                            7 - (android.os.Process.myTid() >> 22)).intern() + ex.getLocalizedMessage());
            return null;
        }
        // With flowSeed at 0, next is 43, so flowState becomes 43 on every successful call.
        int next = flowSeed + 43;
        flowState = next % 128;
        int parity = next % 2;
        return ret;
    }

    // Shifts every char, then optionally rotates left by the given count and reverses the result
    private static String decodeString(int shift, boolean reverse, int rotation, String source, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // The lock is needed because the index and current char live in static fields; two
        // concurrent decodes would overwrite each other's position.
        synchronized (ShiftDecoderState.lock) {
            char[] decoded = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                // Example: shift 190 gives a net shift of 8, so 'A' (65) becomes 'I' (73); the
                // char cast wraps values outside 0 to 65535.
                decoded[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                decoded[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            // Rotates left by rotation places: with length 4 and rotation 1, "abcd" becomes
            // "bcda". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so "abcd" with rotation 1 ends as "adcb"; swapping the
            // two steps would give "cbad".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = decoded[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
