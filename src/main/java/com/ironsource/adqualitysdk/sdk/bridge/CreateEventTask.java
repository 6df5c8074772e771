/*
 * Builds one named event on a background task and delivers it to a listener on the main thread.
 * run copies params with JsonUtils and adds the event name, a sequence number from EventSender and
 * a value taken from extra or from a decoded default. It then passes the copy to
 * EventSender.createEvent. Comparing eventName with decoded names decides whether an extra sender
 * call runs first and sets the last flag given to createEvent. decodeString reads its input in
 * reverse through charTable while holding ReverseDecoderState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class CreateEventTask extends Task2 {
    // Control-flow counters that pick between equivalent branches
    private static int flowState;
    private static int flowCounter = 1;
    private static boolean useChars = true;
    /**
     * useBytes is tested first, so while it is true only the bytes argument is decoded and codes
     * and chars are ignored.
     */
    private static boolean useBytes = true;
    private static int charOffset = 264;
    private static char[] charTable = {};
    private EventSender eventSender;
    private String eventName;
    private boolean flag;
    private JSONObject params;
    private JSONObject extra;
    /**
     * Read by the anonymous task posted to the main thread after run has built the event.
     */
    final EventSender.EventListener listener;

    CreateEventTask(EventSender eventSender, String eventName, JSONObject params, JSONObject extra, boolean flag, EventSender.EventListener listener) {
        this.eventSender = eventSender;
        this.eventName = eventName;
        this.params = params;
        this.extra = extra;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() throws Exception {
        int i = flowState + 17;
        flowCounter = i % 128;
        JSONObject copyJsonObject;
        // When the name matches this decoded string, access$37400 runs on the sender before the
        // sequence number is read.
        if (this.eventName.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern())) {
            int i2 = flowCounter + 5;
            flowState = i2 % 128;
            EventSender.access$37400(this.eventSender);
            if (i2 % 2 != 0) {
                int i3 = 78 / 0;
            }
        }
        // The sequence is read first and access$48700 runs afterwards, so the number placed in the
        // event is the one read before that call.
        int sequence = EventSender.access$47900(this.eventSender);
        EventSender.access$48700(this.eventSender);
        // All the puts below go to the object returned by JsonUtils.copyJsonObject, not directly
        // to params.
        copyJsonObject = JsonUtils.copyJsonObject(this.params);
        copyJsonObject.put(decodeString(View.getDefaultSize(0, 0) + 127, null, null, "").intern(), this.eventName);
        copyJsonObject.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 127, null, null, "").intern(), sequence);
        // This decoded default stays in place only when extra is null or supplies an empty value.
        String value = decodeString(127 - (ViewConfiguration.getTouchSlop() >> 8), null, null, "").intern();
        if (this.extra != null) {
            // If extra is present, its stringValue01 entry replaces the default even when that
            // entry is empty. stringValue48 is copied across with a null fallback, and org.json's
            // put with null removes that key.
            value = this.extra.optString(StringConstants.stringValue01);
            copyJsonObject.put(StringConstants.stringValue48, this.extra.optString(StringConstants.stringValue48, null));
        }
        // An empty value falls back to a decoded default. For a positive global action key timeout
        // the sign is 1, so the else branch decodes with offset 128 - 1 = 127, the same offset as
        // the first default.
        if (TextUtils.isEmpty(value)) {
            int i4 = flowCounter + 83;
            flowState = i4 % 128;
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int sign = timeout < 0L ? -1 : timeout == 0L ? 0 : 1;
            if (i4 % 2 != 0) {
                value = decodeString(3685 >>> sign, null, null, "").intern();
            } else {
                value = decodeString(128 - sign, null, null, "").intern();
            }
        } else {
            int i4 = flowState + 91;
            flowCounter = i4 % 128;
        }
        // value is always written under stringValue02. It is written under stringValue03 only when
        // the copy lacks that key, so a stringValue03 already present in params wins.
        copyJsonObject.put(StringConstants.stringValue02, value);
        if (!copyJsonObject.has(StringConstants.stringValue03)) {
            copyJsonObject.put(StringConstants.stringValue03, value);
        }
        // The fourth argument is true only when eventName equals this other decoded name. The
        // third is true here, whereas the batch task passes false.
        final JSONObject createEvent = this.eventSender.createEvent(copyJsonObject, this.flag, true, this.eventName.equals(decodeString(126 - ImageFormat.getBitsPerPixel(0), null, null, "").intern()));
        // The listener is called on the main thread, with the same object that createEvent
        // returned.
        ThreadPoster.runOnMainThread(new Task2() {
            @Override
            public final void run() {
                CreateEventTask.this.listener.onEventGenerated(createEvent);
            }
        });
    }

    // Maps the input codes in reverse order through the character table
    private static String decodeString(int offset, int[] codes, String chars, String bytes) {
        try {
            byte[] byteArray = bytes != null ? bytes.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            // index and length are static fields of ReverseDecoderState, and the lock keeps
            // concurrent decodes from sharing them.
            synchronized (ReverseDecoderState.lock) {
                char[] table = charTable;
                int base = charOffset;
                if (useBytes) {
                    char[] decoded = new char[ReverseDecoderState.length = byteArray.length];
                    ReverseDecoderState.index = 0;
                    while (ReverseDecoderState.index < ReverseDecoderState.length) {
                        // Output position i takes the input element at length-1-i, so three inputs
                        // e0,e1,e2 produce their decodings as e2,e1,e0. Bytes are added to offset
                        // and chars or codes are subtracted from it, and base is then subtracted
                        // from the table entry.
                        decoded[ReverseDecoderState.index] = (char) (table[byteArray[ReverseDecoderState.length - 1 - ReverseDecoderState.index] + offset] - base);
                        ReverseDecoderState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[ReverseDecoderState.length = charArray.length];
                    ReverseDecoderState.index = 0;
                    while (ReverseDecoderState.index < ReverseDecoderState.length) {
                        decoded[ReverseDecoderState.index] = (char) (table[charArray[ReverseDecoderState.length - 1 - ReverseDecoderState.index] - offset] - base);
                        ReverseDecoderState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ReverseDecoderState.length = codes.length];
                ReverseDecoderState.index = 0;
                while (ReverseDecoderState.index < ReverseDecoderState.length) {
                    decoded[ReverseDecoderState.index] = (char) (table[codes[ReverseDecoderState.length - 1 - ReverseDecoderState.index] - offset] - base);
                    ReverseDecoderState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any exception from getBytes or the table lookups is rethrown as the same object,
            // even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing a checked Throwable. At
        // runtime the original object is thrown and no value is ever returned.
        throw (T) thrown;
    }
}
