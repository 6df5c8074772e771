/*
 * Gathers product details from one or more Google Play billing queries, storing each returned
 * product on the shared InAppPurchases object and telling its Unity proxy listener once all
 * expected responses have arrived. Callers first raise a pending count with waitForResponse or
 * waitForResponses, and each successful response lowers it by one. A failed response reports the
 * failure and sets the count to zero, so any later responses are ignored.
 */
package com.zalvaza.inapppurchases.google.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.zalvaza.inapppurchases.google.InAppPurchases;
import com.zalvaza.inapppurchases.google.data.Product;

import java.util.List;

public final class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener
{
  private final InAppPurchases inAppPurchases;
  /**
   * Counts responses still expected; at zero, further callbacks are only logged.
   */
  private int pendingResponses = 0;

  public SkuDetailsResponseListener(InAppPurchases inAppPurchases)
  {
    this.inAppPurchases = inAppPurchases;
  }

  SkuDetailsResponseListener waitForResponse()
  {
    pendingResponses++;
    return this;
  }

  public SkuDetailsResponseListener waitForResponses(int i)
  {
    pendingResponses += i;
    return this;
  }

  @Override
  public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList)
  {
    int responseCode = billingResult.getResponseCode();
    Log.d("InAppPurchases", String.format("SkuDetailsResponseListener::onSkuDetailsResponse responseCode: %s skuDetails: %d",
            InAppPurchases.getBillingResponse(responseCode),
            skuDetailsList != null ? skuDetailsList.size() : 0));
    if (pendingResponses == 0)
    {
      Log.d("InAppPurchases", "SkuDetailsResponseListener::onSkuDetailsResponse Received response when none required, ignoring");
      return;
    }

    if (responseCode != BillingClient.BillingResponseCode.OK)
    {
      inAppPurchases.getUnityProxyListener().QueryInventoryFailed(InAppPurchases.getBillingResponse(responseCode));
      pendingResponses = 0;
    }
    else
    {
      for (SkuDetails skuDetails : skuDetailsList)
      {
        inAppPurchases.putProduct(new Product(skuDetails));
      }

      pendingResponses--;

      // Example: after waitForResponses(2), the first OK response leaves 1 and reports nothing,
      // and the second leaves 0 and reports success once.
      if (pendingResponses == 0)
      {
        Log.d("InAppPurchases", "SkuDetailsResponseListener::onSkuDetailsResponse Received all responses");
        inAppPurchases.getUnityProxyListener().QueryInventorySucceeded();
      }
    }
  }
}
