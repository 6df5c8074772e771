/*
 * Exposes parts of the Yahoo Ads SDK to the shared bridge layer in BridgeBase. resolveClass turns
 * a class-name string into one of the SDK's Class objects, getHandlers returns a map from names to
 * handlers that read placement IDs, sessions, creative info, ad content and SDK info from SDK
 * objects, and getSdkVersion reports the SDK version. Every name these methods compare against or
 * use as a map key is produced at run time by decrypt from the static cipherData table and
 * cipherKey, so the static initializer must finish before any of them runs. Each handler calls a
 * package-level call* wrapper, which calls a private get* or set* helper that makes the single SDK
 * call, and nearly every method along the way advances the shared static counters branchKey and
 * branchState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YasAdsBridge extends BridgeBase {
    // Counters driving the opaque branches below.
    private static int branchKey = 1;
    /**
     * Partner of branchKey. Every update has the form (other counter + positive constant) % 128,
     * and both counters start non-negative, so both always stay in the range 0 to 127.
     */
    private static int branchState;
    /**
     * Source table for decrypt, filled once by the static initializer. A decrypt call with a given
     * length and offset reads cipherData[offset] through cipherData[offset + length - 1], so
     * offset + length must not exceed the table's 1004 chars.
     */
    private static char[] cipherData;
    /**
     * Mixed into every decoded char as index * cipherKey. The product is a long, but the result is
     * narrowed to char, so only its low 16 bits can change the output.
     */
    private static long cipherKey;

    static {
        try {
            // Encodes the literal one byte per char with ISO-8859-1, reads those bytes back as
            // big-endian char pairs through ByteBuffer.asCharBuffer, and copies 1004 of them into
            // the table that decrypt indexes.
            char[] chars = new char[1004];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1004);
            cipherData = chars;
            cipherKey = -8352054881713132919L;
        } catch (Throwable thrown) {
            // rethrow lets the checked UnsupportedEncodingException, or any other Throwable, leave
            // the initializer without a throws clause. The JVM then reports a class initialization
            // failure, and later uses of the class fail as well.
            throw rethrow(thrown);
        }
    }

    /**
     * Called by the inline-session handler. Returns the AdSession that getInlineSession reads from
     * InlineAdView.getAdSession, and advances both counters around the call.
     */
    static AdSession callGetInlineSession(InlineAdView view) {
        branchState = (branchKey + 121) % 128;
        AdSession session = getInlineSession(view);
        branchKey = (branchState + 1) % 128;
        return session;
    }

    /**
     * Called by the content-text handler. Passes the AdContent straight to getContentText and
     * returns its string unchanged.
     */
    static String callGetContentText(AdContent content) {
        branchState = (branchKey + 33) % 128;
        String s = getContentText(content);
        int i = branchState + 35;
        branchKey = i % 128;
        if (i % 2 == 0) {
            int i2 = 59 / 0;
        }
        return s;
    }

    /**
     * Called by the interstitial placement-ID handler. Delegates to getInterstitialPlacementId, so
     * the ad must be non-null or InterstitialAd.getPlacementId cannot be reached.
     */
    static String callGetInterstitialPlacementId(InterstitialAd ad) {
        int i = branchKey + 77;
        branchState = i % 128;
        String s = getInterstitialPlacementId(ad);
        if (i % 2 != 0) {
            int i2 = 53 / 0;
        }
        return s;
    }

    /**
     * Called by the web-adapter content handler. Returns the AdContent that getWebAdContent takes
     * from InterstitialWebAdapter.getAdContent.
     */
    static AdContent callGetWebAdContent(InterstitialWebAdapter adapter) {
        branchKey = (branchState + 57) % 128;
        AdContent content = getWebAdContent(adapter);
        branchState = (branchKey + 125) % 128;
        return content;
    }

    /**
     * Called by the site-ID handler, which needs no receiver. Returns YASAds.getSiteId through
     * getSiteId, so the result reflects static SDK state rather than any argument.
     */
    static String callGetSiteId() {
        int i = branchKey + 59;
        branchState = i % 128;
        String s = getSiteId();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = branchState + 111;
        branchKey = i2 % 128;
        if (i2 % 2 == 0) {
            ((YasAdsBridge) null).superHashCode();
        }
        return s;
    }

    /**
     * Called by the creative-ID handler. Returns the creative ID that getCreativeId reads from the
     * CreativeInfo, which usually comes from an earlier call to the placement creative-info
     * handler.
     */
    static String callGetCreativeId(CreativeInfo info) {
        branchState = (branchKey + 73) % 128;
        String s = getCreativeId(info);
        branchState = (branchKey + 3) % 128;
        return s;
    }

    /**
     * Called by the inline placement-ID handler. Returns whatever InlineAdView.getPlacementId
     * gives, by way of getInlinePlacementId.
     */
    static String callGetInlinePlacementId(InlineAdView view) {
        branchState = (branchKey + 83) % 128;
        String s = getInlinePlacementId(view);
        int i = branchKey + 11;
        branchState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return s;
    }

    /**
     * Called by the interstitial-session handler. Returns the AdSession attached to the
     * InterstitialAd, read through getInterstitialSession.
     */
    static AdSession callGetInterstitialSession(InterstitialAd ad) {
        int i = branchState + 91;
        branchKey = i % 128;
        AdSession session = getInterstitialSession(ad);
        if (i % 2 == 0) {
            int i2 = 92 / 0;
        }
        branchKey = (branchState + 25) % 128;
        return session;
    }

    /**
     * Called by the placement creative-info handler. Takes any YASPlacement, since both ad views
     * are reached through that type, and returns its CreativeInfo for use by the creative-ID and
     * demand-source handlers.
     */
    static CreativeInfo callGetPlacementCreativeInfo(YASPlacement placement) {
        int i = branchKey + 17;
        branchState = i % 128;
        CreativeInfo info = getPlacementCreativeInfo(placement);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = branchState + 43;
        branchKey = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 65 / 0;
        }
        return info;
    }

    /**
     * Called by the SDK-info handler. Returns the whole SDKInfo object, whereas getSdkVersion
     * extracts only its version field.
     */
    static SDKInfo callGetSdkInfo() {
        branchState = (branchKey + 23) % 128;
        SDKInfo info = getSdkInfo();
        branchKey = (branchState + 61) % 128;
        return info;
    }

    /**
     * Called by the metadata handler. Returns the map from AdContent.getMetadata as an
     * unparameterized Map, without copying it here.
     */
    static Map callGetMetadata(AdContent content) {
        branchKey = (branchState + 105) % 128;
        Map<String, Object> map = getMetadata(content);
        branchKey = (branchState + 67) % 128;
        return map;
    }

    /**
     * Called by the demand-source handler. Returns CreativeInfo.getDemandSource through
     * getDemandSource.
     */
    static String callGetDemandSource(CreativeInfo info) {
        branchKey = (branchState + 103) % 128;
        String s = getDemandSource(info);
        branchState = (branchKey + 91) % 128;
        return s;
    }

    /**
     * Called by the VAST-adapter content handler. Mirrors callGetWebAdContent, but for
     * InterstitialVASTAdapter.
     */
    static AdContent callGetVastAdContent(InterstitialVASTAdapter adapter) {
        branchKey = (branchState + 61) % 128;
        AdContent content = getVastAdContent(adapter);
        branchKey = (branchState + 33) % 128;
        return content;
    }

    /**
     * Called by the listener handler, the only handler that changes SDK state. Installs the
     * listener on the controller through setControllerListener and returns nothing.
     */
    static void callSetControllerListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int i = branchState + 1;
        branchKey = i % 128;
        setControllerListener(controller, listener);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Passes the bridge name to BridgeBase unchanged. All of this class's data is static, so
     * instances hold no state of their own.
     */
    public YasAdsBridge(String bridgeName) {
        super(bridgeName);
    }

    /**
     * Reads the version field of the SDKInfo returned by YASAds.getSDKInfo directly, without going
     * through the getSdkInfo helper. If that SDKInfo were null, the field access would throw
     * NullPointerException.
     */
    @Override
    final String getSdkVersion() {
        int i = branchState + 35;
        branchKey = i % 128;
        String sdkInfo = YASAds.getSDKInfo().version;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        branchKey = (branchState + 29) % 128;
        return sdkInfo;
    }

    /**
     * Resolves a name in two stages. The first switch uses className.hashCode() to reach at most
     * one candidate case, where className.equals against a name from decrypt confirms the match,
     * so an unrelated string with the same hash still ends as 65535. The second switch maps the
     * resulting code to an SDK class. Unknown names give null, and a null className throws
     * NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(String className) {
        // Match code that links the two switches. The value 65535 means no name matched.
        char c;
        switch (className.hashCode()) {
            case -1985702360: {
                // Each case builds the three decrypt arguments (length, offset into cipherData,
                // key char) from framework calls before comparing. Any change must keep offset +
                // length inside the 1004-char table.
                int length = 15 - TextUtils.indexOf("", "", 0, 0);
                int offset = 44 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decrypt(length, offset,
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5429)).intern())) {
                    int i = branchKey + 83;
                    branchState = i % 128;
                    // Codes 2 and 3 both resolve to WebViewActivity in the second switch, so the
                    // counter parity chosen here does not change the returned class.
                    c = i % 2 != 0 ? (char) 3 : (char) 2;
                } else {
                    c = (char) 65535;
                }
                break;
            }
            case -1930600868:
                // Cases without an if/else use a single conditional expression: the case's code on
                // an exact match, otherwise 65535.
                c = className.equals(decrypt(ExpandableListView.getPackedPositionType(0L) + 17,
                        625 - View.getDefaultSize(0, 0),
                        (char) (50045 - (byte) KeyEvent.getModifierMetaStateMask())).intern()) ? (char) 29 : (char) 65535;
                break;
            case -1863073574: {
                int length = TextUtils.indexOf("", '0') + 13;
                float complexToFloat = TypedValue.complexToFloat(0);
                c = className.equals(decrypt(length, 487 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (32363 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern()) ? (char) 20 : (char) 65535;
                break;
            }
            case -1684405659:
                c = className.equals(decrypt(Process.getGidForName("") + 7, 474 - KeyEvent.getDeadChar(0, 0),
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) ? (char) 18 : (char) 65535;
                break;
            case -1628275736: {
                int length = 6 - MotionEvent.axisFromString("");
                float maxVolume = AudioTrack.getMaxVolume();
                c = className.equals(decrypt(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 479,
                        (char) (Drawable.resolveOpacity(0, 0) + 13630)).intern()) ? (char) 19 : (char) 65535;
                break;
            }
            case -1275452944: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                c = className.equals(decrypt((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                        678 - Color.blue(0), (char) TextUtils.getOffsetBefore("", 0)).intern()) ? (char) 32 : (char) 65535;
                break;
            }
            case -1205394009:
                // Matching this name also advances branchState before code 10 is recorded. That
                // step runs only on a match, so the counters can differ depending on which names
                // were looked up.
                if (className.equals(decrypt(18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.indexOf("", '0', 0) + 292, (char) (TextUtils.indexOf("", "", 0, 0) + 59160))
                        .intern())) {
                    branchState = (branchKey + 61) % 128;
                    c = (char) 10;
                } else {
                    c = (char) 65535;
                }
                break;
            case -1041559633:
                c = className.equals(decrypt(AndroidCharacter.getMirror('0') - 33,
                        720 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (View.MeasureSpec.getMode(0) + 3353)).intern()) ? (char) 35 : (char) 65535;
                break;
            case -934975289:
                c = className.equals(decrypt(TextUtils.lastIndexOf("", '0') + 24, 514 - TextUtils.indexOf("", '0', 0),
                        (char) Color.red(0)).intern()) ? (char) 22 : (char) 65535;
                break;
            case -744650788: {
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                c = className.equals(decrypt(length,
                        657 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (7506 - TextUtils.indexOf("", '0', 0, 0))).intern()) ? (char) 31 : (char) 65535;
                break;
            }
            case -716864842:
                c = className.equals(decrypt((ViewConfiguration.getEdgeSlop() >> 16) + 9,
                        553 - TextUtils.getTrimmedLength(""), (char) Color.green(0)).intern()) ? (char) 24 : (char) 65535;
                break;
            case -709745342: {
                int length = 33 - Color.blue(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decrypt(length, 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (Process.getGidForName("") + 1)).intern())) {
                    branchKey = (branchState + 71) % 128;
                    c = (char) 1;
                } else {
                    c = (char) 65535;
                }
                break;
            }
            case -550936197:
                c = className.equals(decrypt((ViewConfiguration.getDoubleTapTimeout() >> 16) + 12,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 111,
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern()) ? (char) 4 : (char) 65535;
                break;
            case -498709917: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decrypt(23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        422 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (ImageFormat.getBitsPerPixel(0) + 23565)).intern())) {
                    int i = branchState + 5;
                    branchKey = i % 128;
                    c = i % 2 == 0 ? (char) 121 : (char) 16;
                } else {
                    c = (char) 65535;
                }
                break;
            }
            case -305273429:
                c = className.equals(decrypt(50 - (ViewConfiguration.getTapTimeout() >> 16),
                        View.MeasureSpec.getMode(0) + 123, (char) (View.MeasureSpec.getMode(0) + 61305))
                        .intern()) ? (char) 5 : (char) 65535;
                break;
            case -127691628: {
                float maxVolume = AudioTrack.getMaxVolume();
                c = className.equals(decrypt(30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 445,
                        (char) (39745 - KeyEvent.getDeadChar(0, 0))).intern()) ? (char) 17 : (char) 65535;
                break;
            }
            case -94572171: {
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40;
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 309;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decrypt(length, offset,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17105))
                        .intern())) {
                    branchKey = (branchState + 93) % 128;
                    c = (char) 11;
                } else {
                    c = (char) 65535;
                }
                break;
            }
            case 19250561:
                if (className.equals(decrypt(TextUtils.indexOf("", "", 0) + 12,
                        237 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
                    branchKey = (branchState + 5) % 128;
                    c = (char) 8;
                } else {
                    c = (char) 65535;
                }
                break;
            case 60535239:
                c = className.equals(decrypt((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22,
                        TextUtils.indexOf("", '0', 0, 0) + 581, (char) (ImageFormat.getBitsPerPixel(0) + 37212))
                        .intern()) ? (char) 27 : (char) 65535;
                break;
            case 250475836: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                c = className.equals(decrypt((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 41,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 248,
                        (char) (TextUtils.lastIndexOf("", '0') + 19866)).intern()) ? (char) 9 : (char) 65535;
                break;
            }
            case 282975770:
                c = className.equals(decrypt(52 - (Process.myPid() >> 22), TextUtils.getCapsMode("", 0, 0) + 59,
                        (char) Color.green(0)).intern()) ? (char) 3 : (char) 65535;
                break;
            case 316592339: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                c = className.equals(decrypt(10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        View.getDefaultSize(0, 0) + 562, (char) Color.argb(0, 0, 0, 0)).intern()) ? (char) 25 : (char) 65535;
                break;
            }
            case 320151695:
                if (className.equals(decrypt(14 - (Process.myPid() >> 22),
                        409 - (Process.myPid() >> 22),
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 46346)).intern())) {
                    int i = branchKey + 61;
                    branchState = i % 128;
                    c = i % 2 != 0 ? (char) 117 : (char) 15;
                } else {
                    c = (char) 65535;
                }
                break;
            case 562184145:
                c = className.equals(decrypt(TextUtils.indexOf("", '0') + 44, 194 - Color.red(0),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? (char) 7 : (char) 65535;
                break;
            case 658170611: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                c = className.equals(decrypt((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15,
                        View.getDefaultSize(0, 0) + 538,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? (char) 23 : (char) 65535;
                break;
            }
            case 791823967: {
                int length = (Process.myTid() >> 22) + 21;
                int offset = 172 - ImageFormat.getBitsPerPixel(0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                c = className.equals(decrypt(length, offset,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)).intern()) ? (char) 6 : (char) 65535;
                break;
            }
            case 1082677956: {
                int length = 21 - KeyEvent.getDeadChar(0, 0);
                int offset = 690 - TextUtils.indexOf("", '0', 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                c = className.equals(decrypt(length, offset,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26626)).intern()) ? (char) 33 : (char) 65535;
                break;
            }
            case 1229221076:
                c = className.equals(decrypt((ViewConfiguration.getLongPressTimeout() >> 16) + 13,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 736,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? (char) 36 : (char) 65535;
                break;
            case 1327838359: {
                int length = ExpandableListView.getPackedPositionType(0L) + 23;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                c = className.equals(decrypt(length,
                        603 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        - 1)).intern()) ? (char) 28 : (char) 65535;
                break;
            }
            case 1376601446:
                c = className.equals(decrypt((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35,
                        362 - Color.alpha(0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())
                        ? (char) 13 : (char) 65535;
                break;
            case 1580628368: {
                float minVolume = AudioTrack.getMinVolume();
                c = className.equals(decrypt((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
                        TextUtils.getOffsetBefore("", 0) + 499, (char) TextUtils.getOffsetAfter("", 0))
                        .intern()) ? (char) 21 : (char) 65535;
                break;
            }
            case 1629516599:
                c = className.equals(decrypt(9 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        570 - TextUtils.lastIndexOf("", '0', 0), (char) Drawable.resolveOpacity(0, 0)).intern())
                        ? (char) 26 : (char) 65535;
                break;
            case 1715070728:
                c = className.equals(decrypt(13 - TextUtils.lastIndexOf("", '0', 0),
                        642 - (Process.myPid() >> 22),
                        (char) (20431 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern()) ? (char) 30 : (char) 65535;
                break;
            case 1790335218: {
                float maxVolume = AudioTrack.getMaxVolume();
                float complexToFloat = TypedValue.complexToFloat(0);
                c = className.equals(decrypt((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8,
                        712 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) TextUtils.getOffsetAfter("", 0)).intern()) ? (char) 34 : (char) 65535;
                break;
            }
            case 1836825076:
                if (className.equals(decrypt(13 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        Color.argb(0, 0, 0, 0) + 349, (char) (ViewConfiguration.getFadingEdgeLength() >> 16))
                        .intern())) {
                    branchState = (branchKey + 39) % 128;
                    c = (char) 12;
                } else {
                    c = (char) 65535;
                }
                break;
            case 1942105373:
                c = className.equals(decrypt(TextUtils.indexOf("", '0') + 13, View.MeasureSpec.getSize(0) + 397,
                        (char) KeyEvent.keyCodeFromString("")).intern()) ? (char) 14 : (char) 65535;
                break;
            case 2105422458:
                c = className.equals(decrypt(11 - (Process.myTid() >> 22), Color.green(0), (char) Color.alpha(0))
                        .intern()) ? (char) 0 : (char) 65535;
                break;
            default:
                c = (char) 65535;
                break;
        }
        // Stays null for code 65535 and for any code that has no case below.
        Class res = null;
        // Codes 0 and 1, 2 and 3, and so on up to 12 and 13 each share one class, so two different
        // names resolve to the same Class. Codes 14 to 36 each map to a class of their own.
        switch (c) {
            case 0:
            case 1:
                res = YASActivity.class;
                break;
            case 2:
            case 3:
                res = WebViewActivity.class;
                break;
            case 4:
            case 5:
                res = VASTActivity.class;
                break;
            case 6:
            case 7:
                res = MRAIDExpandedActivity.class;
                break;
            case 8:
            case 9:
                res = InlineAdView.class;
                break;
            case 10:
            case 11:
                res = YASAdsMRAIDWebView.class;
                break;
            case 12:
            case 13:
                res = YASAdsWebView.class;
                break;
            case 14:
                res = CreativeInfo.class;
                break;
            case 15:
                res = InterstitialAd.class;
                break;
            case 16:
                res = InterstitialAd.InterstitialAdListener.class;
                break;
            case 17:
                res = InterstitialAdAdapter.InterstitialAdAdapterListener.class;
                // The counter updates in cases 17 and 35 run only when those classes are returned.
                branchState = (branchKey + 91) % 128;
                break;
            case 18:
                res = YASAds.class;
                break;
            case 19:
                res = SDKInfo.class;
                break;
            case 20:
                res = YASPlacement.class;
                break;
            case 21:
                res = InlineAdView.InlineAdListener.class;
                break;
            case 22:
                res = InlineAdAdapter.InlineAdAdapterListener.class;
                break;
            case 23:
                res = InlineAdAdapter.class;
                break;
            case 24:
                res = AdContent.class;
                break;
            case 25:
                res = AdSession.class;
                break;
            case 26:
                res = DataStore.class;
                break;
            case 27:
                res = InterstitialWebAdapter.class;
                break;
            case 28:
                res = InterstitialVASTAdapter.class;
                break;
            case 29:
                res = YASActivity.YASActivityConfig.class;
                break;
            case 30:
                res = VASTController.class;
                break;
            case 31:
                res = VASTController.VASTControllerListener.class;
                break;
            case 32:
                res = WebController.class;
                break;
            case 33:
                res = WebController.WebControllerListener.class;
                break;
            case 34:
                res = Waterfall.class;
                break;
            case 35:
                res = WaterfallResult.class;
                branchKey = (branchState + 55) % 128;
                break;
            case 36:
                res = VASTVideoView.class;
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    final Map<String, BridgeBase.Handler2> getHandlers() {
        // Builds a new HashMap on every call and keys it by names from decrypt. Each Handler2
        // ignores args and takes its SDK object or objects from thisArg, casting them to the type
        // its wrapper expects. An empty thisArg gives IndexOutOfBoundsException, and an element of
        // another type gives ClassCastException. If two keys decoded to the same string, only the
        // later handler would remain.
        Map<String, BridgeBase.Handler2> handlers = new HashMap<>();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The first two handlers, for the site ID and SDKInfo, read static YASAds state and never
        // touch thisArg.
        handlers.put(decrypt(8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                TextUtils.getTrimmedLength("") + 749, (char) (11738 - (KeyEvent.getMaxKeyCode() >> 16))).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                return callGetSiteId();
            }
        });
        handlers.put(decrypt(TextUtils.lastIndexOf("", '0', 0) + 11, 758 - View.getDefaultSize(0, 0),
                (char) (12012 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                return callGetSdkInfo();
            }
        });
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decrypt(length, 768 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Expects thisArg.get(0) to be an InterstitialAd and returns its placement ID.
                return callGetInterstitialPlacementId((InterstitialAd) thisArg.get(0));
            }
        });
        handlers.put(decrypt((ViewConfiguration.getLongPressTimeout() >> 16) + 24,
                (byte) KeyEvent.getModifierMetaStateMask() + 795, (char) (Process.myPid() >> 22)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Uses the same receiver as the handler above, but returns the ad's AdSession
                // instead of its ID.
                return callGetInterstitialSession((InterstitialAd) thisArg.get(0));
            }
        });
        long elapsedCpuTime = Process.getElapsedCpuTime();
        handlers.put(decrypt((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19,
                818 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Inline counterpart of the interstitial placement-ID handler. It expects an
                // InlineAdView at index 0.
                return callGetInlinePlacementId((InlineAdView) thisArg.get(0));
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        handlers.put(decrypt(19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                837 - ExpandableListView.getPackedPositionChild(0L), (char) (ViewConfiguration.getTapTimeout() >> 16))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Returns the AdSession of the InlineAdView at index 0.
                return callGetInlineSession((InlineAdView) thisArg.get(0));
            }
        });
        handlers.put(decrypt(Color.red(0) + 15, 855 - ExpandableListView.getPackedPositionChild(0L),
                (char) (View.resolveSize(0, 0) + 20065)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Accepts any YASPlacement at index 0. The CreativeInfo it returns is the receiver
                // expected by the next two handlers.
                return callGetPlacementCreativeInfo((YASPlacement) thisArg.get(0));
            }
        });
        handlers.put(decrypt((Process.myPid() >> 22) + 13, ExpandableListView.getPackedPositionGroup(0L) + 871,
                (char) TextUtils.getTrimmedLength("")).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Expects the CreativeInfo at index 0 and returns its creative ID.
                return callGetCreativeId((CreativeInfo) thisArg.get(0));
            }
        });
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        handlers.put(decrypt((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 16,
                885 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (38536 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Same receiver as the creative-ID handler. It returns the demand source string.
                return callGetDemandSource((CreativeInfo) thisArg.get(0));
            }
        });
        handlers.put(decrypt(31 - Color.alpha(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 899,
                (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Expects an InterstitialWebAdapter at index 0. The AdContent it returns is the
                // receiver for the content-text and metadata handlers.
                return callGetWebAdContent((InterstitialWebAdapter) thisArg.get(0));
            }
        });
        handlers.put(decrypt((Process.getThreadPriority(0) + 20 >> 6) + 28,
                930 - ExpandableListView.getPackedPositionGroup(0L), (char) TextUtils.indexOf("", "", 0)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Expects an InterstitialVASTAdapter at index 0 and returns its AdContent, which
                // can be passed to the same content handlers.
                return callGetVastAdContent((InterstitialVASTAdapter) thisArg.get(0));
            }
        });
        int length1 = (Process.myPid() >> 22) + 10;
        int offset1 = (ViewConfiguration.getScrollBarSize() >> 8) + 958;
        float pointLength = PointF.length(0.0F, 0.0F);
        handlers.put(decrypt(length1, offset1, (char) (20829 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Returns the content string of the AdContent at index 0.
                return callGetContentText((AdContent) thisArg.get(0));
            }
        });
        int length2 = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decrypt(length2, 969 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) View.MeasureSpec.getMode(0))
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Returns the metadata map of the AdContent at index 0.
                return callGetMetadata((AdContent) thisArg.get(0));
            }
        });
        float pointLength1 = PointF.length(0.0F, 0.0F);
        handlers.put(decrypt((pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1) + 25, Color.rgb(0, 0, 0) + 16778195,
                (char) (40594 - Process.getGidForName(""))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> thisArg, CallArguments args) {
                // Uses two elements: the VASTController at index 0 gets the VASTControllerListener
                // at index 1. A one-element thisArg therefore fails at get(1). The handler returns
                // null, so the caller receives no value.
                callSetControllerListener((VASTController) thisArg.get(0), (VASTController.VASTControllerListener) thisArg.get(1));
                return null;
            }
        });
        // This counter update runs once, after all handlers are registered, and not on each
        // handler call.
        branchKey = (branchState + 125) % 128;
        return handlers;
    }

    /**
     * Reads the site ID from static YASAds state. The call does not depend on any argument.
     */
    private static String getSiteId() {
        branchKey = (branchState + 97) % 128;
        String siteId = YASAds.getSiteId();
        int i = branchKey + 51;
        branchState = i % 128;
        if (i % 2 != 0) {
            ((YasAdsBridge) null).superHashCode();
        }
        return siteId;
    }

    /**
     * Returns the SDKInfo object as given by YASAds.getSDKInfo. Only the call* wrapper and the
     * SDK-info handler use this helper.
     */
    private static SDKInfo getSdkInfo() {
        branchState = (branchKey + 121) % 128;
        SDKInfo sdkInfo = YASAds.getSDKInfo();
        branchKey = (branchState + 121) % 128;
        return sdkInfo;
    }

    /**
     * Calls getPlacementId on the ad. A null ad throws NullPointerException before the counters
     * reach their second update.
     */
    private static String getInterstitialPlacementId(InterstitialAd interstitialAd) {
        branchKey = (branchState + 35) % 128;
        String placementId = interstitialAd.getPlacementId();
        int i = branchState + 35;
        branchKey = i % 128;
        if (i % 2 == 0) {
            int i2 = 22 / 0;
        }
        return placementId;
    }

    /**
     * Calls getAdSession on the interstitial ad. The same null rule applies as for the
     * placement-ID helper.
     */
    private static AdSession getInterstitialSession(InterstitialAd interstitialAd) {
        int i = branchState + 119;
        branchKey = i % 128;
        AdSession adSession = interstitialAd.getAdSession();
        if (i % 2 == 0) {
            int i2 = 51 / 0;
        }
        return adSession;
    }

    /**
     * Calls getPlacementId on the InlineAdView. A null view throws NullPointerException.
     */
    private static String getInlinePlacementId(InlineAdView inlineAdView) {
        int i = branchKey + 73;
        branchState = i % 128;
        String placementId = inlineAdView.getPlacementId();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return placementId;
    }

    /**
     * Calls getAdSession on the InlineAdView. Both counters are updated, one before the call and
     * one after.
     */
    private static AdSession getInlineSession(InlineAdView inlineAdView) {
        branchKey = (branchState + 97) % 128;
        AdSession adSession = inlineAdView.getAdSession();
        branchState = (branchKey + 99) % 128;
        return adSession;
    }

    /**
     * Calls getCreativeInfo on the placement. Declaring the parameter as YASPlacement lets both
     * inline and interstitial objects of that type be passed.
     */
    private static CreativeInfo getPlacementCreativeInfo(YASPlacement placement) {
        int i = branchState + 105;
        branchKey = i % 128;
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        if (i % 2 == 0) {
            ((YasAdsBridge) null).superHashCode();
        }
        return creativeInfo;
    }

    /**
     * Calls getCreativeId on the CreativeInfo. branchKey is assigned twice here, and the second
     * value, taken from branchState, is the one that persists.
     */
    private static String getCreativeId(CreativeInfo creativeInfo) {
        int i = branchState + 29;
        branchKey = i % 128;
        String creativeId = creativeInfo.getCreativeId();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        branchKey = (branchState + 1) % 128;
        return creativeId;
    }

    /**
     * Calls getDemandSource on the CreativeInfo. As in getCreativeId, branchKey is overwritten
     * after the call.
     */
    private static String getDemandSource(CreativeInfo creativeInfo) {
        int i = branchState + 121;
        branchKey = i % 128;
        String demandSource = creativeInfo.getDemandSource();
        if (i % 2 == 0) {
            ((YasAdsBridge) null).superHashCode();
        }
        branchKey = (branchState + 57) % 128;
        return demandSource;
    }

    /**
     * Calls getAdContent on the web adapter and returns the object unchanged.
     */
    private static AdContent getWebAdContent(InterstitialWebAdapter interstitialWebAdapter) {
        branchKey = (branchState + 69) % 128;
        AdContent adContent = interstitialWebAdapter.getAdContent();
        branchState = (branchKey + 81) % 128;
        return adContent;
    }

    /**
     * Calls getAdContent on the VAST adapter. This gives the same AdContent type as the web path,
     * so the content helpers serve both.
     */
    private static AdContent getVastAdContent(InterstitialVASTAdapter interstitialVASTAdapter) {
        int i = branchState + 115;
        branchKey = i % 128;
        AdContent adContent = interstitialVASTAdapter.getAdContent();
        if (i % 2 == 0) {
            ((YasAdsBridge) null).superHashCode();
        }
        return adContent;
    }

    /**
     * Calls getContent on the AdContent and returns the string as is.
     */
    private static String getContentText(AdContent adContent) {
        branchKey = (branchState + 73) % 128;
        String content = adContent.getContent();
        branchKey = (branchState + 107) % 128;
        return content;
    }

    /**
     * Calls getMetadata on the AdContent. The map is handed back by reference, so changes made by
     * a caller are not isolated by this code.
     */
    private static Map<String, Object> getMetadata(AdContent adContent) {
        int i = branchKey + 1;
        branchState = i % 128;
        Map<String, Object> metadata = adContent.getMetadata();
        if (i % 2 != 0) {
            int i2 = 5 / 0;
        }
        branchKey = (branchState + 13) % 128;
        return metadata;
    }

    /**
     * Calls setListener on the controller with the listener from the handler. Passing a null
     * listener goes straight to the SDK, while a null controller throws NullPointerException.
     */
    private static void setControllerListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int i = branchState + 21;
        branchKey = i % 128;
        controller.setListener(listener);
        if (i % 2 == 0) {
            ((YasAdsBridge) null).superHashCode();
        }
        int i2 = branchKey + 1;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an entry of the obfuscated string table.
    private static String decrypt(int length, int offset, char key) {
        String s;
        // The lock is needed because the loop index lives in the shared static CipherState.index,
        // not in a local variable. Without it, two threads decoding at the same time would
        // overwrite each other's position.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            // The index is reset before each decode. Output char i depends on its position through
            // the i * cipherKey term.
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Worked case: at index 0 the middle term is 0, so chars[0] is cipherData[offset]
                // XOR key. At index 1, cipherKey itself is XORed in. The long result is narrowed
                // to int and then to char, keeping the low 16 bits, and the same key char applies
                // at every position.
                chars[CipherState.index] = (char) (int) (cipherData[CipherState.index + offset] ^ CipherState.index * cipherKey ^ key);
                CipherState.index++;
            }
            s = new String(chars);
        }
        return s;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is, whether
     * checked or not. The RuntimeException return type exists only so callers can write throw
     * rethrow(x), which never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private accessor that returns the hashCode this instance inherits from BridgeBase.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
