/*
 * Hosts a UnityPlayer as the whole content view and passes the activity lifecycle to it: resume
 * after the superclass call, pause and destroy before it. A new intent is stored with setIntent
 * before the listener is told, so OnNewIntentReceived, which takes no argument, can read the link
 * from getIntent.
 */
package com.calvolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Launcher activity: hosts the Unity player and reports app links to the game.
 */
public class MainActivity extends Activity
{
    /**
     * Static, so it can be set before any activity exists and stays across instances; while null,
     * new intents are still stored but no one is notified.
     */
    private static AppLinksEventListener appLinksEventListener;

    private UnityPlayer unityPlayer;

    /**
     * Registers the game's listener for new intents (app links) reaching the running activity.
     */
    public static void setAppLinksEventListener(AppLinksEventListener listener)
    {
        appLinksEventListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        unityPlayer = new UnityPlayer(this);
        setContentView(unityPlayer);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        unityPlayer.resume();
    }

    @Override
    protected void onPause()
    {
        unityPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        unityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);

        if (appLinksEventListener != null)
        {
            appLinksEventListener.OnNewIntentReceived();
        }
    }

    public UnityPlayer getUnityPlayer()
    {
        return unityPlayer;
    }
}
