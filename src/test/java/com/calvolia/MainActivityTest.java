/*
 * Robolectric tests of MainActivity and the UnityApi bridge. Each builds a fresh activity, then
 * checks what reached the game: callback lines on a Game, or messages logged under the "Unity"
 * tag. ShadowLog.clear after setup drops what was logged while starting, so those tests see only
 * their own calls.
 */
package com.calvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.zalvaza.UnityApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startShowsThePlayerAndBecomesTheCurrentActivity()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(activity, UnityApi.getCurrentActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player is the first child of the content frame, as setContentView(unityPlayer)
        // leaves it.
        assertSame(activity.getUnityPlayer(), content.getChildAt(0));
    }

    @Test
    public void newIntentReachesTheGame()
    {
        Game game = new Game();
        MainActivity.setAppLinksEventListener(game);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Uri link = Uri.parse("https://calvolia.com/promo");

        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));

        assertEquals(Collections.singletonList("OnNewIntentReceived"), game.events);
        // Shows that setIntent ran: the activity's intent now carries the link's data rather than
        // the launch intent's.
        assertEquals(link, controller.get().getIntent().getData());
    }

    @Test
    public void lifecyclePausesResumesAndReleasesThePlayer()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.pause().resume().pause().stop().destroy();

        // The first "paused: false" comes from setup's resume; each later pause and resume adds
        // one line, stop adds none and destroy adds "destroyed".
        assertEquals(Arrays.asList("paused: false", "paused: true", "paused: false", "paused: true", "destroyed"), Game.unityMessages());
    }

    @Test
    public void unityApiSendsMessagesAndPausesThePlayer()
    {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();

        UnityApi.sendMessage("Store", "OnReady", "1");
        UnityApi.pause(true);
        UnityApi.pause(false);

        assertEquals(Arrays.asList("Store.OnReady(1)", "paused: true", "paused: false"), Game.unityMessages());
    }

    @Test
    public void pauseOutsideMainActivityChangesNothing()
    {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Swapping UnityPlayer.currentActivity for a plain Activity makes UnityApi see an activity
        // that is not a MainActivity, which it logs under its TAG and leaves the player alone.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();

        UnityApi.pause(true);

        assertEquals(Collections.emptyList(), Game.unityMessages());
        assertTrue(ShadowLog.getLogsForTag(UnityApi.TAG).get(0).msg.contains("Current activity is not of class"));
    }
}
