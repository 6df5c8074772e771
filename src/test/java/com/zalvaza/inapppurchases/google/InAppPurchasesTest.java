/*
 * Robolectric tests that drive the InAppPurchases singleton through the billing stub and check the
 * events it reports to the Game listener as plain strings. Before each test the activity is set
 * up, a two-product catalogue is handed to the stub through a system property, and the instance is
 * initialized and loads its inventory, so every test starts connected, with products loaded and no
 * events. Each asynchronous call is followed by Game.idle() before events or purchases are read.
 */
package com.zalvaza.inapppurchases.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.calvolia.Game;
import com.calvolia.MainActivity;
import com.zalvaza.inapppurchases.google.data.Product;
import com.zalvaza.inapppurchases.google.data.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasesTest
{
    /**
     * Prices are in micros, so 990000 reads as 0.99 and 4990000 as 4.99; the subscription keeps
     * its price in the pricing phase of its single offer, not in oneTimePurchaseOfferDetails.
     */
    static final String CATALOG = "["
        + "{\"productId\":\"coins\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":"
        + "{\"formattedPrice\":\"€0.99\",\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"EUR\"}},"
        + "{\"productId\":\"vip\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerToken\":\"vip-monthly\",\"pricingPhases\":"
        + "[{\"formattedPrice\":\"€4.99\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"EUR\"}]}]}]";

    private final Game game = new Game();
    private InAppPurchases inAppPurchases;

    @Before
    public void connect() throws Exception
    {
        // The catalogue text goes through Game.write, and the result is published under
        // BillingClient.CATALOG_PROPERTY, which queryInventoryWithoutCatalogueFails clears.
        System.setProperty(BillingClient.CATALOG_PROPERTY, Game.write("catalog.json", CATALOG));
        Robolectric.buildActivity(MainActivity.class).setup();
        inAppPurchases = InAppPurchases.getInstance();
        // The listener is set before initialize() so that the initialize result also reaches game.
        inAppPurchases.setUnityProxyListener(game);
        inAppPurchases.initialize();
        Game.idle();
        inAppPurchases.queryInventory(new String[] {"coins"}, new String[] {"vip"});
        Game.idle();
        // Drops the setup's InitializeSucceeded and QueryInventorySucceeded, so each test asserts
        // only its own events.
        game.events.clear();
    }

    @After
    public void close()
    {
        // After destroy(), getInstance() returns a new object, as destroyClosesTheConnection
        // checks.
        inAppPurchases.destroy();
    }

    /**
     * Marks the next flow as paid, runs it to the end and returns the purchase game last received;
     * without setNextFlowPaid the same flow answers USER_CANCELED.
     */
    private Purchase buy(String productId, String oldProductId, String oldToken)
    {
        BillingClient.setNextFlowPaid(true);
        inAppPurchases.purchase(productId, oldProductId, oldToken);
        Game.idle();
        return game.lastPurchase;
    }

    @Test
    public void initializeConnectsToBilling()
    {
        // Replaces the instance from connect() so initialize() can be watched from the start: it
        // counts as in progress until Game.idle().
        inAppPurchases.destroy();
        inAppPurchases = InAppPurchases.getInstance();
        inAppPurchases.setUnityProxyListener(game);

        inAppPurchases.initialize();
        assertTrue(inAppPurchases.isOperationInProgress());
        Game.idle();

        assertEquals(Collections.singletonList("InitializeSucceeded"), game.events);
        assertFalse(inAppPurchases.isOperationInProgress());
    }

    @Test
    public void queryInventoryLoadsOneTimeAndSubscriptionProducts()
    {
        // "unknown" is not in CATALOG, so it is left out without failing the query and two
        // products remain; 990000 micros for coins reads as 0.99.
        inAppPurchases.queryInventory(new String[] {"coins", "unknown"}, new String[] {"vip"});
        Game.idle();

        assertEquals(Collections.singletonList("QueryInventorySucceeded"), game.events);
        assertEquals(2, inAppPurchases.getInventory().size());
        for (Product product : inAppPurchases.getInventory())
        {
            String expected = product.productId.equals("coins") ? "IAP €0.99 0.99 EUR" : "SUBSCRIPTION €4.99 4.99 EUR";
            assertEquals(expected, product.type + " " + product.price + " " + product.priceAmount + " " + product.currencyCode);
            assertTrue(product.originalJson.contains(product.productId));
        }
    }

    @Test
    public void queryInventoryWithoutCatalogueFails()
    {
        // Clearing the property after a successful connect makes the query itself fail with
        // SERVICE_UNAVAILABLE.
        System.clearProperty(BillingClient.CATALOG_PROPERTY);

        inAppPurchases.queryInventory(new String[] {"coins"}, new String[] {"vip"});
        Game.idle();

        assertEquals(Collections.singletonList("QueryInventoryFailed SERVICE_UNAVAILABLE"), game.events);
    }

    @Test
    public void queryPurchasesRestoresTheHistory()
    {
        Purchase coins = buy("coins", null, null);
        Purchase vip = buy("vip", null, null);
        // The buys' own events are dropped, so only the restore's events are compared.
        game.events.clear();

        inAppPurchases.queryPurchases();
        Game.idle();

        assertEquals(Arrays.asList("QueryPurchasesStarted", "QueryPurchasesSucceeded"), game.events);
        assertEquals(2, inAppPurchases.getPurchases().size());
        for (Purchase purchase : inAppPurchases.getPurchases())
        {
            assertTrue(purchase.restored && (purchase.purchaseToken.equals(coins.purchaseToken) || purchase.purchaseToken.equals(vip.purchaseToken)));
        }
        inAppPurchases.consume("coins", coins.purchaseToken);
        inAppPurchases.consume("vip", vip.purchaseToken);
        Game.idle();
    }

    @Test
    public void purchaseAnswersUnknownUnpaidAndPaid()
    {
        // Both flows start before one Game.idle(), and the events keep call order; coins answers
        // USER_CANCELED here because setNextFlowPaid was not called.
        inAppPurchases.purchase("unknown");
        inAppPurchases.purchase("coins");
        assertTrue(inAppPurchases.isOperationInProgress());
        Game.idle();
        assertFalse(inAppPurchases.isOperationInProgress());
        Purchase paid = buy("coins", null, null);

        assertEquals(Arrays.asList("PurchaseUpdated unknown ITEM_UNAVAILABLE", "PurchaseUpdated coins USER_CANCELED",
            "PurchaseUpdated coins OK"), game.events);
        assertEquals(1, paid.state);
        inAppPurchases.consume("coins", paid.purchaseToken);
        Game.idle();
    }

    @Test
    public void purchaseWithOldTokenChangesTheSubscription()
    {
        Purchase monthly = buy("vip", null, null);
        // The change yields a new token, and the replaced monthly token is no longer held, so
        // consuming it answers ITEM_NOT_OWNED.
        Purchase changed = buy("vip", "vip", monthly.purchaseToken);
        game.events.clear();

        assertNotEquals(monthly.purchaseToken, changed.purchaseToken);
        inAppPurchases.consume("vip", monthly.purchaseToken);
        inAppPurchases.consume("vip", changed.purchaseToken);
        Game.idle();

        assertEquals(Arrays.asList("ConsumeFailed vip ITEM_NOT_OWNED", "ConsumeSucceeded vip " + changed.purchaseToken), game.events);
    }

    @Test
    public void consumeWithAndWithoutToken()
    {
        Purchase first = buy("coins", null, null);
        // Two separate coins purchases, so the null-token consume below still finds one.
        Purchase second = buy("coins", null, null);
        game.events.clear();

        inAppPurchases.consume("coins", first.purchaseToken);
        Game.idle();
        // The same token again: it is no longer held, so this answers ITEM_NOT_OWNED.
        inAppPurchases.consume("coins", first.purchaseToken);
        Game.idle();
        // A null token makes consume pick the coins purchase still held, which here is second.
        inAppPurchases.consume("coins", null);
        Game.idle();
        // No coins purchase is left, so this fails with "No purchases found for given productId".
        inAppPurchases.fetchTokenAndConsume("coins");
        Game.idle();

        assertEquals(Arrays.asList("ConsumeSucceeded coins " + first.purchaseToken, "ConsumeFailed coins ITEM_NOT_OWNED",
            "ConsumeSucceeded coins " + second.purchaseToken, "ConsumeFailed coins No purchases found for given productId"), game.events);
    }

    @Test
    public void acknowledgeNeedsAHeldToken()
    {
        Purchase paid = buy("coins", null, null);
        game.events.clear();

        inAppPurchases.acknowledge("coins", paid.purchaseToken);
        // The empty token fails before anything asynchronous runs, so its event comes first even
        // though this call is second.
        inAppPurchases.acknowledge("coins", "");
        inAppPurchases.acknowledge("coins", "not-a-token");
        Game.idle();

        assertEquals(Arrays.asList("AcknowledgeFailed coins Token is empty", "AcknowledgeSucceeded coins " + paid.purchaseToken,
            "AcknowledgeFailed coins ITEM_NOT_OWNED"), game.events);
        inAppPurchases.consume("coins", paid.purchaseToken);
        Game.idle();
    }

    @Test
    public void destroyClosesTheConnection()
    {
        // After destroy() the instance still reports an operation in progress.
        inAppPurchases.destroy();

        assertTrue(inAppPurchases.isOperationInProgress());
        assertNotSame(inAppPurchases, InAppPurchases.getInstance());
    }
}
