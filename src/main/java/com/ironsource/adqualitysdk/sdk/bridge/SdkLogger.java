/*
 * Routes SDK messages to logcat at error, info, debug or verbose priority. Every public method
 * ends in one of four writers (logErrorInternal, logInfoInternal, the five-argument
 * logDebugInternal, logVerboseInternal). Each writer prints under the prefixed tag when
 * FeatureFlags reports debug mode. Otherwise it prints only when the caller's logLevelToo flag is
 * set (verbose has no flag) and the configured ISAdQualityLogLevel admits that priority. The
 * overloads differ mainly in the logLevelToo value they pass. opCounter and opIndex are rewritten
 * on nearly every call, and their parity picks the branch each method takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Writes SDK messages to logcat: always in debug mode, otherwise according to the configured log level.
 */
public final class SdkLogger {
    // opCounter always holds an even value and opIndex an odd one, so the branches that throw are never taken.
    private static int opCounter = 0;
    private static int opIndex = 1;
    /**
     * Key passed to DecodeState.permute and mixed, times the character position, into each
     * character that decryptString rewrites.
     */
    private static long decryptKey = -3077246183162797397L;

    /**
     * Reads the level from the FeatureFlags singleton on every call, so a level changed at runtime
     * applies to the next message. opIndex comes out odd here, so the returning arm runs.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        opIndex = (opCounter + 89) % 128;
        ISAdQualityLogLevel level;
        if ((opIndex % 2 != 0)) {
            level = FeatureFlags.getInstance().getLogLevel();
        } else {
            level = FeatureFlags.getInstance().getLogLevel();
            throw null;
        }
        return level;
    }

    /**
     * Debug mode is also re-read from FeatureFlags every time, and the even opCounter selects the
     * arm that returns it.
     */
    private static boolean isDebugEnabled() {
        opCounter = (opIndex + 27) % 128;
        boolean debug;
        if (opCounter % 2 != 0) {
            debug = FeatureFlags.getInstance().isDebug();
            throw null;
        } else {
            debug = FeatureFlags.getInstance().isDebug();
        }
        opIndex = (opCounter + 89) % 128;
        return debug;
    }

    public static void logError(String tag, String msg) {
        opCounter = (opIndex + 67) % 128;
        SdkLogger.logError(tag, msg, null);
        opCounter = (opIndex + 13) % 128;
        if (opCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * opIndex comes out odd, so logLevelToo is true: outside debug mode the message still prints
     * when the configured level admits ERROR.
     */
    public static void logError(String tag, String msg, Throwable throwable) {
        opIndex = (opCounter + 117) % 128;
        if ((opIndex % 2 != 0)) {
            SdkLogger.logErrorInternal(tag, tag, msg, throwable, true);
        } else {
            SdkLogger.logErrorInternal(tag, tag, msg, throwable, false);
        }
    }

    public static void logError2(String tag, String msg) {
        opCounter = (opIndex + 125) % 128;
        boolean shouldThrow = (opCounter % 2 != 0);
        SdkLogger.logError2(tag, msg, null);
        if (shouldThrow) {
            throw null;
        }

        opIndex = (opCounter + 43) % 128;
    }

    /**
     * Passes logLevelToo as false, so unlike logError this prints only while debug mode is on.
     */
    public static void logError2(String tag, String msg, Throwable throwable) {
        opIndex = (opCounter + 111) % 128;
        SdkLogger.logErrorInternal(tag, tag, msg, throwable, false);
        opCounter = (opIndex + 39) % 128;
    }

    /**
     * Lets the caller choose logLevelToo; the message goes out at error priority with no
     * throwable.
     */
    public static void logError(String tag, String msg, boolean logLevelToo) {
        opIndex = (opCounter + 105) % 128;
        boolean shouldThrow = (opIndex % 2 == 0);
        SdkLogger.logDebugInternal(tag, tag, msg, logLevelToo);
        if (shouldThrow) {
            throw new ArithmeticException();
        }
    }

    /**
     * Writes through logErrorInternal, so Log.e is used whatever the name says; internalLogTag
     * supplies the tag outside debug mode.
     */
    public static void logDebugInternal(String tag, String internalLogTag, String msg, boolean logLevelToo) {
        opCounter = (opIndex + 5) % 128;
        boolean shouldThrow = (opCounter % 2 != 0);
        SdkLogger.logErrorInternal(tag, internalLogTag, msg, null, logLevelToo);
        if (shouldThrow) {
            throw null;
        }

        opCounter = (opIndex + 47) % 128;
    }

    public static void logError(String tag, String msg, Throwable throwable, boolean logLevelToo) {
        opIndex = (opCounter + 57) % 128;
        boolean shouldThrow = (opIndex % 2 == 0);
        SdkLogger.logErrorInternal(tag, tag, msg, throwable, logLevelToo);
        if (shouldThrow) {
            throw new ArithmeticException();
        }
    }

    /**
     * Debug mode comes first: when it is on, the message prints under tag whatever logLevelToo and
     * the level say. Otherwise both logLevelToo and the level check must pass, and internalLogTag
     * is used. Example: debug off with logLevelToo false prints nothing and never reads the level.
     */
    private static void logErrorInternal(String tag, String internalLogTag, String msg, Throwable throwable, boolean logLevelToo) {
        opCounter = (opIndex + 39) % 128;
        if (opCounter % 2 != 0) {
            SdkLogger.isDebugEnabled();
            throw null;
        } else if (SdkLogger.isDebugEnabled() == true) {
            opIndex = (opCounter + 61) % 128;
            if ((opIndex % 2 == 0)) {
                Log.e(SdkLogger.getTag(tag), msg, throwable);
                throw null;
            } else {
                Log.e(SdkLogger.getTag(tag), msg, throwable);
            }

            opIndex = (opCounter + 65) % 128;
            if (opIndex % 2 == 0) {
                throw new ArithmeticException();
            }

            return;
        }

        // The && short-circuits, so getLogLevel is consulted only when the caller asked for
        // level-based printing.
        if ((logLevelToo) && (SdkLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR))) {
            opIndex = (opCounter + 69) % 128;
            if ((opIndex % 2 == 0)) {
                Log.e(SdkLogger.getTag(internalLogTag), msg, throwable);
                throw null;
            } else {
                Log.e(SdkLogger.getTag(internalLogTag), msg, throwable);
            }
        }
    }

    /**
     * Info with logLevelToo true: prints outside debug mode when the level admits INFO.
     */
    public static void logInfo2(String tag, String msg) {
        opCounter = (opIndex + 53) % 128;
        SdkLogger.logInfoInternal(tag, tag, msg, true);
        opCounter = (opIndex + 9) % 128;
    }

    /**
     * Info with logLevelToo false, so it prints only in debug mode.
     */
    public static void logInfo(String tag, String msg) {
        opIndex = (opCounter + 1) % 128;
        SdkLogger.logInfoInternal(tag, tag, msg, false);
    }

    private static void logInfoInternal(String tag, String internalLogTag, String msg, boolean logLevelToo) {
        if (SdkLogger.isDebugEnabled()) {
            Log.i(SdkLogger.getTag(tag), msg);
            opCounter = (opIndex + 69) % 128;
        } else {
            if (logLevelToo) {
                opIndex = (opCounter + 5) % 128;
                if (SdkLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                    opCounter = (opIndex + 123) % 128;
                    if ((opCounter % 2 != 0)) {
                        Log.i(SdkLogger.getTag(internalLogTag), msg);
                        throw null;
                    }

                    Log.i(SdkLogger.getTag(internalLogTag), msg);
                }
            }

            opIndex = (opCounter + 101) % 128;
            if (opIndex % 2 == 0) {
                throw new ArithmeticException();
            }
        }
    }

    /**
     * A null argument cannot bind to the boolean overload, so this resolves to the private Object
     * overload, which passes logLevelToo as true.
     */
    public static void logDebug2(String tag, String msg) {
        opIndex = (opCounter + 77) % 128;
        boolean shouldThrow = (opIndex % 2 == 0);
        SdkLogger.logDebugInternal(tag, tag, msg, null);
        if (shouldThrow) {
            throw null;
        }
    }

    public static void logDebug(String tag, String msg, Object arg) {
        opCounter = (opIndex + 71) % 128;
        boolean shouldThrow = (opCounter % 2 != 0);
        SdkLogger.logDebugInternal(tag, tag, msg, arg);
        if (shouldThrow) {
            throw null;
        }
    }

    private static void logDebugInternal(String tag, String internalLogTag, String msg, Object arg) {
        opIndex = (opCounter + 125) % 128;
        SdkLogger.logDebugInternal(tag, internalLogTag, msg, arg, true);
        opIndex = (opCounter + 11) % 128;
    }

    /**
     * Calls the three-argument logDebug2 with a null arg, which passes logLevelToo as false, so
     * this prints only in debug mode, unlike logDebug2(tag, msg).
     */
    public static void logDebug(String tag, String msg) {
        opCounter = (opIndex + 61) % 128;
        if ((opCounter % 2 == 0)) {
            SdkLogger.logDebug2(tag, msg, null);
        } else {
            SdkLogger.logDebug2(tag, msg, null);
            throw new ArithmeticException();
        }

        opIndex = (opCounter + 81) % 128;
    }

    public static void logDebug2(String tag, String msg, Object arg) {
        opCounter = (opIndex + 1) % 128;
        SdkLogger.logDebugInternal(tag, tag, msg, arg, false);
        opCounter = (opIndex + 49) % 128;
        if (opCounter % 2 != 0) {
            throw null;
        }
    }

    public static void logDebugInternal(String tag, String internalLogTag, String msg, Object arg, boolean logLevelToo) {
        // A non-null arg is appended to msg through arg.toString(), after a separator that
        // decryptString returns. String.valueOf turns a null msg into the text null first.
        if (arg != null) {
            msg = new StringBuilder(String.valueOf(msg))
                    .append(SdkLogger.decryptString("", -TextUtils.indexOf("", '0', 0)).intern())
                    .append(arg.toString()).toString();
            opIndex = (opCounter + 65) % 128;
        }

        // Outside debug mode, printing needs logLevelToo and a level that admits DEBUG; the tag
        // then comes from internalLogTag.
        if (!(SdkLogger.isDebugEnabled())) {
            if (logLevelToo) {
                opCounter = (opIndex + 17) % 128;
                if (opCounter % 2 != 0) {
                    SdkLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
                    throw new ArithmeticException();
                } else if (!(SdkLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG))) {
                    return;
                }

                opCounter = (opIndex + 39) % 128;
                Log.d(SdkLogger.getTag(internalLogTag), msg);
            }
            return;
        }

        Log.d(SdkLogger.getTag(tag), msg);
    }

    public static void logVerbose(String tag, String msg) {
        opCounter = (opIndex + 85) % 128;
        SdkLogger.logVerboseInternal(tag, tag, msg);
        opCounter = (opIndex + 113) % 128;
    }

    /**
     * With no logLevelToo flag, the configured level alone decides outside debug mode whether
     * VERBOSE messages print.
     */
    private static void logVerboseInternal(String tag, String internalLogTag, String msg) {
        if (SdkLogger.isDebugEnabled() == true) {
            Log.v(SdkLogger.getTag(tag), msg);
            return;
        }

        if (SdkLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(SdkLogger.getTag(internalLogTag), msg);
            opCounter = (opIndex + 95) % 128;
        }

        opCounter = (opIndex + 23) % 128;
        if (opCounter % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Builds the logcat tag by putting the string from decryptString in front of tag; a null tag
     * is appended as the text null.
     */
    private static String getTag(String tag) {
        String prefixedTag = new StringBuilder(String.valueOf(SdkLogger.decryptString("", -TextUtils.lastIndexOf("", '0')).intern())).append(tag).toString();
        opIndex = (opCounter + 35) % 128;
        if (opIndex % 2 == 0) {
            throw new ArithmeticException();
        }

        return prefixedTag;
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String cipherText, int offset) {
        String result = null;
        char[] src = cipherText != null ? cipherText.toCharArray() : null;

        // The loop keeps its cursor in the static DecodeState.pos and DecodeState.offset, so each
        // call holds DECODE_LOCK while using them.
        synchronized (DecodeState.DECODE_LOCK) {
            src = DecodeState.permute(decryptKey, src, offset);
            DecodeState.pos = 4;
            while (DecodeState.pos < src.length) {
                DecodeState.offset = DecodeState.pos - 4;
                // Each character from index 4 on is XORed with one of the first four characters
                // (index pos % 4) and with (pos - 4) * decryptKey, and the result is narrowed to
                // char. For pos 5 that is src[1] and 1 * decryptKey.
                src[DecodeState.pos] = (char) (src[DecodeState.pos] ^ src[DecodeState.pos % 4] ^ DecodeState.offset * decryptKey);
                DecodeState.pos++;
            }

            // The first four characters serve only as the XOR mask and are left out of the result.
            result = new String(src, 4, src.length - 4);
        }

        return result;
    }
}
