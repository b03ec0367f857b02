/*
 * Runs Play in-app billing API 3 calls over a bound service and checks each owned item's signature
 * before it reaches the caller. BillingServiceConnection sets the service and setupDone, and then
 * checkNotDisposed and checkSetupDone guard the public calls. InventoryQueryRunnable calls
 * queryPurchases off the main thread and then clears the async flag. consumeAsync queues consumes
 * on a single worker thread and posts each result back through a Handler. The public fields hold
 * state that the connection, the runnable and the activity all read and write, so their order
 * matters: service first, then setupDone, and disposed last.
 */
package billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * In-app billing (API 3) through the Play billing service. GameActivity binds it and disposes of
 * it; this helper queries the owned items, each checked against the app's public key, and
 * consumes them.
 */
public class BillingHelper
{
  /**
   * Called once by BillingServiceConnection after the isBillingSupported check, whether it passed
   * or failed.
   */
  public interface OnSetupFinishedListener
  {
    void onSetupFinished(BillingResult result);
  }

  /**
   * Called by InventoryQueryRunnable on its handler's thread, and never once disposed is set by
   * then.
   */
  public interface QueryInventoryFinishedListener
  {
    void onQueryInventoryFinished(BillingResult result, Inventory inv);
  }

  public interface OnPurchaseFinishedListener
  {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
  }

  /**
   * consumeAsync calls this on the thread that queued the consume.
   */
  public interface OnConsumeFinishedListener
  {
    void onConsumeFinished(Purchase purchase, BillingResult result);
  }

  /**
   * When false, log() writes nothing, and this includes signature failures.
   */
  public boolean debugLog = false;
  /**
   * Set only by BillingServiceConnection, and true only when isBillingSupported answered 0;
   * checkSetupDone throws while it is false.
   */
  public boolean setupDone = false;
  /**
   * Once true, checkNotDisposed throws, a late service connection is ignored and posted inventory
   * results are dropped.
   */
  public boolean disposed = false;
  /**
   * The application context, so the helper does not hold on to the Activity passed in.
   */
  public Context context;
  public BillingServiceConnection serviceConnection;
  /**
   * Null until the connection arrives and again after a disconnect; queryPurchases and
   * consumeAsync call it without a null check.
   */
  public IInAppBillingService service;
  public OnPurchaseFinishedListener purchaseListener;
  /**
   * Base64 text of an X.509-encoded RSA public key; verify decodes it again on every call.
   */
  private final String publicKeyBase64;
  /** The async operation in progress, or null. */
  private String asyncOperation;
  /** Consumes run one after another on this thread. */
  private final ExecutorService consumeThread = Executors.newSingleThreadExecutor();

  public BillingHelper(Context context_, String publicKeyBase64_)
  {
    this.context = context_.getApplicationContext();
    this.publicKeyBase64 = publicKeyBase64_;
  }

  public void checkNotDisposed()
  {
    if (disposed) {
      throw new IllegalStateException("BillingHelper was disposed of, so it cannot be used.");
    }
  }

  public void checkSetupDone(String operation)
  {
    if (!setupDone) {
      throw new IllegalStateException("BillingHelper is not set up, so it cannot " + operation + ".");
    }
  }

  /**
   * Synchronized so that two threads cannot both claim the slot; a second start before
   * flagEndAsync throws with both operation names in the message.
   */
  public synchronized void flagStartAsync(String operation)
  {
    if (asyncOperation != null) {
      throw new IllegalStateException("Can't " + operation + " while " + asyncOperation + " is in progress.");
    }
    asyncOperation = operation;
  }

  /**
   * Frees the slot even after a failed query, so the next operation may start.
   */
  synchronized void flagEndAsync()
  {
    asyncOperation = null;
  }

  void log(String message)
  {
    if (debugLog) {
      Log.d("BillingHelper", message);
    }
  }

  /** Fills the inventory with the owned in-app items; fails when one's signature does not verify. */
  BillingResult queryPurchases(Inventory inventory)
  {
    try
    {
      // Asks for API version 3 and type "inapp" with a null continuation token, so only the first
      // page of owned items is read.
      Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", null);
      // A missing key reads as 0 from a Bundle, which counts as success.
      int response = owned.getInt("RESPONSE_CODE");
      if (response != 0) {
        return new BillingResult(response, "Error refreshing inventory (querying owned items).");
      }
      // The data and signature lists run in parallel: entry n of one belongs with entry n of the
      // other.
      ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
      ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
      for (int n = 0; n < data.size(); n++)
      {
        // Checks the item before it is added. The first bad item returns -1003, and items already
        // added stay in the inventory. For example, with three owned items whose signatures fail,
        // the query stops at the first one and the inventory is left empty.
        if (!verify(data.get(n), signatures.get(n))) {
          return new BillingResult(-1003, "Signature verification failed for " + data.get(n));
        }
        // The Purchase constructor throws JSONException when productId or purchaseToken is
        // missing, and that ends the query with -1002.
        inventory.addPurchase(new Purchase(data.get(n), signatures.get(n)));
      }
      return new BillingResult(0, "Inventory refresh successful.");
    }
    catch (RemoteException e)
    {
      // -1001 and the other negative codes belong to this helper; BillingResult.toString names
      // them "Unknown".
      return new BillingResult(-1001, "Remote exception while refreshing inventory.");
    }
    catch (JSONException e)
    {
      return new BillingResult(-1002, "Error parsing JSON response while refreshing inventory.");
    }
  }

  /** Whether the signature is an RSA signature of the data by the app's public key. */
  private boolean verify(String signedData, String signature)
  {
    try
    {
      // Rebuilds the key from publicKeyBase64 on each call. A bad Base64 string throws
      // IllegalArgumentException, which is caught below.
      PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT)));
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(key);
      // The bytes are the UTF-8 form of the exact JSON string, so any change to the text makes the
      // check fail.
      verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
      return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
    catch (GeneralSecurityException | IllegalArgumentException e)
    {
      log("Signature verification failed: " + e);
      // Any key, algorithm or decoding error counts as a failed check and never as a pass.
      return false;
    }
  }

  /** Consumes the purchase on the consume thread; the listener runs on the calling thread. */
  public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
  {
    checkNotDisposed();
    checkSetupDone("consume");
    // new Handler() binds to the calling thread's Looper, so the caller must be on a Looper
    // thread, and the listener runs there.
    final Handler handler = new Handler();
    // The single-thread executor runs consumes one at a time in the order they were queued, off
    // the caller's thread.
    consumeThread.execute(new Runnable()
    {
      @Override
      public void run()
      {
        BillingResult result;
        try
        {
          int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
          // For example, a response of 0 for SKU "flower" gives "Consumed flower", and any other
          // code gives "Error consuming flower" with that code.
          result = new BillingResult(response, (response == 0 ? "Consumed " : "Error consuming ") + purchase.sku);
        }
        catch (RemoteException e)
        {
          result = new BillingResult(-1001, "Remote exception while consuming " + purchase.sku);
        }
        // Copied into a final local so that the posted Runnable can capture it.
        final BillingResult consumed = result;
        handler.post(new Runnable()
        {
          @Override
          public void run()
          {
            listener.onConsumeFinished(purchase, consumed);
          }
        });
      }
    });
  }
}
