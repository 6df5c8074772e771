/*
 * Maps an object to a list of WebViews by running a CommandHandler on it and casting the result to
 * a List. Any exception from the handler or the cast is logged with this mapper's tag and becomes
 * a null return, so callers must handle null. The log text comes from decodeString, a 16-round
 * block routine over the static decodeKeys that runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

//View 列表映射包装
final class ViewListMapper implements ViewMapper {
    private static int decodeCounter;
    private static int decodeIndex;
    private static int[] decodeKeys;

    static {
        decodeCounter = 1;
        decodeKeys = new int[]{};
    }

    private BridgeContext context;
    /**
     * Appended to the logged error text so a failure can be traced to this mapper.
     */
    private String tag;
    private CommandHandler handler;

    //映射构造
    ViewListMapper(BridgeContext bridgeContext, CommandHandler commandHandler, String str) {
        context = bridgeContext;
        handler = commandHandler;
        tag = str;
    }

    //执行映射
    @Override
    public final List<WebView> mapViews(Object obj) {
        int seed = decodeIndex + 21;
        decodeCounter = seed % 128;
        int marker = seed % 2 == 0 ? 36 : 7;
        List<WebView> list;
        try {
            if (marker != 36) {
                // The cast is unchecked, so elements are not checked to be WebViews here. A wrong
                // element type fails only when a caller reads it.
                list = (List) handler.invoke(BridgeContext.getContext(context), context, Collections.singletonList(obj)).getResult();
            } else {
                list = (List) handler.invoke(BridgeContext.getContext(context), context, Collections.singletonList(obj)).getResult();
                int quotient = 88 / 0;
            }
        } catch (Exception e) {
            int[] encoded = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) and Color.green(0) are both 0, so the lengths passed are 16 and
            // 28.
            SdkLogger.logError2(decodeString(encoded, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16).intern(),
                    decodeString(new int[]{}, 28 - Color.green(0)).intern() + tag);
            // Failure is signalled by null, not by an empty list.
            return null;
        }
        int nextSeed = decodeIndex + 7;
        decodeCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return list;
    }

    /**
     * Each pair of ints forms one block split into two 32-bit halves. Each of the 16 rounds XORs a
     * round key into one half, feeds that half to CipherState.roundFunction, XORs the result into
     * the other half and swaps them. The last swap is then undone, and keys 16 and 17 are XORed
     * in. Each block yields four chars, so output holds twice as many chars as there are ints and
     * is cut to length.
     */
    private static String decodeString(int[] blocks, int length) {
        String str;
        // CipherState's index fields are static and serve as working registers, so two calls must
        // not interleave.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[blocks.length << 1];
            // Cloned, so whatever mixKeys does to keys never reaches the static decodeKeys.
            int[] keys = (int[]) decodeKeys.clone();
            CipherState.indexA = 0;
            while (CipherState.indexA < blocks.length) {
                block[0] = (char) (blocks[CipherState.indexA] >> 16);
                block[1] = (char) blocks[CipherState.indexA];
                // blocks must have an even length; with an odd count, the last pair reads past the
                // end of the array.
                block[2] = (char) (blocks[CipherState.indexA + 1] >> 16);
                block[3] = (char) blocks[CipherState.indexA + 1];
                CipherState.indexB = (block[0] << 16) + block[1];
                CipherState.indexC = (block[2] << 16) + block[3];
                CipherState.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.indexC = CipherState.roundFunction(CipherState.indexB ^= keys[round]) ^ CipherState.indexC;
                    int swap = CipherState.indexB;
                    CipherState.indexB = CipherState.indexC;
                    CipherState.indexC = swap;
                }
                int swap = CipherState.indexB;
                CipherState.indexB = CipherState.indexC;
                CipherState.indexC = swap;
                CipherState.indexC = swap ^ keys[16];
                CipherState.indexB ^= keys[17];
                int left = CipherState.indexB;
                int right = CipherState.indexC;
                block[0] = (char) (CipherState.indexB >>> 16);
                block[1] = (char) CipherState.indexB;
                block[2] = (char) (CipherState.indexC >>> 16);
                block[3] = (char) CipherState.indexC;
                CipherState.mixKeys(keys);
                output[CipherState.indexA << 1] = block[0];
                output[(CipherState.indexA << 1) + 1] = block[1];
                output[(CipherState.indexA << 1) + 2] = block[2];
                output[(CipherState.indexA << 1) + 3] = block[3];
                CipherState.indexA += 2;
            }
            str = new String(output, 0, length);
        }
        return str;
    }
}
