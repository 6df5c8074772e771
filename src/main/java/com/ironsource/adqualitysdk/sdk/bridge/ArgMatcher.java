/*
 * Decides whether a FieldAccessor argument qualifies, first by an optional type test and then by
 * an optional chained CommandHandler. The type test checks the declared field type (equal or
 * assignable) or the runtime value (instance of). The Builder fills one ArgMatcher in place, so
 * each type method replaces the previous test, and build() returns that same object each time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ArgMatcher {
    private TypeMatcher typeMatcher;
    private CommandHandler chain;

    public static final class Builder {
        /**
         * Builder calls made after build() still change the ArgMatcher already handed out, because
         * the builder keeps writing to this one instance.
         */
        private ArgMatcher matcher = new ArgMatcher();

        public final Builder assignableTo(Class type) {
            this.matcher.typeMatcher = new AssignableTypeMatcher(type);
            return this;
        }

        public final Builder exactType(Class type) {
            this.matcher.typeMatcher = new ExactTypeMatcher(type);
            return this;
        }

        public final Builder instanceOf(Class type) {
            this.matcher.typeMatcher =  new InstanceOfMatcher(type);
            return this;
        }

        public final Builder withChain(CommandHandler handler) {
            this.matcher.chain = handler;
            return this;
        }

        public final ArgMatcher build() {
            return this.matcher;
        }
    }

    /**
     * A null typeMatcher accepts every accessor, and a null chain lets the type test decide alone.
     * Example: args [a, b] reach the chain as [accessor, a, b], and that result's isSatisfied() is
     * returned.
     */
    public final boolean matches(FieldAccessor fieldAccessor, Scope scope, BridgeContext bridgeContext, List<Object> args) {
        if (this.typeMatcher == null || this.typeMatcher.test(fieldAccessor)) {
            if (this.chain != null) {
                // The copy keeps the caller's list unchanged by the insertion at index 0.
                List<Object> newArgs = new ArrayList(args);
                newArgs.add(0, fieldAccessor);
                return (this.chain.execute(scope, bridgeContext, newArgs)).isSatisfied();
            }
            return true;
        }
        return false;
    }

    abstract static class TypeMatcher {
        private Class type;

        TypeMatcher(Class type) {
            this.type = type;
        }

        final Class getType() {
            return this.type;
        }

        abstract boolean test(FieldAccessor fieldAccessor);
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean test(FieldAccessor fieldAccessor) {
            // Uses strict equality on the declared type, so a field declared as a subtype of the
            // given class fails.
            return getType().equals(fieldAccessor.getField().getType());
        }
    }

    static final class InstanceOfMatcher extends TypeMatcher {
        InstanceOfMatcher(Class type) {
            super(type);
        }

        @Override
        final boolean test(FieldAccessor fieldAccessor) {
            // Tests the runtime value rather than the declared type, and a null value always gives
            // false.
            return getType().isInstance(fieldAccessor.getValue());
        }
    }

    static final class AssignableTypeMatcher extends TypeMatcher {
        AssignableTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean test(FieldAccessor fieldAccessor) {
            // Passes when the declared field type is the given class or a subtype, e.g. a matcher
            // for Number accepts a field declared Integer.
            return getType().isAssignableFrom(fieldAccessor.getField().getType());
        }
    }
}
