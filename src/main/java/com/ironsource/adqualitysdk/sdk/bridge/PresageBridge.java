/*
 * Bridges names to Presage and Ogury SDK types and operations. resolveClass maps a class name to a
 * code through a hashCode switch confirmed by equals against a decoded string, then maps the code
 * to a Class. createHandlers registers three named handlers: one fetches the Presage instance, and
 * two attach interstitial and opt-in video callbacks. getSdkVersion reads the version by
 * reflection and falls back to PresageSdk; getVersion truncates that result. Two static counters
 * are rewritten across these calls without a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends BridgeBase {
    // Rolling counters updated on most calls; some parities deliberately throw.
    private static int flowState;
    /**
     * Every update adds an odd constant to one counter and stores the sum mod 128 in the other, so
     * both stay in 0..127 and alternate parity. Concurrent calls can interleave these writes.
     */
    private static int flowCounter = 1;
    // Key material for the two string decoders below.
    private static int[] keyWords = {};
    /**
     * The first half of each decodeStringLookup round mixes in saltA and saltC, and the second
     * half mixes in saltD and saltB.
     */
    private static char saltA = '\u197c';
    private static char saltB = '\u0b80';
    private static char saltC = '\u78ed';
    private static char saltD = '\ua4f6';

    public PresageBridge(String str) {
        super(str);
    }

    @Override
    final Class resolveClass(String name) {
        // Codes without a branch in the second switch resolve to null.
        char c = 65535;
        // hashCode only narrows the name to one candidate, and the equals check must also pass. A
        // name that merely shares a hash leaves c unchanged.
        switch (name.hashCode()) {
            case -2101347995:
                // The second decoder argument is the number of decoded characters kept; the
                // platform call only adds a fixed offset to a literal.
                if (name.equals(decodeIntArrayString(new int[]{}, ExpandableListView.getPackedPositionType(0) + 8).intern())) {
                    int i = flowCounter + 35;
                    flowState = i % 128;
                    // The parity of the updated counter picks the code. Even gives 12 (AdConfig);
                    // odd gives 88, which has no branch and resolves to null.
                    c = i % 2 == 0 ? '\f' : (char) 88;
                }
                break;
            case -1907784110:
                if (name.equals(decodeStringLookup("", 17 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    c = '\t';
                }
                break;
            case -1704786309:
                if (name.equals(decodeIntArrayString(new int[]{}, android.os.Process.getGidForName("") + 21).intern())) {
                    c = 1;
                }
                break;
            case -938422005: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeStringLookup("", 11 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern())) {
                    int i2 = flowCounter + 121;
                    flowState = i2 % 128;
                    // Even gives 6, which resolves to PresageSdk; odd gives 39, which resolves to
                    // null.
                    c = i2 % 2 != 0 ? (char) 39 : 6;
                }
                break;
            }
            case -610604286:
                if (name.equals(decodeIntArrayString(new int[]{}, 10 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    c = 11;
                    int i3 = flowCounter + 59;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                }
                break;
            case -126768170: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeIntArrayString(new int[0], 45 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1))).intern())) {
                    c = 0;
                }
                break;
            }
            case 76142724:
                if (name.equals(decodeStringLookup("", (ViewConfiguration.getTouchSlop() >> 8) + 5).intern())) {
                    c = 4;
                }
                break;
            case 698887547:
                // The ternary is a plain equality test: 1 on a match and '=' otherwise, so the
                // body runs only when the names are equal.
                if ((!name.equals(decodeIntArrayString(new int[]{}, 19 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? '=' : (char) 1) == 1) {
                    int i5 = flowCounter + 33;
                    flowState = i5 % 128;
                    // Even gives 7, which resolves to PresageInterstitial; odd gives 122, which
                    // resolves to null.
                    c = i5 % 2 != 0 ? (char) 122 : 7;
                }
                break;
            case 1067648736:
                if (name.equals(decodeStringLookup("", 27 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    c = '\b';
                }
                break;
            case 1346371759:
                // On a match, the earlier c = 2 is overwritten: flowState + 83 odd gives 5
                // (Presage), even gives 2 (the ui-package InterstitialActivity).
                if ((name.equals(decodeStringLookup("", 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? '@' : 28) == '@') {
                    c = 2;
                    int i6 = flowState + 83;
                    flowCounter = i6 % 128;
                    c = !(i6 % 2 == 0) ? (char) 5 : 2;
                }
                break;
            case 1871097647:
                // Same equality-as-ternary pattern, where a match sets code 3.
                if ((!name.equals(decodeIntArrayString(new int[]{}, 22 - TextUtils.getOffsetAfter("", 0)).intern()) ? '(' : (char) 3) == 3) {
                    c = 3;
                }
                break;
            case 2109755994:
                if (name.equals(decodeIntArrayString(new int[]{}, 47 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    c = 2;
                }
                break;
            case 2128976055:
                if (name.equals(decodeStringLookup("", 25 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    c = '\n';
                }
                break;
        }
        // Paired labels let two names share a class: 0 and 1 map to
        // io.presage.interstitial.InterstitialActivity, and 2 and 3 map to the ui-package class of
        // the same simple name.
        switch (c) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                int i9 = flowState + 53;
                flowCounter = i9 % 128;
                int i10 = i9 % 2;
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                int i11 = flowCounter + 1;
                flowState = i11 % 128;
                if (i11 % 2 != 0) {
                    ((PresageBridge) null).superHashCode();
                }
                return PresageInterstitial.class;
            case '\b':
                return PresageInterstitialCallback.class;
            case '\t':
                return PresageOptinVideo.class;
            case '\n':
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case '\f':
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        map.put(decodeStringLookup("", View.getDefaultSize(0, 0) + 18).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                // Ignores both its arguments and returns the shared Presage instance.
                return PresageBridge.presageInstance();
            }
        });
        map.put(decodeStringLookup("", ExpandableListView.getPackedPositionType(0) + 23).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                // Element 0 must be the interstitial and element 1 its callback. The handler
                // returns null because the setter gives no result.
                PresageBridge.bindInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        map.put(decodeIntArrayString(new int[0], View.getDefaultSize(0, 0) + 21).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                // Same layout as the interstitial handler: element 0 is the video and element 1
                // the callback.
                PresageBridge.bindOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int i = flowCounter + 65;
        flowState = i % 128;
        int i2 = i % 2;
        return map;
    }

    @Override
    public final String getVersion() {
        String sdkVersion;
        int i = flowCounter + 57;
        flowState = i % 128;
        if ((i % 2 != 0 ? 'Y' : (char) 4) != 'Y') {
            sdkVersion = getSdkVersion();
            if (sdkVersion != null) {
                int[] iArr = {1467504574, -63740729};
                float complexToFloat = TypedValue.complexToFloat(0);
                // The two ints decode to four chars. complexToFloat(0) is 0.0, so the comparison
                // yields 0, the length is 1, and one character forms the split pattern.
                return sdkVersion.split(decodeIntArrayString(iArr, 1 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern())[0];
            }
        } else {
            sdkVersion = getSdkVersion();
            int i1 = 14 / 0;
            if (sdkVersion != null) {
                int[] iArr = {1467504574, -63740729};
                float complexToFloat = TypedValue.complexToFloat(0);
                return sdkVersion.split(decodeIntArrayString(iArr, 1 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern())[0];
            }
        }
        int i2 = flowCounter + 31;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }
        int i3 = 80 / 0;
        return null;
    }

    @Override
    public final String getSdkVersion() {
        String str;
        int i = flowCounter + 115;
        flowState = i % 128;
        int i2 = i % 2;
        try {
            // Class.forName raises ClassNotFoundException when the named class is absent at
            // runtime, which the catch below turns into the fallback path.
            str = (String) Class.forName(decodeIntArrayString(new int[0], 47 - TextUtils.indexOf("", "")).intern()).getMethod(decodeStringLookup("", -(byte) KeyEvent.getModifierMetaStateMask()).intern()).invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                return null;
            }
        }
        int i3 = flowCounter + 109;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Thin wrapper around getPresage that steps the counters before and after. The first
     * registered handler returns its result.
     */
    static Presage presageInstance() {
        int i = flowCounter + 5;
        flowState = i % 128;
        Presage presage = getPresage();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i1 = flowState + 55;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return presage;
    }

    /**
     * Delegates to applyOptinVideoCallback, stepping the counters before and after.
     */
    static void bindOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int i = flowState + 125;
        flowCounter = i % 128;
        int i1 = i % 2;
        applyOptinVideoCallback(video, callback);
        int i2 = flowState + 97;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Delegates to applyInterstitialCallback; the counter parity is checked only after the
     * callback is set.
     */
    static void bindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int i = flowState + 79;
        flowCounter = i % 128;
        applyInterstitialCallback(interstitial, callback);
        if (i % 2 == 0) {
            int i2 = 85 / 0;
        }
    }

    private static Presage getPresage() {
        int i = flowState + 111;
        flowCounter = i % 128;
        int i2 = i % 2;
        // Presage.getInstance() is read on each call; this class keeps no copy of it.
        Presage instance = Presage.getInstance();
        int i3 = flowState + 81;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((PresageBridge) null).superHashCode();
        }
        return instance;
    }

    private static void applyInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int i = flowCounter + 117;
        flowState = i % 128;
        // A null interstitial throws NullPointerException here, before either counter check below
        // runs.
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        if (!(i % 2 == 0)) {
            int i3 = 11 / 0;
        }
        int i2 = flowCounter + 117;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((PresageBridge) null).superHashCode();
    }

    private static void applyOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int i = flowState + 5;
        flowCounter = i % 128;
        int i2 = i % 2;
        // A null video throws NullPointerException here, before the counter update below.
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        int i3 = flowState + 79;
        flowCounter = i3 % 128;
        if (!(i3 % 2 != 0)) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Decrypts ints in pairs. Each pair is split into 16-bit halves, rebuilt as two 32-bit words,
     * run through 16 Feistel rounds keyed by keyClone, and written out as four chars. The first
     * `length` chars are returned. Input length must be even, and `length` may not exceed twice
     * the input length.
     */
    private static String decodeIntArrayString(int[] input, int length) {
        String str;
        // CipherHelper.scratchA, scratchB and scratchC are shared static fields, so the lock
        // serializes every decode that uses them.
        synchronized (CipherHelper.lock) {
            char[] arrayOfSpecials = new char[4];
            char[] res = new char[(input.length << 1)];
            int[] keyClone = keyWords.clone();
            // The loop index lives in the shared scratchA and steps by 2 because each block
            // consumes two ints.
            for (CipherHelper.scratchA = 0; CipherHelper.scratchA < input.length; CipherHelper.scratchA += 2) {
                arrayOfSpecials[0] = (char) (input[CipherHelper.scratchA] >> 16);
                arrayOfSpecials[1] = (char) input[CipherHelper.scratchA];
                arrayOfSpecials[2] = (char) (input[CipherHelper.scratchA + 1] >> 16);
                arrayOfSpecials[3] = (char) input[CipherHelper.scratchA + 1];
                // Reassembles each word as (high << 16) + low from the two extracted halves.
                CipherHelper.scratchC = (arrayOfSpecials[0] << 16) + arrayOfSpecials[1];
                CipherHelper.scratchB = (arrayOfSpecials[2] << 16) + arrayOfSpecials[3];
                // Reverses the key order for this block; the matching call after the rounds
                // restores it for the next block.
                CipherHelper.reverseInts(keyClone);
                // Each round XORs the left word with key word j, XORs substituteWord(left) into
                // the right word, then swaps the halves.
                for (int j = 0; j < 16; j++) {
                    CipherHelper.scratchC ^= keyClone[j];
                    CipherHelper.scratchB = CipherHelper.substituteWord(CipherHelper.scratchC) ^ CipherHelper.scratchB;
                    int temp = CipherHelper.scratchC;
                    CipherHelper.scratchC = CipherHelper.scratchB;
                    CipherHelper.scratchB = temp;
                }
                // Cancels the last round's swap, then XORs in key words 16 and 17.
                int temp2 = CipherHelper.scratchC;
                CipherHelper.scratchC = CipherHelper.scratchB;
                CipherHelper.scratchB = temp2;
                CipherHelper.scratchB ^= keyClone[16];
                CipherHelper.scratchC ^= keyClone[17];
                int v2 = CipherHelper.scratchC;
                int v3 = CipherHelper.scratchB;
                arrayOfSpecials[0] = (char) (CipherHelper.scratchC >>> 16);
                arrayOfSpecials[1] = (char) CipherHelper.scratchC;
                arrayOfSpecials[2] = (char) (CipherHelper.scratchB >>> 16);
                arrayOfSpecials[3] = (char) CipherHelper.scratchB;
                CipherHelper.reverseInts(keyClone);
                // The block starting at input index k fills res[2k..2k+3]; e.g. k = 2 fills res[4]
                // to res[7].
                res[CipherHelper.scratchA << 1] = arrayOfSpecials[0];
                res[(CipherHelper.scratchA << 1) + 1] = arrayOfSpecials[1];
                res[(CipherHelper.scratchA << 1) + 2] = arrayOfSpecials[2];
                res[(CipherHelper.scratchA << 1) + 3] = arrayOfSpecials[3];
            }
            str = new String(res, 0, length);
        }
        return str;
    }

    /**
     * Runs a TEA-style inverse on pairs of 16-bit chars: 16 rounds, with sum starting at 58224 and
     * dropping by 40503 each round. Each step is cast to char, so it wraps modulo 65536. Returns
     * the first `shift` chars. A null input throws NullPointerException, and an odd input length
     * reads past the array.
     */
    private static String decodeStringLookup(String in, int shift) {
        String str;
        char[] arrayOfSpecials = in != null ? in.toCharArray() : null;
        // SequenceState.sequence is a shared static loop index, so the lock serializes all callers
        // of this decoder.
        synchronized (SequenceState.lock) {
            char[] res = new char[arrayOfSpecials.length];
            for (SequenceState.sequence = 0; SequenceState.sequence < arrayOfSpecials.length; SequenceState.sequence += 2) {
                char[] orig = {arrayOfSpecials[SequenceState.sequence], arrayOfSpecials[SequenceState.sequence + 1]};
                int y = 16;
                int sum = 58224;
                while (true) {
                    int y2 = y;
                    y = y2 - 1;
                    if (y2 <= 0) {
                        break;
                    }
                    // The second char is updated from the first, then the first from the new
                    // second, which reverses the order used to produce them.
                    orig[1] = (char) (orig[1] - ((sum + orig[0]) ^ (((orig[0] << 4) + saltA) ^ ((orig[0] >>> 5) + saltC))));
                    orig[0] = (char) (orig[0] - ((sum + orig[1]) ^ (((orig[1] << 4) + saltD) ^ ((orig[1] >>> 5) + saltB))));
                    sum -= 40503;
                }
                res[SequenceState.sequence] = orig[0];
                res[SequenceState.sequence + 1] = orig[1];
            }
            str = new String(res, 0, shift);
        }
        return str;
    }

    /**
     * Returns Object's identity-based hash through super, bypassing any override of hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
