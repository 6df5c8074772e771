package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.warren.VungleApiClient;

public final class ApiConstants implements NetworkSpec {
    private static int stepIndex;
    private static int counter = 1;
    private static char[] encodedChars = {};

    @Override
    public final String getName() {
        int i = counter + 119;
        stepIndex = i % 128;
        return ((i % 2 != 0 ? 35 : 70) != 35 ? decode(false, new int[]{}, "") : decode(true, new int[]{}, "")).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = counter + 119;
        stepIndex = i % 128;
        Class<VungleApiClient> cls;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            cls = VungleApiClient.class;
        } else {
            cls = VungleApiClient.class;
            try {
                int i1 = 14 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final NetworkInfo.KeyValuePair getCredentials() {
        NetworkInfo.KeyValuePair keyValuePair = new NetworkInfo.KeyValuePair(decode(false, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern());
        int i = counter + 79;
        stepIndex = i % 128;
        int i1 = i % 2;
        return keyValuePair;
    }

    @Override
    public final BridgeBase getToken() {
        Label label = new Label(decode(false, new int[]{}, "").intern());
        int i = counter + 121;
        stepIndex = i % 128;
        int i1 = i % 2;
        return label;
    }

    @Override
    public final String getVersion() {
        String intern;
        int i = counter + 1;
        stepIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            intern = decode(false, new int[]{}, "");
        } else {
            intern = decode(true, new int[]{}, "");
        }
        String intern2 = intern.intern();
        int i1 = counter + 15;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        return intern2;
    }

    // Rebuilds a string from a slice of the shared character table.
    private static String decode(boolean z, int[] iArr, String str) {
        try {
            byte[] bArr = str != null ? str.getBytes("") : null;
            String result;
            synchronized (TableSliceDecodeState.lock) {
                int offset = iArr[0];
                int length = iArr[1];
                int delta = iArr[2];
                int rotation = iArr[3];
                char[] cArr = encodedChars;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, offset, cArr2, 0, length);
                cArr = cArr2;
                if (bArr != null) {
                    char[] cArr3 = new char[length];
                    char c = '\u0000';
                    for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < length; TableSliceDecodeState.index++) {
                        if (bArr[TableSliceDecodeState.index] == (byte) 1) {
                            cArr3[TableSliceDecodeState.index] = (char) (((cArr[TableSliceDecodeState.index] << 1) + 1) - c);
                        } else {
                            cArr3[TableSliceDecodeState.index] = (char) ((cArr[TableSliceDecodeState.index] << 1) - c);
                        }
                        c = cArr3[TableSliceDecodeState.index];
                    }
                    cArr = cArr3;
                }
                if (rotation > 0) {
                    char[] cArr3 = new char[length];
                    System.arraycopy(cArr, 0, cArr3, 0, length);
                    System.arraycopy(cArr3, 0, cArr, length - rotation, rotation);
                    System.arraycopy(cArr3, rotation, cArr, 0, length - rotation);
                }
                if (z) {
                    char[] cArr3 = new char[length];
                    for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < length; TableSliceDecodeState.index++) {
                        cArr3[TableSliceDecodeState.index] = cArr[(length - TableSliceDecodeState.index) - 1];
                    }
                    cArr = cArr3;
                }
                if (delta > 0) {
                    for (TableSliceDecodeState.index = 0; TableSliceDecodeState.index < length; TableSliceDecodeState.index++) {
                        cArr[TableSliceDecodeState.index] = (char) (cArr[TableSliceDecodeState.index] - iArr[2]);
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
