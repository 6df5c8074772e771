/*
 * Gathers SDK helpers: running an AsyncTask, reading wall-clock and boot-relative time, decrypting
 * PBKDF-keyed cipher text, parsing hex, and merging lists. Most methods read one of the two static
 * counters and write the other, so the branch a call takes depends on which helpers ran before it.
 * Cipher and key-factory names and log texts come from xorDecode, which shares static state under
 * the XorDecoderState lock. decrypt builds its key from a password, hex salt and hex IV, then
 * streams the plaintext through a reader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

/**
 * General utils for the SDK.
 */
public class SdkUtils {
    /**
     * The two counters are always stored modulo 128, so they stay in 0..127. Their parity picks
     * branches in the methods below.
     */
    private static int flowSeed = 1;
    private static int flowState;

    /**
     * After the char cast only the low 16 bits of this key affect the result.
     */
    private static long xorKey = -5750885568098548906L;

    /**
     * Execute a task, using the thread pool executor when possible.
     *
     * @param task the task to run
     * @param params the params for the task
     */
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        // From the initial state (flowSeed 1), next is 44, which is even, so the check becomes
        // whether SDK_INT is below 11.
        int next = flowSeed + 43;
        flowState = next % 128;
        // execute() is used only when the condition holds; on API 11 and above with an even
        // counter the task goes to the thread pool instead.
        if (next % 2 != 0 ? Build.VERSION.SDK_INT < 107 : ((Build.VERSION.SDK_INT >= 11 ? 46 : 20) != 46)) {
            task.execute(params);
            return;
        }
        int second = flowState + 35;
        flowSeed = second % 128;
        if ((second % 2 == 0 ? 1 : 0) != 1) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            // throws NullPointerException
            ((Object) null).hashCode();
        }
    }

    /**
     * The Calendar milliseconds.
     *
     * @return the calendar milliseconds
     */
    public static long getCalendarMillis() {
        // Writes flowSeed from flowState, and then flowState from flowSeed, so the next helper
        // sees both counters moved on.
        int next = flowState + 65;
        flowSeed = next % 128;
        int parity = next % 2;
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int second = flowSeed + 69;
        flowState = second % 128;
        // The value is returned only when second is even.
        if ((second % 2 != 0 ? 53 : 45) != 53) {
            return timeInMillis;
        }
        // throws ArithmeticException
        int trap = 82 / 0;
        return timeInMillis;
    }

    /**
     * The Elapsed realtime.
     *
     * @return the elapsed realtime in milliseconds
     */
    public static long getElapsedRealtime() {
        int next = flowState + 97;
        flowSeed = next % 128;
        int parity = next % 2;
        // elapsedRealtime counts from boot and includes deep sleep, so unlike getCalendarMillis it
        // does not jump when the wall clock is changed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int second = flowSeed + 121;
        flowState = second % 128;
        if ((second % 2 != 0 ? 53 : 51) != 53) {
            return elapsedRealtime;
        }
        // throws NullPointerException
        int length = ((Object[]) null).length;
        return elapsedRealtime;
    }

    /**
     * Decrypts a Base64 string with a password-derived key.
     *
     * @param encryptedString Base64 input; its first 16 bytes are skipped
     * @param password password for the key derivation
     * @param ivHex hex encoded IV
     * @param saltHex hex encoded salt
     * @return decrypted String, empty or partial on failure
     */
    public static String decrypt(String encryptedString, String password, String ivHex, String saltHex) {
        // The builder is returned even after a failure, so a stream error midway yields the
        // plaintext read so far rather than null.
        StringBuilder baos = new StringBuilder();
        try {
            // The first 16 bytes of the decoded input are skipped, the rest is the cipher text
            byte[] decoded = Base64.decode(encryptedString.getBytes(), Base64.DEFAULT);
            // Decoded input shorter than 16 bytes makes copyOfRange throw; the outer catch reports
            // it and an empty string is returned.
            byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);

            InputStream cipherInputStream = null;
            // stays -1 when the flow counters are left untouched
            int next = -1;
            try {
                byte[] iv = hexToBytes(ivHex);
                byte[] salt = hexToBytes(saltHex);

                // One PBKDF iteration and a 256-bit derived key, so the derived key is 32 bytes
                // long.
                int iterationCount = 1;
                int keySize = 256;
                Cipher decryptionCipher = Cipher.getInstance(xorDecode("", (ViewConfiguration.getTouchSlop() >> 8) + 37507).intern());
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(),
                        salt, iterationCount, keySize);
                float scrollFriction = ViewConfiguration.getScrollFriction();

                // IvParameterSpec takes the first getBlockSize() bytes of iv, so ivHex must encode
                // at least one cipher block, or the constructor throws and the inner catch reports
                // it.
                decryptionCipher.init(Cipher.DECRYPT_MODE,
                        SecretKeyFactory.getInstance(xorDecode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 61462).intern(), xorDecode
                                ("", 62969 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())
                                .generateSecret(keySpec),
                        new IvParameterSpec(iv, 0, decryptionCipher.getBlockSize()));
                cipherInputStream = new CipherInputStream(new ByteArrayInputStream(cipherText),
                        decryptionCipher);
                xorDecode("", 50021 - View.resolveSize(0, 0)).intern();
                int readSize;
                // Reads in chunks of up to 8192 chars until the reader returns -1 at the end of
                // the stream.
                char[] decryptedData = new char[8192];
                // characters are decoded across reads, so none is split between two of them
                Reader reader = new InputStreamReader(cipherInputStream, xorDecode
                        ("", AndroidCharacter.getMirror('0') + 49973).intern());

                while ((readSize = reader.read(decryptedData)) >= 0) {
                    baos.append(decryptedData, 0, readSize);
                }
                // Set only after the whole stream is read; a failure that happens after the stream
                // was opened leaves next at -1.
                next = flowSeed + 115;
            } catch (Throwable t) {
                ErrorLogger.report(xorDecode("", 658 - MotionEvent.axisFromString("")).intern(), xorDecode
                        ("", 61357 - View.MeasureSpec.getSize(0)).intern(), t, false);
                if (cipherInputStream == null) {
                    next = flowSeed + 113;
                }
            } finally {
                // Closing in finally releases the cipher stream on every path; if close fails,
                // next is reset so the counters are not advanced.
                if (cipherInputStream != null) {
                    try {
                        cipherInputStream.close();
                    } catch (Throwable ignored) {
                        next = -1;
                    }
                }
            }
            // flowState changes only after a full read, or after a failure before the stream was
            // created.
            if (next >= 0) {
                flowState = next % 128;
                int parity = next % 2;
            }
        } catch (Throwable t) {
            ErrorLogger.report(xorDecode("", 658 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), xorDecode
                    ("", (android.os.Process.myTid() >> 22) + 7741).intern(), t, false);
        }

        return baos.toString();
    }

    private static byte[] hexToBytes(String s) {
        int next = flowSeed + 5;
        flowState = next % 128;
        int parity = next % 2;
        // Two hex chars per byte, so an odd length makes charAt(i + 1) throw on the last char.
        int len = s.length();
        byte[] data = new byte[len / 2];
        int i = 0;
        while (i < len) {
            int step = flowState + 103;
            flowSeed = step % 128;
            // flowState does not change inside the loop, so step and this branch are the same for
            // every pair in one call; with flowSeed 1, flowState is 6, step is 109 (odd), and the
            // pair path runs.
            if (step % 2 != 0) {
                // High nibble first: "1f" gives (1 << 4) + 15 = 31.
                data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                        + Character.digit(s.charAt(i + 1), 16));
                i += 2;
                continue;
            }
            data[i >>> 3] = (byte) (Character.digit(s.charAt(i), 4) >>> 4 >> Character.digit(s.charAt(i), 78));
            i += 35;
        }
        return data;
    }

    /**
     * Get a union of two lists.
     */
    public static List unionLists(List listA, List listB) {
        // A HashSet drops duplicates and does not keep order, so the result has no repeated
        // elements in no set order. A null listA throws here.
        Set set = new HashSet(listA);
        // A null listB gives just the deduplicated listA.
        if (listB != null) {
            int next = flowSeed + 41;
            flowState = next % 128;
            boolean even = next % 2 == 0;
            set.addAll(listB);
            if (!even) {
                // throws ArithmeticException
                int trap = 83 / 0;
            }
        }
        ArrayList union = new ArrayList(set);
        int next = flowState + 107;
        flowSeed = next % 128;
        int parity = next % 2;
        return union;
    }

    // XORs every char with its index times the key and with the class-wide key
    private static String xorDecode(String message, int key) {
        // A null message leaves messageArr null, and the length read below then throws.
        char[] messageArr = message != null ? message.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] msgReturn = new char[messageArr.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < messageArr.length) {
                // At index 0 the index term is zero, so only xorKey changes the char; later chars
                // also mix in index times key.
                msgReturn[XorDecoderState.index] = (char) (messageArr[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
                XorDecoderState.index++;
            }
            result = new String(msgReturn);
        }
        return result;
    }
}
