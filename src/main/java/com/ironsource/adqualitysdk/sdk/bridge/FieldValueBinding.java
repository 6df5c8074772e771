/*
 * Wraps one reflective target in one of three modes: a Field read from and written to a target
 * object, or a Collection or Map whose target object is handed back as the value. invoke is the
 * entry point. It maps a method id string to one of these accessors in two steps, first by the
 * id's hashCode and then by an exact equals against a literal rebuilt by decode. Most methods also
 * update the shared static counters as they run. decode works on the static scratch fields of
 * GridDecodeState under its lock, so calls to decode from any thread run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldValueBinding<T> extends BaseBinding implements CallHandler, FieldAccessor<T> {
    /**
     * Side length of the square substitution grid used by decode. A grid cell's index is row *
     * tableWidth + col.
     */
    private static char tableWidth = 5;
    // State of the opaque branch predicates, updated on almost every call
    private static int opaqueCounter;
    private static int opaqueIndex = 1;
    /**
     * Row-major substitution grid that decode indexes. Indices reach tableWidth * tableWidth - 1,
     * so with a width of 5 it needs 25 entries whenever a pair of unequal characters is decoded.
     */
    private static char[] charTable = {};

    /**
     * Each constructor sets exactly one of field, collection and map, and the other two stay null;
     * the has* checks tell the modes apart.
     */
    private Field field;
    private Collection collection;
    private Map map;

    /**
     * In field mode this is the instance that field is read from and written to; in collection or
     * map mode getValue returns it directly.
     */
    private Object target;
    /**
     * Kept only to be handed back by getSource through invoke.
     */
    private FieldAccessor source;

    /**
     * Field mode: getValue reads field from target reflectively and set writes it.
     */
    FieldValueBinding(Field field, Object target, FieldAccessor source) {
        this.field = field;
        this.target = target;
        this.source = source;
    }

    /**
     * Collection mode: getValue returns target itself rather than anything taken from the
     * collection.
     */
    FieldValueBinding(Collection collection, Object target, FieldAccessor source) {
        this.collection = collection;
        this.target = target;
        this.source = source;
    }

    /**
     * Map mode: like collection mode, getValue returns target unchanged.
     */
    FieldValueBinding(Map map, Object target, FieldAccessor source) {
        this.map = map;
        this.target = target;
        this.source = source;
    }

    /**
     * Checks the modes in order (field, then collection or map) and returns null when none is set
     * or when the reflective read fails.
     */
    @Override
    public final T getValue() {
        if (this.hasField()) {
            T t;
            // Field.get throws when target is not an instance of the declaring class or the field
            // is inaccessible; the catch turns any such failure into a null result.
            try {
                t = (T) this.field.get(this.target);
            }
            catch (Exception e) {
                int n = opaqueCounter + 55;
                opaqueIndex = n % 128;
                int n2 = n % 2;
                return null;
            }
            int n = opaqueCounter + 11;
            opaqueIndex = n % 128;
            int n2 = n % 2;
            return t;
        }
        // The cast to T is unchecked, so a type mismatch only shows up where the caller uses the
        // value.
        if (this.hasCollection() || this.hasMap()) {
            return (T) this.target;
        }
        int n = opaqueCounter + 55;
        opaqueIndex = n % 128;
        int n2 = n % 2;
        return null;
    }

    /**
     * Writes value into field on target; in collection or map mode nothing happens.
     */
    private void set(T value) {
        int n = opaqueIndex + 41;
        opaqueCounter = n % 128;
        int n2 = n % 2;
        if (this.hasField()) {
            n = opaqueIndex + 103;
            opaqueCounter = n % 128;
            n2 = n % 2;
            try {
                // A write that Field.set rejects (wrong value type, inaccessible or final field)
                // is swallowed, so callers get no sign that it failed.
                this.field.set(this.target, value);
            }
            catch (Exception exception) {
                return;
            }
            int n3 = opaqueIndex + 85;
            opaqueCounter = n3 % 128;
            if (n3 % 2 == 0) return;
            int n4 = 39 / 0;
            return;
        }
    }

    /**
     * Returns null in collection or map mode.
     */
    @Override
    public final Field getField() {
        int n = opaqueIndex + 31;
        opaqueCounter = n % 128;
        Field field = this.field;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        n = opaqueIndex + 21;
        opaqueCounter = n % 128;
        if (n % 2 != 0) {
            int n2 = 78 / 0;
        }
        return field;
    }

    /**
     * Returns false whenever field is null.
     */
    private boolean hasField() {
        int n = opaqueIndex + 93;
        opaqueCounter = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
            if (this.field == null) return false;
        } else if (this.field == null) return false;
        n = opaqueIndex + 117;
        opaqueCounter = n % 128;
        return n % 2 == 0;
    }

    /**
     * Returns true only when this binding was built in collection mode.
     */
    private boolean hasCollection() {
        int n = opaqueCounter + 85;
        opaqueIndex = n % 128;
        if (n % 2 != 0) {
            if (this.collection != null) {
                n = opaqueCounter + 51;
                opaqueIndex = n % 128;
                int n2 = n % 2;
                return true;
            }
        } else {
            Collection collection = this.collection;
            int length = ((Object[]) null).length;
            if (collection != null) {
                n = opaqueCounter + 51;
                opaqueIndex = n % 128;
                int n3 = n % 2;
                return true;
            }
        }
        n = opaqueCounter + 115;
        opaqueIndex = n % 128;
        int n4 = n % 2;
        return false;
    }

    /**
     * Returns true only when this binding was built in map mode.
     */
    private boolean hasMap() {
        int n = opaqueIndex + 53;
        opaqueCounter = n % 128;
        int n2 = n % 2;
        if (this.map != null) {
            n = opaqueCounter + 57;
            opaqueIndex = n % 128;
            int n3 = n % 2;
            return true;
        }
        return false;
    }

    private Collection getCollection() {
        int n = opaqueIndex + 111;
        opaqueCounter = n % 128;
        Collection collection = this.collection;
        if (n % 2 != 0) {
            int n2 = 77 / 0;
        }
        n = opaqueIndex + 81;
        opaqueCounter = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return collection;
    }

    private Map getMap() {
        int n = opaqueIndex + 59;
        opaqueCounter = n % 128;
        int n2 = n % 2;
        Map map = this.map;
        n = opaqueCounter + 61;
        opaqueIndex = n % 128;
        int n3 = n % 2;
        return map;
    }

    /**
     * Returns the accessor given at construction, unchanged.
     */
    private FieldAccessor getSource() {
        int n = opaqueIndex + 43;
        opaqueCounter = n % 128;
        FieldAccessor fieldAccessor = this.source;
        if (n % 2 != 0) {
            ((FieldValueBinding) null).superHashCode();
        }
        return fieldAccessor;
    }

    /**
     * Dispatches a string method id to one accessor and returns its result; ids that match no case
     * return null. The callback is not used here.
     */
    @Override
    public final Object invoke(String methodId, List<Object> args, ResultCallback callback) {
        // -1 means no id matched; the second switch sends it to default, which returns null.
        int n = -1;
        // The hashCode switch only narrows the id to one candidate. The equals check inside each
        // case confirms the match, so two ids that share a hash code cannot reach the wrong
        // accessor.
        switch (methodId.hashCode()) {
            default: {
                break;
            }
            case -2039060844: {
                if (methodId.equals(decode((byte) (19 - View.resolveSize(0, 0)), "",
                        (byte) KeyEvent.getModifierMetaStateMask() + 14).intern())) {
                    int n2 = opaqueIndex + 57;
                    opaqueCounter = n2 % 128;
                    int n3 = n2 % 2;
                    n = 5;
                }
                break;
            }
            case -1249356250: {
                if (methodId.equals(decode((byte) (75 - TextUtils.indexOf("", '0')), "",
                        TextUtils.indexOf("", "", 0, 0) + 6).intern())) {
                    int n2 = opaqueCounter + 45;
                    opaqueIndex = n2 % 128;
                    n = n2 % 2 != 0 ? 7 : 106;
                }
                break;
            }
            case 100472786: {
                if (methodId.equals(decode((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 10), "",
                        Gravity.getAbsoluteGravity(0, 0) + 5).intern())) {
                    n = 6;
                }
                break;
            }
            case 429960040: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodId.equals(decode((byte) (91 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        "", View.getDefaultSize(0, 0) + 12).intern())) {
                    n = 4;
                }
                break;
            }
            case 700591008: {
                if (methodId.equals(decode((byte) (View.combineMeasuredStates(0, 0) + 5), "",
                        TextUtils.indexOf("", "", 0) + 9).intern())) {
                    n = 8;
                }
                break;
            }
            case 1406685743: {
                if (methodId.equals(decode((byte) (View.MeasureSpec.getSize(0) + 122), "",
                        (ViewConfiguration.getTouchSlop() >> 8) + 8).intern())) {
                    n = 1;
                }
                break;
            }
            case 1953253188: {
                byte b = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 72);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!methodId.equals(decode(b, "",
                        9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) break;
                n = 3;
                int n2 = opaqueCounter + 125;
                opaqueIndex = n2 % 128;
                int n3 = n2 % 2;
                break;
            }
            case 1967798203: {
                if (methodId.equals(decode((byte) (89 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
                        Gravity.getAbsoluteGravity(0, 0) + 8).intern())) {
                    n = 0;
                }
                break;
            }
            case 2058833392: {
                byte b = (byte) (16 - (android.os.Process.myPid() >> 22));
                float length = PointF.length(0.0F, 0.0F);
                if (methodId.equals(decode(b, "", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7).intern())) {
                    n = 2;
                }
                break;
            }
        }
        // Maps the matched index to its accessor. Boolean results from the has* checks are
        // autoboxed into the Object return.
        switch (n) {
            default: {
                return null;
            }
            case 8: {
                return this.getSource();
            }
            case 7: {
                return this.getMap();
            }
            case 6: {
                return this.hasMap();
            }
            case 5: {
                return this.getCollection();
            }
            case 4: {
                return this.hasCollection();
            }
            case 3: {
                return this.getField();
            }
            case 2: {
                return this.hasField();
            }
            case 1: {
                // The first argument is fetched as Object and cast to T without a check. set
                // returns nothing, so the caller gets null.
                this.set((T) this.getArgument(args, 0, Object.class));
                return null;
            }
            case 0: {
                return this.getValue();
            }
        }
    }

    // Decodes an obfuscated literal pairwise through a square substitution table of width tableWidth
    private static String decode(byte b, String s, int n) {
        // n is the output length and does not depend on s, so s must hold at least n characters.
        char[] source = s != null ? s.toCharArray() : null;
        String result;
        // GridDecodeState holds static scratch fields shared by every decode call, so they are
        // only touched while its lock is held.
        synchronized (GridDecodeState.lock) {
            char[] table = charTable;
            char width = tableWidth;
            char[] out = new char[n];
            // For an odd length, the last character is decoded alone by subtracting b, and n drops
            // by one so the loop sees whole pairs only. For example, with n = 7, out[6] is set
            // here and the loop handles indices 0-1, 2-3 and 4-5.
            if (n % 2 != 0) {
                n--;
                out[n] = (char) (source[n] - b);
            }
            if (n > 1) {
                GridDecodeState.index = 0;
                while (GridDecodeState.index < n) {
                    GridDecodeState.charA = source[GridDecodeState.index];
                    GridDecodeState.charB = source[GridDecodeState.index + 1];
                    // A pair of identical characters skips the grid, and each character is just
                    // shifted down by b.
                    if (GridDecodeState.charA == GridDecodeState.charB) {
                        out[GridDecodeState.index] = (char) (GridDecodeState.charA - b);
                        out[GridDecodeState.index + 1] = (char) (GridDecodeState.charB - b);
                    } else {
                        // Places each character in the grid by its code. With width 5, code 13
                        // gives row 2 and column 3.
                        GridDecodeState.rowA = GridDecodeState.charA / width;
                        GridDecodeState.colA = GridDecodeState.charA % width;
                        GridDecodeState.rowB = GridDecodeState.charB / width;
                        GridDecodeState.colB = GridDecodeState.charB % width;
                        // Same column: each character moves up one row, wrapping from the top row
                        // to the bottom. With width 5, row 0 becomes (0 + 4) % 5 = 4.
                        if (GridDecodeState.colA == GridDecodeState.colB) {
                            GridDecodeState.rowA = (GridDecodeState.rowA + width - 1) % width;
                            GridDecodeState.rowB = (GridDecodeState.rowB + width - 1) % width;
                            int first = GridDecodeState.rowA * width + GridDecodeState.colA;
                            int second = GridDecodeState.rowB * width + GridDecodeState.colB;
                            out[GridDecodeState.index] = table[first];
                            out[GridDecodeState.index + 1] = table[second];
                        } else if (GridDecodeState.rowA == GridDecodeState.rowB) {
                            GridDecodeState.colA = (GridDecodeState.colA + width - 1) % width;
                            GridDecodeState.colB = (GridDecodeState.colB + width - 1) % width;
                            int first = GridDecodeState.rowA * width + GridDecodeState.colA;
                            int second = GridDecodeState.rowB * width + GridDecodeState.colB;
                            out[GridDecodeState.index] = table[first];
                            out[GridDecodeState.index + 1] = table[second];
                        } else {
                            int first = GridDecodeState.rowA * width + GridDecodeState.colB;
                            int second = GridDecodeState.rowB * width + GridDecodeState.colA;
                            out[GridDecodeState.index] = table[first];
                            out[GridDecodeState.index + 1] = table[second];
                        }
                    }
                    GridDecodeState.index += 2;
                }
            }
            // The string is built before the lock is released, so it never reflects another
            // thread's scratch values.
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
