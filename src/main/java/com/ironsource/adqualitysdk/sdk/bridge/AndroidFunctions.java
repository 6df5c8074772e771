/*
 * Static bridge entry points that read typed values out of a positional argument list with getArg
 * and pass them on to Android or helper calls. Registering and unregistering a receiver both pass
 * the context through ReflectionHelper.instantiate before acting. The Pair and video view
 * accessors return plain values, and getUptime takes no arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class AndroidFunctions extends BaseFunctions {
    public static Object getRegistry(List<Object> list) {
        return ReflectionHelper.instantiate(getArg(list, 0, Context.class));
    }

    public static Object registerReceiver(List<Object> list) {
        Context context = getArg(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = getArg(list, 1, BroadcastReceiver.class);
        IntentFilter intentFilter = getArg(list, 2, IntentFilter.class);
        // Returns null because registration gives the script caller no value.
        ReflectionHelper.registerReceiver(ReflectionHelper.instantiate(context), broadcastReceiver, intentFilter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> list) {
        Context context = getArg(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = getArg(list, 1, BroadcastReceiver.class);
        ReflectionHelper.unregisterReceiver(ReflectionHelper.instantiate(context), broadcastReceiver);
        return null;
    }

    public static Object getFirst(List<Object> data) {
        // Argument 0 must be a Pair, and either element it returns may itself be null.
        return getArg(data, 0, Pair.class).first;
    }

    public static Object getSecond(List<Object> data) {
        return getArg(data, 0, Pair.class).second;
    }

    public static Object getVideoViewData(List<Object> data) {
        return TouchBinder.getViewData(getArg(data, 0, VideoView.class));
    }

    public static long getUptime() {
        return SdkUtils.getElapsedRealtime();
    }
}
