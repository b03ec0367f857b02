/*
 * Maps SKU to owned purchase in a HashMap.
 */
package billing;

import java.util.HashMap;
import java.util.Map;

/** The owned purchases by SKU. */
public class Inventory
{
  private final Map<String, Purchase> purchases = new HashMap<>();

  public void addPurchase(Purchase purchase)
  {
    // A second purchase with the same SKU replaces the first.
    purchases.put(purchase.sku, purchase);
  }

  /** The purchase of the SKU, or null when it is not owned. */
  public Purchase getPurchase(String sku)
  {
    return purchases.get(sku);
  }
}
