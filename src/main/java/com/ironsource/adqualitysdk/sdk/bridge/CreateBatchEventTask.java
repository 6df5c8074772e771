/*
 * Builds a batch event on a background task and hands it to a listener on the main thread. run
 * asks the EventSender for a base event, stores the captured JSON array in it under a key produced
 * by decodeString, and then posts a small Task2 that passes that same object to
 * listener.onEventGenerated. If inserting the array throws a JSONException, the error is logged
 * and delivery still happens, so the listener then gets the event without the array. decodeString
 * keeps its working values in BlockDecoderState and holds that class's lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CreateBatchEventTask extends Task2 {
    // Control-flow counters that pick between equivalent branches
    private static int flowState;
    private static int flowCounter = 1;
    private static int[] keySchedule = {};
    private EventSender eventSender;
    private boolean flag;
    private JSONArray array;
    /**
     * Read by the anonymous task posted to the main thread, which may run after this run method
     * has returned.
     */
    final EventSender.EventListener listener;

    CreateBatchEventTask(EventSender eventSender, boolean flag, JSONArray array, EventSender.EventListener listener) {
        this.eventSender = eventSender;
        this.flag = flag;
        this.array = array;
        this.listener = listener;
    }

    @Override
    public final void run() throws Exception {
        int i = flowCounter + 25;
        flowState = i % 128;
        // The result is held in a final local so the posted task can deliver the very object that
        // the array was put into.
        final JSONObject createEvent = this.eventSender.createEvent(null, this.flag, false, false);
        try {
            // Shifting the fling velocity right by 16 gives 0 for any value below 65536, so the
            // key is the first 6 decoded characters.
            createEvent.put(decodeString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6).intern(), this.array);
        } catch (JSONException e) {
            // The failure is logged with two decoded strings and the exception, and run carries on
            // to deliver the event.
            SdkLogger.logError2(decodeString(new int[]{}, 23 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), decodeString(new int[]{}, 24 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
        }
        // The listener is called on the main thread through ThreadPoster, not on the thread that
        // ran this task.
        ThreadPoster.runOnMainThread(new Task2() {
            @Override
            public final void run() {
                CreateBatchEventTask.this.listener.onEventGenerated(createEvent);
            }
        });
        int i2 = flowState + 37;
        flowCounter = i2 % 128;
    }

    // Decodes 64-bit blocks with a 16-round Feistel network
    private static String decodeString(int[] data, int length) {
        String result;
        // left, right and index are static fields of BlockDecoderState, so this lock serializes
        // every caller that uses them.
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, and the loop reads ints in pairs, so every 2 ints
            // become 4 output chars.
            char[] decoded = new char[data.length << 1];
            // Working on a copy leaves keySchedule itself unchanged by this call, whatever mixKey
            // does with the array it receives.
            int[] keys = (int[]) keySchedule.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < data.length) {
                // Each of the two ints is split into high and low 16-bit halves, which are then
                // rejoined into the 32-bit left and right words.
                block[0] = (char) (data[BlockDecoderState.index] >> 16);
                block[1] = (char) data[BlockDecoderState.index];
                block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) data[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.mixKey(keys);
                // In each of the 16 rounds, left is XORed with that round's key and passed through
                // roundFunction into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                // This swap undoes the last round's swap, and keys 16 and 17 are then XORed into
                // the halves, so keys needs at least 18 entries.
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                // The unsigned shift keeps sign bits out of the high halves before they are
                // written back as chars.
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.mixKey(keys);
                decoded[BlockDecoderState.index << 1] = block[0];
                decoded[(BlockDecoderState.index << 1) + 1] = block[1];
                decoded[(BlockDecoderState.index << 1) + 2] = block[2];
                decoded[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            // Only the first length characters are returned, which drops any padding left in the
            // last block.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
