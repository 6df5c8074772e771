/*
 * Result callback for ResponseProcessor that turns a list of expression parts into an expression
 * through the processor. It accepts the result only when it is a TextLiteral or an
 * IdentifierExpression. Any other result is reported through the processor's message accessor,
 * after a prefix produced by the int-packed string decoder, and null is returned. The decoder
 * holds CipherHelper.lock because its block cursor and both half-words sit in CipherHelper's
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

final class LoggingResultHandler implements ResponseProcessor.ResultCallback {
    private ResponseProcessor processor;
    // Counters driving the opaque branch predicates below
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Round keys for decodeIntArrayString; the decoder works on a clone, so this static array is
     * never reordered by reverseInts.
     */
    private static int[] keyTable = {};

    LoggingResultHandler(ResponseProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final Object process(List list) {
        int guard = stateIndexA + 53;
        stateIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        Expression result = this.resolveResult(list);
        guard = stateIndexB + 23;
        stateIndexA = guard % 128;
        if (guard % 2 == 0) {
            return result;
        } else {
            ((LoggingResultHandler) null).baseHashCode();
            return result;
        }
    }

    private Expression resolveResult(List<ExpressionPart> parts) {
        int guard = stateIndexA + 125;
        stateIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        Expression expression = ResponseProcessor.access$48700(this.processor, parts);
        // A null expression fails both instanceof tests, so it is reported and null is returned.
        if (!(expression instanceof TextLiteral) && !(expression instanceof IdentifierExpression)) {
            ResponseProcessor.access$47900(this.processor,
                    new StringBuilder()
                    .append(decodeIntArrayString(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 32).intern())
                    .append(expression)
                    .toString());
            return null;
        }

        guard = stateIndexA + 37;
        stateIndexB = guard % 128;
        odd = guard % 2 != 0;
        return expression;
    }

    // Decodes an obfuscated string literal stored as packed ints
    private static String decodeIntArrayString(int[] encoded, int length) {
        String decoded;
        synchronized (CipherHelper.lock) {
            char[] block = new char[4];
            // Each input int carries two chars, high half first, so the output holds twice as many
            // chars as the input holds ints.
            char[] result = new char[encoded.length << 1];
            int[] keys = keyTable.clone();
            CipherHelper.scratchA = 0;

            // Each block takes two ints, 64 bits, so the cursor advances by 2 and the input needs
            // an even count.
            while (CipherHelper.scratchA < encoded.length) {
                block[0] = (char) (encoded[CipherHelper.scratchA] >> 16);
                block[1] = (char) encoded[CipherHelper.scratchA];
                block[2] = (char) (encoded[CipherHelper.scratchA + 1] >> 16);
                block[3] = (char) encoded[CipherHelper.scratchA + 1];
                CipherHelper.scratchC = (block[0] << 16) + block[1];
                CipherHelper.scratchB = (block[2] << 16) + block[3];
                CipherHelper.reverseInts(keys);

                for (int round = 0; round < 16; ++round) {
                    // In each round the left half is XORed with keys[round] and run through
                    // substituteWord into the right half, and then the halves swap; the 16 rounds
                    // use keys[0] to keys[15].
                    CipherHelper.scratchB = CipherHelper.substituteWord(CipherHelper.scratchC ^= keys[round]) ^ CipherHelper.scratchB;
                    int swap = CipherHelper.scratchC;
                    CipherHelper.scratchC = CipherHelper.scratchB;
                    CipherHelper.scratchB = swap;
                }

                // This swap undoes the exchange from the last round, and keys[16] and keys[17] are
                // then XORed into the two halves.
                int swap = CipherHelper.scratchC;
                CipherHelper.scratchC = CipherHelper.scratchB;
                CipherHelper.scratchB = swap;
                CipherHelper.scratchB ^= keys[16];
                CipherHelper.scratchC ^= keys[17];
                int left = CipherHelper.scratchC;
                int right = CipherHelper.scratchB;
                block[0] = (char) (CipherHelper.scratchC >>> 16);
                block[1] = (char) CipherHelper.scratchC;
                block[2] = (char) (CipherHelper.scratchB >>> 16);
                block[3] = (char) CipherHelper.scratchB;
                CipherHelper.reverseInts(keys);
                // The block at cursor scratchA fills result from index 2*scratchA: cursor 0 writes
                // chars 0 to 3 and cursor 2 writes chars 4 to 7.
                result[CipherHelper.scratchA << 1] = block[0];
                result[(CipherHelper.scratchA << 1) + 1] = block[1];
                result[(CipherHelper.scratchA << 1) + 2] = block[2];
                result[(CipherHelper.scratchA << 1) + 3] = block[3];
                CipherHelper.scratchA += 2;
            }

            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
