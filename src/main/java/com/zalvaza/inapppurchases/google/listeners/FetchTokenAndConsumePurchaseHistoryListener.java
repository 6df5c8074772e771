/*
 * Searches purchase history for the token of one product id and then asks InAppPurchases to
 * consume it. As it scans, each record is wrapped as a restored purchase and stored. The first
 * record whose first product id matches triggers consume and ends the scan. A non-OK result, an
 * empty or null list, or no match leads to ConsumeFailed on the Unity proxy listener instead.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.zalvaza.inapppurchases.google.InAppPurchases;
import com.zalvaza.inapppurchases.google.data.Purchase;

import java.util.List;

public class FetchTokenAndConsumePurchaseHistoryListener
        implements com.android.billingclient.api.PurchaseHistoryResponseListener {
    
    private final InAppPurchases inAppPurchases;

    private final String productId;

    public FetchTokenAndConsumePurchaseHistoryListener(InAppPurchases inAppPurchases,
                                                       String productId) {

        this.inAppPurchases = inAppPurchases;
        this.productId = productId;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                                          @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecords) {

        int responseCode = billingResult.getResponseCode();

        Log.d("InAppPurchases", String.format("FetchTokenAndConsumePurchaseHistoryListener::" +
                        "onPurchaseHistoryResponse responseCode: %s productId: %s",
                InAppPurchases.getBillingResponse(responseCode), productId));

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // No purchases for given productId found
            if (purchaseHistoryRecords == null || purchaseHistoryRecords.isEmpty()) {
                inAppPurchases.getUnityProxyListener().ConsumeFailed(productId, "No purchases " +
                        "found for given productId");
                return;
            }

            // Records after the match are not stored: with history A, B, C and productId B, only A
            // and B are put before consume runs.
            for (PurchaseHistoryRecord purchase : purchaseHistoryRecords) {
                Purchase _purchase = new Purchase(billingResult, purchase, true);
                inAppPurchases.putPurchase(_purchase);

                // We just want to find the purchase token for a product, we dont want to
                // update the state of any other prefabs

                if (productId.equals(purchase.getProducts().get(0))) {
                    inAppPurchases.consume(productId, purchase.getPurchaseToken());
                    return;

                }
            }

            // Reached when the list is non-empty but no record's first product id matches.
            inAppPurchases.getUnityProxyListener().ConsumeFailed(productId, "No purchases " +
                    "found for given productId");

        } else {
            // For a non-OK history query, the readable response name is the failure reason.
            inAppPurchases.getUnityProxyListener().ConsumeFailed(productId,
                    InAppPurchases.getBillingResponse(responseCode));

        }
    }
}
