// Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer): not the engine, only what this
// project calls. Messages sent to the game, pause, resume and destroy are written to android.util.Log under the
// tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
    private static final String TAG = "Unity";

    public static Activity currentActivity;

    private boolean paused;

    public UnityPlayer(Activity activity)
    {
        super(activity);
        currentActivity = activity;
    }

    /**
     * Only logs here; Unity would call the named game object's method.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message)
    {
        Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
    }

    public void pause()
    {
        paused = true;
        Log.i(TAG, "paused: " + paused);
    }

    public void resume()
    {
        paused = false;
        Log.i(TAG, "paused: " + paused);
    }

    public void destroy()
    {
        Log.i(TAG, "destroyed");
    }
}
