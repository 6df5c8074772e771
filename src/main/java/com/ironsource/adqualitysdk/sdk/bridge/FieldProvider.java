/*
 * Supplies an array of reflected Field objects for a given object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldProvider {
    Field[] getFields(Object obj);
}
