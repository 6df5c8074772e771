/*
 * Connects the BridgeBase reflection layer to the GDT ad SDK. It turns class names into Class
 * objects and offers a fixed set of named invokers that read values from SDK objects. resolveClass
 * and createInvokers never hold their lookup names as literals: each name is rebuilt at runtime by
 * decodeXor or decodeTable, which keep their working state in shared static holders and lock
 * around it. Almost every method also rewrites the static guard counters as a side effect, so the
 * counters are shared by all calls on any instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the static fields. Callers obtain classes through resolveClass and
 * behaviour through the invoker map, and each invoker delegates to one private static accessor.
 */
public final class GdtSdkBridge extends BridgeBase {

    // Guard counters: guardEven always stays even and guardOdd odd, so the guarded branches never run.
    private static int guardEven;
    private static int guardOdd = 1;
    /**
     * Chooses the char[] source in decodeTable, but only when useByteSource is false.
     */
    private static boolean useCharSource = true;
    /**
     * Subtracted from every alphabet entry that decodeTable looks up, so each output char is
     * table[position] minus this offset.
     */
    private static int charOffset = 5;
    /**
     * When true, decodeTable reads the byte source and adds the shift. That branch is tested first
     * and returns, so the other two branches run only if this flag is cleared.
     */
    private static boolean useByteSource = true;
    /**
     * Lookup table for decodeTable. Each decoded source value plus or minus the shift must be a
     * valid index into it.
     */
    private static char[] alphabet = {};
    /**
     * Used twice by decodeXor: it is handed to XorCipherState.prepare, and it is multiplied by
     * each char's distance from the four-char key before the XOR.
     */
    private static long cipherKey = -9013344524669947906L;

    /**
     * The registration name is passed unchanged to BridgeBase.
     */
    public GdtSdkBridge(String regName) {
        super(regName);
    }

    @Override
    public final String getSdkVersion() {
        // With guardEven even, adding 115 gives an odd sum, so guardOdd stays odd, and parity is
        // computed but never read.
        int next = guardEven + 115;
        guardOdd = next % 128;
        int parity = next % 2;
        // The returned value is whatever the SDK reports as its integration version, with no
        // caching or change.
        String ret = SDKStatus.getIntegrationSDKVersion();
        int after = guardEven + 39;
        guardOdd = after % 128;
        // Worked case: guardEven 0 plus 39 gives 39, which is odd, so the test yields 0 and 0 != 1
        // takes the early return.
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return ret;
        }
        int length = ((Object[]) null).length;
        return ret;
    }

    @Override
    final Class resolveClass(String cls) {
        int next = guardOdd + 117;
        guardEven = next % 128;
        // The starting value 2 matters: case 814717722 never assigns index, so a match there keeps
        // 2 and resolves to ADActivity.
        int index = 2;
        int parity = next % 2;
        int hashCode = cls.hashCode();
        switch (hashCode) {
            case -1950656211:
                if (cls.equals(decodeXor("",
                        ViewConfiguration.getWindowTouchSlop() >> 8).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1537668511:
                // The test is inverted twice. A match makes the inner value 0, 0 != 1 is true, and
                // index 13 (UnifiedInterstitialAD) is chosen.
                if ((!cls.equals(decodeTable(127 - KeyEvent.keyCodeFromString(""), null, null,
                        "").intern()) ? 1 : 0) != 1) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783:
                if (cls.equals(decodeXor("",
                        -1 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1125491209:
                if (cls.equals(decodeTable(127 - ExpandableListView.getPackedPositionType(0L), null, null,
                        "").intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case -1040623465: {
                if (cls.equals(decodeXor("",
                        TextUtils.indexOf("", '0', 0) + 1).intern())) {
                    int step = guardEven + 123;
                    guardOdd = step % 128;
                    int stepParity = step % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case -839956733:
                // A match gives 1, 1 != 0 holds, and index 18 (UnifiedBannerView) is chosen. A
                // mismatch falls through to -1.
                if ((!cls.equals(decodeTable(127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, null,
                        "").intern()) ? 0 : 1) != 0) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -570955421: {
                // A match gives 73, the != 73 test fails, and control goes on to the parity step.
                // Only a mismatch sets -1.
                if ((cls.equals(decodeXor("",
                        Color.green(0)).intern()) ? 73 : 38) != 73) {
                    index = -1;
                    break;
                }
                int step = guardOdd + 65;
                guardEven = step % 128;
                // guardOdd odd plus 65 is even, so step % 2 == 0 gives 1 and the ternary picks 16
                // (RewardVideoADListener), not 44. No index 44 exists below, so that value would
                // resolve to null.
                index = (step % 2 == 0 ? 1 : 0) != 1 ? 44 : 16;
                break;
            }
            case -427681737: {
                float minVolume = AudioTrack.getMinVolume();
                if (cls.equals(decodeTable(127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, null,
                        "").intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            }
            case -358530385:
                if (cls.equals(decodeXor("",
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -311779863:
                if (cls.equals(decodeXor("",
                        ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -301299368: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (cls.equals(decodeXor("",
                        1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    int step = guardOdd + 37;
                    guardEven = step % 128;
                    // guardOdd odd plus 37 is even, so step % 2 != 0 is false and 73 is chosen.
                    // Since 73 != 56, index becomes 22 (RewardVideoAD.ADListenerAdapter).
                    index = (step % 2 != 0 ? 56 : 73) != 56 ? 22 : 71;
                    break;
                }
                index = -1;
                break;
            }
            case -287046183:
                if (cls.equals(decodeTable((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null,
                        "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -207731435: {
                if (cls.equals(decodeTable(Color.rgb(0, 0, 0) + 16777343, null, null,
                        "").intern())) {
                    int step = guardOdd + 83;
                    guardEven = step % 128;
                    // guardOdd odd plus 83 is even, so the test yields 1 and index 8
                    // (PortraitADActivity) is used rather than 17 (LoadAdParams).
                    if ((step % 2 != 0 ? 0 : 1) != 0) {
                        index = 8;
                        break;
                    }
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 2003474:
                // A mismatch gives 1, which is != 0, so index -1 is set. Only a match reaches
                // index 23 (ACTD).
                if ((cls.equals(decodeXor("", View.MeasureSpec.getSize(0))
                        .intern()) ? 0 : 1) != 0) {
                    index = -1;
                    break;
                }
                index = 23;
                break;
            case 167349330: {
                if (cls.equals(decodeXor("",
                        TextUtils.getOffsetAfter("", 0)).intern())) {
                    int step = guardEven + 81;
                    guardOdd = step % 128;
                    int stepParity = step % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 555831221:
                // A match gives 98, which fails != 98, so control skips to index 19
                // (UnifiedBannerADListener).
                if ((cls.equals(decodeXor("",
                        View.resolveSizeAndState(0, 0, 0)).intern()) ? 98 : 1) != 98) {
                    index = -1;
                    break;
                }
                index = 19;
                break;
            case 796884557:
                // A match gives 6, which is != 89, so index 7 (PortraitADActivity) is set. A
                // mismatch gives 89, which leads to -1.
                if ((cls.equals(decodeXor("",
                        TextUtils.getOffsetBefore("", 0)).intern()) ? 6 : 89) != 89) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722: {
                if (cls.equals(decodeXor("",
                        TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int step = guardEven + 45;
                    guardOdd = step % 128;
                    int stepParity = step % 2;
                    break;
                }
                index = -1;
                break;
            }
            case 937653587: {
                if (cls.equals(decodeTable(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null,
                        "").intern())) {
                    int step = guardEven + 25;
                    guardOdd = step % 128;
                    int stepParity = step % 2;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            }
            case 1265986405: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (cls.equals(decodeXor("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 1305853839:
                if (cls.equals(decodeXor("",
                        View.combineMeasuredStates(0, 0)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1336889139:
                if (cls.equals(decodeXor("",
                        ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                if (cls.equals(decodeTable(KeyEvent.keyCodeFromString("") + 127, null, null,
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984:
                if (cls.equals(decodeTable(127 - (android.os.Process.myPid() >> 22), null, null,
                        "").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1958130193:
                if ((cls.equals(decodeXor("",
                        ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 83 : 26) != 83) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            case 2111488863:
                if (cls.equals(decodeXor("",
                        ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several indexes share a target: 1 and 2 both give ADActivity, 7 and 8 give
        // PortraitADActivity, and so on. Changing the first switch only needs the index to land in
        // the right pair.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Invoker> createInvokers() {
        Map<String, BridgeBase.Invoker> result = new HashMap();
        result.put(decodeXor("",
                -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, CallArguments callArguments) {
                return GdtSdkBridge.getAdManager();
            }
        });
        result.put(decodeTable(KeyEvent.keyCodeFromString("") + 127, null, null,
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, CallArguments callArguments) {
                // The first argument must be the SDK's APPStatus, which is the class resolveClass
                // returns for index 21.
                return GdtSdkBridge.getAppId((APPStatus) list.get(0));
            }
        });
        result.put(decodeTable(Color.green(0) + 127, null, null,
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, CallArguments callArguments) {
                return GdtSdkBridge.getExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        result.put(decodeTable(TextUtils.indexOf("", "", 0, 0) + 127, null, null,
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, CallArguments callArguments) {
                return GdtSdkBridge.getRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        // The CPU-time sign only feeds the seed expression for the key below. It is read once,
        // before that put.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        result.put(decodeXor("",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, CallArguments callArguments) {
                return GdtSdkBridge.getExts((RewardVideoAD) list.get(0));
            }
        });
        result.put(decodeTable(127 - TextUtils.indexOf("", "", 0), null, null,
                "").intern(), new BridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, CallArguments callArguments) {
                return GdtSdkBridge.getExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        int next = guardEven + 1;
        guardOdd = next % 128;
        // guardEven even plus 1 is odd, so the test yields 0, 0 != 1 holds, and the map is
        // returned here.
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        ((GdtSdkBridge) null).superHashCode();
        return result;
    }

    /**
     * Fetches the SDK's ad manager through GDTAdSdk.getGDTAdManger. Both branches make that same
     * call.
     */
    private static IGDTAdManager getAdManager() {
        int next = guardOdd + 81;
        guardEven = next % 128;
        IGDTAdManager result;
        // guardOdd odd plus 81 is even, so 36 is picked, 36 != 36 is false, and the else branch
        // runs.
        if ((next % 2 != 0 ? 77 : 36) != 36) {
            result = GDTAdSdk.getGDTAdManger();
            int quotient = 62 / 0;
        } else {
            result = GDTAdSdk.getGDTAdManger();
        }
        return result;
    }

    /**
     * Returns the app id that the APPStatus object reports. A null status throws
     * NullPointerException.
     */
    private static String getAppId(APPStatus status) {
        int next = guardEven + 75;
        guardOdd = next % 128;
        // guardEven odd plus 75... guardEven even plus 75 is odd, so marker is 97 and the
        // following check does nothing.
        int marker = next % 2 == 0 ? 93 : 97;
        String result = status.getAPPID();
        if (marker == 93) {
            ((GdtSdkBridge) null).superHashCode();
        }
        int after = guardOdd + 41;
        guardEven = after % 128;
        // guardOdd odd plus 41 is even, which selects 40, so the test fails and the last return is
        // used.
        if ((after % 2 != 0 ? 78 : 40) != 40) {
            int quotient = 82 / 0;
            return result;
        }
        return result;
    }

    /**
     * Passes through the extra-info map of any LiteAbstractAD subclass, keeping its
     * String-to-Object shape.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int next = guardOdd + 75;
        guardEven = next % 128;
        int parity = next % 2;
        Map<String, Object> result = liteAbstractAD.getExtraInfo();
        int after = guardOdd + 21;
        guardEven = after % 128;
        // guardOdd odd plus 21 is even, so the test yields 0, 0 != 1 holds, and the result is
        // returned here.
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    /**
     * The only accessor that returns a primitive. The invoker boxes it to Integer when it hands it
     * back through Object.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int next = guardOdd + 45;
        guardEven = next % 128;
        int parity = next % 2;
        int result = rewardVideoAD.getRewardAdType();
        int after = guardOdd + 25;
        guardEven = after % 128;
        int afterParity = after % 2;
        return result;
    }

    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int next = guardEven + 95;
        guardOdd = next % 128;
        // guardEven even plus 95 is odd, so marker is 16 and the following check is skipped.
        int marker = next % 2 == 0 ? 42 : 16;
        Map<String, String> result = rewardVideoAD.getExts();
        if (marker != 16) {
            int length = ((Object[]) null).length;
        }
        int after = guardOdd + 47;
        guardEven = after % 128;
        // guardOdd odd plus 47 is even, which picks 68, and 68 != 28 returns the map.
        if ((after % 2 != 0 ? 28 : 68) != 28) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    /**
     * Returns the interstitial ad's ext map as a raw Map, so the invoker gets no type information
     * about its entries.
     */
    private static Map getExt(UnifiedInterstitialAD interstialADInfo) {
        int next = guardOdd + 111;
        guardEven = next % 128;
        // guardOdd odd plus 111 is even, so marker is 0 and the check after the call is skipped.
        int marker = next % 2 != 0 ? 1 : 0;
        Map result = interstialADInfo.getExt();
        if (marker == 1) {
            int quotient = 29 / 0;
        }
        int after = guardEven + 53;
        guardOdd = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Decodes a string by reading the source backwards and mapping each value through the alphabet table.
    private static String decodeTable(int shift, int[] codes, String chars, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String decoded;
            // TableCipherState.index and length are static and used as loop variables, so every
            // decode holds this lock. Without it, two threads would corrupt each other's position.
            synchronized (TableCipherState.lock) {
                char[] table = GdtSdkBridge.alphabet;
                int offset = charOffset;
                if (useByteSource) {
                    char[] out = new char[TableCipherState.length = byteData.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Bytes are signed, so a negative byte plus the shift gives a smaller
                        // index. The shift has to bring every byte value into the table's range.
                        out[TableCipherState.index] = (char) (table[byteData[TableCipherState.length - 1 - TableCipherState.index] + shift] - offset);
                        TableCipherState.index++;
                    }
                    return new String(out);
                }
                if (useCharSource) {
                    char[] out = new char[TableCipherState.length = charData.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        out[TableCipherState.index] = (char) (table[charData[TableCipherState.length - 1 - TableCipherState.index] - shift] - offset);
                        TableCipherState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    out[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1 - TableCipherState.index] - shift] - offset);
                    TableCipherState.index++;
                }
                decoded = new String(out);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Wrapping through sneakyThrow lets a checked exception leave without a throws clause.
            // The throw keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string whose first four chars form the XOR key for the rest.
    private static String decodeXor(String data, int seed) {
        char[] chars = data != null ? data.toCharArray() : null;
        String decoded;
        synchronized (XorCipherState.lock) {
            char[] buffer = XorCipherState.prepare(cipherKey, chars, seed);
            // Starts after the four key chars, which are read but never rewritten. For each later
            // char, key char index % 4 is reused in turn.
            XorCipherState.index = 4;
            while (XorCipherState.index < buffer.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                // Worked positions: index 4 uses buffer[0] and offset 0, so the cipherKey term is
                // zero. Index 5 uses buffer[1] and 1 * cipherKey. The long result is cut to its
                // low 16 bits by the char cast.
                buffer[XorCipherState.index] = (char) (int) (buffer[XorCipherState.index] ^ buffer[XorCipherState.index % 4] ^ XorCipherState.offset * cipherKey);
                XorCipherState.index++;
            }
            // Drops the four key chars, so a buffer of length n gives a string of n - 4 chars.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        return decoded;
    }

    /**
     * Because generics are erased, the cast to T is not checked at runtime and any Throwable is
     * rethrown as itself. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode directly through super, so any hashCode override in this class
     * would be bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
