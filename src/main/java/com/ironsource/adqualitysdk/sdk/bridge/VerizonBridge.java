/*
 * Exposes a fixed set of Verizon ads SDK types and getters to the shared bridge layer under string
 * keys that are decoded at run time from a static character table. The inherited base class drives
 * the lookups: createHandlers builds a map from decoded key to a Handler2 that casts its
 * positional arguments and calls one private helper, findClass resolves a decoded class name to a
 * Verizon class literal, and getVersion reads the SDK version through the registry's invoker.
 * Every key and name passes through decodeText, which depends on the table and key that the static
 * initializer sets up. That initializer must therefore finish before any lookup can work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge proxy of Verizon SDK
 */
public final class VerizonBridge extends BridgeBase {

    /**
     * Table of 1001 encoded characters that decodeText reads from; each decoded string is a run of
     * it chosen by an offset and a length, so every offset plus length used here must stay within
     * 1001.
     */
    private static char[] sEncodedChars;
    /**
     * 64-bit key mixed into every decoded character together with the character's position, so the
     * same table character decodes differently at different positions.
     */
    private static long sKey;

    static {
        // Any failure while building the table is passed to rethrow, so it escapes the initializer
        // as the original throwable rather than being wrapped; class initialization then fails and
        // no handler or lookup here can run.
        try {
            char[] chars = new char[1001];
            // The literal's ISO-8859-1 bytes are viewed as a big-endian char buffer, so each pair
            // of bytes becomes one table character; get copies exactly 1001 characters and throws
            // if the buffer holds fewer.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1001);
            sEncodedChars = chars;
            sKey = -1896660213224575147L;
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw in front of the call only satisfies
            // the compiler's definite-assignment and reachability checks for the static fields.
            throw rethrow(thrown);
        }
    }

    public VerizonBridge(final String sdkName) {
        // The SDK name is kept by the base class; this bridge adds no state of its own beyond the
        // static table.
        super(sdkName);
    }

    @Override
    public final String getVersion() {
        // The version is read by handing the SDK's BuildConfig class and a decoded member name to
        // the registry's invoker, which performs the reflective access; no direct reference to a
        // BuildConfig member is compiled in.
        try {
            // complexToFraction with a zero complex value yields 0.0, so the three-way sign below
            // is 0 and the decoded length is 12 - 0 = 12.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            return BridgeRegistry.getInstance().getInvoker().invoke(BuildConfig.class,
                    decodeText(12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            android.os.Process.getGidForName("") + 1, (char) View.resolveSize(0, 0)).intern());
        } catch (final Throwable ignored) {
            // Any failure, whether from the invoker, a missing member or the decoding, is
            // swallowed and reported as a null version rather than propagated to the caller.
            return null;
        }
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // Builds a fresh map on every call; each key is a decoded, interned string, and a later
        // put with an equal key would replace the earlier handler, since HashMap keeps one value
        // per key.
        final Map<String, Handler2> handlers = new HashMap<String, Handler2>();

        // Key arguments are built from platform calls with fixed inputs: Color.green(0) is 0, so
        // the length is 9, and Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the offset
        // is -16776460 + 16777216 = 756.
        handlers.put(decodeText(9 - Color.green(0), -16776460 - Color.rgb(0, 0, 0),
                (char) View.resolveSizeAndState(0, 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Reads the site id from the SDK's static state, so the argument list and callback
                // are ignored and may be empty.
                return getSiteId();
            }
        });

        handlers.put(decodeText(26 - (ViewConfiguration.getTapTimeout() >> 16), 764 - ImageFormat.getBitsPerPixel(0),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 13758)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Expects an InterstitialAd as the first argument; a wrong type throws
                // ClassCastException and an empty list throws IndexOutOfBoundsException, both of
                // which propagate to whoever invoked the handler.
                return getPlacementId((InterstitialAd) args.get(0));
            }
        });

        handlers.put(decodeText(24 - (ViewConfiguration.getTouchSlop() >> 8), 791 - Color.alpha(0),
                (char) ((android.os.Process.myTid() >> 22) + 56291)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Same argument contract as the placement-id handler above, but returns the ad's
                // AdSession object.
                return getAdSession((InterstitialAd) args.get(0));
            }
        });

        // resolveSizeAndState with all zeros returns 0, so the length is 20; the uptime sign below
        // is 1 on a running device, giving offset 815.
        int inlinePlacementLength = View.resolveSizeAndState(0, 0, 0) + 20;
        long uptimeMillis = SystemClock.uptimeMillis();
        handlers.put(decodeText(inlinePlacementLength, 816 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) (TextUtils.lastIndexOf("", '0', 0) + 63816)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // The cast to InlineAdView picks the inline overload of getPlacementId at compile
                // time; the interstitial handler with the same helper name reaches a different
                // method.
                return getPlacementId((InlineAdView) args.get(0));
            }
        });

        handlers.put(decodeText(18 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 835,
                (char) (AndroidCharacter.getMirror('0') + 27600)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Inline counterpart of the interstitial session handler, reached under its own
                // key.
                return getAdSession((InlineAdView) args.get(0));
            }
        });

        handlers.put(decodeText(KeyEvent.normalizeMetaState(0) + 15, 853 - Color.red(0),
                (char) (22546 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // First step of a chain: a VASPlacement yields its CreativeInfo, which the next
                // two handlers then take as their first argument to read the creative id and
                // demand source.
                return getCreativeInfo((VASPlacement) args.get(0));
            }
        });

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeText(14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                TextUtils.indexOf("", "", 0, 0) + 868, (char) (26124 - KeyEvent.keyCodeFromString(""))).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Expects the CreativeInfo produced by the previous handler; passing a placement
                // here instead fails the cast.
                return getCreativeId((CreativeInfo) args.get(0));
            }
        });

        float pointLength = PointF.length(0.0F, 0.0F);
        handlers.put(decodeText((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 881, (char) View.MeasureSpec.getMode(0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // PointF.length(0, 0) is 0.0, so the sign term is 0 and the decoded length is 15.
                return getDemandSource((CreativeInfo) args.get(0));
            }
        });

        // These three values feed the key below: getMode(0) is 0, so the offset is 896.
        int webAdContentLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
        int webAdContentOffset = 896 - View.MeasureSpec.getMode(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        handlers.put(decodeText(webAdContentLength, webAdContentOffset,
                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 64918)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Web interstitial adapters and VAST interstitial adapters are registered under
                // separate keys because each needs its own cast and getAdContent overload.
                return getAdContent((InterstitialWebAdapter) args.get(0));
            }
        });

        handlers.put(decodeText(Color.blue(0) + 28, 927 - Color.alpha(0),
                (char) (View.MeasureSpec.getMode(0) + 14172)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Color.blue(0) and Color.alpha(0) are both 0, so this key is decoded from 28
                // characters starting at offset 927.
                return getAdContent((InterstitialVASTAdapter) args.get(0));
            }
        });

        handlers.put(decodeText(View.MeasureSpec.getMode(0) + 10, 954 - TextUtils.lastIndexOf("", '0'),
                (char) KeyEvent.getDeadChar(0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Returns the raw content string held by an AdContent, typically one obtained from
                // either adapter handler above.
                return getContent((AdContent) args.get(0));
            }
        });

        int metadataLength = TextUtils.getOffsetBefore("", 0) + 11;
        float metadataComplexToFloat = TypedValue.complexToFloat(0);
        handlers.put(decodeText(metadataLength,
                965 - (metadataComplexToFloat > 0.0F ? 1 : metadataComplexToFloat == 0.0F ? 0 : -1),
                (char) (33805 - TextUtils.indexOf("", "", 0))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // Returns the metadata map the AdContent itself holds; the map is passed on as
                // returned, not copied.
                return getMetadata((AdContent) args.get(0));
            }
        });

        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decodeText(26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (ViewConfiguration.getTouchSlop() >> 8) + 976, (char) (215 - TextUtils.indexOf("", "", 0))).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, ResultCallback callback) {
                // The only handler that changes SDK state: it installs the second argument as the
                // controller's listener, expects exactly a controller then a listener, and returns
                // null because there is no result.
                setControllerListener((VASTController) args.get(0), (VASTController.VASTControllerListener) args.get(1));
                return null;
            }
        });
        // The map is returned to the base class, which owns it from here on.
        return handlers;
    }

    @Override
    final Class findClass(final String name) {
        // Switching on the hash first means only a name whose hash matches pays the cost of
        // decoding; the equals check inside each case then rejects other strings that share that
        // hash.
        switch (name.hashCode()) {
            case -1985702360: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // getModifierMetaStateMask is cast to byte before subtracting, so only its low
                // eight bits affect the offset.
                if (name.equals(decodeText((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14,
                        57 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) ((android.os.Process.myPid() >> 22) + 35562)).intern())) {
                    // WebViewActivity is also returned by a later case, so two distinct decoded
                    // names resolve to the same class; the same holds for several other classes in
                    // this switch.
                    return WebViewActivity.class;
                }
                break;
            }
            case -1886126167: {
                int length = View.resolveSize(0, 0) + 44;
                float minVolume = AudioTrack.getMinVolume();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the offset is 269.
                if (name.equals(decodeText(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 269,
                        (char) (2288 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .intern())) {
                    return InlineAdView.class;
                }
                break;
            }
            case -1770293112: {
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                int offset = Color.red(0) + 500;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeText(length, offset,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                        + 64587)).intern())) {
                    // A matching hash whose equals check fails falls through to break and ends
                    // with the null return at the bottom, like any unmatched name.
                    return VASAds.class;
                }
                break;
            }
            case -1695562663: {
                int length = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 632;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeText(length, offset,
                        (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .intern())) {
                    return VASActivity.VASActivityConfig.class;
                }
                break;
            }
            case -1577933199:
                // Color.rgb(0, 0, 0) is -16777216, so the length here is -16777203 + 16777216 =
                // 13.
                if (name.equals(decodeText(-16777203 - Color.rgb(0, 0, 0),
                        373 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (3520 - TextUtils.indexOf("", '0', 0))).intern())) {
                    return VASAdsWebView.class;
                }
                break;
            case -1275452944: {
                int length = 12 - TextUtils.lastIndexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                // getMaxVolume is 1.0, a positive value, so the sign term is 1 and the offset is
                // 685.
                if (name.equals(decodeText(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 684,
                        (char) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    return WebController.class;
                }
                break;
            }
            case -1247968508:
                if (name.equals(decodeText((ViewConfiguration.getScrollDefaultDelay() >> 16) + 45,
                        212 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return MRAIDExpandedActivity.class;
                }
                break;
            case -1093658057: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // A group packed position for group 0 encodes as a nonzero long in the platform's
                // packing scheme, so the sign feeds a length of 12 rather than 11.
                if (name.equals(decodeText((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11,
                        Color.red(0) + 12, (char) Color.red(0)).intern())) {
                    return VASActivity.class;
                }
                break;
            }
            case -1041559633: {
                int length = View.resolveSize(0, 0) + 15;
                int offset = TextUtils.indexOf("", "", 0) + 728;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeText(length, offset,
                        (char) (6592 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern())) {
                    return WaterfallResult.class;
                }
                break;
            }
            case -934975289:
                if (name.equals(decodeText(View.resolveSizeAndState(0, 0, 0) + 23, 522 - TextUtils.indexOf("", "", 0, 0),
                        (char) (TextUtils.getTrimmedLength("") + 59309)).intern())) {
                    return InlineAdAdapter.InlineAdAdapterListener.class;
                }
                break;
            case -832601017:
                if (name.equals(decodeText(TextUtils.getOffsetAfter("", 0) + 54,
                        73 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    return WebViewActivity.class;
                }
                break;
            case -744650788:
                if (name.equals(decodeText((android.os.Process.getThreadPriority(0) + 20 >> 6) + 22, 663 - Color.red(0),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    return VASTController.VASTControllerListener.class;
                }
                break;
            case -716864842: {
                int length = 9 - TextUtils.indexOf("", "");
                int offset = 560 - View.resolveSize(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeText(length, offset,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return AdContent.class;
                }
                break;
            }
            case -679258090: {
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 37;
                int offset = 385 - ExpandableListView.getPackedPositionChild(0L);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeText(length, offset,
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 62863))
                        .intern())) {
                    return VASAdsWebView.class;
                }
                break;
            }
            case -550936197: {
                int length = 12 - ExpandableListView.getPackedPositionGroup(0L);
                int offset = -16777089 - Color.rgb(0, 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeText(length, offset,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return VASTActivity.class;
                }
                break;
            }
            case -498709917: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeText((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22,
                        Color.blue(0) + 449, (char) (TextUtils.indexOf("", "", 0, 0) + 57936)).intern())) {
                    return InterstitialAd.InterstitialAdListener.class;
                }
                break;
            }
            case -127691628: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 471;
                long maskZoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeText(length, offset,
                        (char) ((maskZoomControlsTimeout < 0L ? -1 : maskZoomControlsTimeout == 0L ? 0 : 1) - 1))
                        .intern())) {
                    return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
                }
                break;
            }
            case 19250561:
                // ImageFormat.getBitsPerPixel(0) reports -1 for an unknown format, so the mask
                // works out to -1 - (-1) = 0.
                if (name.equals(decodeText(12 - Color.red(0), KeyEvent.keyCodeFromString("") + 257,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern())) {
                    return InlineAdView.class;
                }
                break;
            case 60535239:
                if (name.equals(decodeText((ViewConfiguration.getEdgeSlop() >> 16) + 22, View.resolveSize(0, 0) + 587,
                        (char) KeyEvent.keyCodeFromString("")).intern())) {
                    return InterstitialWebAdapter.class;
                }
                break;
            case 316592339:
                if (name.equals(decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 569,
                        (char) (TextUtils.indexOf("", '0', 0) + 1)).intern())) {
                    return AdSession.class;
                }
                break;
            case 320151695:
                // getMirror('0') returns '0' unchanged, which is 48, so the length is 48 - 34 =
                // 14.
                if (name.equals(decodeText(AndroidCharacter.getMirror('0') - 34,
                        435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) ExpandableListView.getPackedPositionType(0L)).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 658170611: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeText((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                        545 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return InlineAdAdapter.class;
                }
                break;
            }
            case 791823967:
                if (name.equals(decodeText((ViewConfiguration.getJumpTapTimeout() >> 16) + 21,
                        191 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (25508 - TextUtils.indexOf("", "", 0)))
                        .intern())) {
                    return MRAIDExpandedActivity.class;
                }
                break;
            case 904737560:
                if (name.equals(decodeText(51 - TextUtils.lastIndexOf("", '0', 0), 139 - TextUtils.indexOf("", ""),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    return VASTActivity.class;
                }
                break;
            case 1082677956:
                if (name.equals(decodeText(View.MeasureSpec.getMode(0) + 21, View.MeasureSpec.getMode(0) + 698,
                        (char) (42172 - Color.green(0))).intern())) {
                    return WebController.WebControllerListener.class;
                }
                break;
            case 1229221076:
                if (name.equals(decodeText(View.resolveSize(0, 0) + 13, (ViewConfiguration.getTapTimeout() >> 16) + 743,
                        (char) (android.os.Process.myPid() >> 22)).intern())) {
                    return VASTVideoView.class;
                }
                break;
            case 1327838359:
                if (name.equals(decodeText(TextUtils.indexOf("", "", 0) + 23,
                        609 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (View.getDefaultSize(0, 0) + 58323)).intern())) {
                    return InterstitialVASTAdapter.class;
                }
                break;
            case 1379339461: {
                int length = 42 - TextUtils.indexOf("", "", 0, 0);
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 331;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeText(length, offset,
                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                        .intern())) {
                    return VASAdsMRAIDWebView.class;
                }
                break;
            }
            case 1580628368:
                if (name.equals(decodeText(16 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.resolveSize(0, 0) + 506,
                        (char) View.MeasureSpec.getMode(0)).intern())) {
                    return InlineAdView.InlineAdListener.class;
                }
                break;
            case 1629516599:
                if (name.equals(decodeText(9 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 578,
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 21274)).intern())) {
                    return DataStore.class;
                }
                break;
            case 1715070728:
                if (name.equals(decodeText((ViewConfiguration.getTouchSlop() >> 8) + 14,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 650,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 18832)).intern())) {
                    return VASTController.class;
                }
                break;
            case 1785823050:
                if (name.equals(decodeText(18 - Color.alpha(0), TextUtils.indexOf("", '0') + 314,
                        (char) (-16777216 - Color.rgb(0, 0, 0))).intern())) {
                    return VASAdsMRAIDWebView.class;
                }
                break;
            case 1790335218:
                if (name.equals(decodeText((ViewConfiguration.getTouchSlop() >> 8) + 9,
                        719 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (-16776488 - Color.rgb(0, 0, 0))).intern())) {
                    return Waterfall.class;
                }
                break;
            case 1942105373: {
                int length = 11 - TextUtils.indexOf("", '0', 0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is compared with -1 rather than 0; since it is never negative,
                // the sign is 1 and the offset is 423.
                if (name.equals(decodeText(length,
                        424 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) (android.os.Process.myTid() >> 22)).intern())) {
                    return CreativeInfo.class;
                }
                break;
            }
            case 2112693234: {
                float pointLength = PointF.length(0.0F, 0.0F);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeText((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 35,
                        22 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (char) (AndroidCharacter.getMirror('0') - 48)).intern())) {
                    return VASActivity.class;
                }
                break;
            }
            default:
                break;
        }
        // Unknown names, and hash collisions that fail the equals check, resolve to null instead
        // of throwing, leaving the base class to decide how to treat a missing class.
        return null;
    }

    private static String getSiteId() {
        // Static SDK accessor; needs no instance and is the only helper that takes no argument.
        return VASAds.getSiteId();
    }

    private static String getPlacementId(final InterstitialAd ad) {
        // Helpers like this one dereference their argument directly, so a null ad from the caller
        // throws NullPointerException inside the handler.
        return ad.getPlacementId();
    }

    private static AdSession getAdSession(final InterstitialAd ad) {
        // Returns the session object the ad exposes; later handlers here do not consume it.
        return ad.getAdSession();
    }

    private static String getPlacementId(final InlineAdView adView) {
        return adView.getPlacementId();
    }

    private static AdSession getAdSession(final InlineAdView adView) {
        return adView.getAdSession();
    }

    private static CreativeInfo getCreativeInfo(final VASPlacement placement) {
        // Entry point of the creative chain used by the getCreativeId and getDemandSource
        // handlers.
        return placement.getCreativeInfo();
    }

    private static String getCreativeId(final CreativeInfo creativeInfo) {
        return creativeInfo.getCreativeId();
    }

    private static String getDemandSource(final CreativeInfo creativeInfo) {
        return creativeInfo.getDemandSource();
    }

    private static AdContent getAdContent(final InterstitialWebAdapter adapter) {
        return adapter.getAdContent();
    }

    private static AdContent getAdContent(final InterstitialVASTAdapter adapter) {
        return adapter.getAdContent();
    }

    private static String getContent(final AdContent adContent) {
        return adContent.getContent();
    }

    private static Map<String, Object> getMetadata(final AdContent adContent) {
        return adContent.getMetadata();
    }

    private static void setControllerListener(final VASTController controller, final VASTController.VASTControllerListener controllerListener) {
        // Forwarding the listener goes through the SDK's own setter, so whatever that setter does
        // with an earlier listener applies unchanged.
        controller.setListener(controllerListener);
    }

    /**
     * Decodes a string from the static character table, XOR-ing each character with the key and the mask.
     */
    private static String decodeText(int length, int offset, char mask) {
        // Decoding proceeds as result[i] = table[offset + i] ^ (i * sKey) ^ mask, truncated to 16
        // bits; for i = 0 the key term vanishes, so the first character is simply table[offset] ^
        // mask.
        String result;
        // The loop counter lives in the shared DecodeState.index rather than a local, so the lock
        // is what keeps two threads decoding at once from advancing each other's position.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            // The shared counter must be reset on every call, because the previous call leaves it
            // equal to that call's length.
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The product i * sKey is a long that may overflow and wrap, which is harmless
                // because the cast to char keeps only the low 16 bits of the combined XOR; an
                // offset plus length beyond 1001 throws ArrayIndexOutOfBoundsException.
                chars[DecodeState.index] = (char) (sEncodedChars[DecodeState.index + offset] ^ DecodeState.index * sKey ^ mask);
                DecodeState.index++;
            }
            // The string is built while the lock is still held, so the array is filled completely
            // before any other call can touch the shared counter.
            result = new String(chars);
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original checked or unchecked throwable is
        // thrown unchanged while the method's signature declares nothing the caller must catch.
        throw (T) thrown;
    }
}
