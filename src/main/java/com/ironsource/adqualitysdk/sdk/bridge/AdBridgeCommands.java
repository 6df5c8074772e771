/*
 * Maps names sent across the bridge to a fixed set of SuperAwesome ad SDK classes and commands,
 * through the three BridgeBase methods it overrides: findClass resolves a requested name to a
 * Class, getHandlers maps command names to handlers, and getSdkVersion reports the library
 * version. Every name that findClass compares against and every command key is built at run time
 * by decryptString or decryptChars from numeric arguments. Both helpers lock while they work
 * because their loop counters live in shared static fields. Handlers get their arguments as a
 * positional List and pass them to small static helpers that call the ad SDK directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreative;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;
import tv.superawesome.lib.samodelspace.saad.SADetails;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;
import tv.superawesome.lib.samodelspace.vastad.SAVASTMedia;
import tv.superawesome.lib.sawebplayer.SAWebPlayer;
import tv.superawesome.lib.sawebplayer.SAWebView;
import tv.superawesome.sdk.publisher.AwesomeAds;
import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.SAVersion;
import tv.superawesome.sdk.publisher.SAVideoActivity;
import tv.superawesome.sdk.publisher.SAVideoAd;
import tv.superawesome.sdk.publisher.SAVideoClick;
import tv.superawesome.sdk.publisher.managed.AdViewJavaScriptBridge;
import tv.superawesome.sdk.publisher.managed.SACustomWebView;
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity;
import tv.superawesome.sdk.publisher.managed.SAManagedAdView;
import tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerActivity;
import tv.superawesome.sdk.publisher.videoPlayer.VideoPlayerController;

public final class AdBridgeCommands extends BridgeBase {
    /* Bridge Version */
    @Override public final String getSdkVersion () {
        // The version comes straight from the ad SDK's SAVersion, so it changes with whichever
        // library build is on the classpath.
        try {
            return SAVersion.getSDKVersionNumber();
        } catch (Throwable th) {
            // Catching Throwable rather than Exception also covers linkage errors such as
            // NoClassDefFoundError when SAVersion cannot be loaded. The missing class is reported
            // through the registry's logger, and whatever reportMissing returns is passed back as
            // the version instead of the error propagating.
            return BridgeRegistry.getInstance().getLogger().reportMissing(SAVersion.class,
                    decryptString("", ImageFormat.getBitsPerPixel(0) + 45588).intern());
        }
    }

    /**
     * The callback id goes unchanged to BridgeBase and nothing else is set up here, so the handler
     * map is built only when getHandlers is called.
     */
    public AdBridgeCommands (String functionCallbackId) {
        super(functionCallbackId);
    }

    /* The hash code picks the candidate entry; only that entry's encoded name is decoded and compared. */
    @Override
    final Class findClass(String name) {
        // Example: a name whose hashCode is 2537233 but whose text differs from that case's
        // candidate skips the return, hits break and reaches the null at the end, as does any name
        // whose hash has no case.
        switch (name.hashCode()) {
            case -1959951430:
                if (name.equals(decryptString("", Drawable.resolveOpacity(0, 0) + 48619).intern())) {
                    // The class is returned as a Class object, so the caller works with the type
                    // itself rather than an instance of it.
                    return AdVideoPlayerControllerView.class;
                }
                break;
            case -1855458488:
                if (name.equals(decryptChars(34 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 125,
                        (char) (KeyEvent.normalizeMetaState(0) + 922)).intern())) {
                    // Nested Listener interfaces have their own entries, so a caller can ask for a
                    // listener type separately from the type that encloses it.
                    return IVideoPlayerControllerView.Listener.class;
                }
                break;
            case -1788589794:
                if (name.equals(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 48023).intern())) {
                    return AdViewJavaScriptBridge.class;
                }
                break;
            case -1718372116:
                if (name.equals(decryptChars(6 - MotionEvent.axisFromString(""), 420 - TextUtils.indexOf("", "", 0, 0),
                        (char) (61171 - TextUtils.getOffsetBefore("", 0))).intern())) {
                    return SAEvent.class;
                }
                break;
            case -1711491530:
                if (name.equals(decryptString("", 41443 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    return SAMedia.class;
                }
                break;
            case -1305374924:
                if (name.equals(decryptChars((ViewConfiguration.getTouchSlop() >> 8) + 57, KeyEvent.normalizeMetaState(0) + 247,
                        (char) (20366 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    // SAManagedAdActivity is also returned by a later case, so two different names
                    // resolve to this class.
                    return SAManagedAdActivity.class;
                }
                break;
            case -1292741795:
                if (name.equals(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52553).intern())) {
                    return SAVASTAd.class;
                }
                break;
            case -1246480821: {
                // The nested ternary is a three-way sign of the value, giving -1, 0 or 1, and that
                // sign shifts the keyValue passed to decryptString. The same pattern is used on
                // floats and longs in several cases below.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptString("",
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 24238).intern())) {
                    // The case for hash -279114759 also returns VideoPlayerActivity, so two
                    // distinct names map to the same class.
                    return VideoPlayerActivity.class;
                }
                break;
            }
            case -983382056: {
                int length = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int offset = TextUtils.lastIndexOf("", '0') + 212;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decryptChars(length, offset,
                        (char) (37670 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern())) {
                    return VideoPlayerController.class;
                }
                break;
            }
            case -926853969:
                if (name.equals(decryptString("", TextUtils.getOffsetBefore("", 0) + 11071).intern())) {
                    return SAResponse.class;
                }
                break;
            case -877887884:
                if (name.equals(decryptChars(26 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 99,
                        (char) (Color.alpha(0) + 45316)).intern())) {
                    return IVideoPlayerControllerView.class;
                }
                break;
            case -844831949: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                // The sign of the packed group position adjusts the requested length, and the
                // scroll bar size shifted right by 8 becomes the char mask.
                if (name.equals(decryptChars((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12,
                        87 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    return IVideoPlayer.class;
                }
                break;
            }
            case -499959157:
                if (name.equals(decryptChars(11 - TextUtils.getOffsetAfter("", 0), 399 - TextUtils.getOffsetBefore("", 0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 31926)).intern())) {
                    return SAInterface.class;
                }
                break;
            case -279114759:
                if (name.equals(decryptString("", 61751 - Color.alpha(0)).intern())) {
                    return VideoPlayerActivity.class;
                }
                break;
            case -258874416:
                if (name.equals(decryptString("", 22807 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    return SAVideoAd.class;
                }
                break;
            case 2537233:
                if (name.equals(decryptChars(4 - (android.os.Process.myTid() >> 22), 360 - Color.blue(0),
                        (char) (View.resolveSizeAndState(0, 0, 0) + 19807)).intern())) {
                    return SAAd.class;
                }
                break;
            case 102107741:
                if (name.equals(decryptChars(16 - KeyEvent.keyCodeFromString(""),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10,
                        (char) (57155 - View.MeasureSpec.getMode(0))).intern())) {
                    // SAInterstitialAd is reached from this case and again from the case for hash
                    // 1179812605.
                    return SAInterstitialAd.class;
                }
                break;
            case 347965699: {
                int length = 29 - TextUtils.indexOf("", '0');
                int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 181;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decryptChars(length, offset,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    return IVideoPlayerController.Listener.class;
                }
                break;
            }
            case 511814123: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decryptString("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 62790).intern())) {
                    return SAWebView.class;
                }
                break;
            }
            case 562364207: {
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack's maximum volume only adds its sign, -1, 0 or 1, to the length, so
                // its actual size has no effect.
                int length = 23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int offset = TextUtils.indexOf("", '0', 0, 0) + 160;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decryptChars(length, offset,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        + 55668)).intern())) {
                    return IVideoPlayerController.class;
                }
                break;
            }
            case 690451442: {
                float maxVolume = AudioTrack.getMaxVolume();
                // The offset is written as a constant minus Color.rgb(0, 0, 0), which returns a
                // packed ARGB int.
                if (name.equals(decryptChars(31 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        -16776897 - Color.rgb(0, 0, 0), (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    return AdViewJavaScriptBridge.Listener.class;
                }
                break;
            }
            case 816054202: {
                int length = 15 - Drawable.resolveOpacity(0, 0);
                int offset = 304 - KeyEvent.getDeadChar(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptChars(length, offset,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12222))
                        .intern())) {
                    return SACustomWebView.class;
                }
                break;
            }
            case 846064660: {
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 9;
                int offset = 390 - ExpandableListView.getPackedPositionType(0L);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptChars(length, offset,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 58035)).intern())) {
                    return SADetails.class;
                }
                break;
            }
            case 912139882:
                if (name.equals(decryptChars(11 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        TextUtils.indexOf("", "", 0, 0) + 349,
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 60413)).intern())) {
                    return SAVASTMedia.class;
                }
                break;
            case 947295484:
                if (name.equals(decryptChars(TextUtils.indexOf("", '0', 0, 0) + 16, 71 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                    // SAVideoActivity also has a second entry, for hash 1888267954.
                    return SAVideoActivity.class;
                }
                break;
            case 1067523235:
                if (name.equals(decryptString("", 2693 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return SAManagedAdActivity.class;
                }
                break;
            case 1179812605: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptChars(47 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (android.os.Process.myTid() >> 22) + 26,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
                    // Same class as the case for hash 102107741, reached under a different name.
                    return SAInterstitialAd.class;
                }
                break;
            }
            case 1233891357:
                if (name.equals(decryptChars(10 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        TextUtils.indexOf("", "", 0) + 364, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return SACreative.class;
                }
                break;
            case 1635726011:
                if (name.equals(decryptString("", 6997 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    return SAVideoClick.class;
                }
                break;
            case 1852615901: {
                int length = AndroidCharacter.getMirror('0') - 38;
                int offset = 410 - TextUtils.getOffsetBefore("", 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decryptChars(length, offset,
                        (char) (57334 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern())) {
                    return SABannerAd.class;
                }
                break;
            }
            case 1864912441:
                if (name.equals(decryptChars(15 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0') + 233,
                        (char) (64147 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern())) {
                    return SAManagedAdView.class;
                }
                break;
            case 1888267954: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptString("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13312).intern())) {
                    return SAVideoActivity.class;
                }
                break;
            }
            case 1968274797:
                if (name.equals(decryptChars(10 - View.resolveSizeAndState(0, 0, 0),
                        ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        (char) (16362 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                    // AwesomeAds is the SDK's top-level entry class, listed here next to the ad
                    // model and player types.
                    return AwesomeAds.class;
                }
                break;
            case 1976248583:
                if (name.equals(decryptString("", 56333 - Color.argb(0, 0, 0, 0)).intern())) {
                    // Returns the nested listener type of IVideoPlayer, separate from the
                    // IVideoPlayer entry above.
                    return IVideoPlayer.Listener.class;
                }
                break;
            case 2044807796:
                if (name.equals(decryptChars(16 - Color.blue(0), 374 - TextUtils.indexOf("", "", 0),
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern())) {
                    return SACreativeFormat.class;
                }
                break;
            case 2057982119:
                if (name.equals(decryptString("", 5039 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    return SAWebPlayer.class;
                }
                break;
            default:
                break;
        }
        // Reached for every name that no case accepts, so callers of findClass must expect null.
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        // A new map is built on every call, so each caller gets its own instances and can change
        // the map without affecting later calls.
        Map<String, BridgeBase.Handler> map = new HashMap<>();

        // Expects args.get(0) to be an SAAd: an empty list throws IndexOutOfBoundsException and
        // another type throws ClassCastException before adToJson runs. The JSONObject itself is
        // the handler's result.
        map.put(decryptString("", 12739 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeBase.Handler() { @Override public final Object handle(List<Object> args, ResultCallback callback) {

            return adToJson((SAAd)args.get(0));

        }});

        // The sign of complexToFloat(0) adjusts the length of this command key, in the same way as
        // the lookups in findClass.
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decryptChars(18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                427 - ExpandableListView.getPackedPositionGroup(0L), (char) TextUtils.getCapsMode("", 0, 0)).intern(),
                new BridgeBase.Handler() { @Override public final Object handle(List<Object> args, ResultCallback callback) {

            // Reads no arguments and returns what SAVideoAd's static getListener gives back.
            return getListener();

        }});

        // Argument order is fixed: index 0 must be the SABannerAd and index 1 the SAInterface. The
        // handler returns null because setting a listener has no result.
        map.put(decryptString("", android.os.Process.getGidForName("") + 11498).intern(), new BridgeBase.Handler() { @Override public final Object handle(List<Object> args, ResultCallback callback) {

            setBannerListener((SABannerAd)args.get(0), (SAInterface)args.get(1));
            return null;

        }});

        // Holds three entries. If two generated keys were ever equal, the later put would replace
        // the earlier handler.
        return map;
    }

    /************************************************************************************************************
     Private functions...
     ************************************************************************************************************/

    private static JSONObject adToJson(SAAd ad) {

        // All serialization is done by the ad SDK's own writeToJson, so the fields in the result
        // follow that library's model.
        JSONObject json = ad.writeToJson();

        return json;
    }

    /// SAVideoAd

    private static SAInterface getListener() {

        // The listener is read through a static method on SAVideoAd, not from a particular ad
        // instance.
        return SAVideoAd.getListener();
    }

    /// SABannerAd

    private static void setBannerListener(SABannerAd ad, SAInterface listener) {

        // The listener is set on the specific banner instance passed in, unlike the video
        // listener, which is read statically.
        ad.setListener(listener);
    }

    /************************************************************************************************************
     Internal Variables
     ************************************************************************************************************/

    private static long key = 4689758306215434201L;

    /**
     * Source chars for decryptChars. Each call reads length entries starting at offset, so offset
     * plus length must not exceed the array size, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] table = {};

    /**
     * Multiplied by the char index in decryptChars, so each position gets a different mask. At
     * index 0 the product is 0 and only k affects the first char.
     */
    private static long salt = 8192736887809176269L;

    /**
     * Each output char is the input char XORed with index times keyValue and with key. The XOR
     * runs in long arithmetic because key is a long, and the casts to int and then char keep only
     * the low 16 bits.
     */
    private static String decryptString(String data, int keyValue) {
        char[] mData;

        if (data != null) {
            mData = data.toCharArray();
        } else {
            mData = null;
        }

        // CipherState keeps keyValue and the loop index in shared static fields, so the lock stops
        // concurrent callers from overwriting each other's index or key in the middle of a loop.
        synchronized (CipherState.lock) {
            // keyValue must be stored before the loop starts, because the loop reads it back from
            // the shared field rather than from the parameter.
            CipherState.keyValue = keyValue;
            char[] temp = new char[mData.length];
            for (CipherState.charIndex = 0; CipherState.charIndex < mData.length; CipherState.charIndex++) {
                // Example with keyValue 3: index 2 contributes 2 * 3 = 6 to the mask and index 0
                // contributes nothing, so the same input char decodes differently at different
                // positions.
                temp[CipherState.charIndex] = (char) (int) (mData[CipherState.charIndex] ^ (CipherState.charIndex * CipherState.keyValue) ^ key);
            }
            return new String(temp);
        }
    }

    /**
     * Unlike decryptString, this method takes no input string: every source char comes from the
     * static table, picked by offset, and the result has exactly length chars.
     */
    private static String decryptChars(int length, int offset, char k) {
        // SyncLock's count is a shared static loop counter, so the lock keeps two threads from
        // advancing the same index.
        synchronized (SyncLock.lock) {
            char[] temp = new char[length];
            for (SyncLock.count = 0; SyncLock.count < length; SyncLock.count++) {
                // Example: length 3 and offset 10 read table[10], table[11] and table[12]. The
                // second char is XORed with 1 * salt and with k, then narrowed to its low 16 bits.
                temp[SyncLock.count] = (char) (int) (table[SyncLock.count + offset] ^ (SyncLock.count * salt) ^ k);
            }
            return new String(temp);
        }
    }
}
