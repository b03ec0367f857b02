/*
 * Lays out four world buttons, 200 px apart, and reads each one's lock from the billing
 * preferences once, at construction.
 */
package com.bb.scene;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.c.Entity;

/**
 * The four worlds. World 0 is open; world N is locked (2) until "world_unlockedN" is set in
 * "in_app_billing_prefs". Open worlds take touches.
 */
public class WorldSelectScene extends BaseScene
{
  /**
   * Read when the scene is built, so an unlock saved later shows only in a new scene.
   */
  public final SharedPreferences prefs = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
  public final Entity menuLayer = new Entity();
  public final WorldButton[] worldButtons = new WorldButton[4];

  public WorldSelectScene()
  {
    c(menuLayer);
    for (int n = 0; n < worldButtons.length; n++)
    {
      // The x positions are 100, 300, 500 and 700, all at y 240.
      worldButtons[n] = new WorldButton(100 + 200 * n, 240, resourcesManager.bubbleIconRegion, vbom);
      // World 0 is always open. For example, world 2 is 0 when "world_unlocked2" is true, and 2
      // when it is false or unset.
      worldButtons[n].lockState = (n == 0) || prefs.getBoolean("world_unlocked" + n, false) ? 0 : 2;
      if (worldButtons[n].lockState == 0) {
        a(worldButtons[n]);
      }
      // Every button goes on the menu layer, locked ones included.
      menuLayer.c(worldButtons[n]);
    }
    resourcesManager.worldScene = this;
  }
}
