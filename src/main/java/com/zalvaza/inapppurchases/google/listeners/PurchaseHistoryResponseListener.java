/*
 * Gathers owned purchases into InAppPurchases across several asynchronous queries and tells the
 * Unity proxy listener when all of them have arrived. Callers raise a pending counter before
 * issuing the queries. Every OK response stores its records and lowers the counter, and the one
 * that brings it to zero fires QueryPurchasesSucceeded. Both history records and current purchase
 * lists go through processPurchaseHistoryResponse, so the two kinds of query share one count.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.zalvaza.inapppurchases.google.InAppPurchases;

import java.util.List;

public final class PurchaseHistoryResponseListener implements
    com.android.billingclient.api.PurchaseHistoryResponseListener {

    private final InAppPurchases inAppPurchases;

    /**
     * Responses still expected; unless it is raised before the queries start, every response is
     * ignored.
     */
    private int pendingResponses = 0;

    public PurchaseHistoryResponseListener(InAppPurchases inAppPurchases) {
        this.inAppPurchases = inAppPurchases;
    }

    PurchaseHistoryResponseListener waitForResponse() {
        pendingResponses++;
        return this;
    }

    public PurchaseHistoryResponseListener waitForResponses(int requiredResponseCount) {
        pendingResponses += requiredResponseCount;
        return this;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                                          @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecords) {

        // History callbacks supply no list of current purchases, so null is passed.
        processPurchaseHistoryResponse(billingResult, purchaseHistoryRecords, null);
    }

    /**
     * Either list may be null, and each entry of a non-null list is stored as a restored purchase.
     * The whole call counts as one response: 3 history records plus 2 current purchases are logged
     * as 5 but lower the counter by 1.
     */
    public void processPurchaseHistoryResponse(@NonNull BillingResult billingResult,
                                               @Nullable List<PurchaseHistoryRecord> purchases,
                                               @Nullable List<Purchase> queryRecords) {

        int responseCode = billingResult.getResponseCode();
        int purchaseCount = (purchases != null ? purchases.size() : 0) +
                (queryRecords != null ? queryRecords.size() : 0);

        Log.d("InAppPurchases", String.format("PurchaseHistoryResponseListener::" +
                        "processPurchaseHistoryResponse responseCode: %s purchases: %d",
                InAppPurchases.getBillingResponse(responseCode), purchaseCount));

        if (pendingResponses == 0) {
            Log.d("InAppPurchases", "PurchaseHistoryResponseListener::processPurchaseHistoryResponse " +
                    "Received response when none required, ignoring");
            return;
        }

        // Failed response: report failure and stop waiting for further responses
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            inAppPurchases.getUnityProxyListener().QueryPurchasesFailed(
                    InAppPurchases.getBillingResponse(responseCode));

            // Zeroing the counter drops the rest of the batch, so failure is reported once and no
            // success is reported for it.
            pendingResponses = 0;

            return;
        }

        if (purchases != null) {
            for (PurchaseHistoryRecord purchase : purchases) {
                // A record's raw JSON is logged only when verbose logging is enabled for this tag.
                if (Log.isLoggable("InAppPurchases", Log.VERBOSE)) {
                    Log.v("InAppPurchases", purchase.getOriginalJson());
                }

                inAppPurchases.putPurchase(new com.zalvaza.inapppurchases.google.data.Purchase(billingResult, purchase, true));
            }
        }

        if (queryRecords != null) {
            for (Purchase purchase : queryRecords) {
                if (Log.isLoggable("InAppPurchases", Log.VERBOSE)) {
                    Log.v("InAppPurchases", purchase.getOriginalJson());
                }


                // Current purchases keep their real library state because the result is OK here,
                // whereas history records get state 1.
                inAppPurchases.putPurchase(new com.zalvaza.inapppurchases.google.data.Purchase(billingResult, purchase, true));
            }
        }

        // Only track this response if successful response received
        if (--pendingResponses == 0) {
            Log.d("InAppPurchases", "PurchaseHistoryResponseListener::processPurchaseHistoryResponse " +
                    "Received all responses, sending message to Unity");

            inAppPurchases.getUnityProxyListener().QueryPurchasesSucceeded();
        }
    }
}
