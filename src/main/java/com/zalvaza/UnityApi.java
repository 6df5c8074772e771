package com.zalvaza;

import android.app.Activity;
import android.util.Log;

import com.calvolia.MainActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Class holding APIs accessible from unity side.
 */
@SuppressWarnings({"unused"})
public final class UnityApi
{
    /**
     * Default tag used in logging.
     */
    public static final String TAG = "UnityApi";

    // Holds static entry points only, so it is never instantiated.
    private UnityApi()
    {

    }

    /**
     * Method executed from unity side, which responsible is to send a message to game object.
     *
     * @param gameObject Name the of game object.
     * @param functionName Name of the method which should be invoked in given game object.
     * @param message Message which should be send to given method.
     */
    @SuppressWarnings("unused")
    public static void sendMessage(String gameObject, String functionName, String message)
    {
        UnityPlayer.UnitySendMessage(gameObject, functionName, message);
    }

    /**
     * Getter for current activity.
     *
     * @return {@link Activity} instance.
     */
    @SuppressWarnings("unused")
    public static Activity getCurrentActivity()
    {
        // Returned as is, whatever its class; getUnityPlayer instead requires MainActivity.
        return UnityPlayer.currentActivity;
    }

    /**
     * Method managing application pause.
     *
     * @param isPause {@code true} if app is paused, {@code false} otherwise.
     */
    @SuppressWarnings("unused")
    public static void pause(boolean isPause)
    {
        // Null means the player is unavailable and the error is already logged, so the request is
        // dropped.
        UnityPlayer unityPlayer = getUnityPlayer("pause");

        if (unityPlayer == null)
        {
            return;
        }

        if (isPause)
        {
            unityPlayer.pause();
        }
        else
        {
            unityPlayer.resume();
        }
    }

    private static UnityPlayer getUnityPlayer(String forAction)
    {
        // Unity APIs need the player owned by MainActivity; any other current activity, or none,
        // yields null.
        MainActivity mainActivity = UnityPlayer.currentActivity instanceof MainActivity
            ? (MainActivity) UnityPlayer.currentActivity
            : null;

        if (mainActivity == null)
        {
            Log.e(TAG, String.format("UnityApi::%s Current activity is not of class %s. Unity APIs are inaccessible. Aborting.",
                forAction, MainActivity.class.getName()));
            return null;
        }

        // The activity class can be right while its player is still missing; that case is logged
        // separately so the two failures can be told apart.
        UnityPlayer unityPlayer = mainActivity.getUnityPlayer();

        if (unityPlayer == null)
        {
            Log.e(TAG, String.format("UnityApi::%s Unity Player is inaccessible despite correct current activity class. Aborting.",
                forAction));
            return null;
        }

        return unityPlayer;
    }
}
