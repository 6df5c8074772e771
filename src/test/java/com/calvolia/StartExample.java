/*
 * Walks one run through the plug-ins in the order a game uses them, printing each step, the Game
 * callback lines recorded since the previous step, and new Unity messages. Inputs for the
 * libraries are files from Game.write, named through system properties set before the plug-in call
 * that uses them. Dialogs are answered by clicking the latest AlertDialog's buttons, and the web
 * view's page-finished event and page messages are driven by hand.
 */
package com.calvolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.calvolia.crosspromotion.R;
import com.calvolia.crosspromotion.WebViewAdInterface;
import com.calvolia.crosspromotion.WebViewBase;
import com.calvolia.crosspromotion.WebViewMoreGames;
import com.calvolia.sdk.firebaseinappmessaging.NativeFirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.usercentrics.sdk.Usercentrics;
import com.zalvaza.UnityApi;
import com.zalvaza.advertisements.NativeAdvertisements;
import com.zalvaza.firebase.remoteconfig.FirebaseRemoteConfigWrapper;
import com.zalvaza.gaid.GoogleAdvertisingId;
import com.zalvaza.inapppurchases.google.InAppPurchases;
import com.zalvaza.inapppurchases.google.data.Product;
import com.zalvaza.inapppurchases.google.data.Purchase;
import com.zalvaza.privacy.usercentrics.CoreUsercentrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * The start: Android (Robolectric) starts MainActivity, then this does the game's part, calling each plug-in as the
 * game's scripts do and printing what comes back. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    private final Game game = new Game();
    /**
     * Counts of callback lines and Unity messages already printed; show prints from these indexes
     * on, so each step lists only what is new.
     */
    private int eventsShown;
    private int unityMessagesShown;

    /**
     * Waits for the step's callbacks, then prints the step and whatever reached the game since the last step.
     */
    private void show(String step, int callbacks) throws InterruptedException
    {
        // Waits for at least callbacks new lines beyond those printed: with 3 printed and
        // callbacks 2 it waits for size 5. With 0 it still idles the main looper once, and if
        // fewer arrive before await gives up the step prints anyway.
        Game.await(() -> game.events.size() >= eventsShown + callbacks);
        System.out.println("> " + step);
        for (; eventsShown < game.events.size(); eventsShown++)
        {
            System.out.println("    callback: " + game.events.get(eventsShown));
        }
        for (; unityMessagesShown < Game.unityMessages().size(); unityMessagesShown++)
        {
            System.out.println("    to Unity: " + Game.unityMessages().get(unityMessagesShown));
        }
    }

    @Test
    public void start() throws Exception
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // the activity, app links and the Unity bridge
        show("MainActivity started; current activity: " + UnityApi.getCurrentActivity().getClass().getName(), 0);
        UnityApi.sendMessage("GameManager", "OnNativeReady", "hello");
        UnityApi.pause(true);
        UnityApi.pause(false);
        // Prints GameManager.OnNativeReady(hello), paused: true and paused: false; the "paused:
        // false" from setup's resume was already printed by the first step.
        show("UnityApi.sendMessage, pause(true), pause(false)", 0);
        // Set before newIntent, so the link yields the one OnNewIntentReceived callback the next
        // step waits for.
        MainActivity.setAppLinksEventListener(game);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://calvolia.com/promo")));
        show("app link delivered: " + activity.getIntent().getData(), 1);

        // in-app purchases (the store stand-in answers unpaid)
        System.setProperty(BillingClient.CATALOG_PROPERTY, Game.write("catalog.json", "["
            + "{\"productId\":\"coins_100\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
            + "{\"formattedPrice\":\"€0.99\",\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"EUR\"}},"
            + "{\"productId\":\"vip_monthly\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerToken\":\"vip\",\"pricingPhases\":"
            + "[{\"formattedPrice\":\"€4.99\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}]}]}]"));
        // The catalog property is set before getInstance and initialize, giving the store two
        // products: coins_100 as a one-time product and vip_monthly as a subscription with one
        // pricing phase.
        InAppPurchases inAppPurchases = InAppPurchases.getInstance();
        inAppPurchases.setUnityProxyListener(game);
        inAppPurchases.initialize();
        show("InAppPurchases.initialize()", 1);
        inAppPurchases.queryInventory(new String[] {"coins_100"}, new String[] {"vip_monthly"});
        show("queryInventory([coins_100], [vip_monthly])", 1);
        for (Product product : inAppPurchases.getInventory())
        {
            System.out.println("    product: " + product.productId + " " + product.type + " " + product.price);
        }
        inAppPurchases.queryPurchases();
        show("queryPurchases()", 2);
        System.out.println("    getPurchases(): " + inAppPurchases.getPurchases().size() + " purchases");
        inAppPurchases.purchase("coins_100");
        // isOperationInProgress is read while the step text is built, before show waits, so it
        // reports the state while the purchase flow is still open.
        show("purchase(coins_100); isOperationInProgress during the flow: " + inAppPurchases.isOperationInProgress(), 1);
        // PurchaseUpdated's line carries only productId and billingResponse, so debugMessage is
        // taken from lastPurchase.
        Purchase answer = game.lastPurchase;
        System.out.println("    purchase answer: " + answer.billingResponse + " " + answer.debugMessage);
        // An unknown product, a null token and an empty token are each awaited for one callback,
        // so the game hears back even on these inputs.
        inAppPurchases.purchase("unknown");
        show("purchase(unknown)", 1);
        inAppPurchases.consume("coins_100", null);
        show("consume(coins_100) without a token", 1);
        inAppPurchases.acknowledge("coins_100", "");
        show("acknowledge(coins_100, \"\")", 1);
        inAppPurchases.destroy();
        show("destroy(); isOperationInProgress: " + inAppPurchases.isOperationInProgress(), 0);

        // remote config
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, Game.write("remote_config.json", "{\"welcome\":\"Hello\",\"level_cap\":\"50\"}"));
        // initialize(0) and fetch each answer once, so two callbacks are awaited before
        // getConfigEntries is printed.
        FirebaseRemoteConfigWrapper remoteConfig = FirebaseRemoteConfigWrapper.getInstance();
        remoteConfig.setUnityProxyListener(game);
        remoteConfig.initialize(0);
        remoteConfig.fetch();
        show("FirebaseRemoteConfigWrapper initialize(0), fetch()", 2);
        System.out.println("    configEntries: " + remoteConfig.getConfigEntries());

        // advertising id
        NativeAdvertisements.getInstance().setUnityProxyListener(game);
        NativeAdvertisements.getInstance().determineAdvertisingInfo();
        show("NativeAdvertisements.determineAdvertisingInfo()", 1);
        GoogleAdvertisingId.fetchAdvertisingIdInfo(game);
        show("GoogleAdvertisingId.fetchAdvertisingIdInfo(listener)", 1);

        // consent, answered as the player would
        System.setProperty(Usercentrics.SERVICES_PROPERTY, "firebase,adjust");
        CoreUsercentrics usercentrics = CoreUsercentrics.getInstance();
        usercentrics.initialize(activity);
        usercentrics.showFirstLayerIfNeeded(game, true, 3, false);
        // Runs the main looper so the banner dialog exists before getLatestDialog is used below.
        Game.idle();
        show("showFirstLayerIfNeeded(pause, popup centre): banner shown, player taps Accept all", 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        show("banner answered", 1);
        usercentrics.showFirstLayerIfNeeded(game, true, 3, false);
        show("showFirstLayerIfNeeded again: no banner needed", 1);
        usercentrics.showSecondLayer(game, false);
        // The second layer is answered with the negative button, so the run covers both accepting
        // and denying.
        Game.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        show("showSecondLayer: player taps Deny all", 1);

        // more games; this does the web view engine's part (page finished, the page's messages)
        WebViewMoreGames.SetAdEventListener(game);
        String page = Game.write("moregames.html", "<h1>%TITLE%</h1>");
        WebViewMoreGames.ShowMoreGames("crosspromo", page, "{\"%TITLE%\":\"Top games\"}");
        // ShowMoreGames starts the activity through an intent; Robolectric records the start
        // instead of launching it, so the intent is taken with getNextStartedActivity and the
        // activity is built here.
        ActivityController<WebViewMoreGames> moreGames =
            Robolectric.buildActivity(WebViewMoreGames.class, shadowOf(activity).getNextStartedActivity()).setup();
        WebView webView = moreGames.get().findViewById(R.id.webAd);
        System.out.println("> ShowMoreGames: loaded " + shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        WebViewAdInterface bridge = (WebViewAdInterface) shadowOf(webView).getJavascriptInterface("AndroidWebInterface");
        bridge.postMessage("{\"event\":\"impression\",\"data\":\"puzzle\"}");
        bridge.postMessage("{\"event\":\"click\",\"data\":\"puzzle\"}");
        bridge.postMessage("{\"event\":\"close\"}");
        // The four awaited callbacks are the shown report from onPageFinished and one for each
        // posted message.
        show("page finished, then the page posts impression, click, close", 4);
        moreGames.destroy();
        show("more games closed", 1);
        WebViewBase.copyFile(Game.write("banner.gif", "GIF89a"));
        // copyFile stores the file as pic.gif in the activity's cache directory; the printed
        // length is the six bytes written.
        show("WebViewBase.copyFile: pic.gif in cache: " + new File(activity.getCacheDir(), "pic.gif").length() + " bytes", 0);

        // in-app messaging, clicked as the player would
        System.setProperty(FirebaseInAppMessaging.CAMPAIGNS_PROPERTY,
            Game.write("campaigns.json", "[{\"trigger\":\"level_up\",\"data\":{\"offer\":\"gems\"}}]"));
        NativeFirebaseInAppMessaging.initialize();
        NativeFirebaseInAppMessaging.setAutomaticDataCollectionEnabled(true);
        NativeFirebaseInAppMessaging.setMessagesSuppressed(false);
        // The campaigns file has one campaign for level_up; collection is enabled and suppression
        // turned off first, since either setting alone keeps the message from showing.
        NativeFirebaseInAppMessaging.triggerEvent("level_up");
        Game.idle();
        // Zero callbacks: in-app messaging reports as Unity messages, not Game callbacks, so its
        // output appears as "to Unity" lines.
        show("NativeFirebaseInAppMessaging initialize(), triggerEvent(level_up): message shown", 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click gives a Unity message, not a callback; show's single idle delivers it before
        // printing.
        show("player taps the message's button", 0);
    }
}
