package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase {
    private static int NativeMethods = 1;
    private static int os;
    private static int size;
    private static char staticGetAudioTrackIndex = '\u0006';
    private static char staticGet0Byte;
    private static long read = -425512778460754785L;
    private static char[] FrameworkUtilsBridge = {};

    public FiveAdBridge(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        int i = os + 115;
        NativeMethods = i % 128;
        String sdkSemanticVersion;
        if (i % 2 != 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return sdkSemanticVersion;
    }

    @Override
    final Class findClassByName(String str) {
        int hashCode = str.hashCode();
        int c;
        switch (hashCode) {
            case -962125644:
                if (str.equals(decryptStringB((byte) (View.getDefaultSize(0, 0) + 85), "", 23 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    int i = os + 85;
                    NativeMethods = i % 128;
                    c = i % 2 != 0 ? 12 : 66;
                    break;
                }
                c = -1;
                break;
            case -939888073: {
                byte b = (byte) (7 - TextUtils.indexOf("", '0', 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptStringB(b, "", (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 12).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            }
            case -853874964: {
                byte b = (byte) (104 - (ViewConfiguration.getScrollBarSize() >> 8));
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decryptStringB(b, "", 12 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            }
            case -624329424:
                if (str.equals(decryptStringA("", "", Color.blue(0), "", (char) (View.MeasureSpec.getMode(0) + 27224)).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case -189625759:
                if (str.equals(decryptStringB((byte) (54 - AndroidCharacter.getMirror('0')), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 18).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -6611420: {
                int i = -1851373720 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptStringA("", "", i, "", (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 51929)).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            }
            case 636996201: {
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptStringA("", "", indexOf, "", (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 52587)).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            }
            case 890103511:
                if (str.equals(decryptStringB((byte) (96 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", 35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 1252059573:
                if (str.equals(decryptStringB((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47), "", 17 - KeyEvent.normalizeMetaState(0)).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 1508614908:
                if (str.equals(decryptStringB((byte) (125 - ExpandableListView.getPackedPositionChild(0L)), "", 11 - Color.alpha(0)).intern())) {
                    int i = NativeMethods + 89;
                    os = i % 128;
                    int i2 = i % 2;
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case 1835584239:
                if (str.equals(decryptStringB((byte) (TextUtils.indexOf("", '0') + 122), "", 18 - (android.os.Process.myPid() >> 22)).intern())) {
                    int i = os + 95;
                    NativeMethods = i % 128;
                    c = i % 2 == 0 ? 123 : 11;
                    break;
                }
                c = -1;
                break;
            case 1942443945:
                if (str.equals(decryptStringB((byte) (Drawable.resolveOpacity(0, 0) + 6), "", TextUtils.lastIndexOf("", '0', 0) + 13).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 2104624789: {
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decryptStringA("", "", minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1, "", (char) (55519 - TextUtils.indexOf("", ""))).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            }
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> buildFunctionMap() {
        Map<String, Handler2> hashMap = new HashMap<>();
        FiveAdBridge fiveAdBridge = this;
        byte b = (byte) (99 - View.MeasureSpec.getMode(0));
        float length = PointF.length(0.0f, 0.0f);
        hashMap.put(decryptStringB(b, "", 20 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getAppId((FiveAdConfig) list.get(0));
            }
        });
        int trimmedLength = TextUtils.getTrimmedLength("");
        int axisFromString = MotionEvent.axisFromString("");
        int one = 1;
        hashMap.put(decryptStringA("", "", trimmedLength, "", (char) (axisFromString + 1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getSlotId((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decryptStringB((byte) (13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", 21 - TextUtils.indexOf("", "", 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getFiveAdTag((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decryptStringB((byte) (109 - ExpandableListView.getPackedPositionType(0L)), "", 30 - TextUtils.indexOf("", "", 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getCreativeType((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decryptStringB((byte) (88 - Gravity.getAbsoluteGravity(0, 0)), "", 29 - (android.os.Process.myPid() >> 22)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getAdParameter((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decryptStringB((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 42), "", 26 - (android.os.Process.myPid() >> 22)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getListener((FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decryptStringA("", "", Color.green(0), "", (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49611)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                FiveAdBridge.setListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decryptStringB((byte) (KeyEvent.normalizeMetaState(0) + 93), "", KeyEvent.getDeadChar(0, 0) + 18).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getSingleton();
            }
        });
        hashMap.put(decryptStringA("", "", View.resolveSize(0, 0) - 1814159142, "", (char) (48 - AndroidCharacter.getMirror('0'))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                return FiveAdBridge.getAdvertiserName((FiveAdCustomLayout) list.get(0));
            }
        });
        hashMap.put(decryptStringB((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 23), "", 15 - View.MeasureSpec.getMode(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                FiveAdBridge.setLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decryptStringA("", "", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1, "", (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, ResultCallback resultCallback) {
                FiveAdBridge.setViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        int i = NativeMethods + 29;
        os = i % 128;
        if ((i % 2 != 0 ? 0 : one) != 0) {
            return hashMap;
        }
        try {
            int i2 = 12 / 0;
            return hashMap;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int i = os + 115;
        NativeMethods = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        String appId = fiveAdConfig.appId;
        if (i2 != 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = os + 23;
        NativeMethods = i3 % 128;
        int i4 = i3 % 2;
        return appId;
    }

    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int i = NativeMethods + 25;
        os = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        String slotId = fiveAdInterface.getSlotId();
        if (i2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = NativeMethods + 95;
        os = i3 % 128;
        if (i3 % 2 == 0) {
            return slotId;
        }
        try {
            int i4 = 43 / 0;
            return slotId;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = NativeMethods + 41;
        os = i % 128;
        int i2 = i % 2 != 0 ? 8 : 51;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        if (i2 != 51) {
            try {
                int i3 = 21 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return fiveAdTag;
    }

    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int i = NativeMethods + 75;
        os = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        if (i2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = os + 35;
        NativeMethods = i3 % 128;
        if (i3 % 2 != 0) {
            return creativeType;
        }
        try {
            int i4 = 9 / 0;
            return creativeType;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int i = os + 41;
        NativeMethods = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        String adParameter = fiveAdInterface.getAdParameter();
        if (i2 == 0) {
            try {
                int i3 = 36 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return adParameter;
    }

    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int i = os + 69;
        NativeMethods = i % 128;
        int i2 = i % 2 == 0 ? 23 : 10;
        FiveAdListener listener = fiveAdInterface.getListener();
        if (i2 != 10) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return listener;
    }

    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int i = NativeMethods + 105;
        os = i % 128;
        int i2 = i % 2 != 0 ? 0 : 1;
        fiveAdInterface.setListener(fiveAdListener);
        if (i2 == 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = os + 29;
        NativeMethods = i3 % 128;
        int i4 = i3 % 2;
    }

    private static FiveAd getSingleton() {
        int i = os + 73;
        NativeMethods = i % 128;
        FiveAd singleton;
        if (i % 2 == 0) {
            singleton = FiveAd.getSingleton();
            try {
                int i2 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            singleton = FiveAd.getSingleton();
        }
        return singleton;
    }

    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = os + 75;
        NativeMethods = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        if (i2 == 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = NativeMethods + 81;
        os = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return advertiserName;
            } catch (Throwable th) {
                throw th;
            }
        }
        return advertiserName;
    }

    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = os + 69;
        NativeMethods = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (i2 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int i = os + 115;
        NativeMethods = i % 128;
        int i2 = i % 2 == 0 ? 22 : 89;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        if (i2 == 22) {
            try {
                int i3 = 36 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string with a keystream derived from the two seed strings.
    private static String decryptStringA(String str, String str2, int i, String str3, char seedChar) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray4 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        String result;
        synchronized (KeystreamDecodeState.lock) {
            char[] cArr = (char[]) charArray3.clone();
            char[] keyArr = (char[]) charArray4.clone();
            cArr[0] = (char) (seedChar ^ cArr[0]);
            keyArr[2] += (char) i;
            int length = charArray.length;
            char[] out = new char[length];
            KeystreamDecodeState.index = 0;
            while (KeystreamDecodeState.index < length) {
                int i3 = (KeystreamDecodeState.index + 2) % 4;
                int i2 = (KeystreamDecodeState.index + 3) % 4;
                KeystreamDecodeState.prevChar = (char) ((cArr[KeystreamDecodeState.index % 4] * 32718 + keyArr[i3]) % 65535);
                keyArr[i2] = (char) ((cArr[i2] * 32718 + keyArr[i3]) / 65535);
                cArr[i2] = KeystreamDecodeState.prevChar;
                int index = KeystreamDecodeState.index;
                char encoded = charArray[KeystreamDecodeState.index];
                out[index] = (char) (int) (cArr[i2] ^ encoded ^ read ^ size ^ staticGet0Byte);
                KeystreamDecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // Decodes an obfuscated string pairwise through a square character table.
    private static String decryptStringB(byte b, String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState3.lock) {
            char[] cArr = FrameworkUtilsBridge;
            char c2 = staticGetAudioTrackIndex;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - b);
            }
            if (length > 1) {
                DecodeState3.index = 0;
                while (DecodeState3.index < length) {
                    DecodeState3.charA = chars[DecodeState3.index];
                    DecodeState3.charB = chars[DecodeState3.index + 1];
                    if (DecodeState3.charA == DecodeState3.charB) {
                        out[DecodeState3.index] = (char) (DecodeState3.charA - b);
                        out[DecodeState3.index + 1] = (char) (DecodeState3.charB - b);
                    } else {
                        DecodeState3.rowA = DecodeState3.charA / c2;
                        DecodeState3.colA = DecodeState3.charA % c2;
                        DecodeState3.rowB = DecodeState3.charB / c2;
                        DecodeState3.colB = DecodeState3.charB % c2;
                        if (DecodeState3.colA == DecodeState3.colB) {
                            DecodeState3.rowA = (DecodeState3.rowA + c2 - 1) % c2;
                            DecodeState3.rowB = (DecodeState3.rowB + c2 - 1) % c2;
                            int i2 = DecodeState3.rowA * c2 + DecodeState3.colA;
                            int i3 = DecodeState3.rowB * c2 + DecodeState3.colB;
                            out[DecodeState3.index] = cArr[i2];
                            out[DecodeState3.index + 1] = cArr[i3];
                        } else if (DecodeState3.rowA == DecodeState3.rowB) {
                            DecodeState3.colA = (DecodeState3.colA + c2 - 1) % c2;
                            DecodeState3.colB = (DecodeState3.colB + c2 - 1) % c2;
                            int i2 = DecodeState3.rowA * c2 + DecodeState3.colA;
                            int i3 = DecodeState3.rowB * c2 + DecodeState3.colB;
                            out[DecodeState3.index] = cArr[i2];
                            out[DecodeState3.index + 1] = cArr[i3];
                        } else {
                            int i2 = DecodeState3.rowA * c2 + DecodeState3.colB;
                            int i3 = DecodeState3.rowB * c2 + DecodeState3.colA;
                            out[DecodeState3.index] = cArr[i2];
                            out[DecodeState3.index + 1] = cArr[i3];
                        }
                    }
                    DecodeState3.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
