/*
 * Supplies a bridge into the MyTarget advertising SDK: it resolves names to SDK classes, reads the
 * SDK version string, and registers one method handler that returns a Reward's type. Each name it
 * compares or looks up is built at runtime by one of two private decoders. decryptString decodes
 * pairs of characters on a character grid. decryptBlocks runs sixteen-round block decoding over
 * pairs of ints. Most methods also advance two static counters, cursor and sequence, each keeping
 * the other in the range 0 to 127. Some branches then depend on the counters' parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The instance itself holds no state beyond what BridgeBase keeps. Every counter, table and
 * decoder it touches is static, so all instances share them.
 */
public final class MyTargetBridge extends BridgeBase {
    /**
     * Delegates to getRewardType for the actual read, wrapping it in two counter updates. A null
     * reward fails inside getRewardType with a NullPointerException.
     */
    static String accessRewardType(Reward reward) {
        // Each update adds a constant to one counter and stores the result modulo 128 in the
        // other. For example, sequence 0 gives next 125, so cursor becomes 125.
        int next = sequence + 125;
        cursor = next % 128;
        String type = getRewardType(reward);
        if (next % 2 == 0) {
            // Deliberate trap depending on the counter's parity
            int trap = 45 / 0;
        }
        next = cursor + 47;
        sequence = next % 128;
        if (next % 2 != 0) {
            int trap = 82 / 0;
        }
        return type;
    }

    public MyTargetBridge(String instanceId) {
        super(instanceId);
    }

    /**
     * Reads a static String field of MyTargetVersion whose name is decoded at runtime. If direct
     * reflection throws anything, it retries once through the registry's reflection helper with a
     * separately decoded name, and returns null if that also throws.
     */
    @Override
    public final String getVersion() {
        int next = cursor + 35;
        sequence = next % 128;
        String version;
        try {
            // Passing null to Field.get works only because the field is static. getDeclaredField
            // also finds non-public fields, but a private one would throw IllegalAccessException
            // here and fall through to the helper.
            version = (String) MyTargetVersion.class
                    .getDeclaredField(decryptString((byte) (19 - TextUtils.indexOf("", "", 0, 0))
                            ,"",
                            7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()).get(null);
        }catch (Exception ignored){
            try {
                // This fallback returns directly, so the counter update after the try block is
                // skipped on this path.
                return BridgeRegistry.getInstance().getReflection().readStaticField(MyTargetVersion.class,
                        decryptString((byte) (16 - KeyEvent.getDeadChar(0, 0)), "", 12 -
                                (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
            }catch (Exception ignored1){
                // A null result is how callers learn the version could not be read.
                return null;
            }
        }
        next = sequence + 45;
        cursor = next % 128;
        return version;
    }

    /**
     * Works in two stages. The first switch narrows the candidate by String.hashCode and then
     * confirms it with equals against a decoded name, turning the name into a small index. The
     * second switch maps that index to an SDK class. An unknown name, or a hash that matches but a
     * string that does not, ends with index -1 and a null return.
     */
    @Override
    final Class findClass(String className) {
        // The value 6 matters: the 1982630644 branch breaks without assigning index, so a name
        // that matches there resolves to BaseAd.
        int index = 6;
        int next;
        // A case is chosen by hash alone, so each case re-checks the full string before trusting
        // it. Two different names with the same hash would otherwise both land on the same class.
        switch (className.hashCode()) {
            case -2103294848:
                if (className.equals(decryptBlocks(new int[]{},
                        ExpandableListView.getPackedPositionGroup(0L) + 9).intern())) {
                    index = 9;
                    break;
                }
                // Setting -1 here, rather than keeping 6, stops a colliding name from being
                // reported as BaseAd.
                index = -1;
                break;
            case -1850459313:
                if (className.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 6).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1766129765: {
                float length = PointF.length(0.0F, 0.0F);
                // The decoder's first argument is built from the sign of a platform call's result.
                // The decoded name therefore depends on those calls returning their usual values.
                if (className.equals(decryptString((byte) (6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        "",
                        15 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    next = cursor + 111;
                    sequence = next % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1282477456:
                if (className.equals(decryptString((byte) (53 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        "",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 15).intern())) {
                    next = sequence + 63;
                    cursor = next % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -958537051:
                if (className.equals(decryptBlocks(new int[]{},
                        View.resolveSize(0, 0) + 9).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (className.equals(decryptBlocks(new int[]{},
                        TextUtils.getCapsMode("", 0, 0) + 10).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long uptimeMillis = SystemClock.uptimeMillis();
                // Both the first and last decoder arguments here come from the signs of clock
                // readings taken just before the call.
                if (className.equals(decryptString((byte) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 45),
                        "",
                        23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    next = sequence + 63;
                    cursor = next % 128;
                    index = next % 2 != 0 ? 12 : 27;
                    break;
                }
                index = -1;
                break;
            }
            case -393802555:
                if (className.equals(decryptString((byte) (Color.blue(0) + 81),
                        "",
                        18 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    // Besides choosing the index, this branch advances cursor and sequence, so
                    // later parity checks elsewhere see a different counter.
                    next = cursor + 11;
                    sequence = next % 128;
                    index = next % 2 == 0 ? 15 : 96;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                if (className.equals(decryptString((byte) (Color.blue(0) + 90),
                        "",
                        TextUtils.lastIndexOf("", '0', 0) + 21).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (className.equals(decryptBlocks(new int[]{},
                        14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 421929408:
                if (className.equals(decryptString((byte) (View.combineMeasuredStates(0, 0) + 92),
                        "",
                        Drawable.resolveOpacity(0, 0) + 18).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 448638071:
                if (className.equals(decryptString((byte) (TextUtils.indexOf("", "") + 93),
                        "",
                        11 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    next = sequence + 115;
                    cursor = next % 128;
                    index = next % 2 != 0 ? 16 : 104;
                    break;
                }
                index = -1;
                break;
            case 487251537: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decryptString((byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 111),
                        "",
                        (byte) KeyEvent.getModifierMetaStateMask() + 15).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 544598087:
                if (className.equals(decryptString((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 90),
                        "",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37).intern())) {
                    next = cursor + 111;
                    sequence = next % 128;
                    // Either parity gives the same outcome: 3 and 4 both map to MyTargetActivity
                    // in the second switch.
                    index = next % 2 != 0 ? 3 : 4;
                    break;
                }
                index = -1;
                break;
            case 1125320581:
                if (className.equals(decryptString((byte) (Color.rgb(0, 0, 0) + 16777286),
                        "",
                        (android.os.Process.myPid() >> 22) + 9).intern())) {
                    next = sequence + 103;
                    cursor = next % 128;
                    index = next % 2 == 0 ? 85 : 8;
                    break;
                }
                index = -1;
                break;
            case 1146816194: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptBlocks(new int[]{},
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11).intern())) {
                    next = sequence + 1;
                    cursor = next % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 1413638316:
                if (className.equals(decryptBlocks(new int[]{},
                        (ViewConfiguration.getEdgeSlop() >> 16) + 16).intern())) {
                    // A second name also resolves to MyTargetActivity through index 3, so two
                    // distinct lookups return the same class.
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1955824356: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 69),
                        "",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1982630644:
                if (className.equals(decryptString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 76),
                        "",
                        TextUtils.indexOf("", "", 0) + 6).intern())) {
                    // No assignment here, so index keeps its initial 6 and the second switch
                    // returns BaseAd.
                    break;
                }
                index = -1;
                break;
            case 2040577055:
                if (className.equals(decryptString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 20),
                        "",
                        Color.argb(0, 0, 0, 0) + 14).intern())) {
                    next = cursor + 15;
                    sequence = next % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps indices 0 to 19 to SDK types, including nested types such as listeners,
        // ActivityEngine and AdSize. Any other index, including -1, reaches the default and yields
        // null.
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9: {
                Class<AudioData> audioDataClass = AudioData.class;
                next = cursor + 23;
                sequence = next % 128;
                if (next % 2 != 0) {
                    // Deliberate trap: dereferences null on an odd counter
                    ((MyTargetBridge) null).superHashCode();
                }
                return audioDataClass;
            }
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            // Covers -1 from the first switch and any index the first switch can produce that has
            // no case here.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, so callers may modify it freely. The map holds a single
     * entry, keyed by a decoded method name.
     */
    @Override
    final Map<String, MethodHandler> getHandlers() {
        Map<String, MethodHandler> handlers = new HashMap<>();
        // The shift byte and the length argument are computed from platform calls before being
        // passed to the decoder.
        byte shift = (byte) (TextUtils.getOffsetAfter("", 0) + 44);
        long uptimeMillis = SystemClock.uptimeMillis();
        handlers.put(decryptString(shift,
                "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12).intern(),
                new MethodHandler() {
                    @Override
                    public final Object handle(List<Object> args, ResultCallback callback) {
                        return MyTargetBridge.accessRewardType((Reward) args.get(0));
                    }
                });
        // The counter update happens after the map is filled, so it runs once per call regardless
        // of the map's size.
        int next = sequence + 11;
        cursor = next % 128;
        return handlers;
    }

    /**
     * Reads the public type field of the Reward directly, so a null reward throws
     * NullPointerException before any value is returned.
     */
    private static String getRewardType(Reward reward) {
        int next = sequence + 113;
        cursor = next % 128;
        String type = reward.type;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return type;
    }

    // Rolling counters; several paths throw depending on their parity.
    private static int cursor;

    /**
     * Left at its default of 0, while cursor starts at 1, so the first update from each method
     * sees different starting parities.
     */
    private static  int sequence;

    static {
        cursor = 1;
    }

    /**
     * Width of the square character grid used by decryptString. A character c sits at row c /
     * separator and column c % separator.
     */
    private static char separator;

    static {
        separator = 7;
    }

    /**
     * Flattened grid for decryptString, indexed by row * separator + column. Its length must cover
     * every index those rows and columns can form, or decoding throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] alphabet;

    static {
        alphabet = new char[]{};
    }

    /**
     * Round keys for decryptBlocks. Each block reads indices 0 to 17, so anything shorter throws
     * during decoding.
     */
    private static int[] keys;

    static {
        keys = new int[]{};
    }

    /**
     * Decodes s two characters at a time into a string of length i, using the grid defined by
     * separator and alphabet. An equal pair is shifted down by _length. A pair in the same column
     * has each row moved back by one. A pair in the same row has each column moved back by one.
     * Any other pair swaps columns across the rectangle the two characters span. With an odd i,
     * the last character is decoded on its own by subtracting _length.
     */
    private static String decryptString(byte _length, String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        String decoded;
        // PairCipherState's index and char, row and column fields are shared static scratch.
        // Holding its lock keeps two concurrent decodes from overwriting each other's position and
        // pair.
        synchronized (PairCipherState.lock){
            char[] _alphabet = alphabet;
            char _separator = separator;
            // The array is sized with the original i, before any decrement, so an odd-length
            // result still has a slot for its trailing character.
            char[] result = new char[i];

            // Peeling off the last character first leaves an even count, so the loop below can
            // always read index + 1 safely.
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (chars[i] - _length);
            }

            if(i > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < i) {
                    PairCipherState.charA = chars[PairCipherState.index];
                    PairCipherState.charB = chars[PairCipherState.index+1];

                    if((PairCipherState.charA == PairCipherState.charB)) {
                        result[PairCipherState.index] = (char) (PairCipherState.charA - _length);
                        result[PairCipherState.index + 1] = (char) (PairCipherState.charB - _length);
                    }    else {
                        // Worked example with separator 7: 'A' (65) gives row 9, column 2, and 'B'
                        // (66) gives row 9, column 3. The pair shares a row, so the same-row
                        // branch handles it.
                        PairCipherState.rowA = PairCipherState.charA / _separator;
                        PairCipherState.colA = PairCipherState.charA % _separator;
                        PairCipherState.rowB = PairCipherState.charB / _separator;
                        PairCipherState.colB = PairCipherState.charB % _separator;

                        if (PairCipherState.colA == PairCipherState.colB) {
                            // Adding separator - 1 before the modulo subtracts one with
                            // wraparound. With separator 7, row 0 becomes 6 instead of -1, which
                            // would be an invalid index.
                            PairCipherState.rowA = (PairCipherState.rowA + _separator-1) % _separator;
                            PairCipherState.rowB = (PairCipherState.rowB + _separator-1) % _separator;
                            int firstIndex = PairCipherState.rowA * _separator + PairCipherState.colA;
                            int secondIndex = PairCipherState.rowB * _separator + PairCipherState.colB;
                            result[PairCipherState.index] = _alphabet[firstIndex];
                            result[PairCipherState.index+1] = _alphabet[secondIndex];

                        } else if (PairCipherState.rowA == PairCipherState.rowB) {
                            // Continuing the example: columns 2 and 3 become 1 and 2, so the
                            // output comes from alphabet[64] and alphabet[65].
                            PairCipherState.colA = (PairCipherState.colA + _separator-1) % _separator;
                            PairCipherState.colB = (PairCipherState.colB + _separator-1) % _separator;
                            int firstIndex = PairCipherState.rowA * _separator + PairCipherState.colA;
                            int secondIndex = PairCipherState.rowB * _separator + PairCipherState.colB;
                            result[PairCipherState.index] = _alphabet[firstIndex];
                            result[PairCipherState.index+1] = _alphabet[secondIndex];

                        } else {
                            // Each character keeps its own row but takes the other's column, so
                            // the pair swaps across the rectangle. This branch needs no wraparound
                            // because every column is already in range.
                            int firstIndex = PairCipherState.rowA * _separator + PairCipherState.colB;
                            int secondIndex = PairCipherState.rowB * _separator + PairCipherState.colA;
                            result[PairCipherState.index] = _alphabet[firstIndex];
                            result[PairCipherState.index+1] = _alphabet[secondIndex];
                        }
                    }
                    // Advances by a whole pair. This relies on i being even at this point.
                    PairCipherState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Decodes input as 64-bit blocks, each formed from two consecutive ints as left and right
     * 32-bit halves. Each block runs sixteen rounds: XOR a round key into left, XOR
     * substituteWord(left) into right, then swap the halves. The last swap is then undone, and
     * keys 16 and 17 are XORed in. The output is two chars per int, truncated to length. input
     * must have an even length, and length must not exceed twice input.length.
     */
    private static String decryptBlocks(int[] input, int length) {
        int[] roundKeys;
        char[] outputChars;
        char[] block;
        // CipherHelper's blockIndex, left and right are shared static fields, so the whole decode
        // runs under its lock.
        synchronized (CipherHelper.lock) {
            block = new char[4];
            outputChars = new char[input.length << 1];
            // Works on a copy, so whatever reverseInts does to roundKeys never changes the shared
            // keys array.
            roundKeys = keys.clone();

            CipherHelper.blockIndex = 0;
            while (CipherHelper.blockIndex < input.length) {
                // Each int is split into its high and low 16-bit halves. For 0x12345678, block[0]
                // is 0x1234 and block[1] is 0x5678.
                block[0] = (char) (input[CipherHelper.blockIndex] >> 16);
                block[1] = (char) input[CipherHelper.blockIndex];
                block[2] = (char) (input[CipherHelper.blockIndex + 1] >> 16);
                block[3] = (char) input[CipherHelper.blockIndex + 1];

                // char is unsigned, so recombining the halves restores the original 32 bits. In
                // the example, left becomes 0x12345678 again.
                CipherHelper.left = (block[0] << 16) + block[1];
                CipherHelper.right = (block[2] << 16) + block[3];

                // reverseInts is applied here and again after the block, so each block's rounds
                // start from the same arrangement of roundKeys.
                CipherHelper.reverseInts(roundKeys);

                for (int i = 0; i < 16; i++) {
                    CipherHelper.left ^= roundKeys[i];
                    CipherHelper.right ^= CipherHelper.substituteWord(CipherHelper.left);

                    int temp = CipherHelper.left;
                    CipherHelper.left = CipherHelper.right;
                    CipherHelper.right = temp;
                }

                // Undoes the final round's swap, so the whitening below pairs right with key 16
                // and left with key 17.
                int temp = CipherHelper.left;
                CipherHelper.left = CipherHelper.right;
                CipherHelper.right = temp;

                CipherHelper.right ^= roundKeys[16];
                CipherHelper.left ^= roundKeys[17];

                // The unsigned shift (>>>) keeps the sign bit from spreading into the high char,
                // though the char cast would discard those bits anyway.
                block[0] = (char) (CipherHelper.left >>> 16);
                block[1] = (char) CipherHelper.left;
                block[2] = (char) (CipherHelper.right >>> 16);
                block[3] = (char) CipherHelper.right;

                CipherHelper.reverseInts(roundKeys);

                // Block n of two ints fills chars 2n to 2n+3, since blockIndex advances by 2 and
                // is doubled here.
                outputChars[CipherHelper.blockIndex << 1] = block[0];
                outputChars[(CipherHelper.blockIndex << 1) + 1] = block[1];
                outputChars[(CipherHelper.blockIndex << 1) + 2] = block[2];
                outputChars[(CipherHelper.blockIndex << 1) + 3] = block[3];

                CipherHelper.blockIndex += 2;
            }
            // Returning inside the synchronized block releases the lock on exit. A length larger
            // than outputChars throws StringIndexOutOfBoundsException.
            return new String(outputChars, 0, length);
        }
    }

    /**
     * Returns the hash code from BridgeBase's chain, since this class defines no hashCode of its
     * own.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
