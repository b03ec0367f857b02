/*
 * Builds a "Paused" overlay and, as a side effect of construction, pauses the game scene it is
 * given.
 */
package com.bb.scene;

import com.bb.manager.ResourcesManager;

/** Shown over a paused game: marks it paused and stops its music. */
public class PauseScene extends org.andengine.c.c.Scene
{
  public PauseScene(org.andengine.b.a_2 engine, ResourcesManager resourcesManager, org.andengine.b.a_2.VertexBufferObjectManager vbom, GameScene gameScene, org.andengine.b.a.a_2 camera, int worldIndex, int levelIndex)
  {
    c(new org.andengine.c.f.b_2(400, 200, resourcesManager.bigFont, "Paused", vbom));
    // Makes GameScene.onResumeGame leave the music stopped.
    gameScene.paused = true;
    gameScene.music.pause();
  }
}
