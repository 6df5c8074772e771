/*
 * Builds, once at class load, an unmodifiable ordered map from decoded string keys to lists of gg
 * checks, then answers queries against that map. ｋ() lists the keys in insertion order, ﻛ(String)
 * reports whether any check for a key passes, and ﾇ(String) collects every passing check for a
 * key. ｋ(gg) decides a single check, either by loading the class named by spec.ﻐ() or by calling
 * spec.ﾇ(), depending on Prode.ﾇ(). Keys come from two decoders that read shared static state set
 * by ﻐ(), so ﻐ() has to run before the first key is decoded.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps decoded lookup keys to lists of checks and runs those checks.
 */
public final class az {

    private static int ﱟ = 1;
    private static long ﻐ;
    private static char[] ﻛ;
    private static long ﾒ;
    /**
     * Lookup table built by the static initializer and read by every query method; the
     * LinkedHashMap behind it keeps the order in which checks were registered.
     */
    private static Map<String, List<? extends gg>> ｋ;
    private static int ﾇ;

    static {
        // Both decoders read ﾒ, ﻐ and the char table ﻛ, so these must be set before the first
        // map.put below.
        ﻐ();
        Map<String, List<? extends gg>> map = new LinkedHashMap<String, List<? extends gg>>();
        // Each decoder argument is derived from a platform call folded by a shift or by a sign
        // expression such as x < 0 ? -1 : x == 0 ? 0 : 1, which maps any long to -1, 0 or 1;
        // interning lets equal keys share one String instance.
        map.put(ﻛ(TextUtils.lastIndexOf("", '0') + 9, android.os.Process.myTid() >> 22,
                (char) (TextUtils.indexOf("", "", 0) + 40778)).intern(), ｋ(new gg[]{new fp()}));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(ｋ("",
                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern(), ｋ(new gg[]{new fs()}));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(ﻛ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, (char) (ViewConfiguration.getTapTimeout() >> 16))
                .intern(), ｋ(new gg[]{new fv()}));
        map.put(ﻛ(TextUtils.indexOf("", '0', 0) + 9, TextUtils.getOffsetBefore("", 0) + 17,
                (char) View.MeasureSpec.getSize(0)).intern(), ｋ(new gg[]{new fw()}));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(ｋ("",
                currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(),
                ｋ(new fx.c(), new fx.e()));
        map.put(ﻛ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10,
                25 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (KeyEvent.getMaxKeyCode() >> 16))
                .intern(), ｋ(new gg[]{new fu()}));
        map.put(ｋ("",
                -MotionEvent.axisFromString("")).intern(), ｋ(new gg[]{new fz()}));
        map.put(ｋ("",
                1 - TextUtils.indexOf("", "", 0, 0)).intern(), ｋ(new gg[]{new gc()}));
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(ﻛ(8 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 35,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), ｋ(new gg[]{new fy()}));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(ﻛ(TextUtils.indexOf("", "", 0, 0) + 6,
                43 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (33020 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern(), ｋ(new gg[]{new gb()}));
        map.put(ｋ("",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern(), ｋ(new gg[]{new ga()}));
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(ﻛ(AndroidCharacter.getMirror('0') - 42, (ViewConfiguration.getFadingEdgeLength() >> 16) + 48,
                (char) (46133 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern(),
                ｋ(new gg[]{new gh()}));
        map.put(ﻛ(6 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getWindowTouchSlop() >> 8) + 54,
                (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), ｋ(new gg[]{new gd()}));
        long packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        map.put(ﻛ(View.resolveSize(0, 0) + 11,
                59 - (packedChildPosition < 0L ? -1 : packedChildPosition == 0L ? 0 : 1),
                (char) (50761 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).intern(), ｋ(new gg[]{new ge()}));
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(ｋ("",
                -(packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)).intern(),
                ｋ(new gg[]{new gf()}));
        map.put(ｋ("", -ImageFormat.getBitsPerPixel(0)).intern(),
                ｋ(new gg[]{new gm()}));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(ｋ("",
                zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(),
                ｋ(new gi.c(), new gi.d()));
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(ﻛ(Gravity.getAbsoluteGravity(0, 0) + 8, 71 - (ViewConfiguration.getTapTimeout() >> 16),
                (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1))
                .intern(), ｋ(new gg[]{new gl()}));
        map.put(ﻛ((ViewConfiguration.getJumpTapTimeout() >> 16) + 5,
                79 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53396)).intern(), ｋ(new gg[]{new gj()}));
        map.put(ｋ("",
                Gravity.getAbsoluteGravity(0, 0) + 1).intern(), ｋ(new gg[]{new gk()}));
        map.put(ｋ("",
                TextUtils.getOffsetBefore("", 0) + 1).intern(), ｋ(new gg[]{new gn()}));
        map.put(ﻛ(TextUtils.getCapsMode("", 0, 0) + 12, 84 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) TextUtils.getOffsetBefore("", 0)).intern(), ｋ(new gg[]{new gq()}));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(ｋ("",
                elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern(), ｋ(new gg[]{new gr()}));
        map.put(ﻛ(7 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.indexOf("", "", 0, 0) + 96,
                (char) (TextUtils.getTrimmedLength("") + 2658)).intern(), ｋ(new gg[]{new gp()}));
        map.put(ﻛ(8 - Color.blue(0), 103 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (1437 - (android.os.Process.myPid() >> 22))).intern(), ｋ(new go(), new go.c()));
        float complexValue = TypedValue.complexToFloat(0);
        map.put(ｋ("",
                1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern(), ｋ(new gg[]{new gv()}));
        float minimumVolume = AudioTrack.getMinVolume();
        map.put(ﻛ(6 - TextUtils.indexOf("", ""), Color.red(0) + 111,
                (char) (37100 - (minimumVolume > 0.0F ? 1 : minimumVolume == 0.0F ? 0 : -1))).intern(),
                ｋ(new gg[]{new gt()}));
        long realtimeNow = SystemClock.elapsedRealtime();
        map.put(ﻛ(6 - (realtimeNow < 0L ? -1 : realtimeNow == 0L ? 0 : 1),
                117 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16))
                .intern(), ｋ(new gg[]{new gs()}));
        // Wrapping the map stops callers of the query methods from adding or removing keys after
        // initialization.
        ｋ = Collections.unmodifiableMap(map);
        int i = ﱟ + 83;
        ﾇ = i % 128;
        if ((i % 2 != 0 ? 19 : 79) != 79) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static List<? extends gg> ｋ(gg... checks) {
        int i = ﱟ + 73;
        ﾇ = i % 128;
        int branch = i % 2 != 0 ? 35 : 98;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so elements cannot be
        // added to or removed from a registered list.
        List<? extends gg> list = Arrays.asList(checks);
        if (branch != 98) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    static List<String> ｋ() {
        // Returns a fresh ArrayList, so the caller may sort or edit it; the order matches
        // insertion into the map.
        List<String> names = new ArrayList<>(ｋ.keySet());
        int i = ﾇ + 23;
        ﱟ = i % 128;
        if ((i % 2 == 0 ? 53 : 42) != 42) {
            try {
                int length = ((Object[]) null).length;
                return names;
            } catch (Throwable e) {
                throw e;
            }
        }
        return names;
    }

    /**
     * Returns whether at least one registered check for this key passes; an unknown key yields
     * false instead of throwing.
     */
    static boolean ﻛ(String name) {
        List<? extends gg> list = ｋ.get(name);
        if ((list != null ? 0 : 1) != 1) {
            int i = ﾇ + 29;
            ﱟ = i % 128;
            int branch = i % 2 == 0 ? 99 : 96;
            boolean check = ﾇ(list);
            if (branch != 96) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = ﾇ + 95;
            ﱟ = next % 128;
            int remainder = next % 2;
            return check;
        }
        return false;
    }

    static List<gg> ﾇ(String name) {
        List<gg> passing = new ArrayList<>();
        // Unlike ﻛ(String), this assumes the key is registered: for an unknown key get returns
        // null and calling iterator() on it throws NullPointerException.
        Iterator<? extends gg> iterator = ｋ.get(name).iterator();
        while ((iterator.hasNext() ? 34 : 84) != 84) {
            gg spec = iterator.next();
            // All checks are evaluated, not just the first passing one, so the result keeps the
            // registration order of the passing checks.
            if ((ｋ(spec) ? 88 : 18) == 88) {
                int i = ﾇ + 115;
                ﱟ = i % 128;
                int remainder = i % 2;
                passing.add(spec);
            }
            int i = ﱟ + 21;
            ﾇ = i % 128;
            int remainder = i % 2;
        }
        return passing;
    }

    static String ﾒ() {
        int i = ﱟ + 53;
        ﾇ = i % 128;
        // The label is produced by the same decoder used for many keys and is interned like them.
        String label = ｋ("",
                (i % 2 != 0 ? 1 : 0) != 0 ? 1 >> (android.os.Process.getThreadPriority(1) - 52 << 71)
                : (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern();
        int next = ﱟ + 117;
        ﾇ = next % 128;
        int remainder = next % 2;
        return label;
    }

    static gg ﻛ() {
        // A new ft instance is returned on every call; it is not one of the checks stored in the
        // map.
        ft check = new ft();
        int i = ﱟ + 101;
        ﾇ = i % 128;
        int remainder = i % 2;
        return check;
    }

    // Returns true as soon as one check in the list passes.
    private static boolean ﾇ(List<? extends gg> list) {
        Iterator<? extends gg> iterator = list.iterator();
        int i = ﱟ + 11;
        ﾇ = i % 128;
        while (true) {
            int remainder = i % 2;
            int branch = iterator.hasNext() ? 42 : 97;
            int failed = 0;
            if (branch == 97) {
                return false;
            }
            int next = ﾇ + 89;
            ﱟ = next % 128;
            int nextRemainder = next % 2;
            // A check that fails marks failed so the loop moves on; the loop stops at the first
            // pass, and an empty list falls through to false.
            if (!ｋ(iterator.next())) {
                failed = 1;
            }
            if (failed == 0) {
                break;
            }
            i = ﾇ + 57;
            ﱟ = i % 128;
        }
        int last = ﾇ + 47;
        ﱟ = last % 128;
        int lastRemainder = last % 2;
        return true;
    }

    public static boolean ｋ(gg spec) {
        int i = ﾇ + 91;
        ﱟ = i % 128;
        int remainder = i % 2;
        checked: {
            try {
                // Prode.ﾇ() chooses the test: when it is false, the check passes if its class name
                // loads; when it is true, the check passes if spec.ﾇ() returns normally. A
                // Throwable raised by Prode.ﾇ() itself or by the class lookup makes the check
                // fail.
                if ((Prode.ﾇ() ? 1 : 0) == 0) {
                    // Class.forName also initializes the class, so a static initializer that
                    // throws counts as a failed check.
                    Class.forName(spec.ﻐ());
                    break checked;
                }
            } catch (Throwable e) {
                return false;
            }
            int next = ﱟ + 25;
            ﾇ = next % 128;
            int nextRemainder = next % 2;
            try {
                // Any Throwable from spec.ﾇ(), errors included, is turned into false rather than
                // propagated.
                spec.ﾇ();
            } catch (Throwable e) {
                return false;
            }
        }
        int last = ﱟ + 95;
        ﾇ = last % 128;
        if ((last % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 36 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    // Decodes an encoded string; the first four chars of the decoded buffer are the XOR key.
    private static String ｋ(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The loop counters f.ﾇ and f.ｋ are shared static fields, so this lock keeps concurrent
        // decodes from overwriting each other's positions.
        synchronized (f.ﻐ) {
            char[] permute = f.ﾒ(ﾒ, charArray, i);
            f.ﾇ = 4;
            // Decoding starts at index 4 because indices 0 to 3 hold the key and are left as they
            // are.
            while (f.ﾇ < permute.length) {
                f.ｋ = f.ﾇ - 4;
                // Each char is XORed with key char permute[index % 4] and with (index - 4) * ﾒ
                // truncated to 16 bits. At index 5, for example, the key char is permute[1] and
                // the multiplier is 1, so the term is ﾒ itself.
                permute[f.ﾇ] = (char) (int) (permute[f.ﾇ] ^ permute[f.ﾇ % 4] ^ f.ｋ * ﾒ);
                f.ﾇ++;
            }
            // The four key chars are dropped; the buffer must hold at least four chars, or the
            // negative count makes the String constructor throw.
            result = new String(permute, 4, permute.length - 4);
        }
        return result;
    }

    // Decodes a slice of the char table starting at the given offset.
    private static String ﻛ(int length, int offset, char mask) {
        String str;
        // c.ﾇ is a shared static loop counter, so decoding is serialized on c.ﾒ for the same
        // reason as in ｋ(String, int).
        synchronized (c.ﾒ) {
            char[] chars = new char[length];
            c.ﾇ = 0;
            while (c.ﾇ < length) {
                // Output char i is table[offset + i] ^ (i * ﻐ) ^ mask, cut to 16 bits. At i = 0
                // the middle term is zero, so the first char is just table[offset] ^ mask; offset
                // + length must stay within the table.
                chars[c.ﾇ] = (char) (int) (ﻛ[c.ﾇ + offset] ^ c.ﾇ * ﻐ ^ mask);
                c.ﾇ++;
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * Sets the decoder state; the static initializer calls this before building the map, and both
     * decoders depend on it.
     */
    static void ﻐ() {
        ﾒ = 7651070359323152307L;
        ﻛ = new char[]{};
        ﻐ = -7614056823867975982L;
    }
}
