package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidAdapter implements NetworkSpec {
    private static int counterA =0;
    private static int stateB = 1;
    private static long seedLong = 0;
    private static int xorSeedA = 0;
    private static char maskChar = '\u28ad';

    @Override
    public final String getName() {
        int next = counterA;
        stateB = (next + 95) % 128;
        String name = (((next + 95) % 2 == 0 ? ':' : '=') != '='
                ? decodeText("", "\u0000\u0000\u0000\u0000",
                        (ViewConfiguration.getMaximumFlingVelocity() + 96) * -2109645652,
                        "", (char) (60918 - (ViewConfiguration.getTapTimeout() * 86)))
                : decodeText("", "\u0000\u0000\u0000\u0000",
                        -2109645652 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                        (char) (60918 + (ViewConfiguration.getTapTimeout() >> 16)))).intern();
        int next2 = counterA;
        stateB = (next2 + 39) % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = stateB;
        counterA = (next + 1) % 128;
        Class<FairBid> sdkClass = FairBid.class;
        int next2 = counterA;
        stateB = (next2 + 81) % 128;
        if ((next2 + 81) % 2 == 0) {
            try {
                ((FairBidAdapter) null).superHashCode();
                return sdkClass;
            } catch (Throwable th) {
                throw th;
            }
        }
        return sdkClass;
    }

    @Override
    public final SdkTypes.KeyValuePair getCredentials() {
        SdkTypes.KeyValuePair keyValuePair = new SdkTypes.KeyValuePair(
                decodeText("", "\u0000\u0000\u0000\u0000", -1 - TextUtils.indexOf("", '0'), "",
                        (char) (29333 - KeyEvent.keyCodeFromString(""))).intern(),
                decodeText("", "\u0000\u0000\u0000\u0000", 1189367883 + View.resolveSize(0, 0), "",
                        (char) (32147 - Color.red(0))).intern());
        int next = stateB;
        counterA = (next + 89) % 128;
        if (((next + 89) % 2 != 0 ? '<' : '3') != '3') {
            try {
                ((FairBidAdapter) null).superHashCode();
                return keyValuePair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return keyValuePair;
    }

    @Override
    public final BridgeBase getConfig() {
        FairBidBridge base = new FairBidBridge(
                decodeText("", "\u0000\u0000\u0000\u0000", ImageFormat.getBitsPerPixel(0) - 2015742983,
                        "", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        int next = counterA;
        stateB = (next + 57) % 128;
        if (((next + 57) % 2 == 0 ? '0' : 'C') == '0') {
            try {
                int zero = 0 / 0;
                return base;
            } catch (Throwable th) {
                throw th;
            }
        }
        return base;
    }

    @Override
    public final String getVersion() {
        int next = counterA;
        stateB = (next + 59) % 128;
        String decodeText = decodeText("", "\u0000\u0000\u0000\u0000", -2015742984 - Gravity.getAbsoluteGravity(0, 0), "",
                (char) Color.blue(0)).intern();
        int next2 = stateB;
        counterA = (next2 + 123) % 128;
        if (((next2 + 123) % 2 != 0 ? '8' : '?') == '8') {
            try {
                int length = ((Object[]) null).length;
                return decodeText;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decodeText;
    }

    // Decodes an obfuscated string constant with a rolling four-char state.
    private static String decodeText(String seedText, String stateText, int offset, String encoded, char seedMask) {
        char[] targetString = encoded != null ? encoded.toCharArray() : null;
        char[] keyString = stateText != null ? stateText.toCharArray() : null;
        char[] maskString = seedText != null ? seedText.toCharArray() : null;
        synchronized (KeystreamDecodeState.lock) {
            char[] cloneMask = maskString.clone();
            char[] cloneKey = keyString.clone();

            cloneMask[0] = (char) (seedMask ^ cloneMask[0]);
            cloneKey[2] += (char) offset;
            int targetStringLength = targetString.length;
            char[] resultChars = new char[targetStringLength];
            KeystreamDecodeState.index = 0;

            while (KeystreamDecodeState.index < targetStringLength) {
                int idx2 = ((KeystreamDecodeState.index + 2) % 4);
                int idx3 = ((KeystreamDecodeState.index + 3) % 4);

                KeystreamDecodeState.prevChar = (char) ((cloneMask[KeystreamDecodeState.index % 4] * 32718 + cloneKey[idx2]) % 65535);
                cloneKey[idx3] = (char) ((cloneMask[idx3] * 32718 + cloneKey[idx2]) / 65535);
                cloneMask[idx3] = KeystreamDecodeState.prevChar;

                int resultIndex = KeystreamDecodeState.index;
                char encodedChar = targetString[KeystreamDecodeState.index];
                resultChars[resultIndex] = (char) (cloneMask[idx3] ^ encodedChar ^ seedLong ^ xorSeedA ^ maskChar);

                KeystreamDecodeState.index++;
            }
            return new String(resultChars);
        }
    }

    // Invoked on a null reference on some paths, which throws NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
