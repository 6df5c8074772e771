/*
 * Reaches a class and its methods through reflection, building every class and method name at
 * runtime with decodeString. findClass resolves the class, instantiate calls a static method on it
 * with a Context, and registerReceiver and unregisterReceiver call methods on a caller-supplied
 * object with a BroadcastReceiver (plus an IntentFilter when registering). IllegalAccessException
 * and InvocationTargetException are caught, so those failures end in a null result or a silent
 * return rather than an exception. decodeString keeps its loop index in a shared static field, so
 * each decode runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReflectionHelper {
    /**
     * decodeString reads decodeTable[offset + i] for each output char, so offset plus len must
     * stay within this table.
     */
    private static char[] decodeTable = {};
    private static long key = -4555988997087954735L;
    private static int counterB = 1;
    private static int counterA;

    /**
     * Finds the decoded method on the class from findClass by matching the Context argument, then
     * invokes it with a null receiver, as a static call, and returns what it returns.
     */
    public static Object instantiate(Context ctx) {
        counterB = (counterA + 31) % 128;
        int parity = counterB % 2;
        Object result = null;
        try {
            result = MethodArrays.findMethod(
                        findClass(),
                        decodeString(
                                11+(ViewConfiguration.getKeyRepeatDelay()>>16),
                                View.combineMeasuredStates(0, 0),
                                (char) (Gravity.getAbsoluteGravity(0, 0))
                        ).intern(),
                        Arrays.asList(new Object[]{ctx})
                    ).invoke(null, ctx);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            // An access error or an exception thrown inside the target method is reported to the
            // caller only as null.
            return null;
        }
        counterB = (counterA + 81) % 128;
        if (counterB % 2 != 0) {
            return result;
        }
        int trap = 86 / 0;
        return result;
    }

    /**
     * Invokes the decoded method on receiverInstance, matched by both arguments; if the call fails
     * with a reflection error, nothing is registered and the caller is not told.
     */
    public static void registerReceiver(
        Object receiverInstance,
        BroadcastReceiver br,
        IntentFilter filter
    ) {
        counterA = (counterB + 101)%128;
        int parity = counterA % 2;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            MethodArrays.findMethod(
                receiverInstance,
                decodeString(
                    16-View.MeasureSpec.makeMeasureSpec(0, 0),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10,
                    (char) (16828551+Color.rgb(0, 0, 0))
                ).intern(),
                Arrays.asList(new Object[]{br, filter})
            ).invoke(receiverInstance, br, filter);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }
        counterB = (counterA + 51) % 128;
        parity = counterB % 2;
    }

    /**
     * Invokes the decoded method on receiverInstance with only the receiver; reflection failures
     * are swallowed the same way.
     */
    public static void unregisterReceiver(Object receiverInstance, BroadcastReceiver br) {
        counterB = (counterA + 81) % 128;
        int parity = counterB % 2;
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            MethodArrays.findMethod(
                receiverInstance,
                decodeString(
                    18+KeyEvent.normalizeMetaState(0),
                    27-(20+android.os.Process.getThreadPriority(0)>>6),
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)
                ).intern(),
                Arrays.asList(new Object[]{br})
            ).invoke(receiverInstance, br);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }
        counterB = (counterA + 77) % 128;
        if (counterB % 2 != 0) {
            return;
        }
        int trap = 29 / 0;
    }

    /**
     * Returns the class that MethodArrays.forName resolves for the decoded name, passing false as
     * its second argument.
     */
    public static Class findClass() {
        counterB = (counterA + 41)%128;
        int parity = counterB % 2;
        Class clazz = MethodArrays.forName(
            decodeString(61+MotionEvent.axisFromString(""), 45+(ViewConfiguration.getDoubleTapTimeout()>>16), (char) (59790+TextUtils.lastIndexOf("", '0'))).intern(),
            false
        );
        counterB = (counterA + 73)%128;
        if ((counterB % 2 == 0 ? 'O' : '\'') != 'O') return clazz;
        ((ReflectionHelper) null).superHashCode();
        return clazz;
    }

    /**
     * Builds len chars, where char i is decodeTable[offset + i] XOR (i * key) XOR keySeed, cut to
     * 16 bits by the char cast. For i = 0 the product is zero, so the first char is
     * decodeTable[offset] ^ keySeed. The index lives in SyncLock.count, a static that other
     * callers share. Without SyncLock.lock, concurrent decodes would overwrite each other's
     * position.
     */
    private static String decodeString(int len, int offset, char keySeed) {
        String result;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.SyncLock.lock) {
            char[] out = new char[len];

            for (com.ironsource.adqualitysdk.sdk.bridge.SyncLock.count = 0; com.ironsource.adqualitysdk.sdk.bridge.SyncLock.count < len; com.ironsource.adqualitysdk.sdk.bridge.SyncLock.count++) {
                out[com.ironsource.adqualitysdk.sdk.bridge.SyncLock.count] =
                    (char) (decodeTable[com.ironsource.adqualitysdk.sdk.bridge.SyncLock.count + offset]
                        ^ (com.ironsource.adqualitysdk.sdk.bridge.SyncLock.count * key)
                        ^ keySeed);
            }

            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
