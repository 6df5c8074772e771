/*
 * Shifts time values inside JSON events by offsets taken from the SDK's session timer. The
 * constructor registers a callback on the SdkConfig singleton. When that callback fires, it reads
 * the timer's delta, previous time and current time, and stores two offsets plus a flag saying
 * whether the delta was real. processEvent then skips any event that already carries either of two
 * timing keys, or that arrives before the callback has run. Otherwise applyTimeOffsets picks one
 * offset, adds it to the event's time fields and to a nested object's stored time, and records
 * which offset was used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionTimeTracker {
    private static int sequenceIndex = 1;
    private static int sequenceNext;

    /**
     * Source chars for decodeChars; each call reads length entries starting at its offset
     * argument.
     */
    private static char[] keyTable = new char[0];

    /**
     * Mixed into every char by the outer decodeString.
     */
    private static long xorKey = -5814475356089642732L;
    /**
     * Multiplied by each char's position and mixed into every char by decodeChars.
     */
    private static long mixKey = -3012631329285983820L;

    /**
     * Timer's previous time as of the latest onComplete; isWithinTolerance compares the gap
     * between it and secondLastTimestamp with each event's own gap.
     */
    private long lastTimestamp;
    private long secondLastTimestamp;
    /**
     * Offsets added to event times: deltaSinceSecond in the else branch of applyTimeOffsets,
     * deltaSinceLast when the event matches typeCode or passes the tolerance check.
     */
    private long deltaSinceSecond;
    private long deltaSinceLast;
    /**
     * Null until onComplete first runs, and processEvent rejects every event while it is null;
     * false means the timer had no delta and the current time served as the reference.
     */
    private Boolean hasData = null;
    /**
     * Matched against an int field of each event to decide which offset applies.
     */
    private int typeCode;

    /**
     * The callback is registered at once, so every timing field keeps its default until SdkConfig
     * invokes onComplete.
     */
    SessionTimeTracker(int typeCode) {
        SessionTimeTracker sessionTracker = this;
        sessionTracker.typeCode = typeCode;
        SdkConfig.getInstance().addCallback(new SessionCallback() {
            private static int sequenceIndex = 1;
            private static int sequenceNext;

            private static char key1 = 23486;
            private static char key2 = 38640;
            private static char key3 = 37952;
            private static char key4 = 62953;

            @Override
            public final void onComplete() {
                // The reference time is the timer's delta when non-zero; otherwise the current
                // time is used and the missing delta is reported.
                int i = sequenceIndex + 9;
                sequenceNext = i % 128;
                long referenceTime;
                SessionTimer sessionTimer = SdkConfig.getInstance().getSessionTimer();
                referenceTime = sessionTimer.getDelta();
                if (referenceTime != 0) {
                    sessionTracker.hasData = true;
                } else {
                    // no delta available: fall back to the current time and report it
                    sessionTracker.hasData = false;
                    long currentTime = sessionTimer.getCurrentTime();
                    ErrorReporter.report(decodeString("", 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decodeString("", Color.argb(0, 0, 0, 0) + 33).intern(), null, false);
                    int i2 = sequenceNext + 87;
                    sequenceIndex = i2 % 128;
                    int i3 = i2 % 2;
                    referenceTime = currentTime;
                }
                // Both timestamps are read after the branch, so they are refreshed on every
                // completion whichever reference was chosen.
                sessionTracker.lastTimestamp = sessionTimer.getPreviousTime();
                sessionTracker.secondLastTimestamp = sessionTimer.getCurrentTime();
                // Example: delta 5000, previous 1000 and current 3000 give deltaSinceLast 4000 and
                // deltaSinceSecond 2000.
                sessionTracker.deltaSinceLast = referenceTime - sessionTracker.lastTimestamp;
                sessionTracker.deltaSinceSecond = referenceTime - sessionTracker.secondLastTimestamp;
            }

            // Block-decodes a string, two chars at a time in 16 rounds each.
            private static String decodeString(String input, int i) {
                char[] buf = input != null ? input.toCharArray() : null;
                String decoded;
                // The lock guards SequenceState.offset, a static cursor shared with every other
                // caller of this decoder.
                synchronized (SequenceState.lock) {
                    // Each step reads two chars, so the input length must be even; the result
                    // keeps only the first i chars, so i must not exceed that length.
                    char[] chars = new char[buf.length];
                    SequenceState.offset = 0;
                    char[] chunk = new char[2];
                    while (SequenceState.offset < buf.length) {
                        chunk[0] = buf[SequenceState.offset];
                        chunk[1] = buf[SequenceState.offset + 1];
                        int sum = 58224;
                        // Each round subtracts from one half a mix of the other half, the running
                        // sum and two of the four keys, second char first; the sum starts at 58224
                        // and drops by 40503 per round.
                        for (int round = 0; round < 16; round++) {
                            chunk[1] = (char) (chunk[1] - (chunk[0] + sum ^ ((chunk[0] << 4) + key1 ^ (chunk[0] >>> 5) + key2)));
                            chunk[0] = (char) (chunk[0] - (chunk[1] + sum ^ ((chunk[1] << 4) + key3 ^ (chunk[1] >>> 5) + key4)));
                            sum -= 40503;
                        }
                        chars[SequenceState.offset] = chunk[0];
                        chars[SequenceState.offset + 1] = chunk[1];
                        SequenceState.offset += 2;
                    }
                    decoded = new String(chars, 0, i);
                }
                return decoded;
            }
        });
    }

    /**
     * Returns true only when offsets were applied; events already holding a timing key, or
     * arriving before onComplete, are left untouched and yield false.
     */
    final boolean processEvent(JSONObject event) {
        try {
            int i = sequenceIndex + 3;
            sequenceNext = i % 128;
            if (hasTimingKeys(event) || !(this.hasData != null)) {
                return false;
            }
            try {
                applyTimeOffsets(event);
                int i2 = sequenceIndex + 111;
                sequenceNext = i2 % 128;
                int i3 = i2 % 2;
                return true;
            } catch (Exception e) {
                // A failure during rewriting is reported with its exception and turned into false;
                // fields written before the failure stay in the event.
                ErrorReporter.report(decodeString("", 34031 + ExpandableListView.getPackedPositionGroup(0)).intern(), decodeChars(25 - KeyEvent.keyCodeFromString(""), Color.blue(0), (char) (45282 - KeyEvent.getDeadChar(0, 0))).intern(), e, false);
                return false;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * True when the event has either of two keys; the second is checked only when the first is
     * absent, and each key name is picked by the parity of the shared counter.
     */
    private static boolean hasTimingKeys(JSONObject json) {
        int i = sequenceIndex + 39;
        sequenceNext = i % 128;
        if (i % 2 != 0 ? !json.has(decodeString("", 2669 - TextUtils.lastIndexOf("", 'j')).intern())
                : !json.has(decodeString("", TextUtils.lastIndexOf("", '0') + 6948).intern())) {
            int i1 = sequenceNext + 69;
            sequenceIndex = i1 % 128;
            if (i1 % 2 != 0
                    ? !json.has(decodeChars(TextUtils.lastIndexOf("", '0', 0) + 4, 30 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) TextUtils.indexOf("", "", 0)).intern())
                    : !json.has(decodeChars(4 << TextUtils.lastIndexOf("", '\u0016', 1), (ViewConfiguration.getPressedStateDuration() >>> 32) + 71, (char) TextUtils.indexOf("", "", 0)).intern())) {
                int i2 = sequenceNext + 69;
                sequenceIndex = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
        }
        return true;
    }

    private void applyTimeOffsets(JSONObject json) {
        int i = sequenceIndex + 61;
        sequenceNext = i % 128;
        int i1 = i % 2;
        try {
            long value;
            boolean useTimeSinceLast;
            // An int field equal to typeCode, or a matching span, selects deltaSinceLast, and
            // every other event gets deltaSinceSecond; the field's default (0 or 1) depends on the
            // counter's parity.
            if ((i1 != 0
                    ? json.optInt(decodeString("", 32207 >>> TextUtils.lastIndexOf("", '*', 0)).intern(), 0) == this.typeCode
                    : json.optInt(decodeString("", 25522 - TextUtils.lastIndexOf("", '0', 0)).intern(), 1) == this.typeCode)
                    || isWithinTolerance(json)) {
                float maxVolume = AudioTrack.getMaxVolume();
                // Example: a base field of 10000 with deltaSinceLast 4000 stores 14000; a missing
                // field reads as 0, which leaves just the delta.
                value = json.optLong(decodeChars((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 1, 25 - Drawable.resolveOpacity(0, 0), (char) (49270 + (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern()) + this.deltaSinceLast;
                // The chosen offset itself is also written into the event.
                json.put(decodeString("", 6948 + android.os.Process.getGidForName("")).intern(), this.deltaSinceLast);
                useTimeSinceLast = true;
            } else {
                value = json.optLong(decodeChars(4 + TextUtils.lastIndexOf("", '0', 0, 0), 26 - MotionEvent.axisFromString(""), (char) (21591 + View.resolveSize(0, 0))).intern()) + this.deltaSinceSecond;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                json.put(decodeChars(4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) KeyEvent.keyCodeFromString("")).intern(), this.deltaSinceSecond);
                useTimeSinceLast = false;
            }
            // The shifted value goes under one shared constant key, whichever branch ran.
            json.put(StringConstants.stringValue06, value);
            // Unboxing relies on processEvent having already rejected a null hasData; the extra
            // false entry marks events adjusted against the fallback reference.
            if (!this.hasData) {
                json.put(decodeChars(51 - AndroidCharacter.getMirror('0'), TextUtils.getOffsetBefore("", 0) + 33, (char) TextUtils.getCapsMode("", 0, 0)).intern(), false);
            }
            // Both helpers get the same branch choice, so every field in the event moves by the
            // same offset.
            writeTimestamp(json, useTimeSinceLast);
            writeDelayed(json, useTimeSinceLast);
        } catch (JSONException e) {
            return;
        }
        int i2 = sequenceNext + 95;
        sequenceIndex = i2 % 128;
    }

    // True when the event's own time span matches the tracked span within 10.
    private boolean isWithinTolerance(JSONObject event) {
        // Compares the tracked gap (secondLastTimestamp minus lastTimestamp) with the gap between
        // two event fields, where missing fields read as 0. Example: tracked 3000-1000=2000 and
        // event 5005-3000=2005 differ by 5, giving true; a difference of 11 gives false.
        int i = sequenceNext + 75;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        long abs = Math.abs(this.secondLastTimestamp - this.lastTimestamp - (event.optLong(decodeChars(AndroidCharacter.getMirror('0') - 45, TextUtils.indexOf("", '0') + 28, (char) (TextUtils.indexOf("", '0') + 21592)).intern()) - event.optLong(decodeChars(TextUtils.indexOf("", '0') + 3, 25 - android.graphics.Color.green(0), (char) (49269 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())));
        if (abs <= 10) {
            return true;
        }
        int i2 = sequenceNext + 123;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    // Decodes an XOR-masked string using the given seed.
    private static String decodeString(String input, int i) {
        char[] buf = input != null ? input.toCharArray() : null;
        String decoded;
        // The lock guards CipherState's static key and index, which every caller of this decoder
        // shares.
        synchronized (CipherState.lock) {
            CipherState.keyValue = i;
            char[] chars = new char[buf.length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < buf.length) {
                // Each char is XORed with its index times the seed and with xorKey, and only the
                // low 16 bits are kept, so index 0 depends on xorKey alone.
                chars[CipherState.charIndex] = (char) ((int) (buf[CipherState.charIndex] ^ CipherState.charIndex * CipherState.keyValue ^ xorKey));
                CipherState.charIndex++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    // Decodes a slice of the shared key table.
    private static String decodeChars(int length, int offset, char baseKey) {
        String str;
        // The lock guards SyncLock.count, the static position shared by all callers.
        synchronized (SyncLock.lock) {
            char[] result = new char[length];
            SyncLock.count = 0;
            while (SyncLock.count < length) {
                // Reads keyTable[offset + k] for k from 0 to length-1, so offset + length must
                // stay within keyTable.
                result[SyncLock.count] = (char) ((int) (keyTable[SyncLock.count + offset] ^ SyncLock.count * mixKey ^ baseKey));
                SyncLock.count++;
            }
            str = new String(result);
        }
        return str;
    }

    /**
     * Only events that already have the guard key are changed; the output is a base field plus the
     * chosen offset, with a missing base reading as 0.
     */
    private void writeTimestamp(JSONObject object, boolean useTimeSinceLast) {
        long timestamp;
        int i = sequenceIndex + 29;
        sequenceNext = i % 128;
        int keyLength = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int keyOffset = android.os.Process.getGidForName("") + 37;
        float length = PointF.length(0.0f, 0.0f);
        if (!object.has(decodeChars(keyLength, keyOffset, (char) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern())) {
            return;
        }
        // Each branch reads its own base key and adds its own offset.
        if (useTimeSinceLast) {
            timestamp = object.optLong(decodeString("", View.resolveSizeAndState(0, 0, 0) + 33311).intern()) + this.deltaSinceLast;
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            timestamp = object.optLong(decodeChars(3 + Color.red(0), (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 35, (char) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern()) + this.deltaSinceSecond;
            int i4 = sequenceNext + 123;
            sequenceIndex = i4 % 128;
        }
        try {
            // A JSONException here is ignored, leaving the event without the new value.
            object.put(decodeChars(Color.rgb(0, 0, 0) + 16777219, 36 - ExpandableListView.getPackedPositionGroup(0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), timestamp);
            int i5 = sequenceNext + 77;
            sequenceIndex = i5 % 128;
            int i6 = i5 % 2;
        } catch (JSONException e) {
        }
    }

    /**
     * Works only on a nested object, and shifts the stored time only when it is above zero, so
     * missing, zero or negative values leave the nested object unchanged.
     */
    private void writeDelayed(JSONObject object, boolean useTimeSinceLast) {
        Long adjusted;
        long stored;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        JSONObject nested = object.optJSONObject(decodeChars(9 - ExpandableListView.getPackedPositionType(0), (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) + 38, (char) (TextUtils.indexOf("", '0', 0, 0) + 36442)).intern());
        if (nested == null) {
            return;
        }
        // Each branch reads its own key and adds its own offset.
        if (!useTimeSinceLast) {
            stored = nested.optLong(decodeChars(-android.os.Process.getGidForName(""), KeyEvent.normalizeMetaState(0) + 48, (char) (TextUtils.getTrimmedLength("") + 54194)).intern());
            if (!(stored > 0)) {
                adjusted = null;
            } else {
                // Example: stored 2000 with deltaSinceSecond 500 gives 2500.
                adjusted = Long.valueOf(stored + this.deltaSinceSecond);
            }
        } else {
            stored = nested.optLong(decodeString("", View.resolveSizeAndState(0, 0, 0) + 2333).intern());
            if ((stored > 0)) {
                int i5 = sequenceNext + 119;
                sequenceIndex = i5 % 128;
                adjusted = Long.valueOf(stored + this.deltaSinceLast);
            } else {
                adjusted = null;
            }
        }
        if (adjusted != null) {
            int i7 = sequenceNext + 117;
            sequenceIndex = i7 % 128;
            int i8 = i7 % 2;
            try {
                // The adjusted value goes back into the nested object; a JSONException is ignored.
                nested.put(decodeChars(1 + (ViewConfiguration.getScrollBarSize() >> 8), 48 + (ViewConfiguration.getPressedStateDuration() >> 16), (char) (54194 + (ViewConfiguration.getPressedStateDuration() >> 16))).intern(), adjusted);
                int i9 = sequenceIndex + 45;
                sequenceNext = i9 % 128;
                int i10 = i9 % 2;
            } catch (JSONException e) {
            }
        }
    }
}
