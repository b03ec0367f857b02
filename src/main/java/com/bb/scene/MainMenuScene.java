/*
 * Shows the main menu's background and play button.
 */
package com.bb.scene;

import org.andengine.c.d.Sprite;

/** The main menu: its background and play button. Back leaves the game. */
public class MainMenuScene extends BaseScene
{
  public MainMenuScene()
  {
    c(new Sprite(0, 0, resourcesManager.backgroundRegion, vbom));
    c(new Sprite(320, 200, resourcesManager.playBigRegion, vbom));
  }

  @Override
  public void onBackKeyPressed()
  {
    // Finishing the activity ends the game from the menu.
    activity.finish();
  }
}
