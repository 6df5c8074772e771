/*
 * Collects settings for an InvocationConfig and an ArgMatcher through a command interface driven
 * by method names. MethodDispatcher.invoke matches each command name to an index by hash and
 * string comparison. It then applies the first argument either to the InvocationConfig.Builder
 * held in its RequestBuilder or to its own ArgMatcher.Builder, returning itself so that commands
 * can be chained. A final command builds the ArgMatcher into the RequestBuilder's state and
 * returns that RequestBuilder, whose resolve combines the configured builder with a FieldMatcher,
 * the name list and the mode. The static counters and both string routines are shared by all
 * instances, and each routine holds its own lock object while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class RequestBuilder {

    /**
     * Receives the configuration commands from MethodDispatcher.invoke; factory, names and mode
     * are assigned only by the MethodDispatcher constructor.
     */
    private InvocationConfig.Builder factory;
    private List<String> names;
    private int mode;
    /**
     * Null until MethodDispatcher.build runs; after that it holds the ArgMatcher built from the
     * type and chain constraints that invoke collected.
     */
    private ArgMatcher state;

    /**
     * Passes the caller's FieldMatcher, together with the stored names and mode, to the builder,
     * so the result reflects the settings applied to factory before this call.
     */
    public final InvocationConfig resolve(FieldMatcher fieldMatcher) {
        return this.factory.build(fieldMatcher, this.names, this.mode);
    }

    /**
     * Returns null until build has run on the owning dispatcher.
     */
    public final ArgMatcher getState() {
        return this.state;
    }

    /**
     * Each instance owns one target RequestBuilder and one ArgMatcher.Builder, and after
     * construction only invoke, directly or through build, changes them.
     */
    public static final class MethodDispatcher extends BaseBinding implements ClientHolder {

        /**
         * counter and slot are static, so every instance reads and overwrites them; each update
         * adds a constant to the other one and reduces the sum modulo 128, which keeps both in 0
         * to 127.
         */
        private static int counter;

        private static int slot = 1;

        /**
         * Multiplier used by decode, both in the permute call and in the XOR term for each
         * position.
         */
        private static long key = -7042012562746584447L;

        /**
         * Grid width for decodeWithKey: a char c sits at column c % mask and row c / mask.
         */
        private static char mask = 6;

        /**
         * Grid that decodeWithKey reads, indexed as row * mask + column.
         */
        private static char[] table = {};

        /**
         * target gathers InvocationConfig settings through its factory, and helper gathers type
         * and chain constraints until build turns them into target.state.
         */
        private RequestBuilder target;
        private ArgMatcher.Builder helper;

        /**
         * Gives each dispatcher its own RequestBuilder and builders; names is stored without
         * copying, and resolve passes that same list on.
         */
        public MethodDispatcher(List<String> names, int mode) {
            this.target = new RequestBuilder();
            this.target.factory = new InvocationConfig.Builder();
            this.target.names = names;
            this.target.mode = mode;
            this.helper = new ArgMatcher.Builder();
        }

        /**
         * Advances the shared counter from slot and stores helper.build() as the target's state;
         * with the initial slot of 1, next is 94, counter becomes 94 and the even branch returns
         * the target.
         */
        private RequestBuilder build() {
            int next = slot + 93;
            counter = next % 128;
            RequestBuilder resultBuilder;
            if (next % 2 != 0) {
                this.target.state = this.helper.build();
                resultBuilder = this.target;
                // throws NullPointerException on this path
                ((MethodDispatcher) null).baseHashCode();
            } else {
                this.target.state = this.helper.build();
                resultBuilder = this.target;
            }
            return resultBuilder;
        }

        /**
         * Works in two stages: the first switch turns methodName into a command index, which stays
         * -1 for an unknown name, and the second applies the first element of args. A name is
         * accepted only when its hashCode matches a case and equals also matches the decoded
         * string, so a hash collision alone selects nothing. Configuration commands return this,
         * the final command returns the built RequestBuilder, and an unknown name returns null
         * without changing any state.
         */
        @Override
        public final Object invoke(String methodName, List<Object> args, CallArguments extra) {
            int index = -1;
            // These locals serve only as comparison constants in the ternaries below, and each
            // such ternary amounts to a plain equals test.
            int mismatch = 20;
            int flag = 1;
            int match = 22;
            // maps the method name to a command index
            switch (methodName.hashCode()) {
                case -1930334554: {
                    // PointF.length(0, 0) is 0, so the sign expression gives 0 and decode receives
                    // a shift of 1.
                    float length = PointF.length(0.0F, 0.0F);
                    if ((methodName.equals(decode("",
                            1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) ? 62 : 22) != 22) {
                        index = 7;
                    }
                    break;
                }
                case -1826216039:
                    // View.MeasureSpec.getMode(0) is 0, so the shift here is 1.
                    if (methodName.equals(decode("",
                            1 - View.MeasureSpec.getMode(0)).intern())) {
                        index = 12;
                    }
                    break;
                case -994397843:
                    if ((methodName.equals(decodeWithKey((byte) (ExpandableListView.getPackedPositionGroup(0L) + 85),
                            "",
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern()) ? 83 : mismatch) != 83) {
                        break;
                    }
                    index = 6;
                    break;
                case -941967812:
                    if ((!methodName.equals(decode("",
                            ExpandableListView.getPackedPositionType(0L) + 1).intern()) ? 0 : flag) != 0) {
                        index = 3;
                    }
                    break;
                case -770599694:
                    if (methodName.equals(decode("",
                            1 - View.getDefaultSize(0, 0)).intern())) {
                        // This update only advances the shared counter pair; it does not affect
                        // the chosen index.
                        int i4 = slot + 73;
                        counter = i4 % 128;
                        index = 0;
                    }
                    break;
                case -235079533:
                    if (methodName.equals(decodeWithKey((byte) (100 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            "",
                            18 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        int i5 = counter + 47;
                        slot = i5 % 128;
                        // The parity of counter + 47 picks the index: for example, counter 0 gives
                        // i5 = 47, which is odd, so index is 10 and the command sets the enabled
                        // flag.
                        index = i5 % 2 == 0 ? 88 : 10;
                    }
                    break;
                case -213689933: {
                    // PointF.length(0, 0) is 0 and TextUtils.lastIndexOf on an empty string is -1,
                    // so the key byte is 17 and the length is 23.
                    float length = PointF.length(0.0F, 0.0F);
                    if (methodName.equals(decodeWithKey((byte) (17 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            "",
                            TextUtils.lastIndexOf("", '0') + 24).intern())) {
                        int i6 = counter + 47;
                        slot = i6 % 128;
                        index = 5;
                    }
                    break;
                }
                case 94094958:
                    // getMirror leaves '0' unchanged, so the shift is 49 - 48 = 1.
                    if (methodName.equals(decode("",
                            49 - AndroidCharacter.getMirror('0')).intern())) {
                        index = 15;
                    }
                    break;
                case 841006591: {
                    byte delta = (byte) (MotionEvent.axisFromString("") + 20);
                    // The length depends on the sign of the process CPU time: 25 when it is
                    // positive and 24 when it is zero.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodName.equals(decodeWithKey(delta,
                            "",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24).intern())) {
                        index = 8;
                    }
                    break;
                }
                case 902024524:
                    if ((methodName.equals(decode("",
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern()) ? 41 : 57) != 57) {
                        index = 13;
                    }
                    break;
                case 923334616:
                    if (methodName.equals(decodeWithKey((byte) (60 - View.MeasureSpec.getSize(0)),
                            "",
                            TextUtils.getOffsetAfter("", 0) + 17).intern())) {
                        index = 14;
                    }
                    break;
                case 1080975014:
                    if (methodName.equals(decodeWithKey((byte) (117 - Drawable.resolveOpacity(0, 0)),
                            "",
                            TextUtils.indexOf("", "", 0, 0) + 22).intern())) {
                        index = 9;
                    }
                    break;
                case 1083215325: {
                    // complexToFloat(0) and normalizeMetaState(0) are both 0, so the key byte is
                    // 48 and the length is 16.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if ((methodName.equals(decodeWithKey((byte) (48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                            "",
                            KeyEvent.normalizeMetaState(0) + 16).intern()) ? 0 : flag) != 0) {
                        break;
                    }
                    // Reached only after the equality test passes; the break above leaves index at
                    // -1.
                    index = 11;
                    int i7 = counter + 31;
                    slot = i7 % 128;
                    break;
                }
                case 1202614773: {
                    // The key byte is the sign of elapsedRealtime, so it is 1 whenever the time
                    // since boot is positive.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if ((!methodName.equals(decodeWithKey((byte) (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "",
                            ImageFormat.getBitsPerPixel(0) + 22).intern()) ? 94 : match) != 94) {
                        int i9 = counter + 119;
                        slot = i9 % 128;
                        index = 2;
                    }
                    break;
                }
                case 1689765750: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0 and resolveSize(0, 0) is 0, so the key byte is 118
                    // and the length is 28.
                    if (methodName.equals(decodeWithKey((byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 118),
                            "",
                            28 - View.resolveSize(0, 0)).intern())) {
                        int i8 = slot + 43;
                        counter = i8 % 128;
                        index = 4;
                    }
                    break;
                }
                case 1766229249:
                    // indexOf on an empty string is -1, and negating it gives a shift of 1.
                    if (methodName.equals(decode("",
                            -TextUtils.indexOf("", '0', 0)).intern())) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }

            // Each case reads only the first element of args, as the type that command expects.
            // The pairs 1 and 2, 4 and 5, 6 and 7, and 8 and 9 each call one setter name, first
            // with an int and then with a boolean, so each pair reaches two different overloads.
            switch (index) {
                case 0:
                    this.target.factory.setThresholdA(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 1:
                    this.target.factory.setThresholdB(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.target.factory.setThresholdB(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    this.target.factory.setValueC(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 4:
                    this.target.factory.setThresholdD(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.target.factory.setThresholdD(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    this.target.factory.setLimitF(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 7:
                    this.target.factory.setLimitF(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.target.factory.setLimitE(getArgument(args, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.target.factory.setLimitE(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    this.target.factory.setEnabled(getArgument(args, 0, Boolean.class).booleanValue());
                    return this;
                // Indices 11 to 13 add a Class constraint to the ArgMatcher builder rather than
                // the config builder, and they reach state only when index 15 runs build.
                case 11:
                    this.helper.assignableTo(getArgument(args, 0, Class.class));
                    return this;
                case 12:
                    this.helper.exactType(getArgument(args, 0, Class.class));
                    return this;
                case 13:
                    this.helper.instanceOf(getArgument(args, 0, Class.class));
                    return this;
                case 14:
                    // The same handler goes to both builders, so the matcher chain and the config
                    // extra refer to one object.
                    CommandHandler handler = getArgument(args, 0, CommandHandler.class);
                    this.helper.withChain(handler);
                    this.target.factory.setExtra(handler);
                    return this;
                case 15:
                    // Unlike every other command, this one returns the RequestBuilder rather than
                    // the dispatcher.
                    return build();
                default:
                    // Reached for index -1, that is, a name that did not match.
                    return null;
            }
        }

        // XOR-based string decoding
        private static String decode(String value, int shift) {
            // Works on the array DecodeState.permute derives from the input chars, the shift and
            // key; the first four chars of that array act as key material and are left out of the
            // output.
            char[] scratch;
            char[] chars = value != null ? value.toCharArray() : null;
            // The loop position and offset are shared DecodeState fields, so the whole pass holds
            // DecodeState.lock to keep two threads from advancing the same position.
            synchronized (DecodeState.lock) {
                char[] decodeChars = DecodeState.permute(key, chars, shift);
                DecodeState.position = 4;
                while (DecodeState.position < decodeChars.length) {
                    DecodeState.offset = DecodeState.position - 4;
                    // Each char from index 4 onward is XORed with one of the first four chars
                    // (position % 4) and with (position - 4) * key, then truncated to a char; for
                    // example, position 6 uses char 2 and an offset of 2.
                    decodeChars[DecodeState.position] = (char) ((int) (((long) decodeChars[DecodeState.position]) ^ ((long) decodeChars[DecodeState.position % 4]) ^ (((long) DecodeState.offset) * key)));
                    DecodeState.position++;
                }
                // The output is four chars shorter than the permuted array, so permute must return
                // at least four chars.
                scratch = new char[(decodeChars.length - 4)];
                System.arraycopy(decodeChars, 4, scratch, 0, scratch.length);
            }
            return new String(scratch);
        }

        // digraph table string decoding
        private static String decodeWithKey(byte deltaA, String inputString, int length) {
            // Produces length output chars: an odd last char and each pair of identical chars are
            // lowered by deltaA, while every other pair is mapped through cells of a grid that is
            // mask columns wide.
            char[] chars;
            char charA;
            char charB;
            char[] chars2 = inputString != null ? inputString.toCharArray() : null;
            // Pair state lives in shared DecodeState3 fields, so the lock is held around the whole
            // loop.
            synchronized (DecodeState3.lock) {
                char[] table = RequestBuilder.MethodDispatcher.table;
                char mArg2 = RequestBuilder.MethodDispatcher.mask;
                char[] decodeOut = new char[length];
                // An odd length handles its last char on its own, so the pair loop sees an even
                // count; for length 17, the char at 16 is shifted and the pairs cover 0 to 15.
                if (length % 2 != 0) {
                    length--;
                    decodeOut[length] = (char) (chars2[length] - deltaA);
                }
                if (length > 1) {
                    DecodeState3.index = 0;
                    while (DecodeState3.index < length) {
                        DecodeState3.charA = chars2[DecodeState3.index];
                        DecodeState3.charB = chars2[DecodeState3.index + 1];
                        // Identical chars skip the grid, and each one is lowered by deltaA.
                        boolean condition = DecodeState3.charA == DecodeState3.charB;
                        int conditionKey = condition ? 1 : 0;
                        switch (conditionKey) {
                            case 0:
                                int i = DecodeState3.index;
                                DecodeState3.colA = DecodeState3.charA % mArg2;
                                DecodeState3.rowA = DecodeState3.charA / mArg2;
                                DecodeState3.colB = DecodeState3.charB % mArg2;
                                DecodeState3.rowB = DecodeState3.charB / mArg2;
                                // Same column: both rows move back one, with wrap-around. With
                                // mask 6, chars 14 and 20 (column 2, rows 2 and 3) move to rows 1
                                // and 2 and are read from table indices 8 and 14.
                                if (DecodeState3.colA == DecodeState3.colB) {
                                    DecodeState3.rowA = ((DecodeState3.rowA + mArg2) + (-1)) % mArg2;
                                    DecodeState3.rowB = ((DecodeState3.rowB + mArg2) + (-1)) % mArg2;
                                    charA = table[(DecodeState3.rowA * mArg2) + DecodeState3.colA];
                                    charB = table[(DecodeState3.rowB * mArg2) + DecodeState3.colB];
                                } else if (DecodeState3.rowA == DecodeState3.rowB) {
                                    DecodeState3.colA = ((DecodeState3.colA + mArg2) + (-1)) % mArg2;
                                    DecodeState3.colB = ((DecodeState3.colB + mArg2) + (-1)) % mArg2;
                                    charA = table[(DecodeState3.rowA * mArg2) + DecodeState3.colA];
                                    charB = table[(DecodeState3.rowB * mArg2) + DecodeState3.colB];
                                } else {
                                    // Different row and column: each char takes the other's column
                                    // and keeps its own row.
                                    char charA2 = table[(DecodeState3.rowA * mArg2) + DecodeState3.colB];
                                    charB = table[(DecodeState3.rowB * mArg2) + DecodeState3.colA];
                                    charA = charA2;
                                }
                                decodeOut[i] = charA;
                                decodeOut[DecodeState3.index + 1] = charB;
                                break;
                            case 1:
                                decodeOut[DecodeState3.index] = (char) ((int) (((long) DecodeState3.charA) - ((long) deltaA)));
                                decodeOut[DecodeState3.index + 1] = (char) ((int) (((long) DecodeState3.charB) - ((long) deltaA)));
                                break;
                        }
                        // Moves to the next pair, which is why the odd tail had to be removed
                        // first.
                        DecodeState3.index += 2;
                    }
                }
                chars = decodeOut;
            }
            return new String(chars);
        }

        /**
         * Calls the inherited hashCode through super.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
