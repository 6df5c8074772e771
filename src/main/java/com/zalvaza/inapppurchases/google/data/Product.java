/*
 * Wraps a Billing Library ProductDetails in flat public fields: id, raw JSON, a type tag, and the
 * display price, numeric price and currency. The constructor fills them in one pass and picks the
 * price source by type: the one-time offer for in-app items, or the first pricing phase of the
 * first offer for subscriptions.
 */
package com.zalvaza.inapppurchases.google.data;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Wrapper class, Represents a product in the store (mirror of ProductDetails).
 */
public final class Product {

    /**
     * String constants for the type field; the constructor assigns only these two values.
     */
    public @interface Type {
        String IAP = "IAP";
        String SUBSCRIPTION = "SUBSCRIPTION";
    }

    public ProductDetails productDetails;

    public double priceAmount;
    public String originalJson;
    public String currencyCode;
    public String productId;
    public String price;

    public String type;

    public Product(ProductDetails productDetails) {
        this.productDetails = productDetails;
        this.productId = productDetails.getProductId();

        try {
            // Reads the private mOriginalJson field by reflection; any exception, such as the
            // field not existing, leaves originalJson as an empty string.
            Field field = productDetails.getClass().getDeclaredField("mOriginalJson");
            field.setAccessible(true);

            this.originalJson = (String) field.get(productDetails);

        } catch (Exception ignored) {
            this.originalJson = "";

        }

        // Any product type other than SUBS is tagged IAP.
        this.type = productDetails.getProductType().equals(BillingClient.ProductType.SUBS)
                ? Type.SUBSCRIPTION
                : Type.IAP;

        if (type.equals(Type.IAP)) {
            ProductDetails.OneTimePurchaseOfferDetails details =
                    productDetails.getOneTimePurchaseOfferDetails();
            if (details != null) {
                this.price = details.getFormattedPrice();
                // Dividing micros by a double gives the unit price, e.g. 1990000 micros becomes
                // 1.99; the double literal avoids integer division.
                this.priceAmount = details.getPriceAmountMicros() / 1000000.0;
                this.currencyCode = details.getPriceCurrencyCode();

            } else {
                // Only logs; price, priceAmount and currencyCode keep their defaults of null, 0.0
                // and null.
                Log.e("InAppPurchases", "Product with ID " + productId + " and type IAP has null " +
                        "oneTimePurchaseOfferDetails. This should not be possible!");

            }
        } else {
            List<ProductDetails.SubscriptionOfferDetails> details =
                    productDetails.getSubscriptionOfferDetails();

            if (details != null) {
                // Only the first phase of the first offer is read, so later offers and phases
                // never affect the stored price.
                ProductDetails.PricingPhase pricingPhase =
                        details.get(0).getPricingPhases().getPricingPhaseList().get(0);

                this.price = pricingPhase.getFormattedPrice();
                this.priceAmount = pricingPhase.getPriceAmountMicros() / 1000000.0;
                this.currencyCode = pricingPhase.getPriceCurrencyCode();

            } else {
                Log.e("InAppPurchases", "Product with ID " + productId + " and type SUBSCRIPTION " +
                        "has null subscriptionOfferDetailsList. This should not be possible!");

            }
        }
    }    
}
