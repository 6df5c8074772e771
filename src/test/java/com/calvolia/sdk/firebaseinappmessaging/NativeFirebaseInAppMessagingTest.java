/*
 * Tests that in-app messaging campaigns reach Unity as messages to
 * BBFirebaseInAppMessagingService. Setup writes a campaigns file, named by a system property, with
 * one level_up campaign and two data fields, starts a MainActivity and clears the log so only each
 * test's Unity messages count.
 */
package com.calvolia.sdk.firebaseinappmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import com.calvolia.Game;
import com.calvolia.MainActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeFirebaseInAppMessagingTest
{
    @Before
    public void start() throws Exception
    {
        System.setProperty(FirebaseInAppMessaging.CAMPAIGNS_PROPERTY,
            Game.write("campaigns.json", "[{\"trigger\":\"level_up\",\"data\":{\"offer\":\"gems\",\"discount\":\"20\"}}]"));
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
    }

    @Test
    public void triggeredCampaignReachesTheGameWhenShownAndClicked()
    {
        NativeFirebaseInAppMessaging.initialize();
        NativeFirebaseInAppMessaging.triggerEvent("level_up");
        Game.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Game.idle();

        // The campaign data, in the file's key order, is the argument of both the shown and the
        // clicked message.
        String data = "({\"offer\":\"gems\",\"discount\":\"20\"})";
        assertEquals(Arrays.asList("BBFirebaseInAppMessagingService.OnInitializeSucceeded()",
            "BBFirebaseInAppMessagingService.OnMessageReceived" + data,
            "BBFirebaseInAppMessagingService.OnMessageReceivedAfterClicked" + data), Game.unityMessages());
    }

    @Test
    public void suppressedMessagesOrUnknownEventsShowNothing()
    {
        // Three triggers that must show nothing: messages suppressed, data collection off, and an
        // event with no campaign; each setting is restored before the next case so only one blocks
        // at a time.
        NativeFirebaseInAppMessaging.setMessagesSuppressed(true);
        NativeFirebaseInAppMessaging.triggerEvent("level_up");
        NativeFirebaseInAppMessaging.setMessagesSuppressed(false);
        NativeFirebaseInAppMessaging.setAutomaticDataCollectionEnabled(false);
        NativeFirebaseInAppMessaging.triggerEvent("level_up");
        NativeFirebaseInAppMessaging.setAutomaticDataCollectionEnabled(true);
        NativeFirebaseInAppMessaging.triggerEvent("no_campaign");
        Game.idle();

        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
