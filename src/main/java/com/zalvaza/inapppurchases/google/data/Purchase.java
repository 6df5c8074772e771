/*
 * Flattens a billing result, plus a live purchase or a purchase-history record where one exists,
 * into public fields. Every constructor records the response code, its readable name from
 * InAppPurchases.getBillingResponse and the debug message. The constructors differ in which
 * purchase data they copy and how they set state.
 */
package com.zalvaza.inapppurchases.google.data;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.zalvaza.inapppurchases.google.InAppPurchases;

/**
 * Wrapper class, Represents a single purchase.
 */
public final class Purchase {

    public int billingResponseCode;

    public String originalJson;
    public String signature;
    public String billingResponse;
    public String debugMessage;
    public String productId;
    public String orderId;
    public String purchaseToken;
    public String oldPurchaseToken;

    public long purchaseTime;
    public int quantity;
    /**
     * Holds the library purchase state for a live purchase with an OK result. It is -1 when there
     * is no purchase or the result was not OK, and 1 for history records.
     */
    public int state;
    /**
     * Set only by the constructors that take a restored flag; otherwise it stays false.
     */
    public boolean restored;

    private Purchase(BillingResult billingResult) {
        this.billingResponseCode = billingResult.getResponseCode();
        this.billingResponse = InAppPurchases.getBillingResponse(billingResponseCode);
        this.debugMessage = billingResult.getDebugMessage();
    }

    /**
     * For results with no purchase object: only productId is known, and state is -1.
     */
    public Purchase(BillingResult billingResult, String productId) {
        this(billingResult);

        this.state = -1;
        this.productId = productId;
    }

    public Purchase(BillingResult billingResult, com.android.billingclient.api.Purchase purchase) {
        this(billingResult);

        // The library state is used only on an OK result, but the other fields are copied from
        // purchase either way.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.state = purchase.getPurchaseState();
        } else {
            this.state = -1;
        }

        // Only the first product id of the purchase is kept.
        this.productId = purchase.getProducts().get(0);
        this.purchaseToken = purchase.getPurchaseToken();
        this.purchaseTime = purchase.getPurchaseTime();
        this.originalJson = purchase.getOriginalJson();
        this.signature = purchase.getSignature();
        this.orderId = purchase.getOrderId();
        this.quantity = purchase.getQuantity();
    }

    /**
     * Builds a failure record from a raw response code and message, without a BillingResult.
     */
    public Purchase(String productId, int billingResponseCode, String debugMessage) {
        this.billingResponseCode = billingResponseCode;
        this.billingResponse = InAppPurchases.getBillingResponse(billingResponseCode);
        this.debugMessage = debugMessage;
        this.state = -1;
        this.productId = productId;
    }

    public Purchase(BillingResult billingResult, com.android.billingclient.api.Purchase purchase, boolean restored) {
        this(billingResult, purchase);
        this.restored = restored;
    }

    public Purchase(BillingResult billingResult, PurchaseHistoryRecord purchase) {
        this(billingResult);

        // A fixed state of 1 is used here; orderId is not copied and stays null.
        this.state = 1;
        this.productId = purchase.getProducts().get(0);
        this.purchaseToken = purchase.getPurchaseToken();
        this.purchaseTime = purchase.getPurchaseTime();
        this.originalJson = purchase.getOriginalJson();
        this.signature = purchase.getSignature();
        this.quantity = purchase.getQuantity();
    }

    public Purchase(BillingResult billingResult, PurchaseHistoryRecord purchase, boolean restored) {
        this(billingResult, purchase);
        this.restored = restored;
    }
}
