/*
 * Collects product details from one or more queries into InAppPurchases and signals the Unity
 * proxy listener once every expected response has succeeded. Callers must raise a pending-response
 * counter with waitForResponse or waitForResponses before sending the queries. Each OK response
 * stores its products and lowers the counter; reaching zero fires QueryInventorySucceeded.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.zalvaza.inapppurchases.google.InAppPurchases;
import com.zalvaza.inapppurchases.google.data.Product;

import java.util.List;

public final class ProductDetailsResponseListener implements
    com.android.billingclient.api.ProductDetailsResponseListener {

    private final InAppPurchases inAppPurchases;

    /**
     * Number of responses still expected; while it is zero, incoming responses are ignored.
     */
    private int pendingResponses = 0;

    public ProductDetailsResponseListener(InAppPurchases inAppPurchases) {
        this.inAppPurchases = inAppPurchases;
    }

    ProductDetailsResponseListener waitForResponse() {
        pendingResponses++;
        return this;
    }

    public ProductDetailsResponseListener waitForResponses(int requiredResponseCount) {
        pendingResponses += requiredResponseCount;
        return this;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult,
                                         List<ProductDetails> productDetails) {

        int response = billingResult.getResponseCode();
        Log.d("InAppPurchases", String.format("ProductDetailsResponseListener::" +
                        "onProductDetailsResponse responseCode: %s productDetails: %d",
                InAppPurchases.getBillingResponse(response), productDetails.size()));

        if (pendingResponses == 0) {
            Log.d("InAppPurchases", "ProductDetailsResponseListener::onProductDetailsResponse " +
                    "Received response when none required, ignoring");
            return;
        }

        // Failed response: report failure and stop waiting for further responses
        if (response != BillingClient.BillingResponseCode.OK) {
            inAppPurchases.getUnityProxyListener().QueryInventoryFailed(
                    InAppPurchases.getBillingResponse(response));

            // Zeroing the counter makes the rest of the batch be ignored, so only one failure is
            // reported and no success follows.
            pendingResponses = 0;

            return;

        }

        // Products are stored before the counter drops. After waitForResponses(2), the first OK
        // leaves 1 and the second reaches 0 and reports success; if the first fails, the second is
        // ignored.
        for (ProductDetails details : productDetails) {
            inAppPurchases.putProduct(new Product(details));
        }

        // Only track this response if successful response received
        if (--pendingResponses == 0) {
            Log.d("InAppPurchases", "ProductDetailsResponseListener::onProductDetailsResponse " +
                    "Received all responses");
            inAppPurchases.getUnityProxyListener().QueryInventorySucceeded();
        }
    }
}
