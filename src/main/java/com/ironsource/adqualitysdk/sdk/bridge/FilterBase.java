/*
 * Holds modifier bit masks and superclass-search settings for filters; reset returns all four to
 * zero or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FilterBase extends BaseBinding {
    protected int excludedModifiers;
    protected int requiredModifiers;
    protected boolean searchSuperclasses;
    protected int superDepth;

    public abstract static class FilterCore extends BaseBinding {
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return this.excludedModifiers;
    }

    public final boolean isSearchSuperclasses() {
        return this.searchSuperclasses;
    }

    public final int getSuperDepth() {
        return this.superDepth;
    }

    /**
     * MethodFilter overrides this and calls it first, before clearing its own fields.
     */
    protected void reset() {
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.searchSuperclasses = false;
        this.superDepth = 0;
    }
}
