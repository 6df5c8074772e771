/*
 * Handles uncaught exceptions for the event manager. It records the crash through ErrorLogger,
 * flushes the event manager, and then passes the same thread and throwable to the handler that
 * access$55200 returns. Delegation comes last, so the log entry and the flush happen before
 * control moves on. Its decode helper builds strings by reading code arrays backwards through a
 * shared table, using ReverseDecodeState as the lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

final class EventManagerCrashHandler implements Thread.UncaughtExceptionHandler {
    private static int round;
    private static int seed = 1;
    /**
     * Together with useChars, this flag selects which input decode reads. Because both are true,
     * only the byte path runs, and the chars and codes arguments are ignored.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * Subtracted from every table entry that decode picks, before the entry is narrowed to char.
     */
    private static int tableOffset = 164;
    private static char[] encodedChars = {};
    private EventManager eventManager;

    EventManagerCrashHandler(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable c) {
        int step = seed + 43;
        round = step % 128;
        int parity = step % 2;
        String tag = decode(View.resolveSize(0, 0) + 127, null, null,
                "").intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        ErrorLogger.log(tag,
                decode(127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), null, null,
                "")
                .intern(),
                decode(Color.alpha(0) + 127, null, null, "").intern(),
                c);
        // Flushing before delegation lets events that are still queued be written while this
        // handler still has control.
        this.eventManager.flush();
        // Forwards the original thread and throwable, so the handler that was in place before this
        // one still sees the crash.
        EventManager.access$55200(this.eventManager).uncaughtException(thread, c);
        int nextStep = round + 103;
        seed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            ((EventManagerCrashHandler) null).baseHashCode();
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    // Decodes a string by reading the given codes in reverse and mapping them through the encoded table.
    private static String decode(int shift, int[] codes, String chars, String bytes) {
        try {
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            synchronized (ReverseDecodeState.lock) {
                char[] table = encodedChars;
                int offset = tableOffset;
                if (useBytes) {
                    char[] output = new char[ReverseDecodeState.length = byteCodes.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        output[ReverseDecodeState.index] = (char) (table[byteCodes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] + shift] - offset);
                        ReverseDecodeState.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[ReverseDecodeState.length = charCodes.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        output[ReverseDecodeState.index] = (char) (table[charCodes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] - shift] - offset);
                        ReverseDecodeState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[ReverseDecodeState.length = codes.length];
                ReverseDecodeState.index = 0;
                while (ReverseDecodeState.index < ReverseDecodeState.length) {
                    output[ReverseDecodeState.index] = (char) (table[codes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] - shift] - offset);
                    ReverseDecodeState.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * RuntimeException return type exists only so that callers can write throw sneakyThrow(...);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
