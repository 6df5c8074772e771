/*
 * Holds the settings for one kind of lookup. These are a FieldMatcher target, an optional
 * FieldProvider handler, a list of names, a count and several numeric thresholds, all kept in
 * ConfigParams. Configs are only made through Builder, which fills one instance and returns it
 * from build. Each reaches* check compares a caller's count against a stored threshold with >=.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class InvocationConfig {

    /**
     * Value object behind a config. equals and hashCode cover every field, so two configs with
     * equal settings compare equal even when they are separate instances.
     */
    static final class ConfigParams {
        /**
         * A default of -1 means any count of -1 or more reaches the threshold, and so does every
         * non-negative count.
         */
        private int thresholdA = -1;
        private int thresholdB = -1;
        private int valueC = -1;
        private int thresholdD = -1;
        /**
         * Integer.MAX_VALUE means the limit is reached only by a count of exactly
         * Integer.MAX_VALUE.
         */
        private int limitE = Integer.MAX_VALUE;
        private int limitF = Integer.MAX_VALUE;
        private int count;
        private Class handlerClass;
        private List<String> names;
        private Object extra;
        private Class targetClass;
        private Class queryClass;
        /**
         * Configs are enabled unless the Builder turns this off.
         */
        private boolean enabled = true;

        /**
         * Compares the primitive fields first and then the references, treating two nulls as
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ConfigParams params = (ConfigParams) o;

            if (count != params.count) return false;
            if (thresholdA != params.thresholdA) return false;
            if (thresholdB != params.thresholdB) return false;
            if (valueC != params.valueC) return false;
            if (thresholdD != params.thresholdD) return false;
            if (limitE != params.limitE) return false;
            if (limitF != params.limitF) return false;
            if (enabled != params.enabled) return false;
            if (queryClass != null ? !queryClass.equals(params.queryClass) : params.queryClass != null)
                return false;
            if (targetClass != null ? !targetClass.equals(params.targetClass) : params.targetClass != null)
                return false;
            if (handlerClass != null ? !handlerClass.equals(params.handlerClass) : params.handlerClass != null)
                return false;
            if (names != null ? !names.equals(params.names) : params.names != null) return false;
            return extra != null ? extra.equals(params.extra) : params.extra == null;
        }

        /**
         * Uses the same set of fields as equals, combined with the usual multiply-by-31 scheme, so
         * equal params always hash alike.
         */
        @Override
        public int hashCode() {
            int result = queryClass != null ? queryClass.hashCode() : 0;
            result = 31 * result + (targetClass != null ? targetClass.hashCode() : 0);
            result = 31 * result + (handlerClass != null ? handlerClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + thresholdA;
            result = 31 * result + thresholdB;
            result = 31 * result + valueC;
            result = 31 * result + thresholdD;
            result = 31 * result + limitE;
            result = 31 * result + limitF;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }

    /**
     * Set only by Builder.buildWithHandler; both stay null until a build call.
     */
    private FieldMatcher target;
    private FieldProvider handler;
    private ConfigParams params;

    /**
     * Private, so only Builder can create instances.
     */
    private InvocationConfig() {
        params = new ConfigParams();
    }

    public FieldMatcher getTarget() {
        return target;
    }

    public FieldProvider getHandler() {
        return handler;
    }

    public List<String> getNames() {
        return params.names;
    }

    public int getCount() {
        return params.count;
    }

    /**
     * With the default of -1, every non-negative count returns true.
     */
    public boolean reachesTierA(int count) {
        return count >= params.thresholdA;
    }

    /**
     * Returns valueC once count reaches thresholdB, otherwise 0. With thresholdB = 3 and valueC =
     * 10, a count of 2 gives 0 and a count of 3 gives 10; with both at their default of -1, any
     * non-negative count gives -1.
     */
    public int valueIfReachesB(int count){
        return count >= params.thresholdB ? params.valueC : 0;
    }

    public boolean reachesTierD(int count) {
        return count >= params.thresholdD;
    }

    public boolean reachesLimitF(int count) {
        return count >= params.limitF;
    }

    public boolean reachesLimitE(int count) {
        return count >= params.limitE;
    }

    public boolean isEnabled() {
        return params.enabled;
    }

    /**
     * Changes this config's params in place and returns that same object, so the query class
     * becomes part of equals and hashCode for this config from then on.
     */
    public ConfigParams withQueryClass(Class clazzQuery) {
        params.queryClass = clazzQuery;
        return params;
    }

    /**
     * Each Builder holds a single InvocationConfig. Setters called after build therefore change
     * the instance build already returned, and every build call returns that same instance.
     */
    public static final class Builder {

        private InvocationConfig config = new InvocationConfig();

        public Builder setThresholdA(int tierA) {
            config.params.thresholdA = tierA;
            return this;
        }

        public Builder setThresholdB(int tierB) {
            config.params.thresholdB = tierB;
            return this;
        }

        public Builder setValueC(int valueC) {
            config.params.valueC = valueC;
            return this;
        }

        public Builder setThresholdD(int tierD) {
            config.params.thresholdD = tierD;
            return this;
        }

        public Builder setLimitF(int limitF) {
            config.params.limitF = limitF;
            return this;
        }

        public Builder setLimitE(int limitE) {
            config.params.limitE = limitE;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.params.enabled = enabled;
            return this;
        }

        public Builder setExtra(Object extra) {
            config.params.extra = extra;
            return this;
        }

        /**
         * Builds with no handler, so handlerClass is recorded as null.
         */
        public InvocationConfig build(FieldMatcher target, List<String> fieldNames, int nodes) {
            return buildWithHandler(target, null, fieldNames, nodes);
        }

        public InvocationConfig buildWithHandler(FieldMatcher target, FieldProvider handler,
                                                 List<String> fieldNames, int nodes) {
            config.target = target;
            config.handler = handler;
            config.params.names = fieldNames;
            config.params.count = nodes;
            // target must not be null, because its class is read here. The class is recorded
            // rather than the instance, so equality compares matcher and provider types.
            config.params.targetClass = target.getClass();
            final Class<?> handlerClass = (handler != null) ? handler.getClass() : null;
            config.params.handlerClass = handlerClass;
            return config;
        }

        /**
         * The boolean overloads switch a threshold fully on or off: true stores -1, which any
         * non-negative count reaches, and false stores Integer.MAX_VALUE.
         */
        public Builder setThresholdB(boolean b) {
            config.params.thresholdB =  b ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setThresholdD(boolean b) {
            config.params.thresholdD = b ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setLimitF(boolean b) {
            config.params.limitF =  b ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setLimitE(boolean b) {
            config.params.limitE = b ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }
}
