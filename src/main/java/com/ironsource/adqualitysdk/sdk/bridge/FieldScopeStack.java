/*
 * Keeps a stack of field lists in which additions and removals touch only the innermost scope. The
 * constructor opens a base scope at index 0, and pushScope and popScope bracket nested work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    private List<List<Field>> scopes;
    /**
     * Push adds at this index and pop removes at it, so it stays the last position in scopes.
     */
    private int scopeIndex = -1;

    public FieldScopeStack() {
        List<List<Field>> arrayList = new ArrayList<>();
        this.scopes = arrayList;
        int i = this.scopeIndex + 1;
        this.scopeIndex = i;
        arrayList.add(i, new ArrayList());
    }

    final void addField(Field field) {
        this.scopes.get(this.scopeIndex).add(field);
    }

    final void removeField(Field field) {
        // List.remove(Object) drops only the first equal entry in the current scope.
        this.scopes.get(this.scopeIndex).remove(field);
    }

    final void pushScope() {
        int i = this.scopeIndex + 1;
        this.scopeIndex = i;
        this.scopes.add(i, new ArrayList());
    }

    final void popScope() {
        // Popping the base scope leaves the index at -1; after that, addField and removeField call
        // get(-1).
        this.scopes.remove(this.scopeIndex);
        this.scopeIndex--;
    }

    final List<List<Field>> getScopes() {
        // Returns the live list, not a copy.
        return this.scopes;
    }
}
