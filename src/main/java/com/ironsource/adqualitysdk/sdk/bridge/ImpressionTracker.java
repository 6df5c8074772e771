/*
 * Queues impression-record work onto the AsyncStorage handler. sendRecord serializes a JsonRecord
 * and saves it under prefix plus record id while the stored count is below limit, and store
 * removes that same entry. requestImpressions and retry post ImpressionRequester and RetryTask
 * jobs, whose results come back through the Impression and RetryCallback interfaces. Every storage
 * key is built by withPrefix, and fullKey supplies the tag for SdkLogger calls. The static stateA
 * and stateB counters are shared by all instances and are advanced modulo 128 by create, the
 * posting methods and the key helpers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionTracker {
    static int stateA = 1;
    static int stateB = 0;
    /**
     * Lookup table and offset used by the static decryptString. useCipherB selects the
     * byte-reversal branch and useCipherA the char-array branch; the int-array branch runs only
     * when both are false.
     */
    private static char[] charTable;
    private static int charOffset;
    private static boolean useCipherA;
    private static boolean useCipherB;
    /**
     * Package-visible so that RetryTask can count entries through it.
     */
    final AsyncStorage storage;
    /**
     * Prepended to each record id by withPrefix to form storage keys.
     */
    private final String prefix;
    /**
     * Middle part of the log tag built by fullKey.
     */
    private final String key;
    /**
     * Exclusive upper bound on the stored count that sendRecord checks before saving; the
     * constructor fixes it at 10000.
     */
    private final int limit;

    static {
        charTable = new char[0];
        charOffset = 223;
        useCipherA = true;
        useCipherB = true;
    }

    /**
     * Delegates to the private constructor, whose extra byte argument is not read.
     */
    public ImpressionTracker(String key, String prefix, AsyncStorage storage) {
        this(key, prefix, storage, (byte) 0);
    }

    private ImpressionTracker(String key, String prefix, AsyncStorage storage, byte unused) {
        this.prefix = prefix;
        this.limit = 10000;
        this.key = key;
        this.storage = storage;
    }

    /**
     * Wraps the given JSONObject in a new JsonRecord, returns it and advances stateB.
     */
    public static JsonRecord create(JSONObject json) {
        final JsonRecord record = new JsonRecord(json);
        int factorySeed = (stateA + 113) % 128;
        stateB = factorySeed;
        int instanceSeed = factorySeed % 2;
        if (instanceSeed == 0) {
            return record;
        }
        try {
            Object[] none = null;
            int length = none.length;
            return record;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Posts an ImpressionRequester carrying n and the listener to the storage handler.
     * ImpressionResultTask and ImpressionEmptyTask later read that listener from the requester to
     * hand back records or an empty list.
     */
    public final void requestImpressions(int n, final Impression listener) {
        AsyncStorage.getHandler().post(new ImpressionRequester(this, n, listener));
        int w = (stateB + 85) % 128;
        stateA = w;
        int r = w % 2;
    }

    /**
     * Posts a RetryTask to the storage handler; it counts the stored entries under this tracker's
     * prefix and reports the count to the callback through RetryTaskCallback.
     */
    public final void retry(RetryCallback callback) {
        AsyncStorage.getHandler().post(new RetryTask(this, callback));
        int i = (stateB + 115) % 128;
        stateA = i;
        if (i % 2 != 0) {
            return;
        }
        try {
            int quotient = 5 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void sendRecord(final JsonRecord record, final Task completion) {
        AsyncStorage.getHandler().post(new Task() {
            // Static values used by the nested decryptString: dataBuffer is its lookup table and
            // cipherKey is the side length of the grid. nestedSeed and callSeed are counters
            // advanced modulo 128 inside run.
            private static int nestedSeed;
            private static int callSeed = 1;
            private static char cipherKey = 5;
            private static char[] dataBuffer = {};

            @Override
            public final void run() {
                // Records are only stored while the stored count stays within the limit.
                if (storage.getCount(withPrefix(decryptString(
                        (byte) (14 - (ViewConfiguration.getPressedStateDuration() >> 16)), "",
                        1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) < limit) {
                    int seed = callSeed + 29;
                    nestedSeed = seed % 128;
                    // The storage key is prefix plus record id, built by idKey. An empty key ends
                    // the task early after an info log.
                    String key = idKey(record);
                    boolean missing;
                    if (seed % 2 != 0) {
                        boolean empty = TextUtils.isEmpty(key);
                        Object[] none = null;
                        int length = none.length;
                        missing = empty;
                    } else {
                        missing = TextUtils.isEmpty(key);
                    }
                    // This early return skips the completion call at the end of run, so completion
                    // is not posted for a record whose key is empty.
                    if (missing) {
                        int j = nestedSeed + 111;
                        callSeed = j % 128;
                        int k = j % 2;
                        String fullKey = fullKey();
                        byte shift = (byte) (70 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        String message = decryptString(shift, "",
                                12 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
                        byte detailShift = (byte) (Color.red(0) + 76);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        SdkLogger.logInfoInternal(fullKey, message,
                                decryptString(detailShift, "",
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44).intern(),
                                true);
                        return;
                    }
                    final String json;
                    // A JSONException drops the record but still posts completion to the main
                    // thread before returning.
                    try {
                        json = record.toJson().toString();
                    } catch (JSONException e) {
                        if (completion != null) {
                            ThreadPoster.runOnMainThread(completion);
                        }
                        return;
                    }
                    final int inc = callSeed + 55;
                    nestedSeed = inc % 128;
                    int parity = inc % 2;
                    String fullKey = fullKey();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Logs the serialized JSON at debug level under the fullKey tag before writing
                    // it.
                    SdkLogger.logDebugInternal(fullKey,
                            decryptString((byte) (70 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), "",
                                    (byte) KeyEvent.getModifierMetaStateMask() + 13).intern(),
                            decryptString((byte) (53 - (ViewConfiguration.getPressedStateDuration() >> 16)), "",
                                    15 - (android.os.Process.myTid() >> 22)).intern(),
                            json, true);
                    // Writes the JSON text under the prefixed id, so a later store call with the
                    // same record targets this key, and a second record with the same id writes to
                    // the same key.
                    storage.put(key, json);
                }
                // Reached in two cases: the count is at or above limit, so the record is dropped,
                // or the put has completed. In both cases a non-null completion is posted to the
                // main thread.
                if (completion != null) {
                    ThreadPoster.runOnMainThread(completion);
                }
            }

            // Decodes an encoded string constant pairwise through the character table.
            private static String decryptString(byte shift, String encoded, int length) {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                String out;
                // PairDecodeState keeps the loop index and the per-pair scratch values in shared
                // static fields. The whole decode therefore runs under its lock, so concurrent
                // callers cannot overwrite each other's position.
                synchronized (PairDecodeState.lock) {
                    final char[] table = dataBuffer;
                    final char size = cipherKey;
                    final char[] buffer = new char[length];
                    // With an odd length the last character has no partner, so it is decoded alone
                    // by subtracting shift and the pair loop stops one short. For length 5,
                    // buffer[4] is set here and the loop covers indices 0 to 3.
                    if (length % 2 != 0) {
                        length--;
                        buffer[length] = (char) (chars[length] - shift);
                    }
                    if (length > 1) {
                        PairDecodeState.index = 0;
                        while (PairDecodeState.index < length) {
                            PairDecodeState.firstChar = chars[PairDecodeState.index];
                            PairDecodeState.secondChar = chars[PairDecodeState.index + 1];
                            // Identical characters in a pair are each reduced by shift instead of
                            // being looked up in the table.
                            if (PairDecodeState.firstChar == PairDecodeState.secondChar) {
                                buffer[PairDecodeState.index] = (char) (PairDecodeState.firstChar - shift);
                                buffer[PairDecodeState.index + 1] = (char) (PairDecodeState.secondChar - shift);
                            } else {
                                // Each code is treated as a cell in a size-by-size grid, with row
                                // = code / size and column = code % size. With size 5, code 7 is
                                // row 1, column 2.
                                PairDecodeState.firstRow = PairDecodeState.firstChar / size;
                                PairDecodeState.firstCol = PairDecodeState.firstChar % size;
                                PairDecodeState.secondRow = PairDecodeState.secondChar / size;
                                PairDecodeState.secondCol = PairDecodeState.secondChar % size;
                                // Same column: both rows step up one, wrapping around. For
                                // example, rows 1 and 2 in column 2 become rows 0 and 1, which
                                // read table[2] and table[7].
                                if (PairDecodeState.firstCol == PairDecodeState.secondCol) {
                                    PairDecodeState.firstRow = (PairDecodeState.firstRow + size - 1) % size;
                                    PairDecodeState.secondRow = (PairDecodeState.secondRow + size - 1) % size;
                                    int first = PairDecodeState.firstRow * size + PairDecodeState.firstCol;
                                    int second = PairDecodeState.secondRow * size + PairDecodeState.secondCol;
                                    buffer[PairDecodeState.index] = table[first];
                                    buffer[PairDecodeState.index + 1] = table[second];
                                } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                                    PairDecodeState.firstCol = (PairDecodeState.firstCol + size - 1) % size;
                                    PairDecodeState.secondCol = (PairDecodeState.secondCol + size - 1) % size;
                                    int first = PairDecodeState.firstRow * size + PairDecodeState.firstCol;
                                    int second = PairDecodeState.secondRow * size + PairDecodeState.secondCol;
                                    buffer[PairDecodeState.index] = table[first];
                                    buffer[PairDecodeState.index + 1] = table[second];
                                } else {
                                    int first = PairDecodeState.firstRow * size + PairDecodeState.secondCol;
                                    int second = PairDecodeState.secondRow * size + PairDecodeState.firstCol;
                                    buffer[PairDecodeState.index] = table[first];
                                    buffer[PairDecodeState.index + 1] = table[second];
                                }
                            }
                            // Moves on by one pair; the index lands exactly on length because
                            // length is even at this point.
                            PairDecodeState.index += 2;
                        }
                    }
                    out = new String(buffer);
                }
                return out;
            }
        });
        final int w = (stateA + 117) % 128;
        stateB = w;
        if (w % 2 != 0) {
            try {
                Object[] none = null;
                int length = none.length;
            } catch (final Throwable k) {
                throw k;
            }
        }
    }

    /**
     * Posts a task that removes the entry keyed by prefix plus the record's id; nothing is written
     * to storage.
     */
    public final void store(final JsonRecord jsonRecord) {
        AsyncStorage.getHandler().post(new Task() {
            @Override
            public final void run() {
                storage.remove(idKey(jsonRecord));
            }
        });
        final int k = (stateA + 87) % 128;
        stateB = k;
        final int parity = k % 2;
    }

    /**
     * Builds a record's storage key from its id through withPrefix, so sendRecord and store
     * address the same entry for the same id.
     */
    private String idKey(JsonRecord record) {
        final int i = (stateB + 67) % 128;
        stateA = i;
        int parity = i % 2;
        String withPrefix = withPrefix(record.getId());
        if (parity == 0) {
            int quotient = 58 / 0;
        }
        final int m = (stateB + 5) % 128;
        stateA = m;
        int flags = m % 2;
        return withPrefix;
    }

    /**
     * Concatenates prefix and attr; by Java string concatenation, a null attr becomes the text
     * "null". RetryTask uses this method to build the key it counts under.
     */
    String withPrefix(String attr) {
        final String string = prefix + attr;
        int ws = (stateA + 7) % 128;
        stateB = ws;
        if (ws % 2 != 0) {
            int quotient = 26 / 0;
        }
        return string;
    }

    /**
     * Log tag made of a leading piece from decryptString, the key field and a trailing piece from
     * decryptString.
     */
    final String fullKey() {
        String fullKey = decryptString(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern()
                + key
                + decryptString(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern();
        int s = (stateB + 23) % 128;
        stateA = s;
        int parity = s % 2;
        return fullKey;
    }

    // Decodes an encoded string constant by reversing it and mapping each code through the character table.
    private static String decryptString(int charSeed, int[] intSeed, String incompleteString, String s) {
        try {
            byte[] keyBytes = s != null ? s.getBytes("") : null;
            char[] data = incompleteString != null ? incompleteString.toCharArray() : null;
            String result;
            // SharedCounters keeps the loop counters in static fields, so the lock serializes
            // every decode that uses them.
            synchronized (SharedCounters.lock) {
                char[] table = charTable;
                int shift = charOffset;
                // This branch reads keyBytes back to front. With totalCount 3, output index 0
                // takes keyBytes[2] and index 2 takes keyBytes[0]. Each byte plus charSeed indexes
                // the table, and charOffset is then subtracted.
                if (useCipherB) {
                    final char[] buffer = new char[SharedCounters.totalCount = keyBytes.length];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        buffer[SharedCounters.pendingCount] = (char) (table[keyBytes[SharedCounters.totalCount - 1 - SharedCounters.pendingCount] + charSeed] - shift);
                        SharedCounters.pendingCount++;
                    }
                    result = new String(buffer);
                } else if (useCipherA) {
                    final char[] buffer = new char[SharedCounters.totalCount = data.length];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        buffer[SharedCounters.pendingCount] = (char) (table[data[SharedCounters.totalCount - 1 - SharedCounters.pendingCount] - charSeed] - shift);
                        SharedCounters.pendingCount++;
                    }
                    result = new String(buffer);
                } else {
                    final char[] buffer = new char[SharedCounters.totalCount = intSeed.length];
                    SharedCounters.pendingCount = 0;
                    while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                        buffer[SharedCounters.pendingCount] = (char) (table[intSeed[SharedCounters.totalCount - 1 - SharedCounters.pendingCount] - charSeed] - shift);
                        SharedCounters.pendingCount++;
                    }
                    result = new String(buffer);
                }
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Casts the throwable to a type parameter that is erased at runtime, so a checked exception
     * passes the compiler as unchecked. The RuntimeException return type only lets callers write
     * throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable th) throws T {
        throw (T)th;
    }

    /**
     * Receives the number of stored entries counted by RetryTask; RetryTaskCallback invokes it.
     */
    public interface RetryCallback {
        void onResult(int count);
    }

    /**
     * Receives impression records: ImpressionEmptyTask passes an empty list and
     * ImpressionResultTask passes the list it was given.
     */
    public interface Impression {
        void onImpressions(List<JsonRecord> records);
    }
}
