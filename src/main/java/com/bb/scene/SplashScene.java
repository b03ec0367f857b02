/*
 * Shows the splash region at the origin.
 */
package com.bb.scene;

import org.andengine.c.d.Sprite;

/** Shows the splash image while the game loads. */
public class SplashScene extends BaseScene
{
  public SplashScene()
  {
    c(new Sprite(0, 0, resourcesManager.splashRegion, vbom));
  }
}
