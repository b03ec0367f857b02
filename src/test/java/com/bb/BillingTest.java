/*
 * Tests GameActivity's billing against an installed InAppBillingService test double: setup with
 * and without the service, signature failures, how the inventory grants items, purchase results
 * and teardown. The work spans the main looper and the helper's worker threads, so tests poll with
 * waitFor, which also runs the main looper. queryResult and queryThread record what the wrapped
 * inventory listener saw.
 */
package com.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import billing.BillingHelper;
import billing.BillingResult;
import billing.Inventory;
import billing.Purchase;

import com.android.vending.billing.InAppBillingService;
import com.bb.scene.GameScene;
import com.bb.scene.ShopScene;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BillingTest extends GameTest
{
  /**
   * Set by the wrapped listener and read by waitFor from the test thread.
   */
  private BillingResult queryResult;
  private Thread queryThread;

  /** Starts with the inventory listener watched, and waits for the query. */
  private void startAndQuery() throws InterruptedException
  {
    // The activity is built without setup, so its listener can be replaced before setup starts the
    // query.
    controller = Robolectric.buildActivity(GameActivity.class);
    activity = controller.get();
    final BillingHelper.QueryInventoryFinishedListener listener = activity.inventoryListener;
    // Wraps the activity's own listener, records the result and the thread, and then forwards the
    // call unchanged.
    activity.inventoryListener = new BillingHelper.QueryInventoryFinishedListener()
    {
      @Override
      public void onQueryInventoryFinished(BillingResult result, Inventory inv)
      {
        queryResult = result;
        queryThread = Thread.currentThread();
        listener.onQueryInventoryFinished(result, inv);
      }
    };
    controller.setup();
    waitFor(() -> queryResult != null);
  }

  /** Waits up to 5 s for work on other threads, delivering what they post to the main thread. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException
  {
    // 500 rounds of 10 ms give the 5 s limit. Running the main looper each round delivers Handler
    // posts, such as the inventory result.
    for (int n = 0; (n < 500) && !done.getAsBoolean(); n++)
    {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  private static List<String> owned(InAppBillingService service)
  {
    // Reads the double's owned list through the same call that queryPurchases makes.
    return service.getPurchases(3, "com.bb.supershin", "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST");
  }

  private static Purchase purchase(String sku) throws Exception
  {
    // For example, "flower" gives productId "flower" and purchaseToken "token-flower".
    return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}", "");
  }

  private boolean unlocked(int world)
  {
    // The key uses the world index, so the SKU "unlock_world_2" sets key 1.
    return prefs("in_app_billing_prefs").getBoolean("world_unlocked" + world, false);
  }

  @Test
  public void withoutTheServiceSetupFailsAtOnceWithNoDialog()
  {
    start();
    assertFalse(activity.billingHelper.setupDone);
    assertNull(activity.billingHelper.service);
    // With no service installed, no connection stays bound and no dialog appears.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertFalse(activity.premium);
  }

  @Test
  public void withTheServiceSetupQueriesOnAWorkerAndNothingOwnedGrantsNothing() throws Exception
  {
    installBillingService();
    startAndQuery();
    assertTrue(activity.billingHelper.setupDone);
    assertTrue(queryResult.isSuccess());
    // The listener is expected on the main looper thread, even though the query runs on a worker.
    assertSame(Looper.getMainLooper().getThread(), queryThread);
    assertFalse(activity.premium);
    assertFalse(unlocked(1) || unlocked(2) || unlocked(3));
  }

  @Test
  public void ownedItemsFailTheSignatureCheckAndGrantNothing() throws Exception
  {
    InAppBillingService service = installBillingService();
    service.addOwned("remove_ads");
    service.addOwned("unlock_world_2");
    service.addOwned("flower");
    startAndQuery();
    // The double's signatures are not expected to verify against the app's key, so the query fails
    // at the first item.
    assertTrue(queryResult.isFailure());
    assertTrue(queryResult.toString().contains("Signature verification failed"));
    assertFalse(activity.premium || unlocked(1));
    // Nothing is consumed, so all three items are still owned.
    assertEquals(3, owned(service).size());
  }

  @Test
  public void anInventoryBehindTheCheckSetsPremiumUnlocksWorldsAndConsumesEveryCoinPack() throws Exception
  {
    final InAppBillingService service = installBillingService();
    for (String sku : new String[] { "remove_ads", "unlock_world_2", "unlock_world_3", "unlock_world_4", "flower", "mushroom", "star" }) {
      service.addOwned(sku);
    }
    startAndQuery();
    Inventory inventory = new Inventory();
    // Builds the inventory straight from the owned JSON, which skips verify, and then feeds it to
    // the listener.
    for (String json : owned(service)) {
      inventory.addPurchase(new Purchase(json, ""));
    }
    activity.inventoryListener.onQueryInventoryFinished(new BillingResult(0, "Inventory refresh successful."), inventory);
    assertTrue(activity.premium);
    // The three world SKUs unlock worlds 1 to 3 (keys 1, 2 and 3).
    assertTrue(unlocked(1) && unlocked(2) && unlocked(3));
    // The coin packs are consumed on the helper's consume thread, so the test polls until the 7
    // owned items drop to 4.
    waitFor(() -> owned(service).size() == 4);
    assertFalse(owned(service).toString().matches(".*(flower|mushroom|star).*"));
    // Consuming coin packs that were already owned adds no coins.
    assertEquals(0, prefs("play_games").getInt("coinsCollectedGP", 0));
    // An empty inventory turns premium off again.
    activity.inventoryListener.onQueryInventoryFinished(new BillingResult(0, "Inventory refresh successful."), new Inventory());
    assertFalse(activity.premium);
  }

  @Test
  public void finishedPurchasesAddCoinsSetPremiumUnlockAndRefreshTheShop() throws Exception
  {
    installBillingService();
    startLoaded();
    prefs("play_games").edit().putInt("coinsCollectedGP", 3000).commit();
    GameScene game = new GameScene(0, 0);
    ShopScene shop = new ShopScene();
    BillingResult ok = new BillingResult(0, "Success");
    // flower adds 5000 to 3000, making 8000 in the preferences, the shop and the live game.
    activity.purchaseFinishedListener.onPurchaseFinished(ok, purchase("flower"));
    assertEquals(8000, prefs("play_games").getInt("coinsCollectedGP", 0));
    assertEquals("8000", shop.coinsText.getText());
    assertEquals(8000, game.coins);
    assertEquals("8000", game.coinsText.getText());
    // mushroom adds 1000, making 9000.
    activity.purchaseFinishedListener.onPurchaseFinished(ok, purchase("mushroom"));
    assertEquals(9000, game.coins);
    // With gameOver set, star adds 10000 to the saved total and the shop, making 19000, while
    // game.coins stays at 9000.
    resources.gameOver = true;
    activity.purchaseFinishedListener.onPurchaseFinished(ok, purchase("star"));
    assertEquals(19000, prefs("play_games").getInt("coinsCollectedGP", 0));
    assertEquals("19000", shop.coinsText.getText());
    assertEquals(9000, game.coins);
    activity.showBannerAd();
    // remove_ads is expected to hide the banner that was just shown.
    activity.purchaseFinishedListener.onPurchaseFinished(ok, purchase("remove_ads"));
    assertEquals(View.GONE, layout(3).getVisibility());
    activity.purchaseFinishedListener.onPurchaseFinished(ok, purchase("unlock_world_4"));
    // premium is still set from remove_ads, and unlock_world_4 sets only key 3.
    assertTrue(activity.premium && unlocked(3));
    assertFalse(unlocked(1) || unlocked(2));
  }

  @Test
  public void aFailedPurchaseGrantsNothingAndOnlyAlreadyOwnedOpensTheDialog() throws Exception
  {
    installBillingService();
    start();
    // Codes 6 and 1 are expected to grant nothing and open no dialog.
    activity.purchaseFinishedListener.onPurchaseFinished(new BillingResult(6, "Purchase failed"), purchase("flower"));
    activity.purchaseFinishedListener.onPurchaseFinished(new BillingResult(1, "Purchase failed"), purchase("unlock_world_2"));
    assertEquals(0, prefs("play_games").getInt("coinsCollectedGP", 0));
    assertFalse(unlocked(1));
    assertNull(ShadowDialog.getLatestDialog());
    // Only code 7, Item Already Owned, opens the alert.
    activity.purchaseFinishedListener.onPurchaseFinished(new BillingResult(7, "Purchase failed"), purchase("flower"));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertEquals("You have already purchased this item.", shadowOf(dialog).getMessage());
  }

  @Test
  public void destroyDisposesTheHelperBeforeTheProcessExits() throws Exception
  {
    installBillingService();
    startAndQuery();
    BillingHelper helper = activity.billingHelper;
    Object connection = helper.serviceConnection;
    com.google.android.gms.ads.AdView banner = (com.google.android.gms.ads.AdView) layout(3).getChildAt(0);
    // Turns System.exit into a SecurityException so the test can see the exit status. The empty
    // checkPermission allows every other action.
    System.setSecurityManager(new SecurityManager()
    {
      @Override
      public void checkExit(int status)
      {
        throw new SecurityException("exit " + status);
      }

      @Override
      public void checkPermission(java.security.Permission permission) {}
    });
    try
    {
      controller.destroy();
      // Reached only if onDestroy returns without calling exit.
      throw new AssertionError("onDestroy did not exit");
    }
    catch (SecurityException e)
    {
      assertEquals("exit 0", e.getMessage());
    }
    finally
    {
      // Restored in finally so later tests run without the security manager.
      System.setSecurityManager(null);
    }
    // These checks run after the exit attempt, so they show that disposal and unbinding happen
    // before exit.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(connection));
    assertTrue(helper.disposed);
    assertNull(helper.context);
    assertNull(helper.serviceConnection);
    assertNull(helper.service);
    assertNull(activity.billingHelper);
    assertFalse(com.facebook.a.a_2.active);
    assertTrue(banner.destroyed);
  }
}
