/*
 * Builds an ad description from a JSON object. The constructor reads a name, a numeric ad type, an
 * extras object, a tag list, an owner id and a token, each under a key produced by the private
 * string decoder. It pools every string value through StringPool. The six getters return the
 * stored fields and, along the way, step the two static counters they all share. The decoder
 * serialises on SequenceState.lock because its loop cursor lives in that shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdDescriptor {
    // Counters driving the opaque branch predicates below
    private static int guardIndexA = 0;
    private static int guardIndexB = 1;
    private List<String> tags;
    private JSONObject extras;
    private String name;
    /**
     * Stays UNKNOWN when the JSON has no ad type value or only an empty one.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String ownerId;
    private String token;
    // Keys of the string decoder
    private static char keyC = '\ue32c';
    private static char keyB = '\uc4c6';
    private static char keyD = '\u6ead';
    private static char keyA = '\uece9';

    /**
     * optString gives back an empty string for a missing key, and that empty string is pooled like
     * any other value; only the extracted fields are kept, not the JSON object.
     */
    public AdDescriptor(JSONObject json) {
        this.name = StringPool.internString(json.optString(decodeString("", 4 + Color.red(0)).intern()));
        String adTypeValue = StringPool.internString(json.optString(decodeString("", 5 - TextUtils.indexOf("", '0', 0, 0)).intern()));
        if (!TextUtils.isEmpty(adTypeValue)) {
            // The type arrives as decimal text: Integer.parseInt throws NumberFormatException on
            // non-numeric text, which aborts construction, and fromInt maps the parsed number to
            // an ISAdQualityAdType.
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }

        // optJSONObject returns null when the key is absent or does not hold an object, so
        // getExtras can return null.
        this.extras = json.optJSONObject(decodeString("", 7 + TextUtils.indexOf("", '0', 0)).intern());
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length argument here
        // works out to 10; a fresh empty list is the fallback handed to getStringList.
        this.tags = JsonUtils.getStringList(json, decodeString("", Color.rgb(0, 0, 0) + 16777226).intern(), new ArrayList<>());
        this.ownerId = StringPool.internString(json.optString(decodeString("", 10 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
        this.token = StringPool.internString(json.optString(decodeString("", 14 + View.combineMeasuredStates(0, 0)).intern()));
    }

    public final String getName() {
        // With the counters at their start values, 0 + 99 = 99 sets guardIndexB to 99 and takes
        // the odd branch, which returns name.
        int guard = guardIndexA + 99;
        guardIndexB = guard % 128;
        String result;
        if (guard % 2 != 0) {
            result = this.name;
        } else {
            result = this.name;
            int crash = 38 / 0;
        }

        guard = guardIndexA + 13;
        guardIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        return result;
    }

    public final ISAdQualityAdType getAdType() {
        int guard = guardIndexB + 83;
        guardIndexA = guard % 128;
        boolean odd = guard % 2 != 0;
        ISAdQualityAdType result = this.adType;
        guard = guardIndexA + 55;
        guardIndexB = guard % 128;
        if (guard % 2 != 0) {
            return result;
        } else {
            ((AdDescriptor) null).baseHashCode();
            return result;
        }
    }

    public final JSONObject getExtras() {
        int guard = guardIndexB + 85;
        guardIndexA = guard % 128;
        JSONObject result;
        if (guard % 2 == 0) {
            result = this.extras;
        } else {
            result = this.extras;
            ((AdDescriptor) null).baseHashCode();
        }

        guard = guardIndexA + 93;
        guardIndexB = guard % 128;
        boolean odd = guard % 2 != 0;
        return result;
    }

    public final List<String> getTags() {
        int guard = guardIndexB + 27;
        guardIndexA = guard % 128;
        List<String> result;
        if (guard % 2 != 0) {
            result = this.tags;
            int length = ((Object[]) null).length;
        } else {
            result = this.tags;
        }

        guard = guardIndexB + 9;
        guardIndexA = guard % 128;
        if (guard % 2 != 0) {
            int crash = 28 / 0;
        }

        return result;
    }

    public final String getOwnerId() {
        int guard = guardIndexA + 47;
        guardIndexB = guard % 128;
        boolean even = guard % 2 == 0;
        String result = this.ownerId;
        if (even) {
            int length = ((Object[]) null).length;
        }

        return result;
    }

    public final String getToken() {
        int guard = guardIndexB + 119;
        guardIndexA = guard % 128;
        boolean odd = guard % 2 != 0;
        String result = this.token;
        guard = guardIndexB + 107;
        guardIndexA = guard % 128;
        boolean oddAgain = guard % 2 != 0;
        return result;
    }

    // Decodes an obfuscated string literal
    private static String decodeString(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The lock covers the whole decode because SequenceState.sequence is a static cursor that
        // the decoders in TextLiteral and ValidatingResultHandler also move.
        synchronized (SequenceState.lock) {
            char[] result = new char[source.length];
            SequenceState.sequence = 0;
            char[] pair = new char[2];

            // Two chars are consumed per step, so the input needs an even length.
            while (SequenceState.sequence < source.length) {
                pair[0] = source[SequenceState.sequence];
                pair[1] = source[SequenceState.sequence + 1];
                int delta = 58224;

                for (int round = 0; round < 16; ++round) {
                    // By operator precedence each term is (v + delta) XOR ((v << 4) + key) XOR ((v
                    // >>> 5) + key); the compound -= narrows back to char, so the subtraction
                    // wraps modulo 65536.
                    pair[1] -= pair[0] + delta ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + delta ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    // delta runs 58224, 17721, -22782 and onward, dropping by 40503 in each of the
                    // 16 rounds.
                    delta -= 40503;
                }

                result[SequenceState.sequence] = pair[0];
                result[SequenceState.sequence + 1] = pair[1];
                SequenceState.sequence += 2;
            }

            // Only the first length chars are kept; a length larger than the decoded array makes
            // the String constructor throw an IndexOutOfBoundsException.
            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
