/*
 * Helpers for org.json trees: shallow merging and deep copying of objects, conversion of arrays
 * and objects into Java lists and maps through small reader callbacks, and recursive truncation of
 * over-long string values in place. Truncation runs truncateStringsExcept, then truncateField,
 * then truncateString, which calls back into truncateStrings or truncateArray whenever it meets a
 * nested container. Log tags, key names and the truncation suffix come from decryptString, which
 * serializes its work on a shared lock and position counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * These four constants are the key words mixed into each round of decryptString.
     */
    private static final char KEY_A_CONST = '\u4172';
    private static final char KEY_B_CONST = '\u2a99';
    private static final char KEY_C_CONST = '\ue81e';
    private static final char KEY_D_CONST = '\u5cde';

    private static void truncateField(JSONObject object, String key, int maxLength) throws JSONException {
        String strValue = null;
        // A null result means the value was a container already truncated in place, or not a
        // string, so the field is left as is.
        String truncated = truncateString(object.opt(key), maxLength);
        if (truncated == null) {
            return;
        }
        // an empty result is stored as null, which removes the key
        if (!truncated.equals("")) {
            strValue = truncated;
        }
        object.put(key, strValue);
    }

    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        for (int index = 0; index < array.length(); index++) {
            truncateArrayItem(array, index, maxLength);
        }
    }

    private static void truncateArrayItem(JSONArray array, int index, int maxLength) throws JSONException {
        String truncated = truncateString(array.opt(index), maxLength);
        if (truncated != null) {
            array.put(index, truncated);
        }
    }

    /**
     * Strings longer than maxLength become their first maxLength chars plus a decoded suffix, so
     * with maxLength 5 "abcdefgh" becomes "abcde" followed by that suffix; shorter strings come
     * back unchanged.
     */
    private static String truncateString(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateStrings((JSONObject) value, maxLength);
            return null;
        }
        if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxLength);
            return null;
        }
        if (!(value instanceof String)) {
            return null;
        }
        String str = (String) value;
        return str.length() > maxLength ? new StringBuilder().append(str.substring(0, maxLength)).append(decryptString("", 14).intern()).toString() : str;
    }

    public static JSONObject buildDeviceInfo(int first, int second, long third, long fourth) {
        JSONObject object = new JSONObject();
        try {
            // A third value of -1 or lower makes all four fields -1, whatever first, second and
            // fourth hold.
            if (third > -1) {
                object.put(decryptString("", 1).intern(), first);
                object.put(decryptString("", 1).intern(), second);
                object.put(decryptString("", 1).intern(), third);
                object.put(decryptString("", 1).intern(), fourth);
            } else {
                object.put(decryptString("", 1).intern(), -1);
                object.put(decryptString("", 1).intern(), -1);
                object.put(decryptString("", 1).intern(), -1);
                object.put(decryptString("", 1).intern(), -1);
            }
        } catch (JSONException e) {
            // The object is still returned after logging, holding any fields that were put before
            // the failure.
            SdkLogger.logError2(decryptString("", 9).intern(), decryptString("", 29).intern(), e);
        }
        return object;
    }

    /**
     * Returns null for a null array; items the reader turns into null are dropped, so [a, null, b]
     * gives [a, b].
     */
    public static <T> List<T> collectNonNull(JSONArray array, JsonItemReader<T> jsonItemReader) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            T item = jsonItemReader.readItem(array, index);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static void mergeJson(JSONObject target, JSONObject source) {
        mergeJsonObjects(target, source, false);
    }

    /**
     * Copies each top-level key of source into target, overwriting same-named keys, with nested
     * values shared rather than copied. With the flag set, the internal key is removed from target
     * after the merge, even if target held it beforehand.
     */
    public static void mergeJsonObjects(JSONObject target, JSONObject source, boolean removeInternalKey) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                // A failed put is skipped so the remaining keys are still merged.
                target.put(next, source.opt(next));
            } catch (JSONException e) {
            }
        }
        if (removeInternalKey) {
            target.remove(JsonKeys.internalKey);
        }
    }

    public static <T> List<T> toList(JSONArray array) {
        return collectNonNull(array, new JsonItemReader<T>() {
            @Override
            public final T readItem(JSONArray array, int index) {
                // The cast is unchecked, so elements keep whatever JSON type they were stored
                // with.
                return (T) array.opt(index);
            }
        });
    }

    public static JSONObject copyJsonObject(JSONObject object) {
        return cloneJsonObject(object, false);
    }

    public static JSONObject cloneJsonObject(JSONObject object, boolean removeInternalKey) {
        if (object != null) {
            try {
                // Round-tripping through text gives a deep copy, so later changes to the copy
                // leave the input untouched.
                JSONObject copy = new JSONObject(object.toString());
                if (removeInternalKey) {
                    copy.remove(JsonKeys.internalKey);
                }
                return copy;
            } catch (JSONException e) {
            }
        }
        // A null input or a parse failure yields an empty object, never null.
        return new JSONObject();
    }

    public static List<String> getStringList(JSONObject object, String key, List<String> defaultList) {
        // The default is returned when the key is absent or its value is not an array; object
        // itself must be non-null.
        JSONArray array = object.optJSONArray(key);
        return array != null ? toStringList(array) : defaultList;
    }

    private static void truncateStrings(JSONObject object, int maxLength) {
        truncateStringsExcept(object, maxLength, null);
    }

    public static void truncateStringsExcept(JSONObject object, int maxLength, List<String> excludedKeys) {
        try {
            // Names are taken as a snapshot first, so keys removed by truncateField during the
            // loop do not disturb the iteration.
            JSONArray names = object.names();
            if (names == null) {
                return;
            }
            for (int index = 0; index < names.length(); index++) {
                String name = names.optString(index);
                // Exclusions apply only at this top level; nested objects are recursed through
                // truncateStrings with no exclusions.
                if (excludedKeys == null || !excludedKeys.contains(name)) {
                    truncateField(object, name, maxLength);
                }
            }
        } catch (JSONException e) {
            // An exception ends the pass, so fields after the failing one stay untruncated.
            SdkLogger.logError2(decryptString("", 9).intern(), decryptString("", 21).intern(), e);
        }
    }

    /**
     * Used by toMap to turn one key of an object into a map value.
     */
    public interface JsonFieldReader<T> {
        T readValue(JSONObject obj, String key);
    }

    /**
     * Used by collectNonNull to turn one array slot into a list item, returning null to skip it.
     */
    public interface JsonItemReader<T> {
        T readItem(JSONArray array, int index);
    }

    /**
     * Null in gives null out.
     */
    public static List<String> toStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        return toList(array);
    }

    public static Map<String, String> toStringMap(JSONObject object) {
        return toMap(object, new JsonFieldReader<String>() {
            @Override
            public final String readValue(JSONObject object, String key) {
                return object.optString(key, null);
            }
        });
    }

    public static <T> Map<String, T> toMap(JSONObject object, JsonFieldReader<T> jsonFieldReader) {
        if (object == null) {
            return null;
        }
        // A HashMap does not keep the JSON key order.
        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            map.put(next, jsonFieldReader.readValue(object, next));
        }
        return map;
    }

    // Decodes pairs of chars with 16 rounds of a TEA-like cipher and keeps the first length chars
    private static String decryptString(String str, int length) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        // The position counter is a shared static, so the lock keeps concurrent calls from moving
        // each other's index.
        synchronized (SequenceState.lock) {
            char[] output = new char[input.length];
            SequenceState.sequence = 0;
            char[] block = new char[2];
            while (SequenceState.sequence < input.length) {
                block[0] = input[SequenceState.sequence];
                // Chars are read two at a time, so each step advances the counter by two.
                block[1] = input[SequenceState.sequence + 1];
                // The sum starts at a fixed value and drops by a fixed step each round, so the
                // rounds are undone in reverse order.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + KEY_D_CONST ^ (block[0] >>> 5) + KEY_A_CONST;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + KEY_B_CONST ^ (block[1] >>> 5) + KEY_C_CONST;
                    sum -= 40503;
                }
                output[SequenceState.sequence] = block[0];
                output[SequenceState.sequence + 1] = block[1];
                SequenceState.sequence += 2;
            }
            // Only the first length decoded chars are kept.
            result = new String(output, 0, length);
        }
        return result;
    }
}
