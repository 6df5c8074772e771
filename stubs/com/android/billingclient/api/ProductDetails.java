// Stand-in for Google Play Billing (com.android.billingclient.api.ProductDetails): a product of the store's catalogue, read from its JSON
// (productId, type, oneTimePurchaseOfferDetails or subscriptionOfferDetails with offerToken and pricingPhases).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails
{
    private final String mOriginalJson;
    private final JSONObject json;

    public ProductDetails(String originalJson) throws JSONException
    {
        mOriginalJson = originalJson;
        // Accepts an empty productId or type; the real class throws IllegalArgumentException for
        // either.
        json = new JSONObject(originalJson);
    }

    public String getProductId()
    {
        return json.optString("productId");
    }

    public String getProductType()
    {
        return json.optString("type");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails()
    {
        JSONObject details = json.optJSONObject("oneTimePurchaseOfferDetails");
        return details == null ? null : new OneTimePurchaseOfferDetails(details);
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails()
    {
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");

        if (offers == null)
        {
            return null;
        }

        List<SubscriptionOfferDetails> list = new ArrayList<>();

        for (int i = 0; i < offers.length(); i++)
        {
            list.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
        }

        return list;
    }

    /**
     * A price as the catalogue gives it.
     */
    private static class Price
    {
        final JSONObject json;

        Price(JSONObject json)
        {
            this.json = json;
        }

        public String getFormattedPrice()
        {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros()
        {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode()
        {
            return json.optString("priceCurrencyCode");
        }
    }

    public static final class OneTimePurchaseOfferDetails extends Price
    {
        OneTimePurchaseOfferDetails(JSONObject json)
        {
            super(json);
        }
    }

    public static final class PricingPhase extends Price
    {
        PricingPhase(JSONObject json)
        {
            super(json);
        }
    }

    public static final class PricingPhases
    {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases)
        {
            for (int i = 0; phases != null && i < phases.length(); i++)
            {
                pricingPhaseList.add(new PricingPhase(phases.optJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList()
        {
            return pricingPhaseList;
        }
    }

    public static final class SubscriptionOfferDetails
    {
        private final JSONObject json;

        SubscriptionOfferDetails(JSONObject json)
        {
            this.json = json;
        }

        public String getOfferToken()
        {
            return json.optString("offerToken");
        }

        public PricingPhases getPricingPhases()
        {
            return new PricingPhases(json.optJSONArray("pricingPhases"));
        }
    }
}
