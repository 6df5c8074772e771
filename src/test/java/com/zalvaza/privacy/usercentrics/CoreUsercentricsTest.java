/*
 * Robolectric tests that run CoreUsercentrics against the Usercentrics SDK stub and read the
 * results from the Game listener's events and from Game.unityMessages(). Each test resets the SDK
 * to not initialized, names the services firebase and adjust, builds the activity and clears the
 * log. Banners show up as AlertDialogs that the tests answer by clicking buttons, and a response
 * comes back as "ResponseReceived " followed by JSON.
 */
package com.zalvaza.privacy.usercentrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.calvolia.Game;
import com.calvolia.MainActivity;
import com.usercentrics.sdk.Usercentrics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CoreUsercentricsTest
{
    private final Game game = new Game();
    private final CoreUsercentrics usercentrics = CoreUsercentrics.getInstance();
    private MainActivity activity;

    @Before
    public void start() throws Exception
    {
        // the SDK object outlives a test in this JVM: each test starts with it not initialized
        Field context = Usercentrics.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(Usercentrics.INSTANCE, null);
        // This order is the order of the consents array: firebase first, then adjust.
        System.setProperty(Usercentrics.SERVICES_PROPERTY, "firebase,adjust");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared so that the log index read in initializeNeedsARuleSetOrSettingsId counts only
        // this test's entries.
        ShadowLog.clear();
    }

    private AlertDialog shownBanner()
    {
        // If no new banner appears, the earlier latest dialog is returned;
        // firstLayerAsksUntilAnsweredOrForced relies on this to see that none was shown.
        Game.idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private JSONObject answer(AlertDialog banner, int button) throws Exception
    {
        // Clicks the button, then takes the last event off the list and parses the JSON that
        // follows the prefix; removing the event keeps it out of later checks.
        banner.getButton(button).performClick();
        Game.idle();
        String event = game.events.remove(game.events.size() - 1);
        return new JSONObject(event.substring("ResponseReceived ".length()));
    }

    @Test
    public void initializeNeedsARuleSetOrSettingsId()
    {
        Bundle metaData = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
            .applicationInfo.metaData;
        // Without a settings id or a rule set id, initialize() logs a failure, and the banner call
        // answers ResponseFailed without pausing Unity.
        metaData.remove("com.zalvaza.privacy.usercentrics.SETTINGS_ID");

        usercentrics.initialize(activity);
        usercentrics.showFirstLayerIfNeeded(game, true, 0, false);
        Game.idle();

        assertTrue(ShadowLog.getLogsForTag(CoreUsercentrics.TAG).get(1).msg.startsWith("Can't initialize Usercentrics SDK"));
        assertEquals(Collections.singletonList("ResponseFailed Usercentrics was not initialized"), game.events);
        assertEquals(Collections.emptyList(), Game.unityMessages());

        // A rule set id alone is enough for initialize() to succeed and show the banner.
        metaData.putString("com.zalvaza.privacy.usercentrics.RULE_SET_ID", "rules");
        usercentrics.initialize(activity);
        usercentrics.showFirstLayerIfNeeded(game, true, 0, false);
        assertTrue(shownBanner().isShowing());
    }

    @Test
    public void firstLayerAsksUntilAnsweredOrForced() throws Exception
    {
        usercentrics.initialize(activity);

        // Unity is paused while the centred banner is up and unpaused after the answer; accepting
        // all sets both services' status to true.
        usercentrics.showFirstLayerIfNeeded(game, true, 3, false);
        AlertDialog banner = shownBanner();
        assertEquals(Gravity.CENTER, banner.getWindow().getAttributes().gravity);
        assertEquals(Collections.singletonList("paused: true"), Game.unityMessages());
        JSONObject accepted = answer(banner, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("paused: true", "paused: false"), Game.unityMessages());
        assertTrue(accepted.getBoolean("shouldCollectConsent"));
        assertEquals("ACCEPT_ALL", accepted.getString("userInteraction"));
        assertEquals("[{\"templateId\":\"firebase\",\"status\":true},{\"templateId\":\"adjust\",\"status\":true}]",
            accepted.getJSONArray("consents").toString());

        // Once consent is answered, the same call shows no new banner and answers from the stored
        // consent: shouldCollectConsent is false and there is no userInteraction.
        usercentrics.showFirstLayerIfNeeded(game, true, 3, false);
        Game.idle();
        JSONObject cached = new JSONObject(game.events.remove(0).substring("ResponseReceived ".length()));
        assertFalse(cached.getBoolean("shouldCollectConsent"));
        assertFalse(cached.has("userInteraction"));
        assertEquals(banner, ShadowAlertDialog.getLatestDialog());

        // With the last argument true, a new full-width banner appears even though consent is
        // stored, and denying it keeps the same controllerId.
        usercentrics.showFirstLayerIfNeeded(game, false, 4, true);
        AlertDialog forced = shownBanner();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, forced.getWindow().getAttributes().width);
        JSONObject denied = answer(forced, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(denied.getBoolean("shouldCollectConsent"));
        assertEquals(accepted.getString("controllerId"), denied.getString("controllerId"));
    }

    @Test
    public void secondLayerAnswersOrFailsWhenClosed() throws Exception
    {
        usercentrics.initialize(activity);

        usercentrics.showSecondLayer(game, true);
        JSONObject denied = answer(shownBanner(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("DENY_ALL", denied.getString("userInteraction"));
        assertFalse(denied.getJSONArray("consents").getJSONObject(0).getBoolean("status"));

        usercentrics.showSecondLayer(game, true);
        // Closing without a button gives no response, which is reported as ResponseFailed.
        shownBanner().dismiss();
        Game.idle();
        assertEquals(Collections.singletonList("ResponseFailed Usercentrics banner returned null response"), game.events);
    }
}
