/*
 * Shows the saved coin total and registers itself in ResourcesManager so purchases can refresh it.
 */
package com.bb.scene;

import android.content.Context;

/** The shop: shows the saved coins. */
public class ShopScene extends BaseScene
{
  public final org.andengine.c.f.b_2 coinsText;

  public ShopScene()
  {
    coinsText = new org.andengine.c.f.b_2(400, 40, resourcesManager.bigFont, "", vbom);
    c(coinsText);
    refreshCoins();
    // Replaces any earlier shop in ResourcesManager.
    resourcesManager.shopScene = this;
  }

  /** Shows the saved total of "coinsCollectedGP". */
  public void refreshCoins()
  {
    // Reads the preferences on every call, so it always shows the latest saved total, and 0 when
    // none is saved.
    coinsText.setText(String.valueOf(activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0)));
  }
}
