/*
 * Handles activity lifecycle events by posting closures to a background thread, each holding this
 * listener and the activity. buildActivityInfo builds a JSONObject that stores the activity's
 * runtime class name under a decoded key, and access$37400 exposes that builder to other classes
 * in the package. If the put fails, a warning is logged and the object is returned without that
 * entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class EventManagerActivityListener implements ActivityResumeListener {
    static int round;
    static int seed = 1;
    private static char[] encodedChars = {};
    private static long xorKey = 164997562524000403L;
    /**
     * Final and package-visible so that the posted closures can reach the manager through this
     * listener.
     */
    final EventManager eventManager;

    EventManagerActivityListener(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    static JSONObject access$37400(Activity activity) {
        int step = round + 47;
        seed = step % 128;
        int parity = step % 2;
        JSONObject object = buildActivityInfo(activity);
        int nextStep = round + 65;
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        return object;
    }

    @Override
    public final void onDelayedPause(Activity activity) {
        // The closure runs off the calling thread, so onDelayedPause can return before the pause
        // work has happened.
        ThreadPoster.runBackground(new AiClosure1x1(this, activity));
        int step = round + 71;
        seed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int quotient = 83 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onResumed(Activity activity) {
        // Resume handling is also deferred: AiClosure1x3 receives this listener and the activity
        // and runs in the background.
        ThreadPoster.runBackground(new AiClosure1x3(this, activity));
        int step = seed + 11;
        round = step % 128;
        int parity = step % 2;
    }

    static JSONObject buildActivityInfo(Activity activity) {
        JSONObject jO = new JSONObject();
        try {
            // getClass().getName() gives the fully qualified name of the concrete subclass, such
            // as com.example.MainActivity, not android.app.Activity.
            jO.put(decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7, MotionEvent.axisFromString("") + 1,
                    (char) Color.green(0)).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            String tag = decode(9 - (android.os.Process.myPid() >> 22), 6 - ExpandableListView.getPackedPositionChild(0L),
                    (char) ExpandableListView.getPackedPositionGroup(0L)).intern();
            int length = View.resolveSize(0, 0) + 26;
            float minVolume = AudioTrack.getMinVolume();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            SdkLogger.logWarning(tag, decode(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39789)).intern());
            return jO;
        }
        int step = seed + 51;
        round = step % 128;
        int parity = step % 2;
        return jO;
    }

    // Decodes a string from the encoded character table with a position-dependent XOR key.
    private static String decode(int length, int offset, char key) {
        String result;
        synchronized (XorDecodeState.lock) {
            char[] output = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                output[XorDecodeState.index] = (char) (int) (encodedChars[XorDecodeState.index + offset] ^ XorDecodeState.index * xorKey ^ key);
                XorDecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
