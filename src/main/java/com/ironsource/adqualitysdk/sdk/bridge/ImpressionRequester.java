/*
 * Background task that reads up to count stored entries from the tracker's AsyncStorage under a
 * key built by ImpressionTracker.buildKey. It parses each entry as JSON into a JsonRecord made of
 * a nested object and an optional id string. It then posts the whole list to the main thread in an
 * ImpressionResultTask. Entries that fail to parse are logged and skipped. If the task as a whole
 * fails, onError posts an ImpressionEmptyTask instead.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class ImpressionRequester
        extends Task2 {
    private static int callIndex = 1;
    /**
     * keyChar, keyInt and keyLong are XORed into every decoded character by decryptString.
     */
    private static char keyChar = '\u04cf';
    private static int lastIndex;
    private static int keyInt;
    private static long keyLong;
    /**
     * Passed to loadEntries as the entry count for this request.
     */
    private int count;
    final ImpressionTracker.Impression listener;
    private ImpressionTracker tracker;

    ImpressionRequester(ImpressionTracker tracker, int count, ImpressionTracker.Impression listener)
    {
        this.tracker = tracker;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // Only records that parse successfully are added, so the list may hold fewer items than
        // were loaded, or none.
        List<JsonRecord> records = new ArrayList<>();
        Iterator<String> iterator = ImpressionTracker.getStorage(this.tracker)
                .loadEntries(ImpressionTracker.buildKey(this.tracker,
                decryptString("", "\0\0\0\0", 1722233933 - View.MeasureSpec.getMode(0), "",
                (char) (30997 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern()), this.count).values()
                .iterator();
        int i = callIndex + 75;
        lastIndex = i % 128;
        int parity = i % 2;
        while (iterator.hasNext())
        {
            String entry = iterator.next();
            try
            {
                // Both the JSONObject constructor and getJSONObject throw on malformed text or a
                // missing nested object. The catch below then drops only this entry and the loop
                // carries on. optString yields a default instead of throwing when the id field is
                // absent.
                JSONObject object = new JSONObject(entry);
                records.add(new JsonRecord(object.getJSONObject(decryptString("", "\0\0\0\0",
                        View.MeasureSpec.makeMeasureSpec(0, 0), "",
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()),
                        object.optString(decryptString("", "\0\0\0\0",
                        -1 - MotionEvent.axisFromString(""), "", (char) (58180 - Color.red(0)))
                        .intern())));
            }
            catch (Exception e)
            {
                // The log message is a decoded prefix followed by the raw entry text, so the entry
                // that failed can be seen in the log.
                SdkLogger.logDebugInternal(ImpressionTracker.getLogTag(this.tracker),
                        decryptString("", "\0\0\0\0", -1 - ImageFormat.getBitsPerPixel(0),
                        "",
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                        new StringBuilder()
                        .append(decryptString("", "\0\0\0\0", View.getDefaultSize(0, 0),
                        "",
                        (char) (TextUtils.getTrimmedLength("") + 60950)).intern()).append(entry).toString(), true);
            }
        }
        // Results are handed over on the main thread, even though they are built on the thread
        // running this task.
        ThreadPoster.runOnMainThread(new ImpressionResultTask(this, records));
    }

    /**
     * Calls the base handler first, then posts an empty-result task, so that a main-thread task
     * follows even when run fails.
     */
    @Override
    public final void onError(Throwable error)
    {
        super.onError(error);
        ThreadPoster.runOnMainThread(new ImpressionEmptyTask(this));
        int i = callIndex + 77;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ImpressionRequester) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String seed, String state, int offset, String data, char mix)
    {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The loop index and last keystream value are static fields in KeystreamDecodeState, so
        // the lock stops concurrent decodes from interleaving.
        synchronized (KeystreamDecodeState.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (mix ^ seedCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            KeystreamDecodeState.index = 0;
            while (KeystreamDecodeState.index < length) {
                int ahead = (KeystreamDecodeState.index + 2) % 4;
                int slot = (KeystreamDecodeState.index + 3) % 4;
                KeystreamDecodeState.prevChar = (char) ((seedCopy[KeystreamDecodeState.index % 4] * 32718 + stateCopy[ahead]) % 65535);
                stateCopy[slot] = (char) ((seedCopy[slot] * 32718 + stateCopy[ahead]) / 65535);
                seedCopy[slot] = KeystreamDecodeState.prevChar;
                int position = KeystreamDecodeState.index;
                char current = dataChars[KeystreamDecodeState.index];
                decoded[position] = (char) (seedCopy[slot] ^ current ^ keyLong ^ keyInt ^ keyChar);
                KeystreamDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
