package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Play billing service, in process. It answers unpaid: nothing is owned until a
 * test's own call to addOwned, and it cannot sign, so each signature it gives is empty.
 */
public class InAppBillingService extends IInAppBillingService.Stub
{
  /** Purchase token by owned SKU. */
  private final Map<String, String> owned = new LinkedHashMap<>();

  public synchronized void addOwned(String sku)
  {
    owned.put(sku, "token-" + sku);
  }

  @Override
  public int isBillingSupported(int apiVersion, String packageName, String type)
  {
    return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
  }

  @Override
  public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
  {
    // Ignores type and continuationToken and never sends INAPP_CONTINUATION_TOKEN, unlike the real
    // service.
    ArrayList<String> data = new ArrayList<>();
    ArrayList<String> signatures = new ArrayList<>();
    for (Map.Entry<String, String> item : owned.entrySet())
    {
      // The JSON lacks orderId, purchaseTime and purchaseState, which real purchase data carries.
      data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + item.getKey() + "\",\"purchaseToken\":\"" + item.getValue() + "\"}");
      signatures.add("");
    }
    Bundle bundle = new Bundle();
    bundle.putInt("RESPONSE_CODE", 0);
    bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
    bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
    return bundle;
  }

  /** 0 when the token's item was owned and is now consumed, 8 (not owned) otherwise. */
  @Override
  public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken)
  {
    return owned.values().remove(purchaseToken) ? 0 : 8;
  }
}
