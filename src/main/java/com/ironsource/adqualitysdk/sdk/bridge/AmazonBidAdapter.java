/*
 * Connects a shared bridge layer to the Amazon ad SDKs, both the DTB classes and the APS classes.
 * The bridge uses three things from here. resolveClass turns a name into an SDK Class.
 * createHandlerMap returns a table from names to small handlers, and each handler reads one field
 * from a DTBAdResponse, DTBAdSize or ApsAd. Two wrappers, TrackingExecutor and TrackingMap, pass
 * each task or stored fetch manager to reportCall before doing the real work. Every name, and the
 * version pattern, is built at run time by decode from a static character table. Most static
 * methods also advance two shared mod-128 counters, without any locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Subclass of BridgeBase that supplies version parsing, name-to-class lookup and the handler
 * table; the constructor string goes straight to BridgeBase unchanged.
 */
public final class AmazonBidAdapter extends BridgeBase {
    /**
     * flowState starts at 1 and flowCounter at 0; each write stores a non-negative sum modulo 128,
     * so both stay in 0..127. Example: a first call to callGetDTBAds sets flowState to 0 + 109 =
     * 109, then flowCounter to (109 + 95) % 128 = 76.
     */
    private static int flowState = 1;
    /**
     * Shared with flowState by every static wrapper and getter, and by resolveClass and
     * createHandlerMap; concurrent callers update both counters with no lock.
     */
    private static int flowCounter;
    /**
     * Filled once by the static initializer with 1191 chars; decode reads a slice of it starting
     * at its offset argument, so each string's offset plus length must stay within 1191.
     */
    private static char[] encodedChars;
    /**
     * 64-bit multiplier for decode: the char at position k is XORed with k times this key, and the
     * char cast keeps only the low 16 bits of that product.
     */
    private static long xorKey;

    static {
        // Reinterprets a byte array as big-endian 16-bit chars through asCharBuffer and copies
        // exactly 1191 of them; a shorter buffer makes get throw, and the catch hands that on
        // unchecked.
        try {
            char[] chars = new char[1191];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1191);
            // The table is published only after the full copy succeeds, so decode never sees a
            // partly filled array from this initializer.
            encodedChars = chars;
            // Must be set before the first decode call; class initialization sets it here, ahead
            // of any static method.
            xorKey = -8374523145379340013L;
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException, so writing throw in front of it lets
            // the compiler accept that the block ends while the original Throwable propagates and
            // fails class initialization.
            throw rethrow(thrown);
        }
    }

    /**
     * Static entry used by the handler map: advances the counters, forwards to getDTBAds and
     * returns its list of ad sizes unchanged as a raw List.
     */
    static List callGetDTBAds(DTBAdResponse response) {
        int i = flowCounter + 109;
        flowState = i % 128;
        int i1 = i % 2;
        // A null response fails inside getDTBAds with a NullPointerException, because that method
        // calls getDTBAds on it directly.
        List<DTBAdSize> list = getDTBAds(response);
        int i2 = flowState + 95;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Forwards an ApsAd to getAdLoader; the result type is ApsAdRequest because ApsAd.getAdLoader
     * is returned as that type, not as a DTBAdLoader.
     */
    static ApsAdRequest callGetAdLoader(ApsAd ad) {
        int i = flowCounter + 51;
        flowState = i % 128;
        int i1 = i % 2;
        // The counters move once before and once after this call; the request object itself is not
        // touched.
        ApsAdRequest request = getAdLoader(ad);
        int i2 = flowState + 19;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return request;
    }

    /**
     * Returns the response's default video-ads request parameters as a raw Map, taken from
     * getCustomParams.
     */
    static Map callGetCustomParams(DTBAdResponse response) {
        int i = flowCounter + 81;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 57 : 97;
        // The map is passed through as the SDK returned it; this method neither copies it nor
        // checks it for null.
        Map<String, String> map = getCustomParams(response);
        if (i1 != 97) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowState + 5;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i3 = 29 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Handler target that returns the DTBAdView held by an ApsAd, read through getAdView.
     */
    static DTBAdView callGetAdView(ApsAd ad) {
        int i = flowCounter + 65;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        DTBAdView view = getAdView(ad);
        if (i1 == 1) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowCounter + 83;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return view;
        }
        try {
            int i3 = 23 / 0;
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the slot id from an ApsAd; callGetSlotUUID is a separate method with different
     * capitalisation that takes a DTBAdSize, and the handler map wires each to its own key.
     */
    static String callGetSlotUuid(ApsAd ad) {
        int i = flowState + 49;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 9 : 71;
        String s = getSlotUuid(ad);
        if (i1 == 9) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowCounter + 73;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Returns the impression URL string of a DTB response exactly as getImpressionUrl hands it
     * back.
     */
    static String callGetImpressionUrl(DTBAdResponse response) {
        int i = flowCounter + 107;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        String s = getImpressionUrl(response);
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowCounter + 79;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Needs both the response and one of its sizes, because price points are looked up per size;
     * the handler takes them as list elements 0 and 1 in that order.
     */
    static String callGetPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = flowCounter + 83;
        flowState = i % 128;
        int i1 = i % 2;
        // The size does not have to come from this response's getDTBAds list; the method passes
        // both arguments through as given.
        String s = getPricePoints(response, size);
        int i2 = flowState + 77;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Reads the slot UUID that a DTBAdSize carries; takes no response, so it works on any size
     * object the caller holds.
     */
    static String callGetSlotUUID(DTBAdSize size) {
        int i = flowState + 49;
        flowCounter = i % 128;
        int i1 = i % 2;
        String s = getSlotUUID(size);
        int i2 = flowCounter + 31;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Takes no arguments and reads the app key from the global AdRegistration state through
     * getAppKey.
     */
    static String callGetAppKey() {
        int i = flowCounter + 75;
        flowState = i % 128;
        int i1 = i % 2;
        String s = getAppKey();
        int i2 = flowCounter + 37;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return s;
        }
        try {
            int i3 = 26 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Singular price point of an ApsAd; callGetPricePoints is the plural form for a DTB response
     * and size pair.
     */
    static String callGetPricePoint(ApsAd ad) {
        int i = flowState + 45;
        flowCounter = i % 128;
        int i1 = i % 2;
        String s = getPricePoint(ad);
        int i2 = flowState + 51;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 8 : 91) != 91) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Exposes the response's rendering data as a raw HashMap of string keys to objects, fetched by
     * getRenderingMap.
     */
    static HashMap callGetRenderingMap(DTBAdResponse response) {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i1 = i % 2;
        // i2 is a constant 1 that the later ternary uses as its true value.
        int i2 = 1;
        int i3 = i1 != 0 ? 1 : 0;
        HashMap<String, Object> map = getRenderingMap(response);
        if (i3 == 1) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = flowCounter + 71;
        flowState = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : i2) != 0) {
            try {
                int i5 = 85 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Returns the publisher settings JSONObject attached to a DTBAdSize, unchanged.
     */
    static JSONObject callGetPubSettings(DTBAdSize size) {
        int i = flowCounter + 115;
        flowState = i % 128;
        int i1 = i % 2;
        JSONObject object = getPubSettings(size);
        int i2 = flowState + 59;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 70 : 0) != 70) {
            return object;
        }
        try {
            ((AmazonBidAdapter) null).superHashCode();
            return object;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the AdType enum value the SDK reports for a size; the handler passes it back as an
     * Object.
     */
    static AdType callGetDTBAdType(DTBAdSize size) {
        int i = flowCounter + 105;
        flowState = i % 128;
        int i1 = i % 2;
        AdType type = getDTBAdType(size);
        int i2 = flowCounter + 29;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return type;
        }
        try {
            ((AmazonBidAdapter) null).superHashCode();
            return type;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static bridge to the instance method createExecutor; the adapter is an explicit argument so
     * the anonymous handlers can call it with their captured self.
     */
    static AmazonBidAdapter.TrackingExecutor callCreateExecutor(AmazonBidAdapter adapter, ThreadPoolExecutor executor,
            ResultCallback callback) {
        int i = flowState + 71;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        // Each call builds a new TrackingExecutor, so callers that invoke this twice get two
        // separate pools.
        AmazonBidAdapter.TrackingExecutor trackingExecutor = adapter.createExecutor(executor, callback);
        if (i1 != 1) {
            try {
                int i2 = 3 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowCounter + 71;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return trackingExecutor;
    }

    /**
     * Static bridge to wrapFetchManagers; the raw HashMap argument is expected to map strings to
     * DTBFetchManager values, because TrackingMap casts them on later puts.
     */
    static TrackingMap callWrapFetchManagers(AmazonBidAdapter adapter, HashMap map, ResultCallback callback) {
        int i = flowCounter + 71;
        flowState = i % 128;
        int i1 = i % 2;
        // Constant 1 used as the true value of the ternary that follows.
        int i2 = 1;
        int i3 = i1 == 0 ? 0 : 1;
        TrackingMap trackingMap = adapter.wrapFetchManagers(map, callback);
        if (i3 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = flowCounter + 19;
        flowState = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : i2) != 0) {
            return trackingMap;
        }
        try {
            int i5 = 92 / 0;
            return trackingMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the bid information string an ApsAd carries, read through getBidInfo.
     */
    static String callGetBidInfo(ApsAd ad) {
        int i = flowState + 91;
        flowCounter = i % 128;
        int i1 = i % 2;
        String s = getBidInfo(ad);
        int i2 = flowCounter + 45;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return s;
        }
        try {
            int i3 = 2 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the bid id of a DTB response as given by getBidId.
     */
    static String callGetBidId(DTBAdResponse response) {
        int i = flowCounter + 39;
        flowState = i % 128;
        int i1 = i % 2;
        String s = getBidId(response);
        int i2 = flowCounter + 99;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 6 : 39) != 6) {
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Returns the ApsAdFormat of an ApsAd; the counter steps before and after do not depend on the
     * ad.
     */
    static ApsAdFormat callGetApsAdFormat(ApsAd ad) {
        int i = flowCounter + 125;
        flowState = i % 128;
        int i1 = i % 2;
        ApsAdFormat format = getApsAdFormat(ad);
        int i2 = flowState + 15;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return format;
    }

    /**
     * Both branches obtain the factory the same way from getFetchFactory, so the result does not
     * depend on the counter parity.
     */
    static DTBFetchFactory callGetFetchFactory() {
        int i = flowCounter + 51;
        flowState = i % 128;
        DTBFetchFactory factory;
        if ((i % 2 == 0 ? 64 : 99) != 64) {
            factory = getFetchFactory();
        } else {
            factory = getFetchFactory();
            try {
                int i1 = 5 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = flowCounter + 71;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 92 : 62) != 62) {
            try {
                int length = ((Object[]) null).length;
                return factory;
            } catch (Throwable e) {
                throw e;
            }
        }
        return factory;
    }

    /**
     * Returns the creative id string of a DTB response through getCrid.
     */
    static String callGetCrid(DTBAdResponse response) {
        int i = flowCounter + 25;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 30 : 23;
        String s = getCrid(response);
        if (i1 == 30) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowState + 121;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return s;
        }
        try {
            int i3 = 83 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The primitive result is boxed to Boolean when the handler returns it as Object.
     */
    static boolean callIsInterstitialAd(DTBAdSize size) {
        int i = flowState + 95;
        flowCounter = i % 128;
        int i1 = i % 2;
        boolean z = isInterstitialAd(size);
        int i2 = flowState + 9;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    /**
     * Returns the response's rendering Bundle; unlike most wrappers it updates only flowCounter
     * before the call and has no second counter step.
     */
    static Bundle callGetRenderingBundle(DTBAdResponse response) {
        int i = flowState + 99;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 95 : 45;
        Bundle bundle = getRenderingBundle(response);
        if (i1 != 45) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bundle;
    }

    /**
     * Returns the ApsAdRequest an ApsAd was built from, read through getApsAdRequest.
     */
    static ApsAdRequest callGetApsAdRequest(ApsAd ad) {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i1 = i % 2;
        ApsAdRequest request = getApsAdRequest(ad);
        int i2 = flowState + 1;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 88 : 98) != 98) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
                return request;
            } catch (Throwable e) {
                throw e;
            }
        }
        return request;
    }

    /**
     * The string is handed unchanged to BridgeBase, which this class relies on for reportCall and
     * for invoking the methods below.
     */
    public AmazonBidAdapter(String s) {
        super(s);
    }

    /**
     * Extracts a version from the SDK version string with a decoded regular expression; returns
     * null when the whole string does not match.
     */
    @Override
    public final String parseVersion() {
        int i = flowState + 35;
        flowCounter = i % 128;
        int i1 = i % 2;
        // Reads through getLibraryVersion, so both methods see the same AdRegistration value.
        String s = getLibraryVersion();
        // The pattern text is decoded, interned and compiled again on each call; nothing is cached
        // between calls.
        Matcher matcher = Pattern.compile(decode(ImageFormat.getBitsPerPixel(0) + 14,
                ViewConfiguration.getJumpTapTimeout() >> 16,
                (char) (22978 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern()).matcher(s);
        // matches() needs the entire version string to fit the pattern, so a version with extra
        // text returns null even if part of it would match.
        if ((matcher.matches() ? 25 : 27) != 25) {
            return null;
        }
        int i2 = flowState + 47;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            // The value returned is one capture group of the successful match.
            return matcher.group(1);
        }
        return matcher.group(0);
    }

    @Override
    public final String getLibraryVersion() {
        int i = flowState + 57;
        flowCounter = i % 128;
        int i1 = i % 2;
        String version = AdRegistration.getVersion();
        int i2 = flowState + 107;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return version;
    }

    /**
     * Maps a name to an SDK or wrapper Class in two stages: the hash code picks a candidate,
     * equals against a decoded name confirms it, and the chosen index picks the class in the
     * second switch.
     */
    @Override
    final Class resolveClass(String s) {
        // Different names can share a hash code, so no case trusts the hash alone; each one also
        // compares the full string.
        int hashCode = s.hashCode();
        // i and i1 are default indices that survive only through particular exits. Labelled break
        // l1 keeps i as it is, break l2 copies i1 into i, and a plain break from the switch sets
        // i1 to -1 and then copies it into i.
        int i = 17;
        int i1 = 23;
        // i2 is a constant 0 that serves as the false value in several ternaries below.
        int i2 = 0;
        l1: {
            l2: {
                switch (hashCode) {
                    case -2137858584:
                        {
                            // i1 is set to -1 before the comparison, so this case's mismatch path,
                            // which uses break l2, also ends with index -1.
                            i1 = -1;
                            int i3 = TextUtils.getOffsetAfter("", 0) + 11;
                            int i4 = 204 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (s.equals(decode(i3, i4,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 52549)).intern())) {
                                // A confirmed name gives index 8, which the second switch maps to
                                // DTBAdLoader.
                                i = 8;
                                break l1;
                            }
                            break l2;
                        }
                    case -2133119933:
                        {
                            i1 = -1;
                            int i3 = Color.argb(0, 0, 0, 0) + 15;
                            int i4 = TextUtils.getOffsetAfter("", 0) + 673;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            if (s.equals(decode(i3, i4,
                                    (char) (38160
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .intern())) {
                                int i5 = flowState + 25;
                                flowCounter = i5 % 128;
                                int i6 = i5 % 2;
                                i = 34;
                                break l1;
                            }
                            break l2;
                        }
                    case -1987686071:
                        {
                            int i3 = TextUtils.lastIndexOf("", '0') + 14;
                            float length = PointF.length(0.0F, 0.0F);
                            int i4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 482;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i5 = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                            i1 = -1;
                            if (s.equals(decode(i3, i4, (char) (-1 - i5)).intern())) {
                                int i6 = flowState + 97;
                                flowCounter = i6 % 128;
                                int i7 = i6 % 2;
                                i = 24;
                                break l1;
                            }
                            break l2;
                        }
                    case -1885106463:
                        // The check is inverted: the ternary yields 1 only when the strings
                        // differ, so the != 1 test succeeds on a match and sets index 1, which
                        // maps to DTBActivity.
                        if ((!s.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 11,
                                26 - MotionEvent.axisFromString(""), (char) (-1 - ImageFormat.getBitsPerPixel(0)))
                                .intern()) ? 1 : i2) != 1) {
                            i = 1;
                            break l1;
                        }
                        break;
                    case -1879113962:
                        // Here the ternary yields 1 on a match, so != 1 means no match and exits
                        // through a plain break to index -1; a match sets index 13, the DTBAdSize
                        // class.
                        if ((s.equals(decode(Color.rgb(0, 0, 0) + 16777225, 279 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()) ? 1 : i2) != 1) {
                            break;
                        }
                        i = 13;
                        break l1;
                    case -1879025222:
                        {
                            int i3 = TextUtils.getCapsMode("", 0, 0) + 9;
                            int i4 = 240 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            if (s.equals(decode(i3, i4,
                                    (char) (37631
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .intern())) {
                                i = 11;
                                break l1;
                            }
                            break;
                        }
                    case -1554728876:
                        {
                            int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 45;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            if (s.equals(decode(i3, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 93,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                                i = 4;
                                break l1;
                            }
                            break;
                        }
                    case -1464660218:
                        {
                            int i3 = ExpandableListView.getPackedPositionChild(0L) + 30;
                            int i4 = 394 - TextUtils.indexOf("", "");
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (s.equals(decode(i3, i4,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    - 1)).intern())) {
                                int i5 = flowCounter + 27;
                                flowState = i5 % 128;
                                int i6 = i5 % 2;
                                i = 20;
                                break l1;
                            }
                            break;
                        }
                    case -1358954558:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            if (s.equals(decode(15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    311 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 4508)).intern())) {
                                int i3 = flowCounter + 93;
                                flowState = i3 % 128;
                                i = i3 % 2 == 0 ? 49 : 15;
                                break l1;
                            }
                            break;
                        }
                    case -1293925587:
                        {
                            int i3 = 23 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            if (s.equals(decode(i3, 72 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (12364 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
                                // Indices 3 and 4 both lead to DTBInterstitialActivity, so this
                                // name and the one in the next case resolve to the same class.
                                i = 3;
                                break l1;
                            }
                            break;
                        }
                    case -1291566264:
                        if (s.equals(decode(View.resolveSize(0, 0) + 12,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 741,
                                (char) (Drawable.resolveOpacity(0, 0) + 19397)).intern())) {
                            int i3 = flowCounter + 113;
                            flowState = i3 % 128;
                            i = (i3 % 2 == 0 ? 61 : 28) != 28 ? 100 : 39;
                            break l1;
                        }
                        break;
                    case -1092884085:
                        if (s.equals(decode(35 - TextUtils.getOffsetBefore("", 0),
                                152 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            int i3 = flowCounter + 59;
                            flowState = i3 % 128;
                            int i4 = i3 % 2;
                            i = 6;
                            break l1;
                        }
                        break;
                    case -1090060454:
                        if (s.equals(decode(12 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                TextUtils.indexOf("", '0', 0, 0) + 216, (char) (ViewConfiguration.getTouchSlop() >> 8))
                                .intern())) {
                            i = 9;
                            break l1;
                        }
                        break;
                    case -832298225:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (s.equals(decode(17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    494 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                                int i3 = flowCounter + 99;
                                flowState = i3 % 128;
                                i = i3 % 2 == 0 ? 52 : 25;
                                break l1;
                            }
                            break;
                        }
                    case -791598050:
                        {
                            float length = PointF.length(0.0F, 0.0F);
                            if (s.equals(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 721,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 64624)).intern())) {
                                i = 37;
                                break l1;
                            }
                            break;
                        }
                    case -723985259:
                        if (s.equals(decode(KeyEvent.keyCodeFromString("") + 11,
                                341 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (android.os.Process.myPid() >> 22)).intern())) {
                            // A match leaves i at its starting value of 17 through break l1, which
                            // the second switch maps to DTBRenderer.
                            break l1;
                        }
                        break;
                    case -696695160:
                        if ((s.equals(decode(33 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 38,
                                (char) (TextUtils.indexOf("", "", 0) + 21541)).intern()) ? 1 : 0) != 0) {
                            // Index 2 shares a branch with index 1, so this name also resolves to
                            // DTBActivity.
                            i = 2;
                            break l1;
                        }
                        break;
                    case -694845532:
                        if ((s.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 13,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 139,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 52322)).intern()) ? 1 : 0) != 0) {
                            i = 5;
                            break l1;
                        }
                        break;
                    case -466918522:
                        {
                            int i3 = TextUtils.indexOf("", "", 0) + 23;
                            int i4 = (ViewConfiguration.getEdgeSlop() >> 16) + 371;
                            float length = PointF.length(0.0F, 0.0F);
                            if (s.equals(decode(i3, i4, (char) (15900 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                    .intern())) {
                                i = 19;
                                break l1;
                            }
                            break;
                        }
                    case -341719851:
                        {
                            int i3 = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int i4 = TextUtils.indexOf("", '0', 0) + 353;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            if (s.equals(decode(i3, i4,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 38352))
                                    .intern())) {
                                i = 18;
                                break l1;
                            }
                            break;
                        }
                    case -300800492:
                        if (s.equals(decode(17 - View.combineMeasuredStates(0, 0), 511 - Color.alpha(0),
                                (char) (TextUtils.indexOf("", '0') + 1)).intern())) {
                            i = 26;
                            break l1;
                        }
                        break;
                    case -197992833:
                        {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i3 = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int i4 = 528 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            if (s.equals(decode(i3, i4, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                    .intern())) {
                                i = 27;
                                break l1;
                            }
                            break;
                        }
                    case -27446238:
                        if (s.equals(decode(Color.red(0) + 21, View.resolveSizeAndState(0, 0, 0) + 436,
                                (char) (21625 - Color.green(0))).intern())) {
                            int i3 = flowState + 71;
                            flowCounter = i3 % 128;
                            int i4 = i3 % 2;
                            i = 22;
                            break l1;
                        }
                        break;
                    case 66052:
                        {
                            int i3 = 3 - View.MeasureSpec.getMode(0);
                            int i4 = 665 - Color.red(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // The ternary yields 78 on a match and 16 otherwise; only 78 passes
                            // the != 16 test and sets index 32, the Aps class.
                            if ((s.equals(decode(i3, i4,
                                    (char) (5522 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .intern()) ? 78 : 16) != 16) {
                                i = 32;
                                break l1;
                            }
                            break;
                        }
                    case 63478087:
                        if (s.equals(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5,
                                TextUtils.lastIndexOf("", '0', 0) + 669, (char) (Color.rgb(0, 0, 0) + 16781375))
                                .intern())) {
                            i = 33;
                            break l1;
                        }
                        break;
                    case 355568411:
                        if ((s.equals(decode(13 - Color.green(0), ExpandableListView.getPackedPositionType(0L) + 688,
                                (char) View.getDefaultSize(0, 0)).intern()) ? 12 : 15) != 12) {
                            break;
                        }
                        i = 35;
                        break l1;
                    case 568188517:
                        {
                            int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                            int i4 = View.getDefaultSize(0, 0) + 326;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Another inverted test: a match makes the ternary 0, which is not 1,
                            // so index 16 (DTBFetchManager) is chosen.
                            if ((!s.equals(decode(i3, i4,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).intern()) ? 1
                                    : i2) != 1) {
                                i = 16;
                                break l1;
                            }
                            break;
                        }
                    case 620798166:
                        if (s.equals(decode(MotionEvent.axisFromString("") + 14, TextUtils.indexOf("", "", 0) + 227,
                                (char) (41172 - KeyEvent.getDeadChar(0, 0))).intern())) {
                            i = 10;
                            int i3 = flowCounter + 121;
                            flowState = i3 % 128;
                            int i4 = i3 % 2;
                            break l1;
                        }
                        break;
                    case 788901082:
                        if (s.equals(decode(13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 423,
                                (char) (65318 - Color.green(0))).intern())) {
                            i = 21;
                            break l1;
                        }
                        break;
                    case 1036908700:
                        if (s.equals(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 14, 13 - Color.alpha(0),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 8517)).intern())) {
                            i = 0;
                            break l1;
                        }
                        break;
                    case 1251356764:
                        if (s.equals(decode(41 - Color.red(0), 615 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22789)).intern())) {
                            int i3 = flowCounter + 31;
                            flowState = i3 % 128;
                            i = i3 % 2 == 0 ? 108 : 30;
                            break l1;
                        }
                        break;
                    case 1306698049:
                        if ((s.equals(decode(TextUtils.getCapsMode("", 0, 0) + 17,
                                187 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) TextUtils.indexOf("", "", 0, 0)).intern()) ? 50 : 4) != 50) {
                            break;
                        }
                        i = 7;
                        break l1;
                    case 1328085269:
                        {
                            int i3 = Color.rgb(0, 0, 0) + 16777241;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            if (s.equals(decode(i3, 458 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (34354 - TextUtils.indexOf("", "", 0))).intern())) {
                                // A match jumps out through break l2, so i takes i1's starting
                                // value 23 and resolves to DTBAdInterstitialListener; a mismatch
                                // uses plain break and yields -1.
                                break l2;
                            }
                            break;
                        }
                    case 1340383521:
                        if (s.equals(decode(9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                732 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (31740 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
                            i = 38;
                            break l1;
                        }
                        break;
                    case 1340427404:
                        if (s.equals(decode(9 - TextUtils.getOffsetAfter("", 0), 656 - Color.green(0),
                                (char) ExpandableListView.getPackedPositionType(0L)).intern())) {
                            i = 31;
                            break l1;
                        }
                        break;
                    case 1600627740:
                        if (s.equals(decode(20 - (ViewConfiguration.getTouchSlop() >> 8), 701 - View.resolveSize(0, 0),
                                (char) KeyEvent.normalizeMetaState(0)).intern())) {
                            i = 36;
                            break l1;
                        }
                        break;
                    case 1648408950:
                        if (s.equals(decode(13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (ViewConfiguration.getTapTimeout() >> 16) + 602,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            i = 29;
                            break l1;
                        }
                        break;
                    case 1713728997:
                        {
                            int i3 = 51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            if (s.equals(decode(i3,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 550,
                                    (char) View.resolveSizeAndState(0, 0, 0)).intern())) {
                                i = 28;
                                break l1;
                            }
                            break;
                        }
                    case 2019413793:
                        {
                            int i3 = 31 - Color.green(0);
                            int i4 = 249 - Color.blue(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The ternary is 0 on a match, so the != 0 test sends mismatches out
                            // and lets a match set index 12, the second name for DTBAdView.
                            if ((s.equals(decode(i3, i4,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())
                                    ? 0 : 1) != 0) {
                                break;
                            }
                            i = 12;
                            break l1;
                        }
                    case 2144664800:
                        if (s.equals(decode(TextUtils.indexOf("", '0', 0) + 23, Color.rgb(0, 0, 0) + 16777505,
                                (char) TextUtils.indexOf("", "", 0)).intern())) {
                            i = 14;
                            break l1;
                        }
                        break;
                    // Any hash with no case here, and any null result from the tests above, ends
                    // with index -1 and a null class.
                    default:
                        break;
                }
                // Reached by a plain break or the default case; forcing i1 to -1 makes the next
                // line store -1.
                i1 = -1;
            }
            // Reached by break l2 as well as by falling through, so i1 here is either -1 or, for
            // the one case that skips the reset, 23.
            i = i1;
        }
        // Turns the chosen index into a Class; paired labels give two accepted names for one
        // class, and any index without a label, including -1, returns null.
        switch (i) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // The two wrapper types are listed too, so the bridge can refer to the objects
                // made by wrapFetchManagers and createExecutor by name.
                return TrackingMap.class;
            case 26:
                return AmazonBidAdapter.TrackingExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            default:
                // A null return tells the caller the name is unknown; no exception is raised for a
                // bad name.
                return null;
        }
    }

    /**
     * Builds a new name-to-handler table on each call; each key is decoded and interned, and each
     * handler reads its inputs by position from the argument list.
     */
    @Override
    final Map<String, BridgeBase.Handler2> createHandlerMap() {
        // A fresh HashMap per call, so callers may change the returned table without affecting
        // later calls; if two keys decoded equal, the later put would replace the earlier handler.
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        // Anonymous classes below capture this local, so the handlers that need an instance pass
        // the adapter explicitly to the static bridges.
        AmazonBidAdapter self = this;
        map.put(decode(9 - View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 753,
                (char) (21475 - View.combineMeasuredStates(0, 0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Reads neither the list nor the callback, so an empty list is fine here.
                return AmazonBidAdapter.callGetAppKey();
            }
        });
        int i = AndroidCharacter.getMirror('0') - 25;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decode(i, 763 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (56394 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Also ignores its arguments and returns the fetch factory from getFetchFactory.
                return AmazonBidAdapter.callGetFetchFactory();
            }
        });
        int i1 = TextUtils.indexOf("", '0', 0, 0) + 19;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode(i1, 786 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (Color.rgb(0, 0, 0) + 16777216)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // list.get(0) must be a DTBAdResponse: an empty list throws
                // IndexOutOfBoundsException and a different type throws ClassCastException before
                // any SDK call.
                return AmazonBidAdapter.callGetBidId((DTBAdResponse) list.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23;
        int i3 = ExpandableListView.getPackedPositionChild(0L) + 804;
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decode(i2, i3, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Same single DTBAdResponse argument as the bid id handler, returning the creative
                // id.
                return AmazonBidAdapter.callGetCrid((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode(View.MeasureSpec.getMode(0) + 26, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 826,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 28116)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Expects the DTBAdResponse in position 0 and returns its impression URL.
                return AmazonBidAdapter.callGetImpressionUrl((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode(25 - Color.red(0), (byte) KeyEvent.getModifierMetaStateMask() + 853,
                (char) (Drawable.resolveOpacity(0, 0) + 2159)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the response's rendering HashMap as an Object; the caller must cast it
                // back.
                return AmazonBidAdapter.callGetRenderingMap((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode(27 - TextUtils.indexOf("", '0', 0, 0), 877 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (2204 - TextUtils.indexOf("", '0', 0, 0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the rendering Bundle for the DTBAdResponse in position 0.
                return AmazonBidAdapter.callGetRenderingBundle((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode(36 - TextUtils.indexOf("", '0', 0), 905 - TextUtils.getTrimmedLength(""),
                (char) View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the default video-ads custom parameter map for the response in position
                // 0.
                return AmazonBidAdapter.callGetCustomParams((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 16, ImageFormat.getBitsPerPixel(0) + 943,
                (char) Color.green(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the list of DTBAdSize objects the response holds.
                return AmazonBidAdapter.callGetDTBAds((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode(Color.green(0) + 23, 958 - View.combineMeasuredStates(0, 0), (char) View.MeasureSpec.getMode(0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Order matters: element 0 is the response and element 1 the size; a one-element
                // list throws IndexOutOfBoundsException.
                return AmazonBidAdapter.callGetPricePoints((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
            }
        });
        int i4 = TextUtils.getOffsetAfter("", 0) + 17;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decode(i4, 981 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Takes a DTBAdSize, not a response, in position 0.
                return AmazonBidAdapter.callGetSlotUUID((DTBAdSize) list.get(0));
            }
        });
        map.put(decode(Color.argb(0, 0, 0, 0) + 15, TextUtils.indexOf("", "", 0) + 998,
                (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the size's AdType enum value.
                return AmazonBidAdapter.callGetDTBAdType((DTBAdSize) list.get(0));
            }
        });
        map.put(decode(20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                1013 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) KeyEvent.normalizeMetaState(0)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the size's publisher settings JSONObject.
                return AmazonBidAdapter.callGetPubSettings((DTBAdSize) list.get(0));
            }
        });
        map.put(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 22, MotionEvent.axisFromString("") + 1034,
                (char) (23849 - TextUtils.getOffsetAfter("", 0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // The boolean result comes back boxed as a Boolean.
                return AmazonBidAdapter.callIsInterstitialAd((DTBAdSize) list.get(0));
            }
        });
        map.put(decode(30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1054 - TextUtils.indexOf("", '0', 0),
                (char) (65442 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Passes on the same callback this handler received, so the TrackingMap reports
                // every later put to that callback; element 0 must be a HashMap.
                return AmazonBidAdapter.callWrapFetchManagers(self, (HashMap) list.get(0), callback);
            }
        });
        int i5 = 22 - TextUtils.indexOf("", '0');
        int i6 = 1085 - View.combineMeasuredStates(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decode(i5, i6, (char) (11450 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Builds a TrackingExecutor from the ThreadPoolExecutor in position 0 and ties it
                // to this handler's callback.
                return AmazonBidAdapter.callCreateExecutor(self, (ThreadPoolExecutor) list.get(0), callback);
            }
        });
        int i7 = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        int i8 = 1108 - (ViewConfiguration.getTouchSlop() >> 8);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decode(i7, i8, (char) (52058 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Handlers from here on take an ApsAd in position 0 instead of a DTB object.
                return AmazonBidAdapter.callGetApsAdRequest((ApsAd) list.get(0));
            }
        });
        int i9 = 9 - TextUtils.indexOf("", '0');
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        map.put(decode(i9, 1124 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                (char) (33392 - TextUtils.indexOf("", ""))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the ad's bid info string.
                return AmazonBidAdapter.callGetBidInfo((ApsAd) list.get(0));
            }
        });
        int i10 = View.resolveSize(0, 0) + 13;
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        map.put(decode(i10, (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 1132,
                (char) (43934 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the ad's single price point string.
                return AmazonBidAdapter.callGetPricePoint((ApsAd) list.get(0));
            }
        });
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode((packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 11,
                1145 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) (10168 - Color.argb(0, 0, 0, 0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the ad's slot id string through the lower-case callGetSlotUuid form.
                return AmazonBidAdapter.callGetSlotUuid((ApsAd) list.get(0));
            }
        });
        map.put(decode(13 - TextUtils.lastIndexOf("", '0', 0), KeyEvent.keyCodeFromString("") + 1157,
                (char) View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the ad's ApsAdFormat value.
                return AmazonBidAdapter.callGetApsAdFormat((ApsAd) list.get(0));
            }
        });
        map.put(decode(Color.argb(0, 0, 0, 0) + 11, 1170 - TextUtils.indexOf("", '0', 0),
                (char) (45387 - Color.argb(0, 0, 0, 0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns what the ad reports as its loader, typed as ApsAdRequest.
                return AmazonBidAdapter.callGetAdLoader((ApsAd) list.get(0));
            }
        });
        map.put(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 9,
                1182 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2349)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> list, ResultCallback callback) {
                // Returns the DTBAdView that backs the ApsAd.
                return AmazonBidAdapter.callGetAdView((ApsAd) list.get(0));
            }
        });
        // One last counter step after all handlers are registered; the table is returned with all
        // handlers in place.
        int i11 = flowCounter + 103;
        flowState = i11 % 128;
        if ((i11 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i12 = 0 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Reads the app key from the global AdRegistration state; takes no arguments, so the result
     * depends only on SDK state at call time.
     */
    private static String getAppKey() {
        int i = flowState + 93;
        flowCounter = i % 128;
        int i1 = i % 2;
        String appKey = AdRegistration.getAppKey();
        int i2 = flowCounter + 15;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return appKey;
        }
        try {
            int length = ((Object[]) null).length;
            return appKey;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns whatever DTBFetchFactory.getInstance() yields; the counter steps around it do not
     * change the value.
     */
    private static DTBFetchFactory getFetchFactory() {
        int i = flowCounter + 117;
        flowState = i % 128;
        int i1 = i % 2;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int i2 = flowCounter + 25;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    /**
     * Calls getBidId directly on the response, so a null response throws NullPointerException
     * here.
     */
    private static String getBidId(DTBAdResponse response) {
        int i = flowState + 87;
        flowCounter = i % 128;
        int i1 = i % 2;
        String bidId = response.getBidId();
        int i2 = flowCounter + 109;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return bidId;
    }

    /**
     * Same pattern as getBidId: a direct call on the response, result returned unchanged.
     */
    private static String getCrid(DTBAdResponse response) {
        int i = flowState + 1;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 63 : 52;
        String crid = response.getCrid();
        if (i1 != 52) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowCounter + 27;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return crid;
    }

    /**
     * Returns the impression URL as the SDK gives it; a null response throws NullPointerException.
     */
    private static String getImpressionUrl(DTBAdResponse response) {
        int i = flowState + 59;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        String impressionUrl = response.getImpressionUrl();
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowState + 121;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 16 : 48) != 48) {
            try {
                int length = ((Object[]) null).length;
                return impressionUrl;
            } catch (Throwable e) {
                throw e;
            }
        }
        return impressionUrl;
    }

    /**
     * The SDK result is stored in a raw HashMap and returned as HashMap<String, Object> through an
     * unchecked conversion; the entry types are not checked here.
     */
    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int i = flowCounter + 81;
        flowState = i % 128;
        int i1 = i % 2;
        HashMap renderingMap = response.getRenderingMap();
        int i2 = flowState + 63;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return renderingMap;
    }

    /**
     * Returns the response's rendering Bundle as is, without copying it.
     */
    private static Bundle getRenderingBundle(DTBAdResponse response) {
        int i = flowCounter + 81;
        flowState = i % 128;
        int i1 = i % 2;
        Bundle renderingBundle = response.getRenderingBundle();
        int i2 = flowState + 61;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 27 : 60) != 60) {
            try {
                int length = ((Object[]) null).length;
                return renderingBundle;
            } catch (Throwable e) {
                throw e;
            }
        }
        return renderingBundle;
    }

    /**
     * Reads getDefaultVideoAdsRequestCustomParams, so the map holds only the default video request
     * parameters; the raw Map becomes Map<String, String> without a check.
     */
    private static Map<String, String> getCustomParams(DTBAdResponse response) {
        int i = flowState + 11;
        flowCounter = i % 128;
        int i1 = i % 2;
        Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
        int i2 = flowCounter + 29;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return defaultVideoAdsRequestCustomParams;
    }

    /**
     * The raw List from the SDK becomes List<DTBAdSize> without a check; elements of another type
     * would fail only when a caller casts them.
     */
    private static List<DTBAdSize> getDTBAds(DTBAdResponse response) {
        int i = flowState + 125;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 86 : 70;
        List dtbAds = response.getDTBAds();
        if (i1 != 70) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dtbAds;
    }

    /**
     * The size is passed to the response's getPricePoints, so the result depends on both objects.
     */
    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = flowCounter + 23;
        flowState = i % 128;
        int i1 = i % 2;
        String pricePoints = response.getPricePoints(size);
        int i2 = flowCounter + 123;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 97 : 28) != 97) {
            return pricePoints;
        }
        try {
            int length = ((Object[]) null).length;
            return pricePoints;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the slot UUID stored on the size object.
     */
    private static String getSlotUUID(DTBAdSize size) {
        int i = flowState + 113;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        String slotUUID = size.getSlotUUID();
        if (i1 != 0) {
            try {
                int i2 = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return slotUUID;
    }

    /**
     * Returns the size's getDTBAdType value.
     */
    private static AdType getDTBAdType(DTBAdSize size) {
        int i = flowState + 15;
        flowCounter = i % 128;
        int i1 = i % 2;
        AdType dtbAdType = size.getDTBAdType();
        int i2 = flowState + 55;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return dtbAdType;
    }

    /**
     * Returns the size's publisher settings JSONObject.
     */
    private static JSONObject getPubSettings(DTBAdSize size) {
        int i = flowState + 47;
        flowCounter = i % 128;
        int i1 = i % 2;
        JSONObject pubSettings = size.getPubSettings();
        int i2 = flowState + 5;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return pubSettings;
    }

    /**
     * Returns the size's isInterstitialAd flag.
     */
    private static boolean isInterstitialAd(DTBAdSize size) {
        int i = flowState + 53;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 25 : 96;
        boolean interstitialAd = size.isInterstitialAd();
        if (i1 != 96) {
            try {
                int i2 = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return interstitialAd;
    }

    /**
     * Returns the request object from the ApsAd.
     */
    private static ApsAdRequest getApsAdRequest(ApsAd ad) {
        int i = flowState + 17;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        ApsAdRequest apsAdRequest = ad.getApsAdRequest();
        if (i1 == 1) {
            try {
                int i2 = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return apsAdRequest;
    }

    /**
     * Returns the ad's getBidInfo string; a null ad throws NullPointerException.
     */
    private static String getBidInfo(ApsAd ad) {
        int i = flowState + 121;
        flowCounter = i % 128;
        int i1 = i % 2;
        String bidInfo = ad.getBidInfo();
        int i2 = flowState + 23;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 86 : 97) != 97) {
            try {
                ((AmazonBidAdapter) null).superHashCode();
                return bidInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidInfo;
    }

    /**
     * Returns the ad's getPricePoint string unchanged.
     */
    private static String getPricePoint(ApsAd ad) {
        int i = flowCounter + 125;
        flowState = i % 128;
        int i1 = i % 2;
        String pricePoint = ad.getPricePoint();
        int i2 = flowState + 81;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return pricePoint;
    }

    /**
     * Returns the ad's getSlotUuid string unchanged.
     */
    private static String getSlotUuid(ApsAd ad) {
        int i = flowCounter + 27;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        String slotUuid = ad.getSlotUuid();
        if (i1 == 1) {
            try {
                int i2 = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return slotUuid;
    }

    /**
     * Returns the ad's getApsAdFormat value.
     */
    private static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int i = flowCounter + 93;
        flowState = i % 128;
        int i1 = i % 2;
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int i2 = flowCounter + 93;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 19 : 99) != 19) {
            return apsAdFormat;
        }
        try {
            ((AmazonBidAdapter) null).superHashCode();
            return apsAdFormat;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ApsAd.getAdLoader is returned typed as ApsAdRequest, matching callGetAdLoader's signature.
     */
    private static ApsAdRequest getAdLoader(ApsAd ad) {
        int i = flowState + 93;
        flowCounter = i % 128;
        int i1 = i % 2;
        ApsAdRequest adLoader = ad.getAdLoader();
        int i2 = flowState + 69;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i3 = 56 / 0;
                return adLoader;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adLoader;
    }

    /**
     * Returns the ad's DTBAdView unchanged.
     */
    private static DTBAdView getAdView(ApsAd ad) {
        int i = flowCounter + 85;
        flowState = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        DTBAdView adView = ad.getAdView();
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = flowState + 29;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return adView;
    }

    /**
     * Builds a TrackingMap that starts with a copy of the given map's entries; later puts on the
     * wrapper go to the copy, not to the map that was passed in.
     */
    private TrackingMap wrapFetchManagers(HashMap<String, DTBFetchManager> map, ResultCallback callback) {
        // The wrapper is built before the counter update, so it exists even on the other branch
        // below.
        TrackingMap trackingMap = new TrackingMap(map, callback);
        int i = flowState + 73;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return trackingMap;
        }
        try {
            int length = ((Object[]) null).length;
            return trackingMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates a new pool with the source executor's settings; reports go to the given callback
     * through this adapter.
     */
    private AmazonBidAdapter.TrackingExecutor createExecutor(ThreadPoolExecutor executor, ResultCallback callback) {
        AmazonBidAdapter.TrackingExecutor trackingExecutor = new AmazonBidAdapter.TrackingExecutor(executor, callback);
        int i = flowState + 23;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i1 = 31 / 0;
                return trackingExecutor;
            } catch (Throwable e) {
                throw e;
            }
        }
        return trackingExecutor;
    }

    // Decodes a string from the packed character table.
    private static String decode(int i, int i1, char c1) {
        // Builds a string of length i from table slots i1 .. i1+i-1. Char k is table[i1+k] XOR (k
        // * xorKey) XOR c1, cut to 16 bits. For k = 0 the product is zero, so the first char is
        // table[i1] XOR c1; for k = 1 the full xorKey is mixed in.
        String s;
        // The loop index lives in the shared static DecodeState.index, so this lock keeps two
        // threads from moving each other's index partway through a string.
        synchronized (DecodeState.lock) {
            // A negative i throws NegativeArraySizeException; an i1 + i above 1191 throws
            // ArrayIndexOutOfBoundsException inside the loop.
            char[] chars = new char[i];
            // The shared index is reset on each call, so earlier calls leave no state behind.
            DecodeState.index = 0;
            while (DecodeState.index < i) {
                // The long XOR result is narrowed to int and then to char, so only its low 16 bits
                // survive.
                chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + i1]
                        ^ DecodeState.index * xorKey ^ c1);
                DecodeState.index++;
            }
            // The String is built inside the lock, while chars still holds this call's result.
            s = new String(chars);
        }
        return s;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast is unchecked and rethrows the original Throwable,
        // checked exceptions included, without wrapping it.
        throw (T) thrown;
    }

    // Executor that reports each submitted task before running it.
    class TrackingExecutor extends ThreadPoolExecutor implements Provider {
        /**
         * These counters and key parts are separate from the outer class's fields of the same
         * names and are updated only by this class's methods.
         */
        private static int flowState = 1;
        /**
         * keyPart0 to keyPart3 are the four 16-bit key values used by the round function in this
         * class's decode.
         */
        private static char keyPart1 = '\u43a6';
        private static int flowCounter;
        private static char keyPart2 = '\u26ad';
        private static char keyPart3 = '\ud985';
        private static char keyPart0 = '\ubd90';
        /**
         * The enclosing adapter, whose reportCall receives each submitted task.
         */
        private AmazonBidAdapter owner;
        /**
         * Callback passed to every reportCall, so each report reaches whoever asked for this
         * executor.
         */
        private ResultCallback callback;

        /**
         * Provider hook that returns this wrapper, typed as a ThreadPoolExecutor, through
         * asExecutor.
         */
        @Override
        public final Object get() {
            int i = flowCounter + 89;
            flowState = i % 128;
            int i1 = i % 2;
            ThreadPoolExecutor executor = asExecutor();
            int i2 = flowState + 63;
            flowCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((AmazonBidAdapter.TrackingExecutor) null).superHashCode();
                    return executor;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return executor;
        }

        /**
         * Copies core size, maximum size and keep-alive from the source pool, but not its thread
         * factory or rejection handler, so those use ThreadPoolExecutor defaults.
         */
        public TrackingExecutor(ThreadPoolExecutor executor, ResultCallback resultCallback) {
            // Keep-alive is read in milliseconds, so any sub-millisecond part is lost. The queue
            // passed in is the object getQueue returns, so this pool and the source pool take
            // tasks from the same queue.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            // Binds the report target to the instance that created the wrapper.
            owner = AmazonBidAdapter.this;
            callback = resultCallback;
        }

        @Override
        public void execute(Runnable runnable) {
            int i = flowCounter + 9;
            flowState = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                AmazonBidAdapter adapter = this.owner;
                ResultCallback resultCallback = callback;
                String s = decode("",
                        27 >>> TextUtils.indexOf("", '\u0013')).intern();
                Object[] os = new Object[0];
                os[1] = runnable;
                adapter.reportCall(this, resultCallback, s, os);
            } else {
                this.owner.reportCall(this, callback,
                        decode("",
                        24 - TextUtils.indexOf("", '0')).intern(), runnable);
            }
            // Scheduling is left entirely to ThreadPoolExecutor; this override adds only the
            // report in front of it.
            super.execute(runnable);
            int i1 = flowState + 55;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Returns this wrapper itself, so get gives callers the tracking pool rather than the
         * source executor.
         */
        private ThreadPoolExecutor asExecutor() {
            int i = flowState + 27;
            flowCounter = i % 128;
            if ((i % 2 != 0 ? 94 : 48) == 94) {
                try {
                    ((AmazonBidAdapter.TrackingExecutor) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = flowState + 103;
            flowCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                return this;
            }
            try {
                int i2 = 81 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes a string encrypted in two-character blocks.
        private static String decode(String s, int i) {
            // Works on pairs, so the input length must be even; an odd length reads past the end
            // of chars at index + 1.
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            String s1;
            // Shares BlockDecodeState.index between calls, so the lock serialises every use of
            // that index.
            synchronized (BlockDecodeState.lock) {
                char[] decoded = new char[chars.length];
                BlockDecodeState.index = 0;
                char[] block = new char[2];
                while (BlockDecodeState.index < chars.length) {
                    block[0] = chars[BlockDecodeState.index];
                    block[1] = chars[BlockDecodeState.index + 1];
                    // The round sum starts at a fixed value and drops by 40503 per round; it is an
                    // int, while the block halves are chars.
                    int i1 = 58224;
                    // Sixteen rounds per pair; each round updates the second half from the first,
                    // then the first from the updated second.
                    for (int i2 = 0; i2 < 16; i2++) {
                        // Compound subtraction on a char narrows the result to 16 bits after each
                        // step, so wrap-around is part of the arithmetic.
                        block[1] -= block[0] + i1 ^ (block[0] << 4) + keyPart0 ^ (block[0] >>> 5) + keyPart1;
                        block[0] -= block[1] + i1 ^ (block[1] << 4) + keyPart2 ^ (block[1] >>> 5) + keyPart3;
                        // The sum is lowered after both halves are updated, so the two halves use
                        // the same sum in each round.
                        i1 -= 40503;
                    }
                    decoded[BlockDecodeState.index] = block[0];
                    decoded[BlockDecodeState.index + 1] = block[1];
                    BlockDecodeState.index += 2;
                }
                // Keeps only the first i decoded chars; i must not be larger than the input
                // length.
                s1 = new String(decoded, 0, i);
            }
            return s1;
        }

        /**
         * Calls the hashCode of the superclass directly, skipping any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Map that reports each stored fetch manager before storing it.
    class TrackingMap extends HashMap implements Provider {
        /**
         * Own 64-bit key for this class's decode, separate from the outer class's xorKey.
         */
        private static long xorKey = -4916746978550257439L;
        /**
         * Counters local to TrackingMap, updated by its put, get, storeManager and asMap.
         */
        private static int flowCounter;
        private static int flowState = 1;
        /**
         * The adapter whose reportCall is told about each fetch manager stored.
         */
        private AmazonBidAdapter owner;
        private ResultCallback callback;

        /**
         * Every put goes through storeManager, so the key must be a String and the value a
         * DTBFetchManager, or the casts throw ClassCastException. Returns the previous value for
         * that key, or null.
         */
        @Override
        public Object put(Object key, Object value) {
            int i = flowCounter + 35;
            flowState = i % 128;
            int i1 = i % 2 == 0 ? 1 : 0;
            // Both the report and the real store happen inside storeManager; this method only
            // casts and passes the result back.
            DTBFetchManager manager = storeManager((String) key, (DTBFetchManager) value);
            if (i1 == 1) {
                try {
                    int i2 = 55 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = flowCounter + 15;
            flowState = i2 % 128;
            if ((i2 % 2 == 0 ? 98 : 26) != 98) {
                return manager;
            }
            try {
                int i3 = 41 / 0;
                return manager;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Object get() {
            int i = flowCounter + 41;
            flowState = i % 128;
            int i1 = i % 2;
            HashMap<String, DTBFetchManager> map = asMap();
            int i2 = flowState + 123;
            flowCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 59 : 53) != 59) {
                return map;
            }
            try {
                ((TrackingMap) null).superHashCode();
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * HashMap's copy constructor fills this map from the argument, and later changes to either
         * map do not reach the other; owner and callback are assigned only after super returns.
         */
        public TrackingMap(HashMap<String, DTBFetchManager> map, ResultCallback resultCallback) {
            super(map);
            owner = AmazonBidAdapter.this;
            callback = resultCallback;
        }

        /**
         * Reports the key and manager first and stores them second, so the report happens even
         * when the key already exists and its value is being replaced.
         */
        private DTBFetchManager storeManager(String s, DTBFetchManager manager) {
            int i = flowCounter + 1;
            flowState = i % 128;
            int i1 = i % 2;
            owner.reportCall(this, callback,
                    decode("",
                    TextUtils.indexOf("", "") + 1).intern(), s, manager);
            // super.put stores the pair without coming back through the put override, so one put
            // yields one report and no recursion.
            DTBFetchManager previous = (DTBFetchManager) super.put(s, manager);
            int i2 = flowCounter + 121;
            flowState = i2 % 128;
            if ((i2 % 2 != 0 ? 72 : 2) != 72) {
                try {
                    ((TrackingMap) null).superHashCode();
                    return previous;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return previous;
        }

        /**
         * Returns this map itself, typed as a HashMap of strings to fetch managers.
         */
        private HashMap<String, DTBFetchManager> asMap() {
            int i = flowCounter + 89;
            flowState = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i1 = flowCounter + 101;
            flowState = i1 % 128;
            if ((i1 % 2 == 0 ? 42 : 22) != 22) {
                try {
                    int length = ((Object[]) null).length;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        // Decodes a string whose first four characters seed the XOR stream.
        private static String decode(String s, int i) {
            // A null input becomes a null array, and the decode below works only on an actual
            // character array.
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            String s1;
            synchronized (KeyedDecodeState.lock) {
                // Decoding starts from the array that KeyedDecodeState.prepare returns; its first
                // four chars serve as the key for the rest.
                char[] decoded = KeyedDecodeState.prepare(xorKey, chars, i);
                KeyedDecodeState.index = 4;
                while (KeyedDecodeState.index < decoded.length) {
                    // offset is the position counted from the fifth char, so the first payload
                    // char gets no multiplier term and later ones get offset times xorKey.
                    KeyedDecodeState.offset = KeyedDecodeState.index - 4;
                    // Each payload char is XORed with one of the four key chars, chosen by index
                    // modulo 4, and with the offset term; only the low 16 bits are kept.
                    decoded[KeyedDecodeState.index] = (char) (int) (decoded[KeyedDecodeState.index]
                            ^ decoded[KeyedDecodeState.index % 4] ^ KeyedDecodeState.offset * xorKey);
                    KeyedDecodeState.index++;
                }
                // Drops the four key chars and returns only the decoded payload.
                s1 = new String(decoded, 4, decoded.length - 4);
            }
            return s1;
        }

        /**
         * Returns HashMap's content-based hash, computed from the current entries.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns BridgeBase's hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
