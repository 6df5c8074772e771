/*
 * Links the Maio SDK to the bridge. It reports the Maio SDK version, maps decoded class names to
 * Maio activity, instance and listener classes, and offers one message handler that installs a
 * Maio listener. getActivityClass picks a case number by the name's hash code, confirms it with
 * equals against a decoded constant, and then switches on that number to return a class or null.
 * decode rebuilds each constant from a slice of charTable through up to four optional steps,
 * keeping its loop index under TableSliceDecodeState.lock. The handler and access$37400 both call
 * registerListener, which passes the listener to MaioAds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BridgeBase {
    /**
     * callCounter and sequenceIndex are advanced from each other modulo 128 by the methods, which
     * keeps them within 0 to 127.
     */
    private static int callCounter;
    private static int sequenceIndex = 1;
    private static char[] charTable = {};

    /**
     * Static entry that forwards a listener to the private registerListener.
     */
    static void access$37400(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = callCounter + 17;
        sequenceIndex = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        registerListener(maioAdsListenerInterface);
        if (i2 == 0) {
            try {
                int i3 = 98 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public MaioAdapter(String str) {
        super(str);
    }

    @Override
    public final String getVersion() {
        int i = sequenceIndex + 123;
        callCounter = i % 128;
        int i2 = i % 2;
        // The version comes straight from MaioAds.getSdkVersion().
        String sdkVersion = MaioAds.getSdkVersion();
        int i3 = sequenceIndex + 53;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 94 : 93) != 93) {
            try {
                ((MaioAdapter) null).superHashCode();
                return sdkVersion;
            } catch (Throwable th) {
                throw th;
            }
        }
        return sdkVersion;
    }

    @Override
    final Class getActivityClass(String str) {
        int i = callCounter + 83;
        sequenceIndex = i % 128;
        int i2 = i % 2 == 0 ? 39 : 27;
        // i3 stays -1 unless a name matches, and -1 leads to the null default in the second
        // switch.
        int i3 = -1;
        int i4 = 0;
        int hashCode = str.hashCode();
        if (i2 == 39) {
            try {
                ((MaioAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // A hash match alone does not set i3; each case also compares with equals first.
        switch (hashCode) {
            case -1799290762:
                if (str.equals(decode(true, new int[]{}, "").intern())) {
                    int i5 = sequenceIndex + 7;
                    callCounter = i5 % 128;
                    int i6 = i5 % 2;
                    i3 = 0;
                }
                break;
            case -1455130644:
                if ((!str.equals(decode(false, new int[]{}, "").intern()) ? 1 : i4) == 0) {
                    i3 = 2;
                }
                break;
            case -1303622385:
                if (str.equals(decode(true, new int[]{}, "").intern())) {
                    i3 = 7;
                    int i5 = callCounter + 95;
                    sequenceIndex = i5 % 128;
                    if ((i5 % 2 == 0 ? 35 : 30) != 30) {
                        i3 = 7;
                    }
                }
                break;
            case -1069735125:
                if (str.equals(decode(true, new int[]{}, "").intern())) {
                    i3 = 5;
                }
                break;
            case -278703286:
                if (str.equals(decode(true, new int[]{}, "").intern())) {
                    i3 = 6;
                    int i5 = callCounter + 111;
                    sequenceIndex = i5 % 128;
                    int i6 = i5 % 2;
                }
                break;
            case 357386522:
                // A null third argument makes decode skip its bit-unfolding step, which runs only
                // when the byte array is non-null.
                if (str.equals(decode(true, new int[]{}, null).intern())) {
                    int i5 = sequenceIndex + 39;
                    callCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        i3 = 3;
                    } else {
                        i3 = 4;
                    }
                }
                break;
            case 1819361677:
                if (str.equals(decode(true, new int[]{}, "").intern())) {
                    i3 = 1;
                }
                break;
            case 1914325723:
                if (str.equals(decode(false, new int[]{}, "").intern())) {
                    i3 = 4;
                }
                break;
            default:
                break;
        }
        // Several cases share a class: 1 and 2 give AdFullscreenActivity, and 3 and 4 give
        // HtmlBasedAdActivity.
        switch (i3) {
            case 0:
                int i7 = sequenceIndex + 23;
                callCounter = i7 % 128;
                int i8 = i7 % 2;
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMessageHandlers() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        // The single handler expects its list to hold a MaioAdsListenerInterface at index 0; an
        // empty list or another type makes get or the cast throw.
        map.put(decode(true, new int[]{}, "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback resultCallback) {
                MaioAdapter.registerListener((MaioAdsListenerInterface) list.get(0));
                // It returns null and does not touch resultCallback.
                return null;
            }
        });
        int i = callCounter + 29;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        return map;
    }

    private static void registerListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = sequenceIndex + 55;
        callCounter = i % 128;
        int i2 = i % 2;
        // Hands the listener to MaioAds through its static setter.
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int i3 = sequenceIndex + 53;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Deobfuscates a slice of the char table: optional bit unfolding, rotation, reversal and shift.
    private static String decode(boolean z, int[] iArr, String str) {
        try {
            // A non-null str supplies one flag byte per output character for the unfolding step; a
            // null str skips that step.
            byte[] bArr = (byte[]) (str != null ? str.getBytes("") : str);
            String str2;
            synchronized (TableSliceDecodeState.lock) {
                // iArr holds four values: the start offset into charTable, the length, a shift to
                // subtract and a rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = charTable;
                char[] cArr2 = new char[i2];
                // Only the slice from the start offset with the given length is copied, so start
                // plus length must fit inside charTable.
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    TableSliceDecodeState.index = 0;
                    char c = '\0';
                    while (TableSliceDecodeState.index < i2) {
                        if (bArr[TableSliceDecodeState.index] == 1) {
                            // Each char is doubled, its flag bit is added and the previous output
                            // is subtracted. With slice {3, 5} and flags {1, 0}, the outputs are 6
                            // + 1 - 0 = 7 and then 10 - 7 = 3.
                            cArr3[TableSliceDecodeState.index] = (char) ((cArr2[TableSliceDecodeState.index] << 1) + 1 - c);
                        } else {
                            cArr3[TableSliceDecodeState.index] = (char) ((cArr2[TableSliceDecodeState.index] << 1) - c);
                        }
                        // c carries the previous output into the next step, so this loop must run
                        // in index order.
                        c = cArr3[TableSliceDecodeState.index];
                        TableSliceDecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr3, 0, i2);
                    // The first i4 chars move to the end, so abcde with i4 = 2 becomes cdeab.
                    int i5 = i2 - i4;
                    System.arraycopy(cArr3, 0, cArr2, i5, i4);
                    System.arraycopy(cArr3, i4, cArr2, 0, i5);
                }
                // When z is true the array is reversed after the rotation, so the two steps must
                // stay in this order to give the same text.
                if (z) {
                    char[] cArr4 = new char[i2];
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < i2) {
                        cArr4[TableSliceDecodeState.index] = cArr2[(i2 - TableSliceDecodeState.index) - 1];
                        TableSliceDecodeState.index++;
                    }
                    cArr2 = cArr4;
                }
                if (i3 > 0) {
                    TableSliceDecodeState.index = 0;
                    while (TableSliceDecodeState.index < i2) {
                        // The shift read here is iArr[2], the same value as i3.
                        cArr2[TableSliceDecodeState.index] = (char) (cArr2[TableSliceDecodeState.index] - iArr[2]);
                        TableSliceDecodeState.index++;
                    }
                }
                str2 = new String(cArr2);
            }
            return str2;
        } catch (Throwable th) {
            // Any failure, including a checked exception from getBytes, is rethrown unchanged
            // through rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(th), which tells the
        // compiler that the caller ends there.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Calls the hashCode inherited through BridgeBase.
        return super.hashCode();
    }
}
