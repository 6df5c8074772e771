/*
 * Receives the result of acknowledging a purchase and forwards it to the Unity proxy listener of
 * the InAppPurchases instance given at construction. The product id and token are fixed at
 * construction, so each instance reports for one product and token.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.zalvaza.inapppurchases.google.InAppPurchases;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    
    private final InAppPurchases inAppPurchases;

    private final String productId;
    private final String token;

    public AcknowledgeListener(InAppPurchases inAppPurchases,
                               String productId,
                               String token) {
        
        this.inAppPurchases = inAppPurchases;
        this.productId = productId;
        this.token = token;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d("InAppPurchases", String.format("AcknowledgeListener::onAcknowledgePurchaseResponse " +
                        "responseCode: %s",
                InAppPurchases.getBillingResponse(responseCode)));

        // On OK, the captured token is reported back; on any other code, only the readable
        // response name goes with the failure.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            inAppPurchases.getUnityProxyListener().AcknowledgeSucceeded(productId, token);

        } else {
            inAppPurchases.getUnityProxyListener().AcknowledgeFailed(productId,
                    InAppPurchases.getBillingResponse(responseCode));

        }
    }
}
