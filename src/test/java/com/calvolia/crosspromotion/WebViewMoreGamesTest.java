/*
 * Tests the cross-promotion page flow: ShowMoreGames takes an ad id, a page path and a JSON map of
 * macros to values, writes the substituted page to interstitial.html in the cache and starts
 * WebViewMoreGames on it. Each test builds that activity from the recorded intent, plays the web
 * view engine's part and checks the OnAdEventReceived lines Game records.
 */
package com.calvolia.crosspromotion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calvolia.Game;
import com.calvolia.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebViewMoreGamesTest
{
    private final Game game = new Game();
    private MainActivity mainActivity;
    private String page;

    @Before
    public void start() throws Exception
    {
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebViewMoreGames.SetAdEventListener(game);
        // Two macros, %TITLE% and %LINK%, so a test can see both replaced or both kept.
        page = Game.write("moregames.html", "<h1>%TITLE%</h1><a href=\"%LINK%\">play</a>");
    }

    private ActivityController<WebViewMoreGames> showMoreGames()
    {
        WebViewMoreGames.ShowMoreGames("ad1", page, "{\"%TITLE%\":\"Top games\",\"%LINK%\":\"https://calvolia.com\"}");
        Intent started = shadowOf(mainActivity).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewMoreGames.class, started).setup();
    }

    @Test
    public void showMoreGamesShowsThePageAndReportsItsEvents() throws Exception
    {
        ActivityController<WebViewMoreGames> controller = showMoreGames();
        WebView webView = controller.get().findViewById(R.id.webAd);
        ShadowWebView shadow = shadowOf(webView);
        File saved = new File(mainActivity.getCacheDir(), "interstitial.html");
        // The expected text ends with a newline the source page lacks; the saved copy adds one.
        assertEquals("<h1>Top games</h1><a href=\"https://calvolia.com\">play</a>\n", new String(Files.readAllBytes(saved.toPath())));
        // The web view loads the saved copy through a file URL, not the original path.
        assertEquals("file://" + saved.getAbsolutePath(), shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageFinished(webView, "file://" + saved.getAbsolutePath());
        WebViewAdInterface bridge = (WebViewAdInterface) shadow.getJavascriptInterface("AndroidWebInterface");
        bridge.postMessage("{\"event\":\"click\",\"data\":\"puzzle\"}");
        bridge.postMessage("{\"event\":\"impression\",\"data\":\"puzzle\"}");
        bridge.postMessage("{\"event\":\"closeTemporarily\"}");
        Game.idle();

        // shown true comes from onPageFinished, then click and impression in posting order, then
        // hidden true for closeTemporarily.
        assertEquals(Arrays.asList("OnAdEventReceived ad1 shown true", "OnAdEventReceived ad1 click puzzle",
            "OnAdEventReceived ad1 impression puzzle", "OnAdEventReceived ad1 hidden true"), game.events);
        // closeTemporarily finishes the activity; destroying it afterwards adds a fifth line,
        // hidden false.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        Game.idle();
        assertEquals("OnAdEventReceived ad1 hidden false", game.events.get(4));
    }

    @Test
    public void pageErrorReportsNotShownAndCloses()
    {
        ActivityController<WebViewMoreGames> controller = showMoreGames();
        WebView webView = controller.get().findViewById(R.id.webAd);

        // A load error reports shown false and finishes the activity.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -6, "connection refused", "file://page");
        Game.idle();

        assertEquals(Collections.singletonList("OnAdEventReceived ad1 shown false"), game.events);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void missingFileOrBadMacrosStartNothing()
    {
        // A page path that doesn't exist and a macro argument that isn't JSON each start no
        // activity; one null check covers both calls.
        WebViewMoreGames.ShowMoreGames("ad2", page + ".missing", "{}");
        WebViewMoreGames.ShowMoreGames("ad2", page, "not json");

        assertNull(shadowOf(mainActivity).getNextStartedActivity());
    }

    @Test
    public void emptyMacroMapShowsThePageAsItIs() throws Exception
    {
        WebViewMoreGames.ShowMoreGames("ad3", page, "{}");

        // An empty macro map still starts the activity and saves the page unchanged apart from the
        // trailing newline.
        assertEquals(WebViewMoreGames.class.getName(), shadowOf(mainActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("<h1>%TITLE%</h1><a href=\"%LINK%\">play</a>\n",
            new String(Files.readAllBytes(new File(mainActivity.getCacheDir(), "interstitial.html").toPath())));
    }

    @Test
    public void copyFilePutsThePictureInTheCache() throws Exception
    {
        String picture = Game.write("banner.gif", "GIF89a");

        WebViewBase.copyFile(picture);

        // The copy matches the source byte for byte and is named pic.gif whatever the source file
        // is called.
        assertArrayEquals(Files.readAllBytes(Paths.get(picture)), Files.readAllBytes(new File(mainActivity.getCacheDir(), "pic.gif").toPath()));
    }
}
