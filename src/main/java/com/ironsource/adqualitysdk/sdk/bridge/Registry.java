/*
 * Collects the state of one run under a single InvocationConfig. It holds a FieldScopeStack, sets
 * of objects, values and FieldAccessor sources, and a one-way frozen flag. The sets are HashSets,
 * so adding an equal element twice keeps one copy. The getters return the live sets, so changes
 * made through them show up here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class Registry<T> {

    private InvocationConfig config;
    private FieldScopeStack scope;
    private Set<Object> objects;

    /**
     * Starts false and is only ever set to true, by freeze.
     */
    private boolean frozen;

    private Set<T> values;
    private Set<FieldAccessor> sources;

    public Registry(InvocationConfig config) {
        this.config = config;
        this.scope = new FieldScopeStack();
        this.objects = new HashSet<>();

        this.values = new HashSet<>();
        this.sources = new HashSet<>();
    }

    public InvocationConfig getConfig() {
        return config;
    }

    public FieldScopeStack getScope() {
        return scope;
    }

    public Set<Object> getObjects() {
        return objects;
    }

    public boolean isFrozen() {
        return frozen;
    }

    /**
     * Only sets the flag; addValue and addSource do not check it. It returns this so calls can be
     * chained.
     */
    public Registry freeze() {
        frozen = true;
        return this;
    }

    /**
     * Whether a value is a duplicate is decided by its equals and hashCode.
     */
    public void addValue(T value) {
        values.add(value);
    }

    public Set<T> getValues() {
        return values;
    }

    public void addSource(FieldAccessor source) {
        sources.add(source);
    }

    public Set<FieldAccessor> getSources() {
        return sources;
    }
}
