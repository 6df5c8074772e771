/*
 * Wraps one module's JSON definition. The constructor parses the text, reads five string fields,
 * and copies an optional nested object's entries into the parent scope; any failure is logged
 * rather than thrown. The other parts are built from the same parsed JSONObject on first request
 * and then cached in fields: a child Scope of compiled script values and parsed entries, an
 * AdSettings2, a map of CacheEntry objects, and a string chosen by version. JSON key names come
 * from the decoding helpers at the bottom, which hold static lock objects because their loop state
 * is shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ModuleConfig {
    // Counters that drive the always-taken branches below.
    private static int branchSeed = 1;
    private static int branchCounter;
    private static char[] alphabet = {};
    private static long xorKey = -108052418877112266L;
    /**
     * Cache for getEntries; it stays null until the first call.
     */
    private Map<String, CacheEntry> entries;
    /**
     * Cached result of selectForVersion; it stays null when no key matched, so the lookup then
     * runs again on the next call.
     */
    private String selectedValue;
    private AdSettings2 settings;
    private Scope scope;
    /**
     * Parsed once in the constructor; every lazy builder below reads from it.
     */
    private JSONObject json;
    /**
     * Receives the pairs copied by applyValues and becomes the parent of the lazily built scope.
     */
    private Scope parentScope;
    private String name;
    private String version;
    private String type;
    private String category;
    private String label;

    /**
     * Static access to the private name field, so the inner mapper and the anonymous mappers can
     * pass the module name to CacheEntry, Tokenizer, Parser and ErrorLogger.
     */
    static String nameOf(ModuleConfig config) {
        int i = branchSeed + 49;
        branchCounter = i % 128;
        String str = config.name;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = branchSeed + 5;
        branchCounter = i2 % 128;
        return str;
    }

    public ModuleConfig(String str, Scope parent) {
        try {
            // If parsing throws, all later fields stay null, and the catch below logs with a null
            // name.
            this.json = new JSONObject(str);
            this.parentScope = parent;
            // optString gives "" for an absent key, so after a successful parse the five string
            // getters return empty strings rather than null.
            this.name = this.json.optString(decodeChars(true, new int[]{}, "").intern());
            this.version = this.json.optString(decodeChars(true, new int[]{}, "").intern());
            this.type = this.json.optString(decodeChars(true, new int[]{}, "").intern());
            this.category = this.json.optString(decodeChars(false, new int[]{}, "").intern());
            this.label = this.json.optString(decodeChars(false, new int[]{}, "").intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The nested object is applied only when its key is present.
            if (this.json.has(decodeXor("",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1).intern())) {
                float minVolume = AudioTrack.getMinVolume();
                applyValues(this.json.optJSONObject(decodeXor("",
                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern()));
            }
        } catch (Throwable th) {
            // Every Throwable from parsing or from the parent scope's set is logged here, and the
            // constructor never propagates it.
            ErrorLogger.logError(this.name, decodeXor("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), th);
        }
    }

    /**
     * Copies every key of the object into the parent scope with its raw value from opt, so nested
     * objects and arrays arrive as JSONObject or JSONArray and are not converted to collections.
     */
    private void applyValues(JSONObject jSONObject) {
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            int i = branchCounter + 85;
            branchSeed = i % 128;
            String str = keys.next();
            this.parentScope.set(str, jSONObject.opt(str));
            int i2 = branchCounter + 115;
            branchSeed = i2 % 128;
        }
    }

    /**
     * Returns the value read in the constructor: empty when the key is absent, null if parsing
     * failed; the four getters below behave the same way for their fields.
     */
    public final String getName() {
        int i = branchCounter + 25;
        branchSeed = i % 128;
        String str = this.name;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = branchSeed + 119;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return str;
    }

    public final String getVersion() {
        int i = branchSeed + 15;
        branchCounter = i % 128;
        String str = this.version;
        int i2 = branchSeed + 5;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    public final String getType() {
        int i = branchSeed + 117;
        branchCounter = i % 128;
        String str = this.type;
        if (i % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = branchSeed + 3;
        branchCounter = i2 % 128;
        return str;
    }

    public final String getCategory() {
        int i = branchSeed + 77;
        branchCounter = i % 128;
        String str = this.category;
        if (i % 2 != 0) {
            int i2 = 15 / 0;
        }
        int i3 = branchSeed + 119;
        branchCounter = i3 % 128;
        return str;
    }

    public final String getLabel() {
        int i = branchSeed + 111;
        branchCounter = i % 128;
        String str = this.label;
        int i2 = branchSeed + 25;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return str;
    }

    /**
     * Built on the first call and then reused: the values of one nested object are mapped through
     * ScriptValueMapper into parsed nodes, and the new Scope is chained to parentScope.
     */
    public final Scope getScope() {
        int i = branchCounter + 49;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (this.scope != null) {
            return this.scope;
        }
        this.scope = new Scope(JsonUtils.toMap(this.json.optJSONObject(decodeXor("",
                ImageFormat.getBitsPerPixel(0) + 1).intern()), new ScriptValueMapper(this)), this.parentScope, true);
        // Entries are added after the Scope exists; each element of a nested array is read as a
        // string and parsed by ScriptEntry.
        this.scope.addEntries(JsonUtils.toList(this.json.optJSONArray(decodeChars(true, new int[]{}, "")
                .intern()), new JsonUtils.ElementMapper() {
            @Override
            public final Object mapElement(JSONArray array, int i) {
                // optString converts a non-string element to its string form and gives "" for an
                // index with no element.
                return ScriptEntry.parse(array.optString(i));
            }
        }));
        int i2 = branchCounter + 27;
        branchSeed = i2 % 128;
        return this.scope;
    }

    public final AdSettings2 getSettings() {
        int i = branchSeed + 105;
        branchCounter = i % 128;
        // Created once; if the nested object is absent, optJSONObject passes null through to
        // AdSettings2.
        if (this.settings == null) {
            this.settings = new AdSettings2(this.json.optJSONObject(decodeXor("",
                    ViewConfiguration.getScrollBarFadeDuration() >> 16).intern()));
        }
        AdSettings2 result = this.settings;
        int i2 = branchSeed + 115;
        branchCounter = i2 % 128;
        return result;
    }

    public final Map<String, CacheEntry> getEntries() {
        int i = branchCounter + 21;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (this.entries != null) {
            return this.entries;
        }
        // Each key of the nested object maps to a CacheEntry built from the module name, the key
        // and that key's object, which is null when the value is not a JSON object.
        this.entries = JsonUtils.toMap(this.json.optJSONObject(decodeXor("",
                KeyEvent.keyCodeFromString("")).intern()), new JsonUtils.ValueMapper() {
            @Override
            public final Object mapValue(JSONObject object, String s) {
                return new CacheEntry(nameOf(ModuleConfig.this), s, object.optJSONObject(s));
            }
        });
        int i2 = branchCounter + 19;
        branchSeed = i2 % 128;
        return this.entries;
    }

    // Picks the value of the highest key that is not above the given version; the result is cached.
    public final String selectForVersion(String str) {
        int i = branchCounter + 111;
        branchSeed = i % 128;
        // The cache ignores the argument: once a value is found, a later call with a different
        // version returns that first result.
        if (this.selectedValue == null) {
            Map stringMap = JsonUtils.toStringMap(this.json.optJSONObject(decodeChars(true, new int[]{},
                    "").intern()));
            if (stringMap != null) {
                List arrayList = new ArrayList<>(stringMap.keySet());
                // Sorts keys in ascending version order, so the loop below visits them from low to
                // high.
                Collections.sort(arrayList, new Comparator() {
                    @Override
                    public final int compare(Object o, Object o1) {
                        return StringOps.compareVersions((String) o, (String) o1);
                    }
                });
                String found = null;
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    int i2 = branchSeed + 91;
                    branchCounter = i2 % 128;
                    String str2 = (String) iterator.next();
                    // Skips keys newer than the requested version; every other key overwrites
                    // found, so it ends as the value of the highest qualifying key. Example: keys
                    // 1.0, 2.0 and 3.0 with version 2.5 assign the value of 1.0, then of 2.0, and
                    // skip 3.0.
                    if (StringOps.compareVersions(str, str2) < 0) {
                        continue;
                    }
                    int i3 = branchSeed + 85;
                    branchCounter = i3 % 128;
                    found = (String) stringMap.get(str2);
                }
                // If no key qualifies, found is null and nothing is effectively cached.
                this.selectedValue = found;
                int i4 = branchSeed + 125;
                branchCounter = i4 % 128;
            }
        }
        return this.selectedValue;
    }

    // Decodes an obfuscated string constant from the shared alphabet.
    private static String decodeChars(boolean z, int[] iArr, String str) {
        // Copies a slice of alphabet that starts at iArr[0] and has length iArr[1], then applies
        // up to four steps in a fixed order: a bit-driven pass when str is given, a rotation by
        // iArr[3], a reversal when z is true, and a subtraction of iArr[2] from every char.
        // Reordering the steps changes the output.
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String str2;
            // The loop index lives in the shared static TableSliceDecodeState, so the whole decode
            // must run under its lock.
            synchronized (TableSliceDecodeState.LOCK) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = alphabet;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    TableSliceDecodeState.index = 0;
                    char c = '\0';
                    while (TableSliceDecodeState.index < i2) {
                        // Each output char is twice the slice char, plus one when the matching
                        // byte is 1, minus the previous output char (zero at the start). Example:
                        // slice char 5, byte 1 and previous output 3 give 10 + 1 - 3 = 8.
                        if (bytes[TableSliceDecodeState.index] == 1) {
                            cArr3[TableSliceDecodeState.index] = (char) ((cArr2[TableSliceDecodeState.index] << 1) + 1 - c);
                        } else {
                            cArr3[TableSliceDecodeState.index] = (char) ((cArr2[TableSliceDecodeState.index] << 1) - c);
                        }
                        c = cArr3[TableSliceDecodeState.index];
                        TableSliceDecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr3, 0, i2);
                    // Moves the first i4 chars to the end: with i2 = 5 and i4 = 2, "abcde" becomes
                    // "cdeab".
                    int i5 = i2 - i4;
                    System.arraycopy(cArr3, 0, cArr2, i5, i4);
                    System.arraycopy(cArr3, i4, cArr2, 0, i5);
                }
                if (z) {
                    char[] cArr3 = new char[i2];
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < i2) {
                        // Reverses the array into a fresh buffer, so the source is not overwritten
                        // while it is still being read.
                        cArr3[TableSliceDecodeState.index] = cArr2[i2 - TableSliceDecodeState.index - 1];
                        TableSliceDecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i3 > 0) {
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < i2) {
                        cArr2[TableSliceDecodeState.index] = (char) (cArr2[TableSliceDecodeState.index] - iArr[2]);
                        TableSliceDecodeState.index++;
                    }
                }
                str2 = new String(cArr2);
            }
            return str2;
        } catch (Throwable th) {
            // Any failure, such as an out-of-range slice, is rethrown unchanged as an unchecked
            // throwable.
            throw rethrow(th);
        }
    }

    // Decodes an obfuscated string constant with the rolling xor key.
    private static String decodeXor(String str, int i) {
        // DecodeState.prepare returns a char array whose first four slots serve as the rolling key
        // and are left out of the result. Each later char is xored with one of those four, chosen
        // by index % 4, and with its zero-based position times xorKey, then truncated to a char.
        char[] cArr = str != null ? str.toCharArray() : null;
        String str2;
        // index and offset are static fields in DecodeState, so concurrent decodes are serialized
        // on its lock.
        synchronized (DecodeState.LOCK) {
            char[] c = DecodeState.prepare(xorKey, cArr, i);
            DecodeState.index = 4;
            while (DecodeState.index < c.length) {
                DecodeState.offset = DecodeState.index - 4;
                c[DecodeState.index] = (char) (int) (c[DecodeState.index] ^ c[DecodeState.index % 4] ^ DecodeState.offset * xorKey);
                DecodeState.index++;
            }
            str2 = new String(c, 4, c.length - 4);
        }
        return str2;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass through without a
        // throws clause. The RuntimeException return type lets callers write throw rethrow(th), so
        // the compiler treats that path as ending.
        throw (T) thrown;
    }

    // Compiles each value of the scope object into a parsed script node.
    private static final class ScriptValueMapper implements JsonUtils.ValueMapper<Object> {
        private static int branchSeed = 1;
        private static int branchCounter;
        private static boolean useChars = true;
        private static int shift = 109;
        private static boolean useBytes = true;
        private static char[] alphabet = {};

        /**
         * Used only to get the module name for tokenizing, parsing and error logging.
         */
        private final ModuleConfig config;

        ScriptValueMapper(ModuleConfig config) {
            this.config = config;
        }

        @Override
        public final Object mapValue(JSONObject object, String s) {
            // Turns one JSON value into a parsed Node: the value is read as text, JSON strings are
            // wrapped between two decoded pieces, and the result is tokenized and parsed.
            int i = branchCounter + 11;
            branchSeed = i % 128;
            int i2 = i % 2;
            try {
                String value = object.optString(s);
                // Only genuine JSON strings are wrapped; numbers, booleans and nested values go
                // through as their optString text.
                boolean isString = object.opt(s) instanceof String;
                if (i2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                if (isString) {
                    value = new StringBuilder()
                            .append(decode(127 - ExpandableListView.getPackedPositionType(0L), null, null,
                                    "").intern()).append(value)
                            .append(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null,
                                    "").intern()).toString();
                    int i3 = branchSeed + 13;
                    branchCounter = i3 % 128;
                }
                String configName = nameOf(this.config);
                // The module name is passed to both Tokenizer and Parser together with the value
                // text.
                List<Token> tokens = Tokenizer.tokenize(configName, value, value);
                Node node = new Parser(configName, value).parse(tokens);
                int i4 = branchSeed + 69;
                branchCounter = i4 % 128;
                return node;
            } catch (Throwable th) {
                // On failure the log message includes the key and its raw text, and the mapper
                // returns null for that key instead of propagating the error.
                ErrorLogger.logError(nameOf(this.config),
                        new StringBuilder()
                                .append(decode(android.os.Process.getGidForName("") + 128, null, null,
                                        "").intern())
                                .append(s)
                                .append(decode(127 - KeyEvent.normalizeMetaState(0), null, null,
                                        "").intern()).append(object.optString(s))
                                .toString(), th);
                return null;
            }
        }

        // Decodes an obfuscated string constant read back to front.
        private static String decode(int i, int[] iArr, String str, String str2) {
            try {
                byte[] bytes = str2 != null ? str2.getBytes("") : null;
                char[] chars = str != null ? str.toCharArray() : null;
                String result;
                // Picks one input form in the order bytes, chars, ints. Output char k takes the
                // input element at length-1-k, offsets it by i (added for bytes, subtracted
                // otherwise), looks it up in alphabet and subtracts shift. Under the lock, because
                // the loop state is static in DecodeState3.
                synchronized (DecodeState3.LOCK) {
                    char[] cArr = alphabet;
                    int shiftValue = shift;
                    // With the static flags as initialized, the byte branch runs and returns
                    // first.
                    if (useBytes) {
                        char[] cArr2 = new char[DecodeState3.length = bytes.length];
                        DecodeState3.index = 0;
                        while (DecodeState3.index < DecodeState3.length) {
                            cArr2[DecodeState3.index] = (char) (cArr[bytes[DecodeState3.length - 1 - DecodeState3.index] + i] - shiftValue);
                            DecodeState3.index++;
                        }
                        return new String(cArr2);
                    }
                    if (useChars) {
                        char[] cArr2 = new char[DecodeState3.length = chars.length];
                        DecodeState3.index = 0;
                        while (DecodeState3.index < DecodeState3.length) {
                            cArr2[DecodeState3.index] = (char) (cArr[chars[DecodeState3.length - 1 - DecodeState3.index] - i] - shiftValue);
                            DecodeState3.index++;
                        }
                        return new String(cArr2);
                    }
                    char[] cArr2 = new char[DecodeState3.length = iArr.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        cArr2[DecodeState3.index] = (char) (cArr[iArr[DecodeState3.length - 1 - DecodeState3.index] - i] - shiftValue);
                        DecodeState3.index++;
                    }
                    result = new String(cArr2);
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }
    }
}
