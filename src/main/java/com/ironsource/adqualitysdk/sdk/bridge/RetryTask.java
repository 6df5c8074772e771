/*
 * Background job posted by ImpressionTracker.retry. It counts the entries in the tracker's storage
 * under a prefixed key built from a name produced by decode. It then hands that count to a
 * RetryTaskCallback on the main thread, which calls the caller's RetryCallback. decode builds the
 * name from the static key fields, reading them backwards under the ScratchState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class RetryTask extends Task {
    private static int stateB;
    private static int stateA = 1;
    /**
     * Read by decode only when secondaryKeyFallback is null; as initialized, secondaryKeyFallback
     * is the table in use.
     */
    private static short[] primaryKey;
    private static int secondaryKey = 85545314;
    private static int tertiaryKey = 1877066367;
    private static int tertiaryValue = 114;
    private static byte[] secondaryKeyFallback = {0};
    private ImpressionTracker impressionTracker;
    /**
     * Read by RetryTaskCallback to deliver the count.
     */
    final ImpressionTracker.RetryCallback callback;

    RetryTask(ImpressionTracker impressionTracker, ImpressionTracker.RetryCallback callback) {
        this.impressionTracker = impressionTracker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ImpressionTracker tracker = impressionTracker;
        // The key construction and the count query run on the storage handler; the seed arguments
        // are fixed offsets adjusted by platform values.
        int count = tracker.storage.getCount(tracker.withPrefix(decode(
                (ViewConfiguration.getTouchSlop() >> 8) - 113,
                -85545272 - TextUtils.getCapsMode("", 0, 0),
                (byte) (-20 - TextUtils.getTrimmedLength("")),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1877066367,
                (short) (88 - (ViewConfiguration.getFadingEdgeLength() >> 16))
        ).intern()));
        // The count is passed to the main thread rather than given to the callback here.
        ThreadPoster.runOnMainThread(new RetryTaskCallback(this, count));
        final int w = (stateA + 63) % 128;
        stateB = w;
        int i = w % 2;
    }

    // Decodes an encoded string constant where each character is derived from the previous one.
    private static String decode(int intSeed, int classSeed, byte byteSeed, int fileSeed, short shortSeed) {
        String result;
        // ScratchState holds the running offset and characters as statics, so the lock keeps
        // concurrent decodes from overwriting each other.
        synchronized (ScratchState.lock) {
            StringBuilder builder = new StringBuilder();
            // The output length is intSeed plus tertiaryValue. A result of -1 means the length is
            // read from the key table at tertiaryKey + fileSeed instead, and a length of zero or
            // less yields an empty string.
            int length = intSeed + tertiaryValue;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (secondaryKeyFallback != null) {
                    length = (byte) (secondaryKeyFallback[tertiaryKey + fileSeed] + tertiaryValue);
                } else {
                    length = (short) (primaryKey[tertiaryKey + fileSeed] + tertiaryValue);
                }
            }
            if (length > 0) {
                // Reads start at this offset and move backward one entry per character. The extra
                // one, added when the length came from the table, keeps the reads above the entry
                // that held the length.
                ScratchState.offset = fileSeed + length - 2 + tertiaryKey + (lengthFromTable ? 1 : 0);
                ScratchState.flagByte = byteSeed;
                // The first character comes straight from classSeed plus secondaryKey, with no
                // table read.
                ScratchState.delimiterChar = (char) (classSeed + secondaryKey);
                builder.append(ScratchState.delimiterChar);
                ScratchState.separatorChar = ScratchState.delimiterChar;
                ScratchState.frameCount = 1;
                while (ScratchState.frameCount < length) {
                    if (secondaryKeyFallback != null) {
                        byte data = secondaryKeyFallback[ScratchState.offset--];
                        // Each following character is the previous one plus (table value +
                        // shortSeed) XOR flagByte, with the sum cast to byte first. For example, a
                        // previous character of 97, a sum of 3 and a flagByte of 1 give 97 + (3 ^
                        // 1) = 99.
                        ScratchState.delimiterChar = (char) (ScratchState.separatorChar + (((byte) (data + shortSeed)) ^ ScratchState.flagByte));
                    } else {
                        short data = primaryKey[ScratchState.offset--];
                        ScratchState.delimiterChar = (char) (ScratchState.separatorChar + (((short) (data + shortSeed)) ^ ScratchState.flagByte));
                    }
                    builder.append(ScratchState.delimiterChar);
                    ScratchState.separatorChar = ScratchState.delimiterChar;
                    ScratchState.frameCount++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
