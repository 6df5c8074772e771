/*
 * Resolves names to classes from the IronSource mediation SDK, its controller activities and the
 * Amazon ad view, and exposes a few named handlers that forward to IronSource impression and
 * placement calls. Both lookups compare against names built at run time by the two private
 * decoders, whose arguments mix fixed integers with Android platform calls made on zero or empty
 * input. findClass filters by String hash, confirms with equals, and maps each match to an index
 * that a second switch turns into a Class. getCallbacks builds a map of handlers that cast their
 * first list element and call the static access methods, which delegate to private helpers. Most
 * methods advance the shared static counters flowCounter and flowIndex modulo 128 without locking,
 * while the decoders serialize on their own locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Overrides three BridgeBase hooks: class lookup by name, the SDK version string, and the handler
 * map.
 */
public final class ImpressionBridge extends BridgeBase {
    /**
     * Fallback table for decodeTableString, read only when byteTable is null; its entries are
     * treated as shorts and truncated after the delta is added.
     */
    private static short[] shortTable;
    /**
     * Paired with flowIndex: each step adds a constant to one counter, stores the sum modulo 128
     * in the other, and looks at the sum's parity. Both are plain statics with no lock, so
     * concurrent callers can interleave these updates.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * Added to every table position in decodeTableString; the array index used is the sum of this
     * value and the caller's tableIndex, not either one alone.
     */
    private static int tableOffset = -1177455983;
    /**
     * Mixed into every character by decodeXorString alongside the per-position product of index
     * and key.
     */
    private static long xorKey = 5957059905658601174L;
    /**
     * Added to decodeTableString's length seed, and added again to a length read from the table
     * when the seed makes the first sum -1.
     */
    private static int lengthBias = 35;
    /**
     * Added to decodeTableString's firstChar to form the first output character; int overflow
     * wraps and the char cast keeps the low 16 bits.
     */
    private static int charBias = -1570756485;
    /**
     * Primary table for decodeTableString; when non-null it supplies both the stored length and
     * the character deltas instead of shortTable.
     */
    private static byte[] byteTable = {};

    /**
     * Static entry for the all-data handler in getCallbacks; returns getAllData's JSONObject
     * unchanged.
     */
    static JSONObject accessAllData(ImpressionData data) {
        // flowCounter + 63 modulo 128 becomes flowIndex; with flowCounter at its starting value 1
        // that gives 64.
        int next = flowCounter + 63;
        flowIndex = next % 128;
        int trap = next % 2 != 0 ? 1 : 0;
        JSONObject object = getAllData(data);
        if (trap != 0) {
            try {
                ((ImpressionBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // The pair then moves back: flowIndex + 125 modulo 128 becomes flowCounter, so 64 gives
        // 189 % 128 = 61.
        int after = flowIndex + 125;
        flowCounter = after % 128;
        int parity = after % 2;
        return object;
    }

    /**
     * Forwards to removeListener for the remove handler; the method has no result, so that handler
     * reports null.
     */
    static void accessRemoveListener(ImpressionDataListener listener) {
        int next = flowCounter + 91;
        flowIndex = next % 128;
        int trap = next % 2 != 0 ? 0 : 1;
        removeListener(listener);
        if (trap == 0) {
            try {
                int quotient = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Yields null for a null placement, since getPlacementName checks before dereferencing;
     * otherwise the placement's own name.
     */
    static String accessPlacementName(Placement placement) {
        int next = flowCounter + 107;
        flowIndex = next % 128;
        int trap = next % 2 != 0 ? 1 : 0;
        String placementName = getPlacementName(placement);
        if (trap != 0) {
            try {
                int quotient = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementName;
    }

    /**
     * Forwards to addListener, which registers with IronSource; nothing here filters a listener
     * already added.
     */
    static void accessAddListener(ImpressionDataListener listener) {
        int next = flowCounter + 69;
        flowIndex = next % 128;
        int trap = next % 2 != 0 ? 41 : 25;
        addListener(listener);
        if (trap == 41) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Unlike the other access methods, this one steps flowIndex into flowCounter before delegating
     * to getBannerPlacementName.
     */
    static String accessBannerPlacementName(IronSourceBannerLayout layout) {
        int next = flowIndex + 105;
        flowCounter = next % 128;
        int trap = next % 2 == 0 ? 1 : 0;
        String placementName = getBannerPlacementName(layout);
        if (trap == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementName;
    }

    /**
     * Passes the name to BridgeBase unchanged; this class adds no instance fields, so every
     * instance shares the static counters and tables.
     */
    public ImpressionBridge(String name) {
        super(name);
    }

    @Override
    public final Class findClass(String name) {
        // The hash only narrows the candidate: each case still confirms with equals, so a
        // different string with the same hash gets index -1 and a null result. A null name throws
        // NullPointerException here.
        int hashCode = name.hashCode();
        // 10 is the result for a hash case that matches without assigning an index: the
        // -1323215337 branch breaks on a match and leaves 10, which the second switch maps to
        // ISBannerSize.
        int index = 10;
        int oddFlag = 1;
        switch (hashCode) {
            case -1879025222:
                {
                    // AudioTrack.getMaxVolume() is positive, so the sign term used in the length
                    // and offset arguments is 1.
                    float maxVolume = AudioTrack.getMaxVolume();
                    int lengthArg = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 37;
                    // keyCodeFromString("") finds no key and returns 0, so the character seed is
                    // the bare constant; Color.alpha(0) is also 0, giving a mask of -94.
                    int charArg = KeyEvent.keyCodeFromString("") + 1570756553;
                    byte maskArg = (byte) (-94 - Color.alpha(0));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if ((name.equals(decodeTableString(lengthArg, charArg, maskArg,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1177456216,
                            (short) (android.os.Process.myPid() >> 22)).intern()) ? 1 : 0) != 1) {
                        index = -1;
                        break;
                    }
                    index = 19;
                    break;
                }
            case -1704786309:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeXorString("",
                            12511 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1678289205:
                {
                    int lengthArg = -37 - (byte) KeyEvent.getModifierMetaStateMask();
                    int charArg = 1570756584 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    byte maskArg = (byte) (KeyEvent.keyCodeFromString("") - 18);
                    int offsetArg = 1177456001 - View.MeasureSpec.getSize(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decodeTableString(lengthArg, charArg, maskArg, offsetArg,
                            (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                            .intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1627944928:
                if (name.equals(decodeXorString("",
                        3511 - (android.os.Process.myPid() >> 22)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -1474736959:
                // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the
                // key here is 9151.
                if (name.equals(decodeXorString("",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 9152).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -1406023077:
                if (name.equals(decodeTableString(-36 - ExpandableListView.getPackedPositionType(0L),
                        1570756584 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (Color.blue(0) - 93),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1177456049,
                        (short) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    int next = flowIndex + 35;
                    flowCounter = next % 128;
                    if (next % 2 == 0) {
                        index = 2;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1323215337:
                // TextUtils.indexOf on an empty string returns -1, so subtracting it makes the key
                // 43661.
                if (name.equals(decodeXorString("",
                        43660 - TextUtils.indexOf("", '0')).intern())) {
                    break;
                }
                index = -1;
                break;
            case -1276273849:
                {
                    int lengthArg = -37 - ImageFormat.getBitsPerPixel(0);
                    int charArg = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1570756558;
                    byte maskArg = (byte) (14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeTableString(lengthArg, charArg, maskArg,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1177456194,
                            (short) (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        int next = flowCounter + 97;
                        flowIndex = next % 128;
                        int parity = next % 2;
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1115843213:
                if ((name.equals(decodeXorString("",
                        TextUtils.indexOf("", "") + 47563).intern()) ? 71 : 33) != 71) {
                    index = -1;
                    break;
                }
                index = 17;
                break;
            case -755171110:
                {
                    int lengthArg = View.MeasureSpec.getMode(0) - 36;
                    int charArg = (ViewConfiguration.getLongPressTimeout() >> 16) + 1570756564;
                    // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so -16777230 minus
                    // it is -14 before the byte cast.
                    byte maskArg = (byte) (-16777230 - Color.rgb(0, 0, 0));
                    int offsetArg = TextUtils.getCapsMode("", 0, 0) + 1177456178;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decodeTableString(lengthArg, charArg, maskArg, offsetArg,
                            (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -643050252:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int lengthArg = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 36;
                    int charArg = 1570756584 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if ((name.equals(decodeTableString(lengthArg, charArg,
                            (byte) (122 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            1177456114 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (short) TextUtils.getOffsetAfter("", 0)).intern()) ? 0 : 1) != 0) {
                        index = -1;
                        break;
                    }
                    index = 7;
                    break;
                }
            case -559540471:
                if (name.equals(decodeXorString("",
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26041).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case -498060603:
                if (name.equals(decodeXorString("",
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 17377).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 30304559:
                // With Color.rgb(0, 0, 0) = -16777216 the first argument is -36, the offset
                // 1177456280 and the delta 0; getTrimmedLength("") and getDefaultSize(0, 0) are 0,
                // leaving the other constants as written.
                if (name.equals(decodeTableString(-16777252 - Color.rgb(0, 0, 0), 1570756561 - TextUtils.getTrimmedLength(""),
                        (byte) (View.getDefaultSize(0, 0) - 24), Color.rgb(0, 0, 0) + 1194233496,
                        (short) (Color.rgb(0, 0, 0) + 16777216)).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 149942051:
                if (name.equals(decodeXorString("",
                        46589 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 334118616:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if ((name.equals(decodeTableString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 37,
                            1570756561 - Drawable.resolveOpacity(0, 0), (byte) (-107 - View.resolveSize(0, 0)),
                            1177456257 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (short) TextUtils.getOffsetBefore("", 0)).intern()) ? 0 : 1) != 0) {
                        index = -1;
                        break;
                    }
                    int next = flowIndex + 19;
                    flowCounter = next % 128;
                    index = next % 2 == 0 ? 76 : 21;
                    break;
                }
            case 663296747:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int lengthArg = -35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    // Adding Color.rgb(0, 0, 0) = -16777216 gives a character seed of 1570756552.
                    int charArg = Color.rgb(0, 0, 0) + 1587533768;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decodeTableString(lengthArg, charArg,
                            (byte) (-126 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            1177455983 - (ViewConfiguration.getEdgeSlop() >> 16), (short) TextUtils.indexOf("", ""))
                            .intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 779287609:
                if (name.equals(decodeXorString("",
                        31319 - Color.argb(0, 0, 0, 0)).intern())) {
                    int next = flowCounter + 47;
                    flowIndex = next % 128;
                    int parity = next % 2;
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1180349927:
                if ((name.equals(decodeXorString("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 29179).intern()) ? 37 : 92) != 92) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 1297340448:
                {
                    if ((name.equals(decodeXorString("",
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12791).intern()) ? 1 : 0) != 1) {
                        index = -1;
                        break;
                    }
                    int next = flowCounter + 67;
                    flowIndex = next % 128;
                    int parity = next % 2;
                    index = 13;
                    break;
                }
            case 1304950957:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeXorString("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 48407).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1432059210:
                if (name.equals(decodeXorString("",
                        Gravity.getAbsoluteGravity(0, 0) + 58727).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 1517126868:
                {
                    int lengthArg = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 36;
                    int charArg = 1570756564 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    byte maskArg = (byte) (ImageFormat.getBitsPerPixel(0) - 75);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeTableString(lengthArg, charArg, maskArg,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1177456099,
                            (short) Color.argb(0, 0, 0, 0)).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1910219460:
                if ((name.equals(decodeTableString(-36 - Color.blue(0), Drawable.resolveOpacity(0, 0) + 1570756551,
                        (byte) (10 - TextUtils.getCapsMode("", 0, 0)),
                        android.os.Process.getGidForName("") + 1177456160, (short) (android.os.Process.myTid() >> 22))
                        .intern()) ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            case 1955530641:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if ((name.equals(decodeXorString("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14590).intern()) ? 45 : 0) != 0) {
                        index = 26;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2019413793:
                // combineMeasuredStates(0, 0) is 0 and axisFromString("") returns -1 for an
                // unknown axis, so the offset is 1177456226.
                if (name.equals(decodeTableString(View.combineMeasuredStates(0, 0) - 36, TextUtils.indexOf("", '0', 0) + 1570756585,
                        (byte) (View.combineMeasuredStates(0, 0) - 126), 1177456225 - MotionEvent.axisFromString(""),
                        (short) Color.argb(0, 0, 0, 0)).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 2019599576:
                if ((name.equals(decodeXorString("",
                        26893 - ExpandableListView.getPackedPositionType(0L)).intern()) ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                index = 22;
                break;
            default:
                index = -1;
                break;
        }
        // Several indexes share a class, for example 2 and 3 both give ControllerActivity; -1 and
        // any index without a case give null.
        switch (index) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                {
                    int next = flowCounter + 45;
                    flowIndex = next % 128;
                    if ((next % 2 == 0 ? 0 : oddFlag) != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return LevelPlayRewardedVideoListener.class;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return LevelPlayRewardedVideoListener.class;
                }
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        // Either parity fetches the version through IronSourceUtils.getSDKVersion() the same way
        // before returning it.
        int next = flowCounter + 11;
        flowIndex = next % 128;
        String sdkVersion;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            sdkVersion = IronSourceUtils.getSDKVersion();
            try {
                ((ImpressionBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkVersion = IronSourceUtils.getSDKVersion();
        }
        return sdkVersion;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getCallbacks() {
        // A new map on each call, so a caller may alter it without affecting later calls; if two
        // decoded keys were equal the later put would replace the earlier handler.
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        ImpressionBridge impressionBridge = this;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Each handler ignores its CallArguments and reads only list.get(0), so an empty list
        // fails with IndexOutOfBoundsException and an element of another type with
        // ClassCastException before any IronSource call.
        map.put(decodeXorString("",
                49460 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallArguments arguments) {
                return ImpressionBridge.accessPlacementName((Placement) list.get(0));
            }
        });
        // MeasureSpec.getMode(0) and Color.blue(0) are 0, so these two arguments reduce to -36 and
        // 1570756588.
        int lengthArg = -36 - View.MeasureSpec.getMode(0);
        int charArg = Color.blue(0) + 1570756588;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeTableString(lengthArg, charArg,
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 97),
                TextUtils.getTrimmedLength("") + 1177456316,
                (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallArguments arguments) {
                return ImpressionBridge.accessBannerPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeTableString(-35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                1570756588 - ExpandableListView.getPackedPositionGroup(0L),
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14),
                (ViewConfiguration.getScrollBarSize() >> 8) + 1177456344, (short) (ImageFormat.getBitsPerPixel(0) + 1))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallArguments arguments) {
                return ImpressionBridge.accessAllData((ImpressionData) list.get(0));
            }
        });
        map.put(decodeXorString("",
                31138 - TextUtils.indexOf("", '0', 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallArguments arguments) {
                // Registration has no result, so the bridge caller always receives null from this
                // handler.
                ImpressionBridge.accessAddListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        map.put(decodeTableString(-36 - TextUtils.indexOf("", ""), 1570756599 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (byte) (108 - KeyEvent.normalizeMetaState(0)), View.MeasureSpec.getMode(0) + 1177456365,
                (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallArguments arguments) {
                ImpressionBridge.accessRemoveListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        int next = flowCounter + 71;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 91 : 46) != 91) {
            return map;
        }
        try {
            ((ImpressionBridge) null).baseHashCode();
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A null placement gives null; otherwise placement.getPlacementName() is returned as is, which
     * may itself be null.
     */
    private static String getPlacementName(Placement placement) {
        int next = flowIndex + 69;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 11 : 14) != 14) {
            int present;
            try {
                int length = ((Object[]) null).length;
                present = placement != null ? 61 : 47;
            } catch (Throwable e) {
                throw e;
            }
            if (present != 61) {
                return null;
            }
        } else if ((placement != null ? 0 : 1) != 0) {
            return null;
        }
        // Reached only with a non-null placement, since both branches above return null first.
        String placementName = placement.getPlacementName();
        // The counters move again after the read, so one call updates flowCounter twice.
        int after = flowIndex + 39;
        flowCounter = after % 128;
        int parity = after % 2;
        return placementName;
    }

    /**
     * Reads the placement name straight from the banner layout and returns it unchanged.
     */
    private static String getBannerPlacementName(IronSourceBannerLayout ironSourceBannerLayout) {
        int next = flowIndex + 103;
        flowCounter = next % 128;
        int trap = next % 2 == 0 ? 92 : 93;
        String placementName = ironSourceBannerLayout.getPlacementName();
        if (trap == 92) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementName;
    }

    /**
     * Returns the ImpressionData's JSON view as given by ImpressionData, without changing it here.
     */
    private static JSONObject getAllData(ImpressionData impressionData) {
        int next = flowIndex + 117;
        flowCounter = next % 128;
        int trap = next % 2 == 0 ? 0 : 1;
        JSONObject allData = impressionData.getAllData();
        if (trap != 1) {
            try {
                int quotient = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowIndex + 65;
        flowCounter = after % 128;
        int parity = after % 2;
        return allData;
    }

    /**
     * Registers through IronSource's static API, so the registration is global rather than tied to
     * this bridge instance.
     */
    private static void addListener(ImpressionDataListener impressionDataListener) {
        int next = flowCounter + 59;
        flowIndex = next % 128;
        int parity = next % 2;
        IronSource.addImpressionDataListener(impressionDataListener);
        int after = flowIndex + 55;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Unregisters through IronSource's static API; the argument should be the same object earlier
     * passed to addListener.
     */
    private static void removeListener(ImpressionDataListener impressionDataListener) {
        int next = flowIndex + 41;
        flowCounter = next % 128;
        int trap = next % 2 == 0 ? 1 : 0;
        IronSource.removeImpressionDataListener(impressionDataListener);
        if (trap != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Each character is XORed with its index times the key and with the class-wide long key.
    private static String decodeXorString(String encoded, int key) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The key and loop index live in CipherState's static fields, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (CipherState.lock) {
            CipherState.keyValue = key;
            char[] result = new char[chars.length];
            CipherState.charIndex = 0;
            while (CipherState.charIndex < chars.length) {
                // Multiplication binds tighter than XOR, and the expression is computed in long
                // because xorKey is long; the casts to int and then char keep the low 16 bits. At
                // index 2 with key 5 the middle term is 10.
                result[CipherState.charIndex] = (char) (int) (chars[CipherState.charIndex] ^ CipherState.charIndex * CipherState.keyValue ^ xorKey);
                CipherState.charIndex++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Builds a string from delta-encoded entries read backwards from the byte or short table.
    private static String decodeTableString(int lengthSeed, int firstChar, byte mask, int tableIndex, short delta) {
        String decoded;
        // The StringBuilder is local, but the cursor and character state are ScratchState statics,
        // so the lock serializes decodes.
        synchronized (ScratchState.lock) {
            StringBuilder builder = new StringBuilder();
            // With lengthSeed -30 and lengthBias 35, count is 5 and five characters are built; a
            // seed of -36 gives -1 and switches to reading the length from the table.
            int count = lengthSeed + lengthBias;
            int base = 0;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // The stored length gets lengthBias added and is cast to the table's element type, so
            // a byte entry can wrap negative and yield an empty result.
            if (fromTable != 0) {
                if (byteTable != null) {
                    count = (byte) (byteTable[tableOffset + tableIndex] + lengthBias);
                } else {
                    count = (short) (shortTable[tableOffset + tableIndex] + lengthBias);
                }
            }
            // Counts of zero or below skip the loop entirely and return an empty string.
            if (count > 0) {
                // The cursor starts at the last delta and walks down. With tableOffset +
                // tableIndex = 10 and count 3 it starts at 11 and reads 11 then 10; with a table
                // length it starts at 12 and reads 12 then 11, skipping the length entry at 10.
                ScratchState.position = tableIndex + count - 2 + tableOffset + (fromTable != 0 ? 1 : base);
                ScratchState.flagByte = mask;
                // The first character comes from the arguments rather than the table, so each
                // string uses count - 1 table entries.
                ScratchState.delimiterChar = (char) (firstChar + charBias);
                builder.append(ScratchState.delimiterChar);
                ScratchState.separatorChar = ScratchState.delimiterChar;
                ScratchState.frameCount = 1;
                while (ScratchState.frameCount < count) {
                    if (byteTable != null) {
                        byte raw = byteTable[ScratchState.position--];
                        // Each entry is a delta: add the caller's delta, truncate to byte, XOR
                        // with the mask, and add the result to the previous character. Because the
                        // XOR result is a signed byte, characters can step down as well as up.
                        ScratchState.delimiterChar = (char) (ScratchState.separatorChar + ((byte) (raw + delta) ^ ScratchState.flagByte));
                    } else {
                        short raw = shortTable[ScratchState.position--];
                        // Same step for the short table, with truncation to short instead of byte.
                        ScratchState.delimiterChar = (char) (ScratchState.separatorChar + ((short) (raw + delta) ^ ScratchState.flagByte));
                    }
                    builder.append(ScratchState.delimiterChar);
                    ScratchState.separatorChar = ScratchState.delimiterChar;
                    ScratchState.frameCount++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    /**
     * Invokes BridgeBase's hashCode implementation directly, bypassing dynamic dispatch on this
     * class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
