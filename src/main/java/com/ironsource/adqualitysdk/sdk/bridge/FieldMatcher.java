/*
 * A yes-or-no test applied to a FieldAccessor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldMatcher {
    boolean test(FieldAccessor fieldAccessor);
}
