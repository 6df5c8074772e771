/*
 * Holds twelve string settings and exposes them through one name-based entry point, invoke, which
 * implements CallHandler. invoke switches on the hash of the incoming method name and confirms the
 * match by comparing the name with a string rebuilt at run time by decodeString or xorDecode. That
 * yields an action number, and a second switch maps it to one private getter, one setter or
 * toJson. Setters take the first argument of the call as a String and return null, and getters
 * return the stored field. Two static counters, rotationState and rotationIndex, are advanced by
 * the accessors, toJson and invoke, and their parity picks between branches, including which
 * action a few names resolve to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own twelve values, while the counters, tables and keys below are static
 * and shared by every instance.
 */
public class SettingsStore extends BaseBinding implements CallHandler {
    /**
     * Twelve independent string slots, all starting null. Each is written by exactly one setter
     * action of invoke and read by exactly one getter action; toJson exports only the first nine.
     */
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;
    private String quaternaryValue;
    private String quinaryValue;
    private String senaryValue;
    private String septenaryValue;
    private String octonaryValue;
    private String nonaryValue;
    private String decimalValue;
    private String undecimalValue;
    private String duodecimalValue;

    static {
        // Added to every lengthDelta in decodeString and to a length read from the table there, so
        // a lengthDelta of -10 asks for 16 - 10 = 6 characters.
        SettingsStore.intKeyOffset = 16;
        // Added to firstChar in decodeString to form the first character before it is narrowed to
        // a char.
        SettingsStore.charBase = -1477441417;
        // Added to tableOffset in decodeString to find the table position where a string's data
        // starts.
        SettingsStore.offsetBase = -1144755500;
        // The array is non-null, so decodeString reads from it rather than from shortTable while
        // it stays set.
        SettingsStore.byteTable = new byte[]{};
        // XORed into every character by xorDecode, on top of the index-dependent term.
        SettingsStore.xorKey = 6602754056012330915L;
        // The counters start at 0 and 1; every later value is derived from these by adding
        // constants modulo 128.
        SettingsStore.rotationState = 0;
        SettingsStore.rotationIndex = 1;
    }

    /**
     * Advances rotationIndex from rotationState. With rotationState 0, as after the static block,
     * (0 + 109) % 128 = 109 is odd, so the first branch runs. Both branches store the argument
     * unchanged, null included.
     */
    private void setPrimaryValue(final String value) {
        final int rotationIndex = SettingsStore.rotationState + 109;
        SettingsStore.rotationIndex = rotationIndex % 128;
        if (rotationIndex % 2 != 0) {
            this.primaryValue = value;
        } else {
            this.primaryValue = value;
            ((SettingsStore) null).superHashCode();
        }
    }

    /**
     * Reads the field between two writes of rotationIndex. Both are derived from rotationState,
     * which is not touched here, so the second write replaces the first. With rotationState 20 the
     * first gives (20 + 77) % 128 = 97 and the second leaves (20 + 107) % 128 = 127.
     */
    private String getPrimaryValue() {
        final int rotationIndex = SettingsStore.rotationState + 77;
        SettingsStore.rotationIndex = rotationIndex % 128;
        final int rotationIndex2 = rotationIndex % 2;
        final String primaryValue = this.primaryValue;
        final int rotationState = SettingsStore.rotationState + 107;
        SettingsStore.rotationIndex = rotationState % 128;
        final int rotationState2 = rotationState % 2;
        return primaryValue;
    }

    /**
     * Here the roles swap: rotationIndex is read and rotationState is written. With rotationIndex
     * 1, (1 + 13) % 128 = 14 is even, so the first branch runs. The field receives the argument in
     * both branches.
     */
    private void setSecondaryValue(final String secondaryValue) {
        final int rotationIndex = SettingsStore.rotationIndex + 13;
        SettingsStore.rotationState = rotationIndex % 128;
        if (rotationIndex % 2 == 0) {
            this.secondaryValue = secondaryValue;
        } else {
            this.secondaryValue = secondaryValue;
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * Both counter writes go to rotationState from the unchanged rotationIndex, so only the second
     * survives. With rotationIndex 60 they give 131 % 128 = 3, then 93. The field value is
     * captured before the second update and returned.
     */
    private String getSecondaryValue() {
        final int rotationIndex = SettingsStore.rotationIndex + 71;
        SettingsStore.rotationState = rotationIndex % 128;
        final int rotationState = rotationIndex % 2;
        final String secondaryValue = this.secondaryValue;
        final int rotationIndex2 = SettingsStore.rotationIndex + 33;
        SettingsStore.rotationState = rotationIndex2 % 128;
        if (rotationIndex2 % 2 != 0) {
            final int n = 75 / 0;
        }
        return secondaryValue;
    }

    /**
     * Stores the argument between two writes of rotationState, both derived from rotationIndex.
     * With rotationIndex 100 the first gives 161 % 128 = 33 and the second replaces it with 163 %
     * 128 = 35.
     */
    private void setTertiaryValue(final String tertiaryValue) {
        final int rotationIndex = SettingsStore.rotationIndex + 61;
        SettingsStore.rotationState = rotationIndex % 128;
        final int rotationState = rotationIndex % 2;
        this.tertiaryValue = tertiaryValue;
        final int rotationIndex2 = SettingsStore.rotationIndex + 63;
        SettingsStore.rotationState = rotationIndex2 % 128;
        if (rotationIndex2 % 2 != 0) {
            final int n = 96 / 0;
        }
    }

    /**
     * The two updates chain: rotationState is written from rotationIndex, and the new
     * rotationState then feeds rotationIndex. With rotationIndex 10, rotationState becomes 101,
     * which is odd, and rotationIndex becomes (101 + 125) % 128 = 98. Each branch reads the same
     * field into s.
     */
    private String getTertiaryValue() {
        final int rotationIndex = SettingsStore.rotationIndex + 91;
        SettingsStore.rotationState = rotationIndex % 128;
        String s;
        if (rotationIndex % 2 != 0) {
            s = this.tertiaryValue;
            final int length = ((Object[]) null).length;
        } else {
            s = this.tertiaryValue;
        }
        final int rotationState = SettingsStore.rotationState + 125;
        SettingsStore.rotationIndex = rotationState % 128;
        if (rotationState % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return s;
    }

    /**
     * Chained updates. rotationState 0 gives rotationIndex (0 + 49) % 128 = 49, and then
     * rotationState (49 + 55) % 128 = 104. The argument is stored between the two updates.
     */
    private void setDuodecimalValue(final String duodecimalValue) {
        final int rotationState = SettingsStore.rotationState + 49;
        SettingsStore.rotationIndex = rotationState % 128;
        final int rotationIndex = rotationState % 2;
        this.duodecimalValue = duodecimalValue;
        final int rotationIndex2 = SettingsStore.rotationIndex + 55;
        SettingsStore.rotationState = rotationIndex2 % 128;
        if (rotationIndex2 % 2 != 0) {}
    }

    /**
     * Declared to return Object although the field is a String; invoke returns it as Object either
     * way. One counter update runs first, and both return paths read the same field.
     */
    private Object getDuodecimalValue() {
        final int rotationState = SettingsStore.rotationState + 13;
        SettingsStore.rotationIndex = rotationState % 128;
        if (rotationState % 2 == 0) {
            final String duodecimalValue = this.duodecimalValue;
            final int n = 82 / 0;
            return duodecimalValue;
        }
        return this.duodecimalValue;
    }

    /**
     * Chained updates: rotationIndex 50 gives rotationState (50 + 81) % 128 = 3, and then
     * rotationIndex (3 + 9) % 128 = 12. The argument is stored between them.
     */
    private void setQuaternaryValue(final String quaternaryValue) {
        final int rotationIndex = SettingsStore.rotationIndex + 81;
        SettingsStore.rotationState = rotationIndex % 128;
        final int rotationState = rotationIndex % 2;
        this.quaternaryValue = quaternaryValue;
        final int rotationState2 = SettingsStore.rotationState + 9;
        SettingsStore.rotationIndex = rotationState2 % 128;
        if (rotationState2 % 2 != 0) {}
    }

    /**
     * rotationIndex becomes rotationState + 19 modulo 128. An odd result returns the field
     * directly; with rotationState 0 that is 19, so the first return is taken.
     */
    private String getQuaternaryValue() {
        final int rotationState = SettingsStore.rotationState + 19;
        SettingsStore.rotationIndex = rotationState % 128;
        if (rotationState % 2 != 0) {
            return this.quaternaryValue;
        }
        final String quaternaryValue = this.quaternaryValue;
        ((SettingsStore) null).superHashCode();
        return quaternaryValue;
    }

    /**
     * Both writes go to rotationIndex from the unchanged rotationState. With rotationState 0 they
     * give 17 and then 125. The store happens before either parity test takes effect.
     */
    private void setQuinaryValue(final String quinaryValue) {
        final int rotationState = SettingsStore.rotationState + 17;
        SettingsStore.rotationIndex = rotationState % 128;
        final int n = rotationState % 2;
        this.quinaryValue = quinaryValue;
        if (n == 0) {
            ((SettingsStore) null).superHashCode();
        }
        final int rotationIndex = SettingsStore.rotationState + 125;
        SettingsStore.rotationIndex = rotationIndex % 128;
        if (rotationIndex % 2 == 0) {
            ((SettingsStore) null).superHashCode();
        }
    }

    /**
     * Chained updates: rotationIndex = (rotationState + 67) % 128, then rotationState =
     * (rotationIndex + 119) % 128. From rotationState 0 this gives 67 and then 186 % 128 = 58. The
     * field value is captured in between.
     */
    private String getQuinaryValue() {
        final int rotationState = SettingsStore.rotationState + 67;
        SettingsStore.rotationIndex = rotationState % 128;
        final int rotationIndex2 = rotationState % 2;
        final String quinaryValue = this.quinaryValue;
        final int rotationIndex3 = SettingsStore.rotationIndex + 119;
        SettingsStore.rotationState = rotationIndex3 % 128;
        if (rotationIndex3 % 2 != 0) {}
        return quinaryValue;
    }

    /**
     * Chained updates. With rotationIndex 1, rotationState becomes 50 and rotationIndex becomes
     * (50 + 101) % 128 = 23. That is odd, so the method returns right after storing.
     */
    private void setSenaryValue(final String senaryValue) {
        final int rotationState = SettingsStore.rotationIndex + 49;
        SettingsStore.rotationState = rotationState % 128;
        final int rotationIndex = rotationState % 2;
        this.senaryValue = senaryValue;
        final int rotationState2 = SettingsStore.rotationState + 101;
        SettingsStore.rotationIndex = rotationState2 % 128;
        if (rotationState2 % 2 != 0) {
            return;
        }
        final int n = 93 / 0;
    }

    /**
     * rotationIndex becomes rotationState + 81 modulo 128; an odd result returns the field at
     * once. With rotationState 0 that is 81, which is odd.
     */
    private String getSenaryValue() {
        final int rotationIndex = SettingsStore.rotationState + 81;
        SettingsStore.rotationIndex = rotationIndex % 128;
        if (rotationIndex % 2 != 0) {
            return this.senaryValue;
        }
        final String senaryValue = this.senaryValue;
        final int length = ((Object[]) null).length;
        return senaryValue;
    }

    /**
     * Chained updates around the store: rotationState = (rotationIndex + 9) % 128, then
     * rotationIndex = (rotationState + 35) % 128. From rotationIndex 1 this gives 10 and then 45.
     */
    private void setSeptenaryValue(final String septenaryValue) {
        final int rotationIndex = SettingsStore.rotationIndex + 9;
        SettingsStore.rotationState = rotationIndex % 128;
        final int rotationState = rotationIndex % 2;
        this.septenaryValue = septenaryValue;
        final int rotationIndex2 = SettingsStore.rotationState + 35;
        SettingsStore.rotationIndex = rotationIndex2 % 128;
        if (rotationIndex2 % 2 != 0) {}
    }

    /**
     * Chained updates around the read: rotationState = (rotationIndex + 79) % 128, then
     * rotationIndex = (rotationState + 101) % 128. From rotationIndex 1 this gives 80 and then 181
     * % 128 = 53.
     */
    private String getSeptenaryValue() {
        final int rotationState = SettingsStore.rotationIndex + 79;
        SettingsStore.rotationState = rotationState % 128;
        final int rotationIndex = rotationState % 2;
        final String septenaryValue = this.septenaryValue;
        final int rotationIndex2 = SettingsStore.rotationState + 101;
        SettingsStore.rotationIndex = rotationIndex2 % 128;
        if (rotationIndex2 % 2 != 0) {}
        return septenaryValue;
    }

    /**
     * Both writes go to rotationState from the unchanged rotationIndex, so the +47 result replaces
     * the +11 result. With rotationIndex 100 the surviving value is 147 % 128 = 19.
     */
    private void setOctonaryValue(final String octonaryValue) {
        final int rotationState = SettingsStore.rotationIndex + 11;
        SettingsStore.rotationState = rotationState % 128;
        if (rotationState % 2 != 0) {}
        this.octonaryValue = octonaryValue;
        final int rotationIndex = SettingsStore.rotationIndex + 47;
        SettingsStore.rotationState = rotationIndex % 128;
        final int n = rotationIndex % 2;
    }

    /**
     * Chained updates: rotationIndex = (rotationState + 49) % 128, then rotationState =
     * (rotationIndex + 65) % 128. From rotationState 0 these give 49 and 114. Since 114 is even, n
     * is 0 and the early return at the n != 1 test is taken.
     */
    private String getOctonaryValue() {
        final int rotationState = SettingsStore.rotationState + 49;
        SettingsStore.rotationIndex = rotationState % 128;
        if (rotationState % 2 != 0) {}
        final String octonaryValue = this.octonaryValue;
        final int rotationState2 = SettingsStore.rotationIndex + 65;
        SettingsStore.rotationState = rotationState2 % 128;
        // n records the parity of the second update as 1 for odd and 0 for even, so the following
        // test is a parity check.
        int n;
        if (rotationState2 % 2 != 0) {
            n = 1;
        } else {
            n = 0;
        }
        if (n != 1) {
            return octonaryValue;
        }
        final int n2 = 50 / 0;
        return octonaryValue;
    }

    /**
     * Chained updates: with rotationState 0, rotationIndex becomes 91, then rotationState becomes
     * 146 % 128 = 18. That is even, so n is 0 and the method returns after storing.
     */
    private void setNonaryValue(final String nonaryValue) {
        final int rotationIndex = SettingsStore.rotationState + 91;
        SettingsStore.rotationIndex = rotationIndex % 128;
        if (rotationIndex % 2 == 0) {}
        this.nonaryValue = nonaryValue;
        final int rotationState = SettingsStore.rotationIndex + 55;
        SettingsStore.rotationState = rotationState % 128;
        int n;
        if (rotationState % 2 != 0) {
            n = 1;
        } else {
            n = 0;
        }
        if (n != 1) {
            return;
        }
        final int n2 = 84 / 0;
    }

    /**
     * Chained updates: rotationState = (rotationIndex + 71) % 128, then rotationIndex =
     * (rotationState + 55) % 128. From rotationIndex 1 this gives 72 and then 127. Each branch of
     * the first test reads the same field into s.
     */
    private String getNonaryValue() {
        final int rotationState = SettingsStore.rotationIndex + 71;
        SettingsStore.rotationState = rotationState % 128;
        String s;
        if (rotationState % 2 != 0) {
            s = this.nonaryValue;
            final int length = ((Object[]) null).length;
        } else {
            s = this.nonaryValue;
        }
        final int rotationIndex = SettingsStore.rotationState + 55;
        SettingsStore.rotationIndex = rotationIndex % 128;
        if (rotationIndex % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return s;
    }

    /**
     * The parity is taken from the counter before the store and tested after it. With
     * rotationIndex 1, (1 + 45) % 128 = 46 is even, so n is 0.
     */
    private void setDecimalValue(final String decimalValue) {
        final int rotationIndex = SettingsStore.rotationIndex + 45;
        SettingsStore.rotationState = rotationIndex % 128;
        final int n = rotationIndex % 2;
        this.decimalValue = decimalValue;
        if (n != 0) {
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * Declared to return Object. Both writes go to rotationIndex from the unchanged rotationState.
     * With rotationState 0, 79 is odd, so n is 1 and s is read at the first branch. Then 119 is
     * odd, so n2 stays 0 and s is returned at the first return.
     */
    private Object getDecimalValue() {
        final int rotationState = SettingsStore.rotationState + 79;
        SettingsStore.rotationIndex = rotationState % 128;
        int n;
        if (rotationState % 2 == 0) {
            n = 0;
        } else {
            n = 1;
        }
        String s;
        if (n != 0) {
            s = this.decimalValue;
        } else {
            s = this.decimalValue;
            final int length = ((Object[]) null).length;
        }
        final int rotationIndex = SettingsStore.rotationState + 119;
        SettingsStore.rotationIndex = rotationIndex % 128;
        // n2 becomes 1 only when the second update gives an even value.
        int n2 = 0;
        if (rotationIndex % 2 == 0) {
            n2 = 1;
        }
        if (n2 != 1) {
            return s;
        }
        final int length = ((Object[]) null).length;
        return s;
    }

    /**
     * The parity is computed before the store and tested after it. With rotationState 0, (0 + 21)
     * % 128 = 21 is odd, so n is 1.
     */
    private void setUndecimalValue(final String undecimalValue) {
        final int rotationState = SettingsStore.rotationState + 21;
        SettingsStore.rotationIndex = rotationState % 128;
        final int n = rotationState % 2;
        this.undecimalValue = undecimalValue;
        if (n == 0) {
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * Chained updates: rotationState = (rotationIndex + 109) % 128, then rotationIndex =
     * (rotationState + 27) % 128. From rotationIndex 1 this gives 110 and then 137 % 128 = 9. The
     * field value is captured between them.
     */
    private Object getUndecimalValue() {
        final int rotationIndex = SettingsStore.rotationIndex + 109;
        SettingsStore.rotationState = rotationIndex % 128;
        final int rotationIndex2 = rotationIndex % 2;
        final String undecimalValue = this.undecimalValue;
        final int rotationState = SettingsStore.rotationState + 27;
        SettingsStore.rotationIndex = rotationState % 128;
        if (rotationState % 2 == 0) {
            ((SettingsStore) null).superHashCode();
        }
        return undecimalValue;
    }

    /**
     * Builds a fresh JSONObject from the first nine fields, keyed by names from StringConstants.
     * The decimal, undecimal and duodecimal values are not included.
     */
    private JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // putOpt adds nothing when the value is null, so unset fields are absent from the
            // object rather than present with a null value.
            jsonObject.putOpt(StringConstants.primaryValueKey, this.primaryValue);
            jsonObject.putOpt(StringConstants.secondaryValueKey, this.secondaryValue);
            jsonObject.putOpt(StringConstants.tertiaryValueKey, this.tertiaryValue);
            jsonObject.putOpt(StringConstants.quaternaryValueKey, this.quaternaryValue);
            jsonObject.putOpt(StringConstants.quinaryValueKey, this.quinaryValue);
            jsonObject.putOpt(StringConstants.senaryValueKey, this.senaryValue);
            jsonObject.putOpt(StringConstants.septenaryValueKey, this.septenaryValue);
            jsonObject.putOpt(StringConstants.octonaryValueKey, this.octonaryValue);
            jsonObject.putOpt(StringConstants.nonaryValueKey, this.nonaryValue);
            // This counter update runs only if all nine putOpt calls complete without throwing.
            final int rotationIndex = SettingsStore.rotationIndex + 97;
            SettingsStore.rotationState = rotationIndex % 128;
            if (rotationIndex % 2 != 0) {}
        }
        catch (JSONException ex) {}
        return jsonObject;
    }

    @Override
    public final Object invoke(final String s, final List<Object> list, final ResultCallback resultCallback) {
        // Every call advances rotationState from rotationIndex before dispatching, so the
        // parity-driven choices below depend on how many accessor calls came before.
        final int rotationIndex = SettingsStore.rotationIndex + 115;
        SettingsStore.rotationState = rotationIndex % 128;
        // The method name is matched against encoded names; the resulting action selects the accessor below.
        int action = 1;
        // The hash only narrows the name to one candidate. The equals check against the rebuilt
        // name guards against other strings with the same hash, and any mismatch or unknown hash
        // sets action -1, which makes invoke return null.
        switch (s.hashCode()) {
            case 1984415776: {
                // equals compares contents, so interning the rebuilt name does not change the
                // outcome; a match selects action 0, setPrimaryValue.
                if (!s.equals(decodeString(-9 - View.resolveSize(0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1477441532, (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 1144755500 - (ViewConfiguration.getTapTimeout() >> 16), (short) (-22 - AndroidCharacter.getMirror('0'))).intern())) {
                    action = -1;
                    break;
                }
                action = 0;
                break;
            }
            case 1951713542: {
                final int lengthDelta = 40 - AndroidCharacter.getMirror('0');
                final int firstChar = 1477441520 - (ViewConfiguration.getTouchSlop() >> 8);
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                final byte mask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                final int tableOffset = TextUtils.getOffsetAfter("", 0) + 1144755584;
                final float maxVolume = AudioTrack.getMaxVolume();
                if (!s.equals(decodeString(lengthDelta, firstChar, mask, tableOffset, (short) (8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                    action = -1;
                    break;
                }
                action = 15;
                break;
            }
            case 1850298156: {
                final int lengthDelta = -3 - Color.green(0);
                final int firstChar = 1477441532 - (android.os.Process.myPid() >> 22);
                final byte mask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                final float minVolume = AudioTrack.getMinVolume();
                if (!s.equals(decodeString(lengthDelta, firstChar, mask, 1144755534 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (short) (KeyEvent.getDeadChar(0, 0) - 62)).intern())) {
                    action = -1;
                    break;
                }
                action = 8;
                break;
            }
            case 1799130848: {
                if (!s.equals(decodeString(-1 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1477441520, (byte) Color.green(0), 1144755505 - TextUtils.indexOf("", '0'), (short) (-14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
                    action = -1;
                    break;
                }
                action = 5;
                break;
            }
            case 1390601082: {
                final int lengthDelta = -8 - Color.red(0);
                final int firstChar = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1477441532;
                final byte mask = (byte) Gravity.getAbsoluteGravity(0, 0);
                final float minVolume = AudioTrack.getMinVolume();
                if (!s.equals(decodeString(lengthDelta, firstChar, mask, 1144755577 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (short) (-106 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                    action = -1;
                    break;
                }
                // On a match the counters advance before action 14, setSeptenaryValue, is fixed;
                // these updates do not alter the choice.
                final int rotationIndex2 = SettingsStore.rotationIndex + 77;
                SettingsStore.rotationState = rotationIndex2 % 128;
                action = 14;
                final int rotationState2 = SettingsStore.rotationState + 123;
                SettingsStore.rotationIndex = rotationState2 % 128;
                break;
            }
            case 1330288580: {
                final int lengthDelta = Drawable.resolveOpacity(0, 0) - 6;
                final int firstChar = (android.os.Process.myPid() >> 22) + 1477441520;
                final float minVolume = AudioTrack.getMinVolume();
                if (!s.equals(decodeString(lengthDelta, firstChar, (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1144755545 - TextUtils.lastIndexOf("", '0', 0), (short) (37 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern())) {
                    action = -1;
                    break;
                }
                // For this name the action depends on counter parity. With rotationIndex 0, (0 +
                // 39) % 128 = 39 is odd, so action 3 (getTertiaryValue) runs; an even value
                // selects 11 (getQuinaryValue).
                final int rotationIndex2 = SettingsStore.rotationIndex + 39;
                SettingsStore.rotationState = rotationIndex2 % 128;
                if (rotationIndex2 % 2 != 0) {
                    action = 3;
                    break;
                }
                action = 11;
                break;
            }
            case 1243605525: {
                final int lengthDelta = KeyEvent.getMaxKeyCode() >> 16;
                final int firstChar = Drawable.resolveOpacity(0, 0) + 1477441520;
                final byte mask = (byte) Color.green(0);
                final float minVolume = AudioTrack.getMinVolume();
                if (!s.equals(decodeString(lengthDelta, firstChar, mask, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1144755606, (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 86)).intern())) {
                    action = -1;
                    break;
                }
                action = 17;
                break;
            }
            case 1076166944: {
                // This name is rebuilt by xorDecode, whose second argument is the per-index
                // multiplier. A match selects action 9, getQuaternaryValue.
                if (!s.equals(xorDecode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 62459).intern())) {
                    action = -1;
                    break;
                }
                action = 9;
                break;
            }
            case 1014959530: {
                final int lengthDelta = ExpandableListView.getPackedPositionType(0L);
                final int firstChar = 1477441532 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                final float length = PointF.length(0.0F, 0.0F);
                final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (!s.equals(decodeString(lengthDelta, firstChar, (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1144755621, (short) (-83 - ExpandableListView.getPackedPositionType(0L))).intern())) {
                    action = -1;
                    break;
                }
                action = 18;
                break;
            }
            case 684328276: {
                final int lengthDelta = -4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                final int firstChar = 1477441519 - TextUtils.indexOf("", '0');
                final float complexToFloat = TypedValue.complexToFloat(0);
                if (!s.equals(decodeString(lengthDelta, firstChar, (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 1144755565 - TextUtils.indexOf("", '0'), (short) (Color.green(0) - 95)).intern())) {
                    action = -1;
                    break;
                }
                action = 13;
                break;
            }
            case 476302072: {
                if (!s.equals(xorDecode("", 25536 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    action = -1;
                    break;
                }
                action = 23;
                break;
            }
            case -75693804: {
                if (!s.equals(xorDecode("", Color.blue(0) + 49597).intern())) {
                    action = -1;
                    break;
                }
                break;
            }
            case -587837303: {
                if (!s.equals(decodeString(android.os.Process.myPid() >> 22, 1477441531 - TextUtils.lastIndexOf("", '0'), (byte) TextUtils.indexOf("", ""), 1144755591 - (ViewConfiguration.getScrollBarSize() >> 8), (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 35)).intern())) {
                    action = -1;
                    break;
                }
                action = 16;
                break;
            }
            case -841872307: {
                if (!s.equals(xorDecode("", ExpandableListView.getPackedPositionGroup(0L) + 54667).intern())) {
                    action = -1;
                    break;
                }
                action = 2;
                break;
            }
            case -869156349: {
                if (!s.equals(decodeString(TextUtils.getOffsetAfter("", 0) - 10, Color.argb(0, 0, 0, 0) + 1477441533, (byte) Color.green(0), 1144755671 - Color.blue(0), (short) (-117 - (ViewConfiguration.getTapTimeout() >> 16))).intern())) {
                    action = -1;
                    break;
                }
                action = 24;
                break;
            }
            case -1027873480: {
                final float maxVolume = AudioTrack.getMaxVolume();
                if (!s.equals(xorDecode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25300).intern())) {
                    action = -1;
                    break;
                }
                // On a match the counter advances and action 10, setQuinaryValue, is selected.
                final int rotationIndex2 = SettingsStore.rotationIndex + 41;
                SettingsStore.rotationState = rotationIndex2 % 128;
                action = 10;
                break;
            }
            case -1207642840: {
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!s.equals(xorDecode("", 1568 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    action = -1;
                    break;
                }
                action = 6;
                break;
            }
            case -1295434132: {
                if (!s.equals(xorDecode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21839).intern())) {
                    action = -1;
                    break;
                }
                action = 22;
                break;
            }
            case -1448564938: {
                final int red = Color.red(0);
                final float length = PointF.length(0.0F, 0.0F);
                final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                final int firstChar = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1477441520;
                final byte mask = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                final int tableOffset = 1144755636 - (ViewConfiguration.getLongPressTimeout() >> 16);
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!s.equals(decodeString(red, firstChar, mask, tableOffset, (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 121)).intern())) {
                    action = -1;
                    break;
                }
                action = 19;
                break;
            }
            case -1585083924: {
                if (!s.equals(xorDecode("", KeyEvent.getDeadChar(0, 0) + 24371).intern())) {
                    action = -1;
                    break;
                }
                // Parity decides between two accessors here. With rotationState 1, (1 + 51) % 128
                // = 52 is even, so action 3 (getTertiaryValue) runs; an odd value gives 4
                // (setDuodecimalValue).
                final int rotationState2 = SettingsStore.rotationState + 51;
                SettingsStore.rotationIndex = rotationState2 % 128;
                if (rotationState2 % 2 == 0) {
                    action = 3;
                    break;
                }
                action = 4;
                break;
            }
            case -1581443134: {
                if (!s.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) - 5, TextUtils.getOffsetAfter("", 0) + 1477441520, (byte) (ViewConfiguration.getTouchSlop() >> 8), 1144755661 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (short) (ImageFormat.getBitsPerPixel(0) - 36)).intern())) {
                    action = -1;
                    break;
                }
                action = 21;
                break;
            }
            case -1616003519: {
                if (!s.equals(xorDecode("", 6491 - (android.os.Process.myTid() >> 22)).intern())) {
                    action = -1;
                    break;
                }
                // A match advances rotationState and selects action 3, getTertiaryValue, so this
                // name and two others can reach the same getter.
                final int rotationIndex2 = SettingsStore.rotationIndex + 67;
                SettingsStore.rotationState = rotationIndex2 % 128;
                action = 3;
                break;
            }
            case -1670022962: {
                // The action is preset to 20 before the comparison; a match keeps it
                // (setDecimalValue), and a mismatch replaces it with -1.
                action = 20;
                final int lengthDelta = (byte) KeyEvent.getModifierMetaStateMask() - 4;
                final int firstChar = 1477441532 - View.MeasureSpec.makeMeasureSpec(0, 0);
                final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (s.equals(decodeString(lengthDelta, firstChar, (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), TextUtils.getOffsetBefore("", 0) + 1144755651, (short) (TextUtils.getCapsMode("", 0, 0) - 55)).intern())) {
                    break;
                }
                action = -1;
                break;
            }
            case -2061646392: {
                // Preset to 20 as well. On a match an odd counter keeps 20 (setDecimalValue),
                // while an even one switches to 12 (setSenaryValue). With rotationIndex 2, (2 +
                // 71) % 128 = 73 is odd, so 20 stays.
                action = 20;
                final int lengthDelta = -5 - ExpandableListView.getPackedPositionChild(0L);
                final int firstChar = (ViewConfiguration.getTapTimeout() >> 16) + 1477441532;
                final byte mask = (byte) View.combineMeasuredStates(0, 0);
                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (s.equals(decodeString(lengthDelta, firstChar, mask, 1144755555 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (short) (-16777164 - Color.rgb(0, 0, 0))).intern())) {
                    final int rotationIndex2 = SettingsStore.rotationIndex + 71;
                    SettingsStore.rotationState = rotationIndex2 % 128;
                    if (rotationIndex2 % 2 != 0) {
                        break;
                    }
                    action = 12;
                    break;
                }
                action = -1;
                break;
            }
            case -2118395364: {
                if (!s.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 1, (ViewConfiguration.getEdgeSlop() >> 16) + 1477441520, (byte) (ViewConfiguration.getWindowTouchSlop() >> 8), View.combineMeasuredStates(0, 0) + 1144755520, (short) (1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern())) {
                    action = -1;
                    break;
                }
                // On a match the counter advances and action 7, getSecondaryValue, is selected.
                final int rotationIndex3 = SettingsStore.rotationIndex + 29;
                SettingsStore.rotationState = rotationIndex3 % 128;
                action = 7;
                break;
            }
            default: {
                action = -1;
                break;
            }
        }
        // Maps each action number to exactly one accessor. Setter actions pass the first list
        // element, fetched by getArgument as a String, and return null. Getter actions and toJson
        // return their value, and -1 or any other number returns null.
        switch (action) {
            default: {
                return null;
            }
            case 24: {
                return this.toJson();
            }
            case 23: {
                return this.getUndecimalValue();
            }
            case 22: {
                this.setUndecimalValue(getArgument(list, 0, String.class));
                return null;
            }
            case 21: {
                return this.getDecimalValue();
            }
            case 20: {
                this.setDecimalValue(getArgument(list, 0, String.class));
                return null;
            }
            case 19: {
                return this.getNonaryValue();
            }
            case 18: {
                this.setNonaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 17: {
                return this.getOctonaryValue();
            }
            case 16: {
                this.setOctonaryValue(getArgument(list, 0, String.class));
                // After the octonary setter the counter advances once more before the call returns
                // null.
                final int rotationIndex2 = SettingsStore.rotationIndex + 47;
                SettingsStore.rotationState = rotationIndex2 % 128;
                if (rotationIndex2 % 2 != 0) {}
                return null;
            }
            case 15: {
                return this.getSeptenaryValue();
            }
            case 14: {
                this.setSeptenaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 13: {
                return this.getSenaryValue();
            }
            case 12: {
                this.setSenaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 11: {
                return this.getQuinaryValue();
            }
            case 10: {
                this.setQuinaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 9: {
                return this.getQuaternaryValue();
            }
            case 8: {
                this.setQuaternaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 7: {
                return this.getSecondaryValue();
            }
            case 6: {
                this.setSecondaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 5: {
                return this.getDuodecimalValue();
            }
            case 4: {
                this.setDuodecimalValue(getArgument(list, 0, String.class));
                return null;
            }
            case 3: {
                return this.getTertiaryValue();
            }
            case 2: {
                this.setTertiaryValue(getArgument(list, 0, String.class));
                return null;
            }
            case 1: {
                return this.getPrimaryValue();
            }
            case 0: {
                this.setPrimaryValue(getArgument(list, 0, String.class));
                return null;
            }
        }
    }

    private static byte[] byteTable;
    /**
     * decodeString reads this table only when byteTable is null.
     */
    private static short[] shortTable;
    private static int intKeyOffset;
    private static long xorKey;
    private static int charBase;
    private static int offsetBase;
    // Rolling counters; their parity selects the trap branches above.
    private static int rotationState;
    /**
     * Both counters start at 0 and 1 and are only ever written as a sum of non-negative terms
     * modulo 128, so each stays within 0 to 127.
     */
    private static int rotationIndex;

    // Rebuilds a string from the byte table (or the short table when no byte table is set), each char offset from the previous one.
    private static String decodeString(final int lengthDelta, final int firstChar, final byte mask, final int tableOffset, final short shift) {
        String result;
        // ShiftCipherState holds the scratch position, mask and previous character as shared
        // static state. The lock keeps two decodes from interleaving those fields, and the result
        // is copied out before the lock is released.
        synchronized (ShiftCipherState.lock) {
            final StringBuilder builder = new StringBuilder();
            // With intKeyOffset 16, a lengthDelta of -10 asks for 6 characters. A lengthDelta of
            // -17 makes this -1, the marker for reading the length from the table.
            int length = lengthDelta + intKeyOffset;
            final boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    // The stored entry at offsetBase + tableOffset is narrowed to a byte after
                    // adding intKeyOffset, so a length read this way lies in -128 to 127.
                    length = (byte) (byteTable[offsetBase + tableOffset] + intKeyOffset);
                } else {
                    length = (short) (shortTable[offsetBase + tableOffset] + intKeyOffset);
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // Characters are read backwards from here. With offsetBase + tableOffset = 100 and
                // length 4, position is 102 and the loop reads 102, 101 and 100. When the length
                // came from the table, the extra 1 shifts this to 103 down to 101, leaving 100 for
                // the length entry.
                ShiftCipherState.position = tableOffset + length - 2 + offsetBase + (lengthFromTable ? 1 : 0);
                ShiftCipherState.mask = mask;
                // The first character comes from firstChar + charBase, narrowed to 16 bits, not
                // from the table; the loop then adds the remaining length - 1 characters.
                ShiftCipherState.current = (char) (firstChar + charBase);
                builder.append(ShiftCipherState.current);
                ShiftCipherState.previous = ShiftCipherState.current;
                ShiftCipherState.count = 1;
                while (ShiftCipherState.count < length) {
                    if (byteTable != null) {
                        final byte value = byteTable[ShiftCipherState.position--];
                        // Each character is the previous one plus a delta. For example, with
                        // previous 'a' (97), table value 5, shift -2 and mask 0, the delta is
                        // (byte) 3 ^ 0 = 3, giving 'd' (100); the char cast wraps sums past 65535.
                        ShiftCipherState.current = (char) (ShiftCipherState.previous + ((byte) (value + shift) ^ ShiftCipherState.mask));
                    } else {
                        final short value = shortTable[ShiftCipherState.position--];
                        ShiftCipherState.current = (char) (ShiftCipherState.previous + ((short) (value + shift) ^ ShiftCipherState.mask));
                    }
                    builder.append(ShiftCipherState.current);
                    ShiftCipherState.previous = ShiftCipherState.current;
                    ShiftCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // XORs each char with its index times the key and with xorKey.
    private static String xorDecode(final String s, final int key) {
        // A null string is passed through as a null array; otherwise its characters are copied.
        final char[] chars = (char[]) ((s != null) ? s.toCharArray() : s);
        char[] out;
        synchronized (CipherState.lock) {
            // The key and loop index live in CipherState and are guarded by its lock, so
            // concurrent calls cannot mix keys.
            CipherState.key = key;
            out = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                // The index times the key and xorKey are XORed in as a long and then narrowed to a
                // char, keeping the low 16 bits. Applying the same key twice restores the input,
                // since each term cancels itself.
                out[CipherState.index] = (char) (int) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ xorKey);
                CipherState.index++;
            }
        }
        return new String(out);
    }

    /**
     * Returns the hash code from the superclass's implementation, bypassing any override in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
