/*
 * Static bindings that scripts can call with a positional argument list. Each one unpacks typed
 * arguments through getArg and delegates to StringOps or to the registry held by the
 * BridgeRegistry singleton.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class ScriptFunctions extends BaseBinding {
    public static int compareVersions(List<Object> list) {
        // Returns the sign-style result of StringOps.compareVersions for the first two arguments.
        return StringOps.compareVersions(getArg(list, 0, String.class), getArg(list, 1, String.class));
    }

    public static List<String> query(List<Object> list) {
        Object arg = getArg(list, 0, Object.class);
        List arrayList = getArg(list, 1, List.class);
        int intValue = getArg(list, 2, Integer.class).intValue();
        // The third argument must be an Integer and is unboxed into an int.
        return BridgeRegistry.getInstance().getRegistry().query(arg, arrayList, intValue);
    }

    public static List<String> findAll(List<Object> list) {
        String str = getArg(list, 0, String.class);
        // The second argument is either one pattern string or a list, which is wrapped in a
        // JSONArray and searched for any of its entries.
        if (list.get(1) instanceof String) {
            return StringOps.findAll(str, getArg(list, 1, String.class));
        }
        return StringOps.findAllOfAny(str, new JSONArray(getArg(list, 1, List.class)));
    }

    public static String findFirst(List<Object> list) {
        String str = getArg(list, 0, String.class);
        boolean z = true;
        // The optional third argument defaults to true when only two arguments are given.
        if (list.size() > 2) {
            z = getArg(list, 2, Boolean.class).booleanValue();
        }
        if (list.get(1) instanceof String) {
            return StringOps.findFirst(str, getArg(list, 1, String.class), z);
        }
        return StringOps.findFirstOfAny(str, new JSONArray(getArg(list, 1, List.class)), z);
    }
}
