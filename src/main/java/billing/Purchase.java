/*
 * Parses the service's purchase JSON into its SKU and token and keeps the raw text and signature.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** An owned in-app item, as the billing service describes it in JSON with its signature. */
public class Purchase
{
  public final String originalJson;
  public final String signature;
  public final String sku;
  public final String token;

  public Purchase(String json, String signature_) throws JSONException
  {
    // Throws JSONException on malformed JSON or a missing field, and then no Purchase is made.
    JSONObject o = new JSONObject(json);
    // Kept word for word, since the signature was made over this exact string.
    this.originalJson = json;
    this.signature = signature_;
    this.sku = o.getString("productId");
    this.token = o.getString("purchaseToken");
  }

  @Override
  public String toString()
  {
    return "Purchase: " + originalJson;
  }
}
