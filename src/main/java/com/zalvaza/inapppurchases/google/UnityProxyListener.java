package com.zalvaza.inapppurchases.google;

import com.zalvaza.inapppurchases.google.data.Purchase;

/**
 * Interface which needs to be implemented in order to receive updates from in app purchase service.
 */
public interface UnityProxyListener
{
    /**
     * Invoked when service has been successfully initialized.
     */
    void InitializeSucceeded();

    /**
     * Invoked when service couldn't been initialized for some reason.
     *
     * @param error Description of error reason.
     */
    void InitializeFailed(String error);

    /**
     * Invoked when loading products from google play succeeded.
     */
    void QueryInventorySucceeded();

    /**
     * Invoked when loading products from google play failed.
     *
     * @param error Description of error reason.
     */
    void QueryInventoryFailed(String error);

    /**
     * Invoked when querying purchases from google play started
     */
    void QueryPurchasesStarted();

    /**
     * Invoked when querying purchases from google play succeeded.
     */
    void QueryPurchasesSucceeded();

    /**
     * Invoked when querying purchases from google play failed.
     *
     * @param error Description of error reason.
     */
    void QueryPurchasesFailed(String error);

    /**
     * Invoked when a purchase changes its state, including when a purchase request fails.
     *
     * @param purchase {@link Purchase} proxy object.
     */
    void PurchaseUpdated(Purchase purchase);

    /**
     * Invoked when consumption process succeeded.
     *
     * @param productId Product id which has been consumed.
     * @param purchaseToken Purchase token which has been consumed.
     */
    void ConsumeSucceeded(String productId, String purchaseToken);

    /**
     * Invoked when consumption process failed.
     *
     * @param productId Product id which tried to consume.
     * @param error Description of error reason.
     */
    void ConsumeFailed(String productId, String error);

    /**
     * Invoked when acknowledgement of purchase succeeded.
     *
     * @param productId Product id which has been acknowledged.
     * @param purchaseToken Purchase token which has been acknowledged.
     */
    void AcknowledgeSucceeded(String productId, String purchaseToken);

    /**
     * Invoked when acknowledgement of purchase failed.
     *
     * @param productId Product id which tried to acknowledge.
     * @param error Description of error reason.
     */
    void AcknowledgeFailed(String productId, String error);
}
