// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase): a purchase the account holds; its JSON is a history
// record's with orderId and purchaseState besides.
package com.android.billingclient.api;

import org.json.JSONException;

public final class Purchase extends PurchaseHistoryRecord
{
    public Purchase(String originalJson, String signature) throws JSONException
    {
        super(originalJson, signature);
    }

    public int getPurchaseState()
    {
        return json.optInt("purchaseState");
    }

    public String getOrderId()
    {
        return json.optString("orderId");
    }
}
