/*
 * Turns web tracking callbacks into bridge events. Each onTrack method casts its Object arguments
 * to WebView and View and passes them to one onView method. That method picks an event name and
 * calls sendEvent, which adds a prefix and dispatches the JSON, WebView, extra value and View
 * through BridgeContext.dispatchEvent. Event names are rebuilt by decodeString from the shared
 * encodedChars table under a global lock. The static counters are shared by every instance and are
 * rewritten on each callback without synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

//Js回调适配包装
final class JsCallbackAdapter extends WebEventHandler {
    /**
     * Static, so all instances and threads read and overwrite the same value, as with
     * stateCounter. Each write takes a value modulo 128, so after their first write both counters
     * stay in 0..127.
     */
    private static int callCounter;
    private static int stateCounter;
    /**
     * Table that decodeString slices by offset and length. It is static, so every event name is
     * cut from this same table.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third dispatchEvent argument for every event this adapter sends.
     */
    private boolean flag;
    private BridgeContext context;

    static {
        stateCounter = 1;
        encodedChars = new char[]{};
    }

    /**
     * The bridge context receives every dispatch, and the flag stays fixed for the adapter's
     * lifetime.
     */
    JsCallbackAdapter(BridgeContext bridgeContext, boolean flag) {
        context = bridgeContext;
        this.flag = flag;
    }

    /**
     * Forwards to onViewEnd. The casts throw ClassCastException when the arguments are not a
     * WebView and a View, while null passes through them.
     */
    @Override
    public final void onTrackStart(JSONObject json, Object webView, Object view) {
        int seed = stateCounter + 19;
        callCounter = seed % 128;
        int parity = seed % 2;
        onViewEnd(json, (WebView) webView, (View) view);
        int nextSeed = stateCounter + 91;
        callCounter = nextSeed % 128;
        if ((nextSeed % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((JsCallbackAdapter) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to onViewStart with the same arguments cast to WebView and View.
     */
    @Override
    public final void onTrackEnd(JSONObject json, Object webView, Object view) {
        int seed = callCounter + 117;
        stateCounter = seed % 128;
        int parity = seed % 2;
        onViewStart(json, (WebView) webView, (View) view);
        int nextSeed = stateCounter + 33;
        callCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    /**
     * Forwards to onViewStop after casting the arguments.
     */
    @Override
    public final void onTrackPause(JSONObject json, Object webView, Object view) {
        int seed = callCounter + 75;
        stateCounter = seed % 128;
        int parity = seed % 2;
        onViewStop(json, (WebView) webView, (View) view);
        int nextSeed = stateCounter + 3;
        callCounter = nextSeed % 128;
        if ((nextSeed % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 53 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to onViewResume after casting the arguments.
     */
    @Override
    public final void onTrackResume(JSONObject json, Object webView, Object view) {
        int seed = callCounter + 23;
        stateCounter = seed % 128;
        int parity = seed % 2;
        onViewResume(json, (WebView) webView, (View) view);
        int nextSeed = stateCounter + 89;
        callCounter = nextSeed % 128;
        if ((nextSeed % 2 != 0 ? 95 : 59) != 95) {
            return;
        }
        try {
            ((JsCallbackAdapter) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards to onViewPause after casting the arguments.
     */
    @Override
    public final void onTrackStop(JSONObject json, Object webView, Object view) {
        int seed = callCounter + 107;
        stateCounter = seed % 128;
        int parity = seed % 2;
        onViewPause(json, (WebView) webView, (View) view);
        int nextSeed = callCounter + 101;
        stateCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    /**
     * Forwards to onViewPauseWithExtra. The extra value is passed uncast, so it can be any object
     * or null.
     */
    @Override
    public final void onTrackEndWithExtra(JSONObject json, Object webView, Object extra, Object view) {
        int seed = callCounter + 91;
        stateCounter = seed % 128;
        int marker = seed % 2 == 0 ? 86 : 47;
        onViewPauseWithExtra(json, (WebView) webView, extra, (View) view);
        if (marker != 47) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards to onViewStopWithExtra, passing the extra value through unchanged.
     */
    @Override
    public final void onTrackPauseWithExtra(JSONObject json, Object webView, Object extra, Object view) {
        int seed = stateCounter + 7;
        callCounter = seed % 128;
        int marker = seed % 2 != 0 ? 0 : 63;
        onViewStopWithExtra(json, (WebView) webView, extra, (View) view);
        if (marker == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextSeed = stateCounter + 79;
        callCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    /**
     * Forwards to onViewStartWithExtra, passing the extra value through unchanged.
     */
    @Override
    public final void onTrackStopWithExtra(JSONObject json, Object webView, Object extra, Object view) {
        int seed = stateCounter + 25;
        callCounter = seed % 128;
        int parity = seed % 2;
        onViewStartWithExtra(json, (WebView) webView, extra, (View) view);
        int nextSeed = callCounter + 85;
        stateCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    /**
     * Sends an event with no extra value. sendEvent gets null for extra, so the dispatched list
     * still has four slots, with null in the third.
     */
    @Override
    public final void onViewStart(JSONObject json, WebView webView, View view) {
        int seed = callCounter + 57;
        stateCounter = seed % 128;
        int parity = seed % 2;
        sendEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
        int nextSeed = callCounter + 87;
        stateCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    @Override
    public final void onViewEnd(JSONObject json, WebView webView, View view) {
        int seed = stateCounter + 37;
        callCounter = seed % 128;
        int parity = seed % 2;
        // Same dispatch path as onViewStart; only the decodeString arguments decide the event
        // name.
        sendEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
        int nextSeed = stateCounter + 107;
        callCounter = nextSeed % 128;
        if ((nextSeed % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onViewStartWithExtra(JSONObject json, WebView webView, Object extra, View view) {
        int seed = stateCounter + 113;
        callCounter = seed % 128;
        sendEvent(((seed % 2 != 0 ? 1 : 0) != 0 ? decodeString(false, new int[]{}, "")
                : decodeString(false, new int[]{}, "")).intern(), json, webView, extra, view);
        int nextSeed = stateCounter + 77;
        callCounter = nextSeed % 128;
        if ((nextSeed % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int quotient = 21 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onViewPauseWithExtra(JSONObject json, WebView webView, Object extra, View view) {
        int seed = stateCounter + 49;
        callCounter = seed % 128;
        int parity = seed % 2;
        // Passes true for reverse, so the name is built from the table slice read back to front.
        sendEvent(decodeString(true, new int[]{}, "").intern(), json, webView, extra, view);
        int nextSeed = callCounter + 69;
        stateCounter = nextSeed % 128;
        if ((nextSeed % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int quotient = 92 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onViewPause(JSONObject json, WebView webView, View view) {
        int seed = callCounter + 25;
        stateCounter = seed % 128;
        sendEvent(((seed % 2 == 0 ? 0 : 1) != 0
                ? decodeString(false, new int[]{}, "")
                : decodeString(true, new int[]{}, "")).intern(), json, webView, null, view);
        int nextSeed = callCounter + 67;
        stateCounter = nextSeed % 128;
        if ((nextSeed % 2 == 0 ? 11 : 50) != 11) {
            return;
        }
        try {
            ((JsCallbackAdapter) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onViewResume(JSONObject json, WebView webView, View view) {
        int seed = callCounter + 73;
        stateCounter = seed % 128;
        sendEvent(((seed % 2 == 0 ? 0 : 1) != 1
                ? decodeString(true, new int[]{}, "")
                : decodeString(false, new int[]{}, "")).intern(), json, webView, null, view);
        int nextSeed = stateCounter + 41;
        callCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    @Override
    public final void onViewStopWithExtra(JSONObject json, WebView webView, Object extra, View view) {
        int seed = stateCounter + 25;
        callCounter = seed % 128;
        int parity = seed % 2;
        sendEvent(decodeString(false, new int[]{}, "").intern(), json, webView, extra, view);
        int nextSeed = callCounter + 15;
        stateCounter = nextSeed % 128;
        if ((nextSeed % 2 == 0 ? 74 : 27) != 27) {
            try {
                ((JsCallbackAdapter) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onViewStop(JSONObject json, WebView webView, View view) {
        int seed = stateCounter + 87;
        callCounter = seed % 128;
        sendEvent(((seed % 2 != 0 ? 68 : 17) != 68
                ? decodeString(true, new int[]{}, "")
                : decodeString(false, new int[]{}, "")).intern(), json, webView, null, view);
    }

    /**
     * Builds the final event name by putting a decoded prefix before name. The four values are
     * sent as one fixed-size list, and Arrays.asList accepts the null used for a missing extra.
     * The adapter's flag goes third and false goes fourth.
     */
    private void sendEvent(String name, JSONObject json, WebView webView, Object extra, View view) {
        BridgeContext.dispatchEvent(context, decodeString(true, new int[]{}, "").intern() + name, flag, false, Arrays.asList(new Object[]{json, webView, extra, view}));
        int seed = callCounter + 23;
        stateCounter = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Rebuilds a string from encodedChars. params holds offset, length, shift and rotation, in
     * that order. The steps run as mask, rotate, reverse, then shift, and reordering them changes
     * the result. All work happens under DecodeState.lock because DecodeState.index is a static
     * loop counter shared by every caller.
     */
    private static String decodeString(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // Copies length chars starting at offset. If offset plus length runs past the
                // table end, ArrayIndexOutOfBoundsException is thrown and passes out through
                // rethrow.
                System.arraycopy(source, offset, chars, 0, length);
                // Each output char is twice the input char, plus 1 when the mask byte is 1, minus
                // the previous output char. For example, inputs 48 and 60 with mask bytes 1 and 0
                // give 2*48+1-0=97, then 2*60-97=23. The mask needs at least length bytes.
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (maskBytes[DecodeState.index] == 1) {
                            unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unmasked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places. For length 5 and rotation 2, abcde becomes
                // cdeab: the first 2 chars move to the tail and the rest shift to the front.
                // rotation must not exceed length, or tail goes negative.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, so 100 with shift 3 becomes 97. The char
                // cast wraps any result below zero.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, checked or unchecked, leaves through rethrow without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception escapes without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
