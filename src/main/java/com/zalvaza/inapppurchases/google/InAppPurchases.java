/*
 * Wraps the Google Play BillingClient as a lazily created singleton that Unity-side code drives
 * through simple calls, and reports each outcome back through a UnityProxyListener. Each public
 * operation packs its work into a BillingRunnable with two paths: run for when the client is
 * connected, and onRequestError for when connecting fails. executeBillingRequest runs that work at
 * once on a ready client. Otherwise startBillingServiceConnection starts a connection or queues
 * the work behind one already in progress. Listener objects built here fill the products and
 * purchases maps through putProduct and putPurchase. setUnityProxyListener and then initialize
 * must be called before any other request, because the request paths use both the listener and the
 * client.
 */
package com.zalvaza.inapppurchases.google;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.zalvaza.inapppurchases.google.data.Product;
import com.zalvaza.inapppurchases.google.data.Purchase;
import com.zalvaza.inapppurchases.google.listeners.AcknowledgeListener;
import com.zalvaza.inapppurchases.google.listeners.ConsumeListener;
import com.zalvaza.inapppurchases.google.listeners.FetchTokenAndConsumePurchaseHistoryListener;
import com.zalvaza.inapppurchases.google.listeners.ProductDetailsResponseListener;
import com.zalvaza.inapppurchases.google.listeners.PurchaseHistoryResponseListener;
import com.zalvaza.inapppurchases.google.listeners.PurchasesUpdatedListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

/**
 * Main class providing implementation logic for In App Purchases.
 */
public final class InAppPurchases
{
    public static final String TAG = "InAppPurchases";

    /**
     * Map holding all known products, where key is product id, and value is {@link Product} proxy object.
     */
    private final Map<String, Product> products;

    /**
     * Map holding all known purchases, where key is purchase token, and value is {@link Purchase} proxy object.
     */
    private final Map<String, Purchase> purchases;

    /**
     * Created or replaced only by initialize and null until then, so every request path that
     * dereferences it needs initialize to have run first.
     */
    private BillingClient billingClient;

    /**
     * Queue which holds all {@link Runnable} instances which needs to be launched directily after the service has started.
     */
    private final Queue<BillingRunnable> runnablesQueue = new LinkedList<>();

    /**
     * Built once in the constructor and passed to every client that initialize builds, so a
     * rebuilt client still reports purchase updates to a listener bound to this object.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    /**
     * Receives every success and failure callback. The callbacks call it with no null check, so it
     * must be set before initialize or any request.
     */
    private UnityProxyListener unityProxyListener;

    /**
     * True from the startConnection call until setup finishes or the service disconnects. While it
     * is true, new requests are queued instead of opening a second connection.
     */
    private boolean billingClientConnecting;

    /**
     * Set to the productId just before a billing flow is launched and cleared when that request
     * fails. While it is non-null, isOperationInProgress returns true. Code outside can also
     * change it through its setter.
     */
    private String currentlyProcessedProduct;

    /**
     * Cleared by destroy, so the next getInstance builds a fresh object with empty product and
     * purchase maps.
     */
    private static InAppPurchases instance;

    /**
     * Private, so getInstance is the only way to obtain an object; both caches start empty.
     */
    private InAppPurchases()
    {
        products = new HashMap<>();
        purchases = new HashMap<>();
        purchasesUpdatedListener = new PurchasesUpdatedListener(this);
    }

    /**
     * Synchronized so that two threads calling at the same time on first use cannot create two
     * instances.
     */
    public static synchronized InAppPurchases getInstance()
    {
        if (instance == null)
        {
            instance = new InAppPurchases();
        }

        return instance;
    }

    /**
     * Initializes the service.
     */
    public void initialize()
    {
        Log.i(TAG, "initialize");

        // A client that is already connected reports success at once, without reconnecting or
        // rebuilding.
        if (billingClient != null && billingClient.isReady())
        {
            unityProxyListener.InitializeSucceeded();
            return;
        }

        // A client still connecting is kept: its connection runs the queued requests
        if (!billingClientConnecting)
        {
            if (billingClient != null)
            {
                // A previous client that is idle but not ready is closed before it is replaced, so
                // its connection is not left open.
                billingClient.endConnection();
            }

            // The new client is tied to the current Unity activity, accepts pending purchases and
            // sends purchase updates to the shared listener.
            billingClient = BillingClient.newBuilder(UnityPlayer.currentActivity)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();
        }

        // The connection result maps straight onto the initialize callbacks: a successful setup
        // gives InitializeSucceeded, and a failed setup gives InitializeFailed with the response
        // name.
        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                unityProxyListener.InitializeSucceeded();
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                unityProxyListener.InitializeFailed(errorMessage);
            }
        };

        // If a connection is already in progress, this runnable is queued and runs when that
        // connection's setup callback fires.
        startBillingServiceConnection(billingRunnable);
    }

    /**
     * Destroy the service: ends the billing connection and drops the singleton instance.
     */
    public void destroy()
    {
        Log.i(TAG, "destroy");

        // Needs a client built by initialize. Clearing instance does not clear this object's maps,
        // and callers still holding a reference keep pointing at the ended client.
        billingClient.endConnection();
        instance = null;
    }

    /**
     * Loads given product ids from Google Play Store.
     *
     * @param oneTimeProductIds An array of One-time productIds.
     * @param subsProductIds An array of product ids configured as subscriptionId.
     */
    public void queryInventory(String[] oneTimeProductIds, String[] subsProductIds)
    {
        Log.i(TAG, "queryInventory");

        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                List<QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>();

                // Each one-time id becomes an INAPP entry; duplicate ids are passed through as
                // they are.
                for (String productId : oneTimeProductIds)
                {
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();

                    inAppProducts.add(product);
                }

                boolean hasInAppProducts = inAppProducts.size() > 0;

                List<QueryProductDetailsParams.Product> subscriptionsProducts = new ArrayList<>();

                for (String productId : subsProductIds)
                {
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();

                    subscriptionsProducts.add(product);
                }

                boolean hasSubscriptionsProducts = subscriptionsProducts.size() > 0;

                // The number of queries actually sent below: 0, 1 or 2. For example, one-time ids
                // {"a","b"} and no subscription ids give 1. With both arrays empty it is 0 and no
                // query is sent.
                int queriesCount = hasInAppProducts ? 1 : 0;
                queriesCount += hasSubscriptionsProducts ? 1 : 0;

                // A single listener receives the responses of both queries, so it is told the
                // count up front.
                ProductDetailsResponseListener listener = new ProductDetailsResponseListener(InAppPurchases.this);
                listener.waitForResponses(queriesCount);

                // Query details for each non-empty product type
                if (hasInAppProducts)
                {
                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(inAppProducts)
                        .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
                }

                if (hasSubscriptionsProducts)
                {
                    QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(subscriptionsProducts)
                        .build();

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
                }
            }

            // Reached only when the billing connection fails; query errors are left to the
            // listener.
            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                unityProxyListener.QueryInventoryFailed(errorMessage);
            }
        };

        executeBillingRequest(billingRunnable);
    }

    public void queryPurchases()
    {
        Log.i(TAG, "queryPurchases");

        // Fires before any connection attempt, so Unity sees the start even when the request later
        // fails through QueryPurchasesFailed.
        unityProxyListener.QueryPurchasesStarted();

        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                PurchaseHistoryResponseListener purchaseHistoryResponseListener = new PurchaseHistoryResponseListener(InAppPurchases.this);
                // 2 because exactly two history queries are sent below, one for INAPP and one for
                // SUBS, both to this listener.
                purchaseHistoryResponseListener.waitForResponses(2);

                QueryPurchaseHistoryParams queryInAppPurchaseHistoryParams =
                    QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
                billingClient.queryPurchaseHistoryAsync(queryInAppPurchaseHistoryParams, purchaseHistoryResponseListener);

                QueryPurchaseHistoryParams querySubsPurchaseHistoryParams =
                    QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                billingClient.queryPurchaseHistoryAsync(querySubsPurchaseHistoryParams, purchaseHistoryResponseListener);
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                unityProxyListener.QueryPurchasesFailed(errorMessage);
            }
        };

        executeBillingRequest(billingRunnable);
    }

    /**
     * Plain purchase: the null previous values make the subscription-update step below skip
     * itself.
     */
    public void purchase(String productId)
    {
        purchase(productId, null, null);
    }

    /**
     * Launches purchase process for given productId.
     *
     * @param productId Product id to purchase.
     * @param previouslyPurchasedProductId Upgrade - downgrade product Id. Should by set if we upgrade/downgrade existing subscription.
     * @param previousPurchaseToken Upgrade - downgrade purchase token. Should by set if we upgrade/downgrade existing subscription.
     */
    public void purchase(String productId, String previouslyPurchasedProductId, String previousPurchaseToken)
    {
        Log.i(TAG, "purchase productId: " + productId + " oldProductId: " + previouslyPurchasedProductId + " oldPurchaseToken: " +
            previousPurchaseToken);

        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                // Declared outside the try so the catch can tell a failed details lookup (still
                // null) from a later failure.
                ProductDetails productDetails = null;

                try
                {
                    // An id missing from products (never queried or unknown) makes get return
                    // null, and the field access throws. The catch sees productDetails still null
                    // and reports ITEM_UNAVAILABLE. A stored Product whose productDetails is null
                    // reaches the same branch when getProductType is called.
                    productDetails = products.get(productId).productDetails;

                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productDetailsParams.setProductDetails(productDetails);

                    // If we passed a subscription, we have set product offer token
                    if (productDetails.getProductType().equals(BillingClient.ProductType.SUBS))
                    {
                        // The first subscription offer is always used. If the offer list is empty
                        // or null, the exception is caught with productDetails set and reported as
                        // ERROR.
                        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                        productDetailsParams.setOfferToken(offerToken);
                    }

                    BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        Collections.singletonList(productDetailsParams.build()));

                    // Both the old id and the old token must be non-empty to start an upgrade or
                    // downgrade, yet only the token is passed to the update params.
                    if (previouslyPurchasedProductId != null && !previouslyPurchasedProductId.isEmpty() && previousPurchaseToken != null &&
                        !previousPurchaseToken.isEmpty())
                    {
                        // Launching upgrade-downgrade flow.
                        BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams
                            .newBuilder();

                        subscriptionUpdateParams.setOldPurchaseToken(previousPurchaseToken);

                        billingFlowParams.setSubscriptionUpdateParams(subscriptionUpdateParams.build());
                    }

                    // Set before launching so isOperationInProgress is true for the whole flow; a
                    // launch exception clears it again through onRequestError.
                    currentlyProcessedProduct = productId;

                    billingClient.launchBillingFlow(
                        UnityPlayer.currentActivity,
                        billingFlowParams.build());
                }
                catch (Exception e)
                {
                    if (productDetails == null)
                    {
                        Log.e(TAG,
                            String.format("No ProductDetails found for productId %s, possible misconfiguration in Google Play Console",
                                productId), e);

                        onRequestError(
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            "Couldn't find any configured products matching given productId");
                    }
                    else
                    {
                        Log.e(TAG, String.format("Exception caught while launching purchase flow for productId %s, aborting.", productId), e);

                        onRequestError(
                            BillingClient.BillingResponseCode.ERROR,
                            "Exception caught while launching purchase flow, please refer to native logs for more information.");
                    }
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                // Clearing the field lets isOperationInProgress return false after a failure. The
                // failure reaches Unity as a Purchase built from the id, code and message through
                // PurchaseUpdated, not through a separate failure callback.
                currentlyProcessedProduct = null;

                Purchase purchase = new Purchase(productId, errorCode, errorMessage);
                unityProxyListener.PurchaseUpdated(purchase);
            }
        };

        executeBillingRequest(billingRunnable);
    }

    /**
     * Consume only the product which was owned before.
     *
     * @param productId Product id to consume.
     * @param purchaseToken Purchase token.
     */
    public void consume(String productId, String purchaseToken)
    {
        Log.i(TAG, "consume productId: " + productId + " purchaseToken: " + purchaseToken);

        // With no token, consumption falls back to looking up the token in purchase history by
        // productId.
        if (purchaseToken == null || purchaseToken.isEmpty())
        {
            fetchTokenAndConsume(productId);
            return;
        }

        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // The listener receives the productId so the consume result can name the product.
                ConsumeListener consumeResponseListener = new ConsumeListener(InAppPurchases.this, productId);
                billingClient.consumeAsync(consumeParams, consumeResponseListener);
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                unityProxyListener.ConsumeFailed(productId, errorMessage);
            }
        };

        executeBillingRequest(billingRunnable);
    }

    /**
     * Looks up INAPP purchase history only, so subscription purchases are never found on this
     * path; the listener receives the productId to match against.
     */
    public void fetchTokenAndConsume(String productId)
    {
        Log.i(TAG, "fetchTokenAndConsume productId: " + productId);

        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                QueryPurchaseHistoryParams queryInAppPurchaseHistoryParams =
                    QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
                FetchTokenAndConsumePurchaseHistoryListener purchaseHistoryListener = new FetchTokenAndConsumePurchaseHistoryListener(
                    InAppPurchases.this, productId);
                billingClient.queryPurchaseHistoryAsync(queryInAppPurchaseHistoryParams, purchaseHistoryListener);
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                unityProxyListener.ConsumeFailed(productId, errorMessage);
            }
        };

        executeBillingRequest(billingRunnable);
    }

    /**
     * Mark purchase as acknowledged.
     *
     * @param productId Product id to acknowledge.
     * @param purchaseToken Purchase token.
     */
    public void acknowledge(String productId, String purchaseToken)
    {
        Log.i(TAG, "acknowledge productId: " + productId + " purchaseToken: " + purchaseToken);

        // Unlike consume, there is no history fallback: an empty token fails at once without
        // touching the client.
        if (purchaseToken == null || purchaseToken.isEmpty())
        {
            unityProxyListener.AcknowledgeFailed(productId, "Token is empty");
            return;
        }

        BillingRunnable billingRunnable = new BillingRunnable()
        {
            @Override
            public void run()
            {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
                    .build();
                // The listener keeps both the id and the token so the success callback can report
                // them.
                AcknowledgeListener acknowledgeListener = new AcknowledgeListener(InAppPurchases.this, productId, purchaseToken);
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage)
            {
                unityProxyListener.AcknowledgeFailed(productId, errorMessage);
            }
        };

        executeBillingRequest(billingRunnable);
    }

    /**
     * Retrieve all known products.
     *
     * @return List of products.
     */
    public List<Product> getInventory()
    {
        // Returns a copy, so callers cannot change the cache; the order follows HashMap iteration
        // and is unspecified.
        return new ArrayList<>(products.values());
    }

    /**
     * Retrieve all known purchases.
     *
     * @return List of purchases.
     */
    public List<Purchase> getPurchases()
    {
        // Keyed by purchase token, so each token appears at most once; storing the same token
        // again replaces the entry.
        return new ArrayList<>(purchases.values());
    }

    /**
     * Returns an info, if any of service operation is currently in progress.
     *
     * @return {@code true} if an operation is in progress. {@code false} otherwise.
     */
    public boolean isOperationInProgress()
    {
        Log.i(TAG, "isOperationInProgress");
        // Also true while the client is not ready, for example during the first connection. It
        // needs a client built by initialize.
        return currentlyProcessedProduct != null || !billingClient.isReady();
    }

    public void putProduct(Product product)
    {
        // A product with an id already present replaces the earlier entry.
        products.put(product.productId, product);
    }

    public void putPurchase(Purchase purchase)
    {
        purchases.put(purchase.purchaseToken, purchase);
    }

    public String getCurrentlyProcessedProduct()
    {
        return currentlyProcessedProduct;
    }

    public void setCurrentlyProcessedProduct(String currentlyProcessedProduct)
    {
        this.currentlyProcessedProduct = currentlyProcessedProduct;
    }

    public UnityProxyListener getUnityProxyListener()
    {
        return unityProxyListener;
    }

    public void setUnityProxyListener(UnityProxyListener unityProxyListener)
    {
        this.unityProxyListener = unityProxyListener;
    }

    /**
     * Turns a billing response code into its constant name for logs and error messages. A code not
     * listed, such as 99, gives "UNKNOWN(99)". Locale.US keeps the digits in ASCII whatever the
     * device locale.
     */
    public static String getBillingResponse(int billingResponse)
    {
        switch (billingResponse)
        {
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            {
                return "FEATURE_NOT_SUPPORTED";
            }
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            {
                return "SERVICE_DISCONNECTED";
            }
            case BillingClient.BillingResponseCode.OK:
            {
                return "OK";
            }
            case BillingClient.BillingResponseCode.USER_CANCELED:
            {
                return "USER_CANCELED";
            }
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            {
                return "SERVICE_UNAVAILABLE";
            }
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            {
                return "BILLING_UNAVAILABLE";
            }
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            {
                return "ITEM_UNAVAILABLE";
            }
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            {
                return "DEVELOPER_ERROR";
            }
            case BillingClient.BillingResponseCode.ERROR:
            {
                return "ERROR";
            }
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            {
                return "ITEM_ALREADY_OWNED";
            }
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            {
                return "ITEM_NOT_OWNED";
            }
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
            {
                return "SERVICE_TIMEOUT";
            }
            default:
            {
                return String.format(Locale.US, "UNKNOWN(%d)", billingResponse);
            }
        }
    }

    /**
     * Establish connection with billing service.
     *
     * @param runnable Method which needs to be launched after successfully connected to Google play services
     */
    private void startBillingServiceConnection(final BillingRunnable runnable)
    {
        Log.i(TAG, "startBillingServiceConnection");
        // A connection is already starting: the request waits in the queue and runs or fails when
        // that connection's setup callback fires.
        if (billingClientConnecting)
        {
            runnablesQueue.add(runnable);
            return;
        }

        // Set before startConnection so that requests arriving before the callback are queued
        // rather than starting another connection.
        billingClientConnecting = true;

        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                int billingResponseCode = billingResult.getResponseCode();
                Log.i(TAG, "BillingClientStateListener::onBillingSetupFinished billingResponseCode: " + getBillingResponse(billingResponseCode));

                if (billingResponseCode == BillingClient.BillingResponseCode.OK)
                {
                    if (runnable != null)
                    {
                        // The request that started the connection runs first, then queued requests
                        // run in the order they were added.
                        runnable.run();
                    }

                    while (runnablesQueue.peek() != null)
                    {
                        BillingRunnable runnableFromQueue = runnablesQueue.remove();
                        runnableFromQueue.run();
                    }
                }
                else
                {
                    if (runnable != null)
                    {
                        // On failure, the triggering request and every queued one each get the
                        // same code and name, so each reports its own failure callback.
                        runnable.onRequestError(billingResponseCode, getBillingResponse(billingResponseCode));
                    }

                    while (runnablesQueue.peek() != null)
                    {
                        BillingRunnable runnableFromQueue = runnablesQueue.remove();
                        runnableFromQueue.onRequestError(billingResponseCode, getBillingResponse(billingResponseCode));
                    }
                }

                // Reset only after the queue is drained, so a request made during the drain is
                // queued and drained by the same loop instead of opening a new connection.
                billingClientConnecting = false;
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                Log.i(TAG, "BillingClientStateListener::onBillingServiceDisconnected");
                // Only the flag is reset; requests already queued stay there until a later
                // connection's setup callback runs or fails them.
                billingClientConnecting = false;
            }
        });
    }

    /**
     * Executes given {@link Runnable} after the service has been configured or register for service start.
     *
     * @param runnable A {@link Runnable} to execute after billing service has been started.
     */
    private void executeBillingRequest(BillingRunnable runnable)
    {
        // On a ready client the request runs synchronously on the calling thread; otherwise it
        // waits for a new or in-progress connection.
        if (billingClient != null && billingClient.isReady())
        {
            runnable.run();
        }
        else
        {
            startBillingServiceConnection(runnable);
        }
    }

    /**
     * Runnable interface which provides {@link BillingRunnable#onRequestError(int, String)} callback besides standard {@link Runnable}.
     */
    private interface BillingRunnable extends Runnable
    {
        /**
         * Callback method which informs about request error and propagates error code collected from Google.
         *
         * @param errorCode Error code generated from Google.
         * @param errorMessage Message which can be interpreted for logging or Unity proxy listener calls.
         */
        void onRequestError(int errorCode, String errorMessage);
    }
}
