/*
 * Routes Task2 work onto either the Android main thread or a single background HandlerThread that
 * is started the first time it is needed. The main-thread Handler is built once in the static
 * initializer. The background Handler is created under the class lock on first request and then
 * reused, so every background post lands on the same thread in posting order. The run methods
 * execute the task inline when the caller is already on the target thread and post it otherwise,
 * while the post methods enqueue it even from the target thread. A static character table feeds
 * the decoder that names the background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadPoster {

    /**
     * Source characters that decodeString slices by offset and length; the static initializer
     * fills it before anything can read it.
     */
    private static char[] charTable;

    /**
     * Stays null until the first getBackgroundHandler call and is read and written only under the
     * class monitor.
     */
    private static Handler backgroundHandler;

    private static Handler mainHandler;

            static {

                // The table has to exist before any decode, which runs as soon as
                // getBackgroundHandler is first called.
                initCharTable();
                ThreadPoster.mainHandler = new Handler(Looper.getMainLooper());

            }

    public static Handler getMainHandler() {

                Handler handler = ThreadPoster.mainHandler;

                return handler;

            }

    /**
     * On the main thread the task finishes before this returns; from any other thread it is queued
     * and this returns at once.
     */
    public static void runOnMainThread(final Task2 r) {
        if (isMainThread()) {
            r.run();
        } else {
            postToMainThread(r);
        }

    }

    public static void postToMainThread(final Task2 r) {
        getMainHandler().post(r);
    }

    public static void postToMainThreadDelayed(final Task2 r, final long milliseconds) {
        getMainHandler().postDelayed(r, milliseconds);
    }

    /**
     * Any thread other than the main one runs the task inline, not just the background
     * HandlerThread; only a main-thread caller hands it to the background looper.
     */
    public static void runBackground(final Task2 r) {
        if (!isMainThread()) {
            r.run();
        } else {
            getBackgroundHandler().post(r);
        }
    }

    public static void postToBackground(final Task2 r) {
        getBackgroundHandler().post(r);
    }

    /**
     * The delay counts from the moment of posting on the Handler's uptime clock.
     */
    public static void postToBackgroundDelayed(final Task2 r, final long duration) {

                getBackgroundHandler().postDelayed(r, duration);

            }

    public static Handler getBackgroundHandler() {
        // The class lock makes the null check and creation one step, so concurrent first callers
        // share one HandlerThread instead of each starting its own.
        synchronized (ThreadPoster.class) {
            if (backgroundHandler == null) {
                HandlerThread handlerThread = new HandlerThread(decodeString(new int[] {
                         }, false, "").intern());
                // The thread must be started before getLooper, which then blocks until the looper
                // exists.
                handlerThread.start();
                backgroundHandler = new Handler(handlerThread.getLooper());
            }
            return backgroundHandler;
        }
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * arr supplies offset, length, a value subtracted from every char and a rotation count;
     * content bytes mark where an extra 1 is added, and field reverses the output.
     */
    private static String decodeString(int[] arr, boolean field, String content)
    {
        byte[] bytes = null;
        if  (content != null) {
            try {
                bytes = content.getBytes("ISO-8859-1");
            } catch (java.io.UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        String result = null;
        // The loop counter is shared static state, so this lock keeps concurrent decodes from
        // overwriting each other's index.
        synchronized (TableSliceDecodeState.lock) {
            int offset = arr[0];
            int charSize = arr[1];
            int substractor = arr[2];
            int indexer = arr[3];
            char[] tmp1 = new char[charSize];
            System.arraycopy(charTable, offset, tmp1, 0, charSize);
            if (bytes != null) {
                char[] tmp2 = new char[charSize];
                char previousChar = 0;
                for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < charSize; TableSliceDecodeState.index++) {
                    boolean isOdd = (bytes[TableSliceDecodeState.index] == 1);
                    // Each char is doubled minus the previous output char, plus 1 when its flag
                    // byte is 1; for example 50 after 40 with flag 1 gives 100 - 40 + 1 = 61.
                    tmp2[TableSliceDecodeState.index] = (char)(isOdd?(tmp1[TableSliceDecodeState.index] << 1) - previousChar + 1:(tmp1[TableSliceDecodeState.index] << 1) - previousChar);
                    previousChar = tmp2[TableSliceDecodeState.index];
                }
                tmp1 = tmp2;
            }
            // Rotates left by indexer: with length 5 and indexer 2, abcde becomes cdeab.
            if (indexer > 0 ) {
                char[] tmp3 = new char[charSize];
                System.arraycopy(tmp1, 0, tmp3, 0, charSize);
                System.arraycopy(tmp3, 0, tmp1, charSize - indexer, indexer );
                System.arraycopy(tmp3, indexer, tmp1, 0, charSize - indexer);
            }
            if (field) {
                char[] tmp4 = new char[charSize];
                for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < charSize; TableSliceDecodeState.index++) {
                    tmp4[TableSliceDecodeState.index] = tmp1[charSize - TableSliceDecodeState.index - 1];
                }
                tmp1 = tmp4;
            }
            if (substractor > 0) {
                for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < charSize; TableSliceDecodeState.index++) {
                    tmp1[TableSliceDecodeState.index] = (char)(tmp1[TableSliceDecodeState.index] - arr[2]);
                }
            }
            result = new String(tmp1);
        }
        return result;
    }

    static void initCharTable() {

        charTable = new char[] {};
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
