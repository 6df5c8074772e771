// Stand-in for Google Play Billing (com.android.billingclient.api.PurchaseHistoryRecord): a purchase of the account's history, read from
// its JSON (productId, purchaseToken, purchaseTime, quantity).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class PurchaseHistoryRecord
{
    private final String originalJson;
    private final String signature;
    final JSONObject json;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException
    {
        this.originalJson = originalJson;
        this.signature = signature;
        json = new JSONObject(originalJson);
    }

    public List<String> getProducts()
    {
        // This reads only the productId key, whereas the real record also reads a productIds
        // array.
        return Collections.singletonList(json.optString("productId"));
    }

    public String getPurchaseToken()
    {
        return json.optString("purchaseToken");
    }

    public long getPurchaseTime()
    {
        return json.optLong("purchaseTime");
    }

    public int getQuantity()
    {
        return json.optInt("quantity", 1);
    }

    public String getOriginalJson()
    {
        return originalJson;
    }

    public String getSignature()
    {
        return signature;
    }
}
