/*
 * Holds the settings for a method search: a return type and whether it must match exactly, a
 * count, and parameter types, plus the modifier and superclass settings inherited from FilterBase.
 * Builder edits a single MethodFilter that it creates up front, either through its typed methods
 * or through invoke, which maps a command name and an argument list onto those same setters. build
 * hands back that same instance rather than a copy, so builder calls made afterwards still change
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodFilter extends FilterBase {
    private Class returnType;
    /**
     * maxCount 0 and exactReturnType true are the defaults that reset restores.
     */
    private int maxCount = 0;
    private boolean exactReturnType = true;
    private List<Class> paramTypes = new ArrayList();

    /**
     * Sets the same defaults as reset; on a new instance paramTypes is already empty, so clear
     * changes nothing.
     */
    public MethodFilter() {
        super.reset();
        this.returnType = null;
        this.maxCount = 0;
        this.exactReturnType = true;
        this.paramTypes.clear();
    }

    public final void setReturnType(Class returnType) {
        this.returnType = returnType;
    }

    public final Class getReturnType() {
        return this.returnType;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final boolean isExactReturnType() {
        return this.exactReturnType;
    }

    public final List<Class> getParameterTypes() {
        // Returns the live list that addParameterType appends to, not a copy.
        return this.paramTypes;
    }

    @Override
    protected final void reset() {
        super.reset();
        this.returnType = null;
        this.maxCount = 0;
        this.exactReturnType = true;
        this.paramTypes.clear();
    }

    public static final class Builder extends FilterCore implements CallHandler {
        /**
         * Mixed into every character that decode produces.
         */
        private static long decodeKey = -398565276387766437L;
        /**
         * The only filter this builder mutates; reset clears it in place instead of replacing it.
         */
        private MethodFilter filter = new MethodFilter();

        public final Builder setReturnType(Class returnType) {
            this.filter.returnType = returnType;
            return this;
        }

        private Builder setMaxCount(int maxCount) {
            this.filter.maxCount = maxCount;
            return this;
        }

        private Builder setExactReturnType(boolean exactReturnType) {
            this.filter.exactReturnType = exactReturnType;
            return this;
        }

        public final Builder setRequiredModifiers(int requiredModifiers) {
            // Bits are ORed in, so repeated calls accumulate until reset; for example, 1 then 8
            // leaves 9.
            this.filter.requiredModifiers |= requiredModifiers;
            return this;
        }

        public final Builder setExcludedModifiers(int excludedModifiers) {
            // Accumulates in the same way as the required modifiers.
            this.filter.excludedModifiers |= excludedModifiers;
            return this;
        }

        private Builder setSuperclassSearch(boolean searchSuperclasses, int superDepth) {
            this.filter.searchSuperclasses = searchSuperclasses;
            // A depth of -1, which invoke passes when given one argument, never equals the loop
            // counter in ClassDescriptor, so the superclass walk goes all the way up.
            this.filter.superDepth = superDepth;
            return this;
        }

        private Builder addParameterType(Class paramType) {
            // Appends in call order, so parameter types must be added from first to last.
            this.filter.paramTypes.add(paramType);
            return this;
        }

        private Builder reset() {
            // Calls MethodFilter.reset, which also clears paramTypes and the inherited modifier
            // and superclass settings.
            this.filter.reset();
            return this;
        }

        public final MethodFilter build() {
            // Returns the live filter, not a copy.
            return this.filter;
        }

        @Override
        public final Object invoke(String methodName, List<Object> args, ResultCallback callback) {
            char c;
            // The hash code only narrows the candidate; equals against the decoded name confirms
            // it, because different strings can share a hash.
            switch (methodName.hashCode()) {
                case -1347544616:
                    // Each candidate name is decoded with its own key on every call, then
                    // interned.
                    if (methodName.equals(decode("",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20063).intern())) {
                        c = 2;
                        break;
                    }
                    // 65535 marks no match and falls to the default branch, which returns null.
                    c = 65535;
                    break;
                case -923635536:
                    if (methodName.equals(decode("",
                            37847 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case -216533736:
                    if (methodName.equals(decode("",
                            ExpandableListView.getPackedPositionGroup(0L) + 14713).intern())) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 94094958: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (methodName.equals(decode("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29850).intern())) {
                        c = '\b';
                        break;
                    }
                    c = 65535;
                    break;
                }
                case 108404047:
                    if (methodName.equals(decode("",
                            65239 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        c = 7;
                        break;
                    }
                    c = 65535;
                    break;
                case 387034026:
                    if (methodName.equals(decode("",
                            59333 - TextUtils.indexOf("", "", 0)).intern())) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                case 391966482:
                    if (methodName.equals(decode("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 63299).intern())) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 1067445448: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decode("",
                            21222 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        c = 6;
                        break;
                    }
                    c = 65535;
                    break;
                }
                case 1423210564: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (methodName.equals(decode("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 797).intern())) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                }
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    // Argument 0 must be a Class; every case below fetches its arguments by
                    // position in the same way.
                    return setReturnType(getArgument(args, 0, Class.class));
                case 1:
                    return setMaxCount(getArgument(args, 0, Integer.class).intValue());
                case 2:
                    return setExactReturnType(getArgument(args, 0, Boolean.class).booleanValue());
                case 3:
                    return setRequiredModifiers(getArgument(args, 0, Integer.class).intValue());
                case 4:
                    return setExcludedModifiers(getArgument(args, 0, Integer.class).intValue());
                case 5:
                    // The second argument is optional; without it the depth is -1.
                    return setSuperclassSearch(getArgument(args, 0, Boolean.class).booleanValue(),
                            args.size() > 1 ? getArgument(args, 1, Integer.class).intValue() : -1);
                case 6:
                    return addParameterType(getArgument(args, 0, Class.class));
                case 7:
                    // Returns the Builder, so chaining continues after the clear.
                    return reset();
                case '\b':
                    return build();
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string literal with the given key.
        private static String decode(String encoded, int key) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String decoded;
            // key and index are static fields of DecodeState, so the lock keeps concurrent decodes
            // from overwriting each other's loop state.
            synchronized (DecodeState.LOCK) {
                DecodeState.key = key;
                char[] result = new char[chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < chars.length) {
                    // Each char is XORed with index times key and with decodeKey, then narrowed to
                    // 16 bits; at index 0 the product is 0, so only decodeKey applies.
                    result[DecodeState.index] = (char) (int) (chars[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ decodeKey);
                    DecodeState.index++;
                }
                decoded = new String(result);
            }
            return decoded;
        }
    }
}
