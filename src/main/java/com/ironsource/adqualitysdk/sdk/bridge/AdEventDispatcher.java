/*
 * Routes ad and tracking events to an event manager and tells an optional listener when an ad is
 * displayed or closed. Each reportEventType method builds an event name with one of the two
 * private string routines and posts it with its JSON payload to the handler. On the handler's
 * thread, dispatchEvent lets every registered processor merge extra fields into the payload, moves
 * two fields into a separate object, and passes both to the event manager. trackEventInternal
 * drops repeated k/v pairs, then samples by the configured rate before it builds and dispatches
 * the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    /**
     * Character table that decodeString copies its slices from, by offset and length.
     */
    private static char[] encodedChars = {};
    /**
     * Key parts for decryptString's rounds: teaKey2 and teaKey3 go into the second char of each
     * pair, teaKey0 and teaKey1 into the first.
     */
    private static char teaKey2 = '\u03d0';
    private static char teaKey1 = '\ue654';
    private static char teaKey3 = '\ub79f';
    private static char teaKey0 = '\udbd4';
    private ISAdQualityAdListener adListener;
    private EventManager eventPayloadBuilder;
    private Handler handler;
    /**
     * A HashSet gives no fixed order, so when several processors return the same field, which
     * merge wins is not fixed.
     */
    private Set<JsonProcessor> dataProcessors = new HashSet<>();
    /**
     * Keys already tracked; all access is synchronized on the set itself.
     */
    private Set<String> trackedKeys = new HashSet<>();

    public AdEventDispatcher(Handler handler, EventManager sink) {
        this.eventPayloadBuilder = sink;
        this.handler = handler;
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        adListener = listener;
    }

    /**
     * With a listener set, obj must be non-null; missing fields give optString's empty string and
     * optInt's 0 before fromInt maps the type.
     */
    public final void notifyAdDisplayed(JSONObject obj) {
        if (adListener != null) {
            adListener.adDisplayed(obj.optString(StringConstants.stringValue01), ISAdQualityAdType.fromInt(obj.optInt(StringConstants.stringValue04)));
        }
    }

    public final void notifyAdClosed(JSONObject obj) {
        if (adListener != null) {
            adListener.adClosed(obj.optString(StringConstants.stringValue01), ISAdQualityAdType.fromInt(obj.optInt(StringConstants.stringValue04)));
        }
    }

    public final void reportEventTypeA(JSONObject json) {
        postEventToHandler(decodeString(true, new int[]{}, "").intern(), json);
    }

    public final void reportEventTypeB(JSONObject json) {
        postEventToHandler(decodeString(false, new int[]{}, "").intern(), json);
    }

    public final void reportEventTypeC(JSONObject json) {
        postEventToHandler(decryptString("", 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), json);
    }

    public final void reportEventTypeD(JSONObject json) {
        postEventToHandler(decodeString(true, new int[]{}, "").intern(), json);
    }

    public final void reportEventTypeE(JSONObject json) {
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the length
        // passed is 11.
        postEventToHandler(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 12).intern(), json);
    }

    public final void reportEventTypeF(JSONObject json) {
        postEventToHandler(decodeString(true, new int[]{}, "").intern(), json);
    }

    public final void reportEventTypeG(JSONObject json) {
        long sessionStartTime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is not negative, so the sign term is 1 once the
        // clock has run, giving length 13.
        postEventToHandler(decryptString("", (sessionStartTime < 0L ? -1 : sessionStartTime == 0L ? 0 : 1) + 12).intern(), json);
    }

    /**
     * The payload is passed by reference and is changed only later, when the posted task runs on
     * the handler's thread.
     */
    public final void postEventToHandler(final String eventName, final JSONObject payload) {
        handler.post(new Task2() {
            @Override
            public final void execute() {
                dispatchEvent(eventName, payload);
            }
        });
    }

    private void dispatchEvent(String eventName, JSONObject payload) {
        // Processors run before the split, so if they merge in either of the two moved keys, those
        // values move too.
        notifyDataProcessors(eventName, payload);
        JSONObject errorData = new JSONObject();
        try {
            // remove returns null for an absent key, and org.json's put with a null value stores
            // nothing, so absent fields stay absent in errorData.
            errorData.put(StringConstants.stringValue01, payload.remove(StringConstants.stringValue01));
            errorData.put(StringConstants.stringValue48, payload.remove(StringConstants.stringValue48));
        } catch (JSONException ignored) {
        }
        eventPayloadBuilder.sendEvent(eventName, payload, errorData);
    }

    public final void trackEvent(String eventType, String v, String k, String supplier) {
        // No payload and no forced tracking, so a repeated k/v pair is dropped unless the config
        // forces tracking.
        trackEventInternal(eventType, v, k, supplier, null, false);
    }

    public final void trackEventInternal(String eventType, String v, String k, String supplier, JSONObject payload, boolean sdkException) {
        synchronized (trackedKeys) {
            // The key joins k and v with a decoded separator, so the same k/v pair always maps to
            // the same entry.
            final String keyValue = String.format("%s%s%s", k, decodeString(true, new int[]{}, "").intern(), v);
            // A repeated key passes only with sdkException or forced tracking; adding it again
            // leaves the set unchanged.
            if (!trackedKeys.contains(keyValue) || sdkException || SdkConfig.getInstance().isForceTrack()) {
                trackedKeys.add(keyValue);
            } else {
                return;
            }
        }

        // Math.random is in [0, 1), so at rate 25 about one call in four passes; at 100 every call
        // passes, at 0 none.
        if (Math.random() * 100 < getSamplingPercent()) {
            final JSONObject errorData = EventManager.createEvent(eventType, v, k, supplier, payload);
            // Unlike dispatchEvent, processors run on the caller's thread here, and the whole
            // event goes to dispatchPayload without the field split.
            notifyDataProcessors(decryptString("", (android.os.Process.myTid() >> 22) + 8).intern(), errorData);
            eventPayloadBuilder.dispatchPayload(decryptString("", 8 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), errorData);
        } else {
            // Sampled-out events are only logged, never sent.
            SdkLogger.logDebug(decodeString(false, new int[]{}, "").intern(), decryptString("", ImageFormat.getBitsPerPixel(0) + 50).intern());
        }
    }

    private void notifyDataProcessors(final String eventName, final JSONObject payload) {

        // Iterates over a copy, so registering a processor during the loop does not disturb the
        // iteration; the new one is first called on a later event.
        for (JsonProcessor processor : new HashSet<>(dataProcessors)) {
            // A null result means the processor has nothing to add.
            JSONObject data = processor.process(eventName, payload);
            if (data != null) {
                JsonUtils.mergeJson(payload, data);
            }
        }
    }

    public final void addDataProcessor(JsonProcessor 処理) {
        dataProcessors.add(処理);
    }

    private static double getSamplingPercent() {
        // Full sampling overrides the configured rate with 100, so every tracked event passes the
        // random check.
        if (!SdkConfig.getInstance().isFullSampling()) {
            return SdkConfig.getInstance().getSamplingRate();
        } else {
            return 100;
        }
    }

    // Rebuilds a string from the shared character table: optional bit mask, rotation, reversal and shift.
    private static String decodeString(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (CharTableState.lock) {
                // params holds offset, length, shift and rotation in that order, so it needs at
                // least four entries, and offset plus length must fit in the table.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    CharTableState.position = 0;
                    char previous = '\0';
                    // Each char becomes twice its value, plus its mask bit, minus the previous
                    // output; for example, 5 with bit 1 after 0 gives 11, then 6 with bit 0 gives
                    // 12 - 11 = 1.
                    while (CharTableState.position < length) {
                        if (maskBytes[CharTableState.position] == 1) {
                            unmasked[CharTableState.position] = (char) ((chars[CharTableState.position] << 1) + 1 - previous);
                        } else {
                            unmasked[CharTableState.position] = (char) ((chars[CharTableState.position] << 1) - previous);
                        }
                        previous = unmasked[CharTableState.position];
                        CharTableState.position++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation chars to the end: "abcde" with rotation 2 gives
                    // split 3 and "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharTableState.position = 0;
                    while (CharTableState.position < length) {
                        reversed[CharTableState.position] = chars[length - CharTableState.position - 1];
                        CharTableState.position++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char; char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    CharTableState.position = 0;
                    while (CharTableState.position < length) {
                        chars[CharTableState.position] = (char) (chars[CharTableState.position] - params[2]);
                        CharTableState.position++;
                    }
                }
                result = new String(chars);
            }
            // CharTableState.position is shared static state, which is why every loop that uses it
            // runs under the lock.
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions, such as from getBytes, are rethrown unwrapped through
            // rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    // Decrypts the characters pairwise with 16 TEA-style rounds and keeps the first "length" characters.
    private static String decryptString(String data, int length) {
        // Chars are read in pairs, so data needs an even length of at least length chars.
        char[] encrypted = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] decrypted = new char[encrypted.length];
            CipherState.position = 0;
            char[] pair = new char[2];
            while (CipherState.position < encrypted.length) {
                pair[0] = encrypted[CipherState.position];
                pair[1] = encrypted[CipherState.position + 1];
                // sum steps down by 40503 each round, and the compound assignments keep every
                // value to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + teaKey2 ^ (pair[0] >>> 5) + teaKey3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + teaKey0 ^ (pair[1] >>> 5) + teaKey1;
                    sum -= 40503;
                }
                decrypted[CipherState.position] = pair[0];
                decrypted[CipherState.position + 1] = pair[1];
                CipherState.position += 2;
            }
            // Only the first length chars are kept, which drops any trailing padding.
            result = new String(decrypted, 0, length);
        }
        return result;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchecked; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
