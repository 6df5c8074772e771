package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;

/**
 * Supplies a network's name, SDK class, credential pair, bridge config and version, and builds
 * each string through `decode`. `decode` is a digraph substitution over a square char table whose
 * width is `keyChar`. The static counters `seed` and `stateA` feed each other: `getName`,
 * `getSdkClass` and `getCredentials` write `stateA` from `seed`, while `getConfig` and
 * `getVersion` write `seed` from `stateA`. The parity of the shifted counter picks between
 * branches, so the result of a call can depend on which methods ran before it.
 */
public final class AdColonyAdapter implements NetworkSpec {

    /**
     * Counter that is read, shifted and reduced mod 128 into `stateA`; it is written back from
     * `stateA` by `getConfig` and `getVersion`.
     */
    private static int seed = 0;
    private static int stateA = 1;
    /**
     * Row-major square lookup grid with `keyChar` columns; `decode` reads its output chars from
     * here.
     */
    private static char[] table = {};
    /**
     * Grid width used to split a char code into row and column; a code of 12 with width 5 gives
     * row 2, column 2.
     */
    private static char keyChar = 5;

    @Override
    public final String getName() {
        // With `seed` 0, `next + 97` is 97, which is odd, so the ternary yields 'Y', the test
        // fails and the line-31 decode is returned.
        int next = seed;
        stateA = (next + 97) % 128;
        if (((next + 97) % 2 == 0 ? '_' : 'Y') != 'Y') {
            return decode(
                    (byte) (16777337 - Color.rgb(1, 0, 0)),
                    "",
                    ExpandableListView.getPackedPositionChild(0) + 84
            ).intern();
        }
        return decode(
                (byte) (16777337 + Color.rgb(0, 0, 0)),
                "",
                ExpandableListView.getPackedPositionChild(0) + 26
        ).intern();
    }

    @Override
    public final Class getSdkClass() {
        // The parity of `seed + 33` decides whether the extra branch runs; on the plain path
        // `AdColony.class` is returned.
        int next = seed;
        stateA = (next + 33) % 128;
        if (((next + 33) % 2 != 0 ? 14 : '?') == '?') {
            try {
                ((AdColonyAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return AdColony.class;
    }

    @Override
    public final SdkTypes.KeyValuePair getCredentials() {
        SdkTypes.KeyValuePair keyValuePair = new SdkTypes.KeyValuePair(
                decode((byte) (97 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "",
                        (KeyEvent.getMaxKeyCode() >> 16) + 19).intern(),
                decode((byte) (30 - View.MeasureSpec.getMode(0)), "",
                        -16777213 - Color.rgb(0, 0, 0)).intern()
        );
        // The counter update runs after the pair is built, so the pair's contents do not depend on
        // the counter.
        int next = seed;
        stateA = (next + 43) % 128;
        return keyValuePair;
    }

    @Override
    public final BridgeBase getConfig() {
        AdColonyBridge base = new AdColonyBridge(decode((byte) (TextUtils.indexOf("", '0', 0) + 91), "",
                8 - KeyEvent.getDeadChar(0, 0)).intern());
        // This method reads `stateA` and writes `seed`, the reverse direction from `getName`,
        // `getSdkClass` and `getCredentials`.
        int next = stateA;
        seed = (next + 45) % 128;
        if ((next + 45) % 2 != 0) {
            try {
                ((AdColonyAdapter) null).superHashCode();
                return base;
            } catch (Throwable th) {
                throw th;
            }
        }
        return base;
    }

    @Override
    public final String getVersion() {
        int next = stateA;
        seed = (next + 33) % 128;
        if (((next + 33) % 2 != 0 ? '7' : 'L') == 'L') {
            String decode = decode((byte) (ExpandableListView.getPackedPositionGroup(0) + 90), "",
                    8 - Color.blue(0));
            // The counter is stepped again after decoding, so each call to `getVersion` advances
            // `seed` twice.
            int next2 = stateA;
            seed = (next2 + 83) % 128;
            if (((next2 + 83) % 2 != 0 ? '|' : '&') != '|') {
                return decode.intern();
            }
            try {
                int length = ((Object[]) null).length;
                return decode.intern();
            } catch (Throwable th) {
                throw th;
            }
        }
        String decode2 = decode((byte) (58 - ExpandableListView.getPackedPositionGroup(0)), "",
                103 << Color.blue(1));
        int next3 = stateA;
        seed = (next3 + 83) % 128;
        if (((next3 + 83) % 2 != 0 ? '+' : 'E') != '+') {
            return decode2.intern();
        }
        try {
            int length2 = ((Object[]) null).length;
            return decode2.intern();
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant by digraph substitution over a square char table.
    private static String decode(byte offset, String encoded, int length) {
        char[] decodeInputChars = encoded != null ? encoded.toCharArray() : null;
        // Every scratch variable lives in the static `DecodeState3`, so concurrent decodes would
        // overwrite each other's index and row/column values without this lock.
        synchronized (DecodeState3.lock) {
            char[] decodeTables = table;
            char keyCharLocal = keyChar;
            // Output length comes from the `length` argument, not from the encoded text.
            char[] resultChars = new char[length];

            // an odd trailing char is only shifted
            if (length % 2 != 0) {
                // Decrementing `length` leaves an even count for the pair loop, which steps by
                // two.
                int last = --length;
                resultChars[last] = ((char) (decodeInputChars[last] - offset));
            }

            if (length > 1) {
                DecodeState3.index = 0;

                // Each iteration consumes one pair at `index` and `index + 1`.
                while (DecodeState3.index < length) {
                    DecodeState3.charA = decodeInputChars[DecodeState3.index];
                    DecodeState3.charB = decodeInputChars[DecodeState3.index + 1];

                    // A pair of identical chars skips the grid and is only shifted by `offset`.
                    if (DecodeState3.charA == DecodeState3.charB) {
                        resultChars[DecodeState3.index] = (char) (DecodeState3.charA - offset);
                        resultChars[DecodeState3.index + 1] = (char) (DecodeState3.charB - offset);
                    } else {
                        DecodeState3.rowA = DecodeState3.charA / keyCharLocal;
                        DecodeState3.colA = DecodeState3.charA % keyCharLocal;

                        DecodeState3.rowB = DecodeState3.charB / keyCharLocal;
                        DecodeState3.colB = DecodeState3.charB % keyCharLocal;

                        // Same column: each row steps up by one and wraps, so with width 5 row 0
                        // becomes 4 and row 3 becomes 2.
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + keyCharLocal - 1) % keyCharLocal;
                            DecodeState3.rowB = (DecodeState3.rowB + keyCharLocal - 1) % keyCharLocal;

                            int indexA = (DecodeState3.rowA * keyCharLocal) + DecodeState3.colA;
                            int indexB = (DecodeState3.rowB * keyCharLocal) + DecodeState3.colB;

                            resultChars[DecodeState3.index] = decodeTables[indexA];
                            resultChars[DecodeState3.index + 1] = decodeTables[indexB];
                        } else if (DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + keyCharLocal - 1) % keyCharLocal;
                            DecodeState3.colB = (DecodeState3.colB + keyCharLocal - 1) % keyCharLocal;

                            int indexA = DecodeState3.rowA * keyCharLocal + DecodeState3.colA;
                            int indexB = (DecodeState3.rowB * keyCharLocal) + DecodeState3.colB;

                            resultChars[DecodeState3.index] = decodeTables[indexA];
                            resultChars[DecodeState3.index + 1] = decodeTables[indexB];
                        } else {
                            int indexA = (DecodeState3.rowA * keyCharLocal) + DecodeState3.colB;
                            int indexB = DecodeState3.rowB * keyCharLocal + DecodeState3.colA;

                            resultChars[DecodeState3.index] = decodeTables[indexA];
                            resultChars[DecodeState3.index + 1] = decodeTables[indexB];
                        }
                    }

                    DecodeState3.index += 2;
                }
            }
            return new String(resultChars);
        }
    }

    // Invoked on a null reference on some paths, which throws NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
