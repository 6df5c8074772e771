/*
 * Pairs a JSONObject payload with a string id, using a random UUID when no id is given. toJson
 * writes both into a new object under two keys produced by decryptString. ImpressionRequester
 * builds these records from stored entries, passing the id it read back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecord
{
    /**
     * stateA and stateB are static counters rewritten by each getter and by toJson; no returned
     * value depends on them.
     */
    private static int stateB = 1;
    private static int stateA = 0;
    private String id;
    private JSONObject data;
    /**
     * Subtracted from every character in decryptString after the offset is added.
     */
    private static int mask = 53;

    /**
     * Creates a new record with a fresh random UUID as its id.
     */
    JsonRecord(JSONObject data)
    {
        this(data, UUID.randomUUID().toString());
    }

    /**
     * Keeps the given payload and id as they are; a null id is accepted here.
     */
    JsonRecord(JSONObject data, String id)
    {
        this.data = data;
        this.id = id;
    }

    /**
     * Builds a fresh JSONObject on each call; the stored payload is put in by reference, not
     * copied. JSONObject.put with a null value removes the key, so a null id leaves that field
     * out.
     */
    public final JSONObject toJson()
            throws JSONException
    {
        JSONObject object = new JSONObject();
        object.put(decryptString(157 - View.MeasureSpec.makeMeasureSpec(0, 0), true, 8 - Color.green(0), "", Drawable.resolveOpacity(0, 0) + 8).intern(), this.data);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        object.put(decryptString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 161, false, 1 - (ViewConfiguration.getTapTimeout() >> 16), "", 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), this.id);
        int i = stateA + 23;
        stateB = i % 128;
        int parity = i % 2;
        return object;
    }

    public final JSONObject getData()
    {
        int i = stateB + 7;
        stateA = i % 128;
        int parity = i % 2;
        JSONObject result = this.data;
        int next = stateB + 125;
        stateA = next % 128;
        if ((next % 2 != 0 ? 57 : 48) != 48) {
            try {
                int unused = 60 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final String getId()
    {
        int i = stateA + 55;
        stateB = i % 128;
        int parity = i % 2;
        String result = this.id;
        int next = stateA + 113;
        stateB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Decodes an obfuscated string literal: shift, optional rotation, optional reversal.
    private static String decryptString(int offset, boolean reverse, int rotation, String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (ShiftState.lock) {
            char[] decoded = new char[length];
            ShiftState.index = 0;
            while (ShiftState.index < length) {
                ShiftState.tempValue = chars[ShiftState.index];
                decoded[ShiftState.index] = (char) (ShiftState.tempValue + offset);
                decoded[ShiftState.index] -= mask;
                ShiftState.index++;
            }
            if (rotation > 0) {
                ShiftState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftState.shift, ShiftState.shift);
                System.arraycopy(copy, ShiftState.shift, decoded, 0, length - ShiftState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftState.index = 0;
                while (ShiftState.index < length) {
                    reversed[ShiftState.index] = decoded[length - ShiftState.index - 1];
                    ShiftState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

}
