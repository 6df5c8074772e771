// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient): not the Play Store, only what
// this project calls. The store's catalogue is a JSON array of products (see ProductDetails) in the file that the
// system property com.android.billingclient.catalog names. Every billing flow ends unpaid (USER_CANCELED) unless a
// test has called setNextFlowPaid(true). Callbacks come on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient
{
    public static final String CATALOG_PROPERTY = "com.android.billingclient.catalog";

    public interface ProductType
    {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode
    {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * Purchases the account holds, by purchase token.
     */
    private static final Map<String, Purchase> account = new LinkedHashMap<>();

    private static boolean nextFlowPaid;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener)
    {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Makes the next billing flow end paid. Only tests call it.
     */
    public static synchronized void setNextFlowPaid(boolean paid)
    {
        nextFlowPaid = paid;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public boolean isReady()
    {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener)
    {
        // This always succeeds with OK, whereas the real client binds to the Play Store service
        // and can answer BILLING_UNAVAILABLE or disconnect later.
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection()
    {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener)
    {
        // This answers even when startConnection was never called, unlike the real client, which
        // answers SERVICE_DISCONNECTED when it is not ready.
        List<ProductDetails> found = new ArrayList<>();
        BillingResult billingResult = new BillingResult(BillingResponseCode.OK, "");

        try
        {
            String path = System.getProperty(CATALOG_PROPERTY);
            JSONArray catalog = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));

            for (QueryProductDetailsParams.Product product : params.productList)
            {
                for (int i = 0; i < catalog.length(); i++)
                {
                    JSONObject entry = catalog.getJSONObject(i);

                    if (product.productId.equals(entry.optString("productId")) && product.productType.equals(entry.optString("type")))
                    {
                        found.add(new ProductDetails(entry.toString()));
                    }
                }
            }
        }
        catch (Exception e)
        {
            found.clear();
            billingResult = new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Catalogue unreadable: " + e);
        }

        BillingResult response = billingResult;
        mainHandler.post(() -> listener.onProductDetailsResponse(response, found));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener)
    {
        List<PurchaseHistoryRecord> records = new ArrayList<>();

        synchronized (BillingClient.class)
        {
            // This lists every held purchase of the type, whereas the real history gives the
            // latest purchase of each product, consumed ones included. Here consumeAsync drops a
            // purchase from the account, so it also leaves the history.
            for (Purchase purchase : account.values())
            {
                if (params.productType.equals(purchase.json.optString("type")))
                {
                    records.add(purchase);
                }
            }
        }

        mainHandler.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK, ""), records));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        // Only the first product is bought and no purchase screen is shown, so the outcome depends
        // on setNextFlowPaid alone.
        ProductDetails productDetails = params.productDetailsParamsList.get(0).productDetails;
        Purchase purchase = null;

        synchronized (BillingClient.class)
        {
            if (nextFlowPaid)
            {
                nextFlowPaid = false;

                if (params.subscriptionUpdateParams != null)
                {
                    account.remove(params.subscriptionUpdateParams.oldPurchaseToken);
                }

                try
                {
                    String token = UUID.randomUUID().toString();
                    JSONObject json = new JSONObject()
                        .put("orderId", "GPA." + token.substring(0, 8))
                        .put("productId", productDetails.getProductId())
                        .put("type", productDetails.getProductType())
                        .put("purchaseToken", token)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 1)
                        .put("quantity", 1);
                    // The signature is empty, unlike the signed purchases of the real client.
                    purchase = new Purchase(json.toString(), "");
                    account.put(token, purchase);
                }
                catch (Exception e)
                {
                    return new BillingResult(BillingResponseCode.ERROR, e.toString());
                }
            }
        }

        if (purchase == null)
        {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null));
        }
        else
        {
            List<Purchase> purchases = Collections.singletonList(purchase);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
        }

        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener)
    {
        boolean held;

        synchronized (BillingClient.class)
        {
            held = account.remove(params.purchaseToken) != null;
        }

        BillingResult billingResult = held(held);
        mainHandler.post(() -> listener.onConsumeResponse(billingResult, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener)
    {
        boolean held;

        synchronized (BillingClient.class)
        {
            // This only checks that the token is held and marks nothing as acknowledged, whereas
            // the real client records the acknowledgement.
            held = account.containsKey(params.purchaseToken);
        }

        BillingResult billingResult = held(held);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    private static BillingResult held(boolean held)
    {
        return held
            ? new BillingResult(BillingResponseCode.OK, "")
            : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "The account does not hold this purchase");
    }

    public static final class Builder
    {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases()
        {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        public BillingClient build()
        {
            return new BillingClient(listener);
        }
    }
}
