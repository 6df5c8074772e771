/*
 * Checks both advertising id plug-ins against the id AdvertisingIdClient gives for a started
 * MainActivity. NativeAdvertisements answers through the listener set on its instance, while
 * GoogleAdvertisingId takes the listener on each call.
 */
package com.zalvaza.advertisements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvolia.Game;
import com.calvolia.MainActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalvaza.gaid.GoogleAdvertisingId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest
{
    private final Game game = new Game();
    private String deviceId;

    @Before
    public void start()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read once in setup as the expected value both plug-ins must report.
        deviceId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
    }

    @Test
    public void nativeAdvertisementsGivesTheDeviceId() throws Exception
    {
        NativeAdvertisements.getInstance().setUnityProxyListener(game);

        NativeAdvertisements.getInstance().determineAdvertisingInfo();
        NativeAdvertisements.getInstance().determineAdvertisingInfo();

        String received = "onAdvertisingIdentifierStatusReceived " + deviceId + " '' false";
        // Two calls give two identical lines: no error, shown as '', and limited tracking false.
        assertEquals(Arrays.asList(received, received), game.events);
    }

    @Test
    public void googleAdvertisingIdGivesTheDeviceIdOnTheCallersLooper() throws Exception
    {
        GoogleAdvertisingId.fetchAdvertisingIdInfo(game);
        GoogleAdvertisingId.fetchAdvertisingIdInfo(game);
        // No callback has arrived when the calls return; the results come through the main looper,
        // which await idles.
        assertTrue(game.events.isEmpty());
        Game.await(() -> game.events.size() == 2);

        String received = "AdvertisingIdInfoReceived false " + deviceId + " ''";
        assertEquals(Arrays.asList(received, received), game.events);
    }
}
