/*
 * Receives the result of consuming a purchase and reports success or failure to the Unity proxy
 * listener for the product id fixed at construction.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.zalvaza.inapppurchases.google.InAppPurchases;

public class ConsumeListener implements ConsumeResponseListener {

    private final InAppPurchases inAppPurchases;

    private final String productId;

    public ConsumeListener(InAppPurchases inAppPurchases,
                           String productId) {

        this.inAppPurchases = inAppPurchases;
        this.productId = productId;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        Log.i("InAppPurchases", String.format("ConsumeListener::onConsumeResponse " +
                        "responseCode: %s productId: %s",
                InAppPurchases.getBillingResponse(responseCode), productId));

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // On success, the token passed in by the callback is reported, not a stored one;
            // failures carry the readable name of the response code.
            inAppPurchases.getUnityProxyListener().ConsumeSucceeded(productId, purchaseToken);

        } else {
            inAppPurchases.getUnityProxyListener().ConsumeFailed(productId,
                    InAppPurchases.getBillingResponse(responseCode));

        }
    }
}
