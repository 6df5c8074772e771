/*
 * Wraps a JsonRecord so stored events can be read, edited, trimmed and sorted. getName, getValue,
 * getTimestamp and getPriority read entries of the record's JSON using keys produced by
 * decodeString, and setValue writes one such entry. equals and hashCode rely on the record's id,
 * while compareTo orders by timestamp and then priority, so two records can compare as 0 and still
 * be unequal. getJson and store synchronize on the instance, and each accessor that calls getJson
 * takes that lock only for the read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventRecord implements Comparable {
    // Control-flow counters that pick between equivalent branches
    private static int flowState;
    private static int flowCounter = 1;
    // Key words of the string decoder
    private static char key3 = '\u3d70';
    private static char key1 = '\u5176';
    private static char key2 = '\u4497';
    private static char key0 = '\ub365';
    /**
     * The only instance state; every accessor reads through it.
     */
    private JsonRecord record;

    public EventRecord(JsonRecord jsonRecord) {
        this.record = jsonRecord;
    }

    public final synchronized JSONObject getJson() {
        int i = flowCounter + 85;
        flowState = i % 128;
        // getData is called on every use rather than cached, so each accessor sees the record's
        // current object.
        JSONObject object = this.record.getData();
        int i2 = flowCounter + 123;
        flowState = i2 % 128;
        return object;
    }

    public final synchronized void store(int i) {
        int i1 = flowState + 95;
        flowCounter = i1 % 128;
        // Data that is null is left alone. Otherwise JsonUtils.truncateStringsExcept receives the
        // data, the limit i and the keys to exempt.
        if (this.record.getData() != null) {
            JsonUtils.truncateStringsExcept(this.record.getData(), i, getKeyList());
            int i3 = flowCounter + 57;
            flowState = i3 % 128;
        }
    }

    private static List<String> getKeyList() {
        int i = flowCounter + 3;
        flowState = i % 128;
        // Each call builds a new fixed-size list with the single key
        // StringConstants.untruncatedKey.
        List<String> list = Arrays.asList(new String[]{StringConstants.untruncatedKey});
        int i1 = flowState + 71;
        flowCounter = i1 % 128;
        return list;
    }

    public final JsonRecord getRecord() {
        int i = flowCounter + 71;
        flowState = i % 128;
        JsonRecord jsonRecord = this.record;
        int i2 = flowState + 107;
        flowCounter = i2 % 128;
        return jsonRecord;
    }

    private long getTimestamp() {
        int i = flowCounter + 83;
        flowState = i % 128;
        JSONObject object;
        int length;
        if (i % 2 == 0) {
            object = getJson();
            // MeasureSpec keeps its mode in the top two bits, so getMode returns 0 for both 0 and
            // 1. Both branches therefore decode a 2-character key.
            length = 2 - View.MeasureSpec.getMode(0);
        } else {
            object = getJson();
            length = 2 >> View.MeasureSpec.getMode(1);
        }
        // optLong gives 0 when the entry is missing or not numeric, so such records sort before
        // those with positive timestamps.
        long timestamp = object.optLong(decodeString("", length).intern());
        int i2 = flowCounter + 67;
        flowState = i2 % 128;
        return timestamp;
    }

    private long getPriority() {
        int i = flowState + 21;
        flowCounter = i % 128;
        JSONObject object;
        int length;
        if (i % 2 == 0) {
            object = getJson();
            float minVolume = AudioTrack.getMinVolume();
            length = (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1) * 4;
        } else {
            object = getJson();
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and this branch decodes a
            // 2-character key.
            length = 2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        }
        // optInt gives 0 for a missing entry, and the result is widened to long for the
        // comparison.
        return (long) object.optInt(decodeString("", length).intern());
    }

    private String getKey() {
        int i = flowState + 39;
        flowCounter = i % 128;
        // The record's id, not its JSON content, is the identity that equals and hashCode use.
        String key = this.record.getId();
        int i2 = flowCounter + 61;
        flowState = i2 % 128;
        return key;
    }

    public final String getName() {
        int i = flowState + 91;
        flowCounter = i % 128;
        // A long-press timeout below 65536 shifts to 0, so the key is 4 characters. optString
        // returns an empty string when the entry is missing.
        String name = getJson().optString(decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 4).intern());
        int i2 = flowCounter + 37;
        flowState = i2 % 128;
        return name;
    }

    public final String getValue() {
        int i = flowState + 1;
        flowCounter = i % 128;
        // MeasureSpec.getSize(0) is 0, so the key is 3 characters. Unlike getName, a missing entry
        // gives null here.
        String value = getJson().optString(decodeString("", View.MeasureSpec.getSize(0) + 3).intern(), null);
        int i2 = flowCounter + 125;
        flowState = i2 % 128;
        return value;
    }

    public final void setValue(String str) {
        int i = flowCounter + 27;
        flowState = i % 128;
        try {
            JSONObject object;
            String key;
            if (i % 2 == 0) {
                object = getJson();
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // For a positive timeout the sign is 1, giving a key length of 4 - 1 = 3, the same
                // length getValue reads.
                key = decodeString("", 4 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
            } else {
                object = getJson();
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                key = decodeString("", 3 << (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
            }
            // A JSONException from put is caught and ignored, so the caller gets no sign that the
            // write did not happen.
            object.put(key.intern(), str);
        } catch (JSONException e) {
        }
    }

    @Override
    public final String toString() {
        int i = flowCounter + 97;
        flowState = i % 128;
        String s;
        if (i % 2 != 0) {
            s = getJson().toString();
            int i1 = 84 / 0;
        } else {
            s = getJson().toString();
        }
        return s;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            int i1 = flowCounter + 73;
            flowState = i1 % 128;
            return i1 % 2 == 0;
        }
        if (obj == null || getClass() != obj.getClass()) {
            int i1 = flowCounter + 115;
            flowState = i1 % 128;
            if (i1 % 2 == 0) {
                return false;
            }
            ((EventRecord) null).superHashCode();
            return false;
        }
        // Two distinct records of the same class are equal when their record ids are equal, which
        // matches the id-based hash.
        if (getKey().equals(((EventRecord) obj).getKey())) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = flowState + 17;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            JSONObject object = getJson();
            int length = ((Object[]) null).length;
            if (object != null) {
                return getKey().hashCode();
            }
        } else if (getJson() != null) {
            // A record with JSON hashes by its id, and one whose getJson returns null hashes to 0.
            return getKey().hashCode();
        }
        int i1 = flowState + 105;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((EventRecord) null).superHashCode();
            return 0;
        }
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        int i = flowState + 71;
        flowCounter = i % 128;
        // obj is cast to EventRecord, so comparing with any other type throws ClassCastException.
        int result = compareByTimestamp((EventRecord) obj);
        int i3 = flowCounter + 89;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Orders by timestamp, then by priority when timestamps are equal
    private int compareByTimestamp(EventRecord eventRecord) {
        int i = flowState + 43;
        flowCounter = i % 128;
        long timestamp = getTimestamp();
        long timestamp2 = eventRecord.getTimestamp();
        if (i % 2 == 0) {
            int i1 = 19 / 0;
        }
        // For example, timestamps 100 and 200 give -1 and 200 and 100 give 1, while equal
        // timestamps fall through to compareByPriority.
        if (timestamp < timestamp2) {
            int i1 = flowCounter + 105;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 10 / 0;
            }
            return -1;
        }
        if (timestamp == timestamp2) {
            int result = compareByPriority(eventRecord);
            int i1 = flowCounter + 7;
            flowState = i1 % 128;
            return result;
        }
        int i1 = flowCounter + 61;
        flowState = i1 % 128;
        return 1;
    }

    private int compareByPriority(EventRecord eventRecord) {
        int i = flowState + 67;
        flowCounter = i % 128;
        long priority = getPriority();
        long priority2 = eventRecord.getPriority();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Priorities 5 and 3 give 1, equal priorities give 0 and a lower one gives -1, so in an
        // ascending sort lower priority comes first among equal timestamps.
        if (priority >= priority2) {
            if (priority == priority2) {
                int i1 = flowCounter + 103;
                flowState = i1 % 128;
                return 0;
            }
            return 1;
        }
        int i1 = flowCounter + 45;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 0 / 0;
        }
        return -1;
    }

    // Decodes character pairs with 16 rounds of a TEA-style cipher
    private static String decodeString(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // TeaDecoderState.index is static, so the lock stops concurrent calls from sharing the
        // loop position.
        synchronized (TeaDecoderState.lock) {
            char[] decoded = new char[chars.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            // Characters are taken in pairs, and each pair is decoded on its own with no chaining
            // to the previous pair.
            while (TeaDecoderState.index < chars.length) {
                block[0] = chars[TeaDecoderState.index];
                block[1] = chars[TeaDecoderState.index + 1];
                // sum starts at 58224 and drops by 40503 each round with int wraparound. Each -=
                // on a char narrows the result back to 16 bits, using the four key chars.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[TeaDecoderState.index] = block[0];
                decoded[TeaDecoderState.index + 1] = block[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length characters are returned, which drops any padding from the last
            // pair.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Gives access to Object's hashCode, bypassing the id-based override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
