/*
 * Handles the purchase results the billing client delivers after a purchase flow. Each returned
 * purchase is wrapped, stored in InAppPurchases only on an OK result, and reported to the Unity
 * proxy listener either way. With no purchases, a state -1 record for the product currently being
 * processed is reported instead. The current product is cleared at the end of every call.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.zalvaza.inapppurchases.google.InAppPurchases;

import java.util.List;

/**
 * {@link PurchasesUpdatedListener} in the context of in-app-purchases got a response on a purchase.
 */
public class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {

    private final InAppPurchases inAppPurchases;

    public PurchasesUpdatedListener(InAppPurchases inAppPurchases) {
        this.inAppPurchases = inAppPurchases;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        int purchaseCount = purchases != null ? purchases.size() : 0;

        Log.d("InAppPurchases", String.format("PurchasesUpdatedListener::onPurchasesUpdated " +
                        "responseCode: %s purchases: %d",
                InAppPurchases.getBillingResponse(responseCode), purchaseCount));

        // A null or empty list goes to the else branch. There the record is built from
        // getCurrentlyProcessedProduct and carries only the product id and the response details.
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (Log.isLoggable("InAppPurchases", Log.VERBOSE)) {
                    Log.v("InAppPurchases", purchase.getOriginalJson());
                }

                com.zalvaza.inapppurchases.google.data.Purchase _purchase =
                        new com.zalvaza.inapppurchases.google.data.Purchase(billingResult, purchase);

                // Non-OK results are still reported below but are not stored.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    inAppPurchases.putPurchase(_purchase);

                }

                inAppPurchases.getUnityProxyListener().PurchaseUpdated(_purchase);

            }
        } else {
            // No purchases returned: report the result for the product being processed
            inAppPurchases.getUnityProxyListener().PurchaseUpdated(
                    new com.zalvaza.inapppurchases.google.data.Purchase(
                            billingResult, inAppPurchases.getCurrentlyProcessedProduct()
                    )
            );
        }

        // Cleared after reporting, so a later callback without purchases has no product unless a
        // new one is set first.
        inAppPurchases.setCurrentlyProcessedProduct(null);
    }
}
