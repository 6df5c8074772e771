/*
 * Turns a user segment into a JSON object and sends it to an EventManager under a decoded event
 * name. buildJson starts from the segment's custom data and adds each standard field only when it
 * is set: name and gender when non-empty, age, level and in-app purchase total when not -1, the
 * paying flag when non-null, and the creation date when non-zero. Every key and the event name
 * come from decodeString, which keeps its loop index in shared static fields and so runs under
 * DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {
    private final EventManager sink;
    private static int tempIndex;
    private static long key = 1393859395715513782L;
    private static int cursor = 1;

    public SegmentReporter(EventManager eventManager) {
        sink = eventManager;
    }

    /**
     * Builds the JSON and sends it in one call. The reporter keeps no segment state between
     * reports.
     */
    public final void report(ISAdQualitySegment segment) {
        tempIndex = (cursor + 69) % 128;
        int parity = tempIndex % 2;
        sink.send(decodeString("", android.os.Process.myTid() >> 22).intern(), buildJson(segment));
        cursor = (tempIndex + 99) % 128;
        parity = cursor % 2;
    }

    private static JSONObject buildJson(ISAdQualitySegment segment) {
        // The custom data goes in first, so any standard field added below with the same key
        // replaces the custom value, because put overwrites existing keys.
        JSONObject obj = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) obj.put(decodeString("", KeyEvent.getMaxKeyCode()>>16).intern(), segment.getName());
            if (segment.getAge() != -1) {
                tempIndex = (cursor + 55) % 128;
                int parity = tempIndex % 2;
                obj.put(decodeString("", (TextUtils.lastIndexOf("", '0', 0) + 1)).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                tempIndex = (cursor + 125) % 128;
                int parity = tempIndex % 2;
                obj.put(decodeString("", Drawable.resolveOpacity(0, 0)).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                String levelKey = cursor % 2 == 0
                        ? decodeString("", View.MeasureSpec.getMode(0)).intern()
                        : decodeString("", View.MeasureSpec.getMode(0)).intern();
                tempIndex = (cursor + 39) % 128;
                int parity = tempIndex % 2;
                obj.put(levelKey, segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                // Stores the value held inside the paying wrapper, not the wrapper itself; a null
                // wrapper means the field is left out.
                obj.put(decodeString("", ViewConfiguration.getScrollBarFadeDuration()>>16).intern(), segment.getIsPaying().get());
                tempIndex = (cursor + 15) % 128;
                int parity = tempIndex % 2;
            }
            if (segment.getInAppPurchasesTotal() != -1) {
                obj.put(decodeString("", Color.argb(0, 0, 0, 0)).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0) {
                obj.put(decodeString("", -(1+TextUtils.lastIndexOf("", '0'))).intern(), segment.getUserCreationDate());
                tempIndex = (cursor + 81) % 128;
                int parity = tempIndex % 2;
            }
        } catch (JSONException ignore) {}
        cursor = (tempIndex + 119) % 128;
        int parity = cursor % 2;
        return obj;
    }

    private static String decodeString(String str, int len) {
        char[] data = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.DecodeState.lock) {
            // After permute reorders the chars using key and len, the first four chars act as a
            // repeating key. Each char at index i from 4 up is XORed with data[i % 4] and with (i
            // - 4) * key. For example, index 4 uses data[0] and 0, and index 6 uses data[2] and 2
            // * key. The loop never changes those four chars.
            data = com.ironsource.adqualitysdk.sdk.bridge.DecodeState.permute(key, data, len);
            for (com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index = 4; com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index < data.length; com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index++) {
                com.ironsource.adqualitysdk.sdk.bridge.DecodeState.offset = com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index - 4;
                data[com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index] =
                        (char) (data[com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index]
                                ^ data[com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index % 4]
                                ^ com.ironsource.adqualitysdk.sdk.bridge.DecodeState.offset * key);
            }
            // Drops the four key chars, so an input of n chars yields n - 4.
            result = new String(data, 4, data.length - 4);
        }
        return result;
    }
}
