/*
 * Maps a few class names, checked against decoded string constants, to Fyber SDK classes, reports
 * the Fyber release version and offers an empty handler map. getActivityClass narrows a name by
 * its hash code, confirms it with equals against a decoded constant, and then turns the chosen
 * case number into a class. The methods advance the static counters modulo 128, and decode does
 * its work while holding SharedCounters.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends BridgeBase {
    /**
     * callCounter and sequenceIndex are static counters that the methods advance from each other
     * modulo 128, so they stay within 0 to 127.
     */
    private static int callCounter = 1;
    private static boolean useFallback = true;
    private static int sequenceIndex;
    /**
     * useDirectDecode and useFallback choose which input decode reads; as initialized, the byte
     * branch is taken.
     */
    private static boolean useDirectDecode = true;
    /**
     * decodeShift is subtracted from every char that decode looks up in charTable.
     */
    private static int decodeShift = 7;
    private static char[] charTable = {};

    public FyberAdapter(String str) {
        super(str);
    }

    @Override
    final Class getActivityClass(String str) throws UnsupportedEncodingException {
        int i = callCounter + 9;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // i3 holds the matched case; -1 means no match and leads to a null result.
        int i3 = -1;
        // The hash code only narrows the candidates: each case still compares with equals, so a
        // different string with the same hash falls through with i3 still -1.
        int hashCode = str.hashCode();
        int i4 = 0;
        switch (hashCode) {
            case -2030618966:
                // lastIndexOf on the empty string finds nothing and returns -1, so the index
                // passed to decode is 127; indexOf on the empty string in the third case also
                // returns -1.
                if (str.equals(decode(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern())) {
                    int i5 = callCounter + 109;
                    sequenceIndex = i5 % 128;
                    int i6 = i5 % 2;
                    i3 = 2;
                }
                break;
            case 68348604:
                if ((str.equals(decode((android.os.Process.myTid() >> 22) + 127, null, null, "").intern()) ? 0 : 1) != 1) {
                    int i5 = sequenceIndex + 95;
                    callCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        i3 = 1;
                        break;
                    }
                    i3 = 0;
                }
                break;
            case 76098108:
                if ((!str.equals(decode(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern()) ? 1 : i4) != 1) {
                    i3 = 3;
                }
                break;
            case 701989717:
                if (str.equals(decode((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, null, "").intern())) {
                    int i5 = sequenceIndex + 3;
                    callCounter = i5 % 128;
                    int i6 = i5 % 2;
                    i3 = 1;
                }
                break;
            default:
                break;
        }
        // Case 0 gives Fyber, cases 1 and 2 give OfferWallActivity, case 3 gives Offer, and
        // anything else, including -1, gives null.
        if (i3 != 0) {
            if (i3 != 1 && i3 != 2) {
                if (i3 != 3) {
                    return null;
                }
                return Offer.class;
            }
            return OfferWallActivity.class;
        }
        return Fyber.class;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getMessageHandlers() {
        // A new, empty map is built on each call, so this adapter registers no message handlers.
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        int i = callCounter + 117;
        sequenceIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i2 = 50 / 0;
                return map;
            } catch (Throwable th) {
                throw th;
            }
        }
        return map;
    }

    @Override
    public final String getVersion() {
        int i = callCounter + 13;
        sequenceIndex = i % 128;
        String str;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            // Both branches take the value of Fyber.RELEASE_VERSION_STRING.
            str = Fyber.RELEASE_VERSION_STRING;
            try {
                int i2 = 24 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = Fyber.RELEASE_VERSION_STRING;
        }
        return str;
    }

    // Deobfuscates a string by indexing the char table in reverse order.
    private static String decode(int i, int[] iArr, String str, String str2) throws UnsupportedEncodingException {
        // The byte input is read only when useDirectDecode is true; str and iArr feed the other
        // two branches.
        byte[] bArr = (byte[]) (str2 != null ? str2.getBytes("") : str2);
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // The loop counters are static fields of SharedCounters, so the whole decoding pass runs
        // while holding its lock.
        synchronized (SharedCounters.lock) {
            char[] cArr = charTable;
            int i2 = decodeShift;
            if (useDirectDecode) {
                SharedCounters.totalCount = bArr.length;
                char[] cArr2 = new char[SharedCounters.totalCount];
                SharedCounters.pendingCount = 0;
                while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                    // The output is built from the input read backwards. With bytes {a, b},
                    // position 0 comes from b and position 1 from a, each mapped to charTable[byte
                    // + i] - decodeShift.
                    cArr2[SharedCounters.pendingCount] = (char) (cArr[bArr[(SharedCounters.totalCount - 1) - SharedCounters.pendingCount] + i] - i2);
                    SharedCounters.pendingCount++;
                }
                String str3 = new String(cArr2);
                return str3;
            } else if (useFallback) {
                SharedCounters.totalCount = charArray.length;
                char[] cArr3 = new char[SharedCounters.totalCount];
                SharedCounters.pendingCount = 0;
                while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                    // This branch and the int branch also read the input backwards, but they
                    // subtract i from each input value before indexing charTable.
                    cArr3[SharedCounters.pendingCount] = (char) (cArr[charArray[(SharedCounters.totalCount - 1) - SharedCounters.pendingCount] - i] - i2);
                    SharedCounters.pendingCount++;
                }
                String str4 = new String(cArr3);
                return str4;
            } else {
                SharedCounters.totalCount = iArr.length;
                char[] cArr4 = new char[SharedCounters.totalCount];
                SharedCounters.pendingCount = 0;
                while (SharedCounters.pendingCount < SharedCounters.totalCount) {
                    cArr4[SharedCounters.pendingCount] = (char) (cArr[iArr[(SharedCounters.totalCount - 1) - SharedCounters.pendingCount] - i] - i2);
                    SharedCounters.pendingCount++;
                }
                String str5 = new String(cArr4);
                return str5;
            }
        }
    }
}
