/*
 * Class loading runs initTables to set the cipher fields, then fills each public string field by
 * calling one of two decoders with a key value built from a base constant and a platform call's
 * result, interning every result. decodeString XORs each char after a four-char header with a
 * header char and a multiple of cipherKey. decodeChars walks its input backwards and maps each
 * unit through keyTable, with a flag choosing which input it reads. Both decoders keep their loop
 * counters in shared static fields, so each holds that holder's lock for the whole loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

// Holds SDK strings, decoded from their encoded form when the class is loaded.
public final class StringConstants {

    private static int branchSeed;
    /**
     * Together with isValidEventKey, picks which of the three inputs decodeChars reads; this one
     * is checked first.
     */
    private static boolean isValidEventValue;
    /**
     * Lookup table indexed by an input unit shifted by chunkOffset; an index outside it throws and
     * is rethrown through sneakyThrow.
     */
    private static char[] keyTable;
    private static boolean isValidEventKey;
    /**
     * Handed to DecodeState.prepare and multiplied by the char position in decodeString's XOR
     * step.
     */
    private static long cipherKey;
    /**
     * Subtracted from every char looked up in keyTable.
     */
    private static int keyOffset;

    /**
     * Written once in the static initializer and read by other classes; IntentBroadcaster uses
     * stringValue46 as its Intent extra key.
     */
    public static String stringValue01;
    public static String stringValue02;
    public static String stringValue03;
    public static String stringValue04;
    public static String stringValue05;
    public static String stringValue06;
    public static String stringValue07;
    public static String stringValue08;
    public static String stringValue09;
    public static String stringValue10;
    public static String stringValue11;
    public static String stringValue12;
    public static String stringValue13;
    public static String stringValue14;
    public static String stringValue15;
    public static String stringValue16;
    public static String stringValue17;
    public static String stringValue18;
    public static String stringValue19;
    public static String stringValue20;
    public static String stringValue21;
    public static String stringValue22;
    public static String stringValue23;
    public static String stringValue24;
    public static String stringValue25;
    public static String stringValue26;
    public static String stringValue27;
    public static String stringValue28;
    public static String stringValue29;
    public static String stringValue30;
    public static String stringValue31;
    public static String stringValue32;
    public static String stringValue33;
    public static String stringValue34;
    public static String stringValue35;
    public static String stringValue36;
    public static String stringValue37;
    public static String stringValue38;
    public static String stringValue39;
    public static String stringValue40;
    public static String stringValue41;
    public static String stringValue42;
    public static String stringValue43;
    public static String stringValue44;
    public static String stringValue45;
    public static String stringValue46;
    public static String stringValue47;
    public static String stringValue48;
    public static String stringValue49;
    public static String stringValue50;
    public static String stringValue51;
    public static String stringValue52;
    public static String stringValue53;
    public static String stringValue54;
    public static String stringValue55;

    private static int branchState;

    static {
        branchState = 1;
        // Must run before any decode call: static initializers run top to bottom, and without it
        // keyTable would still be null and both flags false.
        initTables();

        // intern returns the canonical instance, so == comparisons against equal string literals
        // hold.
        stringValue01 = decodeChars(126 - TextUtils.indexOf("", '0'), null, null, "").intern();
        stringValue02 = decodeChars(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern();
        stringValue03 = decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern();
        stringValue04 = decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern();
        // The nested ternary yields the sign of the float as -1, 0 or 1, with NaN falling to -1.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        stringValue05 = decodeChars(127 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), null, null, "").intern();
        stringValue06 = decodeString("", Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0)).intern();
        stringValue07 = decodeString("", -TextUtils.lastIndexOf("", '0')).intern();
        // Color.red extracts bits 16 to 23, which are 0 for the colour 0, so the mask is 0 + 1 =
        // 1.
        stringValue08 = decodeString("", Color.red(0) + 1).intern();
        stringValue09 = decodeChars(127 - TextUtils.getOffsetBefore("", 0), null, null, "").intern();
        // PointF.length(0, 0) is 0, whose sign is 0, so the mask passed on is 1 - 0 = 1.
        float length = PointF.length(0, 0);
        stringValue10 = decodeString("", 1 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern();
        stringValue11 = decodeChars(128 + TextUtils.indexOf("", '0', 0), null, null, "").intern();
        stringValue12 = decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        stringValue13 = decodeString("", 1 + (Process.myTid() >> 22)).intern();
        stringValue14 = decodeChars(127 + (Process.getThreadPriority(0) + 20 >> 6), null, null, "").intern();
        stringValue15 = decodeString("", 1 + ExpandableListView.getPackedPositionType(0)).intern();
        stringValue16 = decodeString("", 1 - TextUtils.getOffsetAfter("", 0)).intern();
        stringValue17 = decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        stringValue18 = decodeString("", 1 - Color.alpha(0)).intern();
        stringValue19 = decodeChars(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern();
        stringValue20 = decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern();
        stringValue21 = decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        stringValue22 = decodeChars(126 + (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), null, null, "").intern();
        // Long.compare returns 1 while the boot clock reads above zero and 0 when it reads exactly
        // zero.
        stringValue23 = decodeString("", Long.compare(SystemClock.elapsedRealtime(), 0)).intern();
        stringValue24 = decodeString("", 1 + View.getDefaultSize(0, 0)).intern();
        stringValue25 = decodeChars(127 + View.getDefaultSize(0, 0), null, null, "").intern();
        stringValue26 = decodeChars(127 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0), null, null, "").intern();
        stringValue27 = decodeChars(127 + (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern();
        // The cast to byte keeps only the low 8 bits of the mask and sign-extends them before
        // negation.
        stringValue28 = decodeString("", -((byte) KeyEvent.getModifierMetaStateMask())).intern();
        stringValue29 = decodeChars(126 + Long.compare(SystemClock.elapsedRealtime(), 0), null, null, "").intern();
        stringValue30 = decodeChars(127 + (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern();
        stringValue31 = decodeString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern();
        stringValue32 = decodeChars(127 - TextUtils.getTrimmedLength(""), null, null, "").intern();
        stringValue33 = decodeChars(127 - TextUtils.indexOf("", "", 0), null, null, "").intern();
        stringValue34 = decodeString("", 1 - View.resolveSize(0, 0)).intern();
        stringValue35 = decodeChars(127 + (ViewConfiguration.getWindowTouchSlop() >> 8), null, null, "").intern();
        stringValue36 = decodeChars(127 + (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern();
        stringValue37 = decodeString("", 1 - ExpandableListView.getPackedPositionGroup(0)).intern();
        float minVolume = AudioTrack.getMinVolume();
        stringValue38 = decodeString("", (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 1).intern();
        stringValue39 = decodeChars(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern();
        stringValue40 = decodeChars(127 - ExpandableListView.getPackedPositionType(0), null, null, "").intern();
        stringValue41 = decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        stringValue42 = decodeChars(127 + (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), null, null, "").intern();
        stringValue43 = decodeString("", 1 + View.resolveSize(0, 0)).intern();
        stringValue44 = decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern();
        stringValue45 = decodeChars(127 + (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern();
        stringValue46 = decodeChars(127 - (Process.getThreadPriority(0) + 20 >> 6), null, null, "").intern();
        stringValue47 = decodeChars(127 + TextUtils.getCapsMode("", 0, 0), null, null, "").intern();
        stringValue48 = decodeString("", 1 - TextUtils.getCapsMode("", 0, 0)).intern();
        stringValue49 = decodeString("", 1 - View.resolveSize(0, 0)).intern();
        stringValue50 = decodeString("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        stringValue51 = decodeString("", 1 + ExpandableListView.getPackedPositionGroup(0)).intern();
        // getMirror returns '0' unchanged since digits have no mirror form, so the mask is 48 - 47
        // = 1.
        stringValue52 = decodeString("", AndroidCharacter.getMirror('0') - 47).intern();
        stringValue53 = decodeChars(127 + KeyEvent.keyCodeFromString(""), null, null, "").intern();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        stringValue54 = decodeString("", 1 - (complexToFraction1 > 0.0f ? 1 : complexToFraction1 == 0.0f ? 0 : -1)).intern();
        stringValue55 = decodeString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern();

        int next = branchSeed + 83;
        branchState = next % 128;
        if (next % 2 == 0) {
            // Throws a NullPointerException when reached.
            ((Object) null).hashCode();
        }
    }

    /**
     * Decodes through a buffer from DecodeState.prepare; the first four chars of that buffer are a
     * header that keys the rest and is dropped from the result.
     */
    private static String decodeString(String encodedString, int mask) {
        char[] encodedChars = encodedString != null ? encodedString.toCharArray() : null;

        // DecodeState.index and DecodeState.offset are shared statics, so concurrent callers would
        // corrupt each other's loops without this lock.
        synchronized (DecodeState.lock) {
            char[] decodedChars = DecodeState.prepare(cipherKey, encodedChars, mask);
            // Starting at 4 leaves slots 0 to 3 unchanged, so every later char is keyed by a
            // stable header.
            for (DecodeState.index = 4; DecodeState.index < decodedChars.length; DecodeState.index++) {
                DecodeState.offset = DecodeState.index - 4;
                int i = DecodeState.index;
                // At index 5 the offset is 1, so the char is XORed with header char 1 and
                // cipherKey; the long result is cut to its low 16 bits by the char cast.
                decodedChars[i] = (char) (decodedChars[i] ^ (decodedChars[DecodeState.index % 4] ^ (DecodeState.offset * cipherKey)));
            }
            // Returns everything after the four-char header, so a buffer of length n gives a
            // string of n - 4 chars.
            return new String(decodedChars, 4, decodedChars.length - 4);
        }
    }

    static void initTables() {
        isValidEventKey = true;
        isValidEventValue = true;
        keyOffset = 290;
        keyTable = new char[]{};
        cipherKey = 3719412247918722525L;
    }

    /**
     * Maps each unit of the chosen input through keyTable in reverse order; the first branch adds
     * chunkOffset to the index, the other two subtract it.
     */
    private static String decodeChars(int chunkOffset, int[] intKey, String strKey, String encodedString) {
        try {
            // Java bytes are signed, so values above 127 become negative and shift the keyTable
            // index downward.
            byte[] encodedChars = encodedString != null ? encodedString.getBytes("") : null;
            char[] charKey = strKey != null ? strKey.toCharArray() : null;

            synchronized (SharedCounters.lock) {
                // Local copies keep one table and offset for the whole loop.
                char[] localKeyTable = keyTable;
                int localKeyOffset = keyOffset;
                // isValidEventValue wins over isValidEventKey; intKey is read only when both are
                // false.
                if (isValidEventValue) {
                    char[] decodedChars = new char[SharedCounters.totalCount = encodedChars.length];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        // Output position p reads input position totalCount - 1 - p, so with 3
                        // units output 0 comes from input 2 and output 2 from input 0.
                        decodedChars[SharedCounters.pendingCount] = (char) (localKeyTable[encodedChars[(SharedCounters.totalCount - 1) - SharedCounters.pendingCount] + chunkOffset] - localKeyOffset);
                        SharedCounters.pendingCount++;
                    }
                    return new String(decodedChars);
                } else if (isValidEventKey) {
                    char[] decodedChars = new char[SharedCounters.totalCount = charKey.length];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        decodedChars[SharedCounters.pendingCount] = (char) (localKeyTable[charKey[(SharedCounters.totalCount - 1) - SharedCounters.pendingCount] - chunkOffset] - localKeyOffset);
                        SharedCounters.pendingCount++;
                    }
                    return new String(decodedChars);
                } else {
                    char[] decodedChars = new char[SharedCounters.totalCount = intKey.length];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        decodedChars[SharedCounters.pendingCount] = (char) (localKeyTable[intKey[(SharedCounters.totalCount - 1) - SharedCounters.pendingCount] - chunkOffset] - localKeyOffset);
                        SharedCounters.pendingCount++;
                    }
                    return new String(decodedChars);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes can declare, leaves as an
            // unchecked throw with its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts the throw without a throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the branch
        // counts as ending.
        throw (T) thrown;
    }
}
