/*
 * Shows the loading background with a "Loading..." label.
 */
package com.bb.scene;

import org.andengine.c.d.Sprite;

/** Shown while a level loads. */
public class LoadingScene extends BaseScene
{
  public LoadingScene()
  {
    c(new Sprite(0, 0, resourcesManager.loadingBackgroundRegion, vbom));
    c(new org.andengine.c.f.b_2(400, 240, resourcesManager.loadingFont, "Loading...", vbom));
  }
}
