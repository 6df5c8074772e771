/*
 * Runs a conditional node of the interpreted tree. The condition expression is resolved once, and
 * its truth picks which branch interceptor runs. That branch's Result goes straight back to the
 * caller, so break and return signals pass through unchanged. With no else branch, a false
 * condition yields a Result holding Boolean.FALSE. The other methods render the node as text,
 * compare it structurally and hash it, and rendering uses a decoder guarded by the SequenceState
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IfElseExpression extends Interceptor {

    private Expression condition;
    private Interceptor trueBranch;
    private Interceptor falseBranch;

    public IfElseExpression(Expression condition, Interceptor trueBranch, Interceptor falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    @Override
    public Result process(Scope scope, BridgeContext context) {
        // The condition is dereferenced without a null check, so a node must be built with a
        // non-null condition, and trueBranch is required whenever the condition can be true.
        if (condition.resolve(scope, context).isTrue()) {
            return trueBranch.process(scope, context);
        } else if (falseBranch != null) {
            return falseBranch.process(scope, context);
        }

        return new Result(Boolean.FALSE);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(decode("\ucaa6\u028c\u294b\u567e", 4 - Drawable.resolveOpacity(0, 0)).intern());
        stringBuilder.append(condition);
        stringBuilder.append(decode("\ua1c1\ucdc5", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        // A block-style branch (an InterceptorChain) gets a different decoded fragment before it
        // than a single-statement branch, and the false branch repeats the same choice on both
        // sides of its separator.
        if (trueBranch instanceof InterceptorChain) {
            stringBuilder.append(decode("\ub93c\u58db", 1 - ExpandableListView.getPackedPositionType(0L)).intern());
        } else {
            stringBuilder.append(decode("\u3144\u6dba", -TextUtils.lastIndexOf("", '0')).intern());
        }
        stringBuilder.append(trueBranch);

        if (falseBranch != null) {
            if (falseBranch instanceof InterceptorChain) {
                stringBuilder.append(decode("\ub93c\u58db", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern());
            } else {
                stringBuilder.append(decode("\u3144\u6dba", ExpandableListView.getPackedPositionGroup(0L) + 1).intern());
            }
            stringBuilder.append(decode("\ub512\ubbce\uc56a\ud294", 4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
            if (falseBranch instanceof InterceptorChain) {
                stringBuilder.append(decode("\ub93c\u58db", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern());
            } else {
                float length = PointF.length(0.0F, 0.0F);
                stringBuilder.append(decode("\u3144\u6dba", 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
            }
            stringBuilder.append(falseBranch);
        }

        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IfElseExpression that = (IfElseExpression) o;

        // Fields are compared null-safely in the same order that hashCode combines them, so equal
        // nodes always hash alike.
        if (condition != null ? !condition.equals(that.condition) : that.condition != null)
            return false;
        if (trueBranch != null ? !trueBranch.equals(that.trueBranch) : that.trueBranch != null)
            return false;
        return falseBranch != null ? falseBranch.equals(that.falseBranch) : that.falseBranch == null;
    }

    @Override
    public int hashCode() {
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (trueBranch != null ? trueBranch.hashCode() : 0);
        result = 31 * result + (falseBranch != null ? falseBranch.hashCode() : 0);
        return result;
    }

    private static char keyA = '\u8d27';
    private static char keyB = '\u28cd';
    private static char keyC = '\ueefb';
    private static char keyD = '\u27b8';

    // Decodes an obfuscated string literal, block by block, and keeps the first "length" characters.
    private static java.lang.String decode(java.lang.String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (SequenceState.lock) {
            // Each pass reads index and index + 1, so the encoded string must have an even length,
            // and the requested length must not exceed it.
            char[] result = new char[chars.length];
            SequenceState.sequence = 0;
            char[] block = new char[2];
            while (SequenceState.sequence < chars.length) {
                block[0] = chars[SequenceState.sequence];
                block[1] = chars[SequenceState.sequence + 1];
                // Each two-character block gets sixteen TEA-style rounds, with sum starting at
                // 58224 and dropping by 40503 per round. Since -= on a char truncates to 16 bits,
                // only the low 16 bits of sum and of each mix matter.
                int sum = 58224;
                for (int q = 0; q < 16; ++q) {
                    // Addition binds tighter than XOR, so this reads ((b0 << 4) + keyA) ^ (b0 +
                    // sum) ^ ((b0 >>> 5) + keyB), and the next line does the same for block[1]
                    // with keyC and keyD.
                    block[1] -= (block[0] << 4) + keyA ^ block[0] + sum ^ (block[0] >>> 5) + keyB;
                    block[0] -= (block[1] << 4) + keyC ^ block[1] + sum ^ (block[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                result[SequenceState.sequence] = (char) block[0];
                result[SequenceState.sequence + 1] = (char) block[1];
                SequenceState.sequence += 2;
            }
            // Only the first length decoded characters are returned, so a padded final block can
            // carry a shorter string.
            return new java.lang.String(result, 0, length);
        }
    }
}
