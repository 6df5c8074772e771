/*
 * Tests that the remote config wrapper reads key-value pairs from the file named by
 * FirebaseRemoteConfig.FILE_PROPERTY and reports to Game: initialize then fetch give two
 * callbacks, awaited on the main looper.
 */
package com.zalvaza.firebase.remoteconfig;

import static org.junit.Assert.assertEquals;

import com.calvolia.Game;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalvaza.firebase.remoteconfig.serialization.ConfigEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteConfigWrapperTest
{
    private final Game game = new Game();
    /**
     * The wrapper comes from getInstance, so each test sets its own property and listener before
     * initialize.
     */
    private final FirebaseRemoteConfigWrapper wrapper = FirebaseRemoteConfigWrapper.getInstance();

    @Test
    public void fetchHandsTheKeysAndValuesToTheGame() throws Exception
    {
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, Game.write("config.json", "{\"welcome\":\"Hello\",\"level_cap\":\"50\"}"));
        wrapper.setUnityProxyListener(game);

        wrapper.initialize(0);
        // No entries after initialize alone; they appear after fetch.
        assertEquals(Collections.emptyList(), wrapper.getConfigEntries());
        wrapper.fetch();
        Game.await(() -> game.events.size() == 2);

        assertEquals(Arrays.asList("InitializeSucceeded", "FetchSucceeded"), game.events);
        // Entries keep the file's key order, welcome before level_cap.
        assertEquals(Arrays.asList(new ConfigEntry("welcome", "Hello"), new ConfigEntry("level_cap", "50")), wrapper.getConfigEntries());
    }

    @Test
    public void fetchWithoutFileFails() throws Exception
    {
        // Without the property initialize still succeeds but fetch fails.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        wrapper.setUnityProxyListener(game);

        wrapper.initialize(0);
        wrapper.fetch();
        Game.await(() -> game.events.size() == 2);

        assertEquals(Arrays.asList("InitializeSucceeded", "FetchFailed"), game.events);
    }
}
