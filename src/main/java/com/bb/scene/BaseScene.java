/*
 * Gives every game scene final copies of the shared engine, activity, vertex buffer manager and
 * camera, plus no-op key hooks and disposal that subclasses can override.
 */
package com.bb.scene;

import android.view.KeyEvent;

import com.bb.GameActivity;
import com.bb.manager.ResourcesManager;

/** A scene of the game, with the engine, activity, resources and camera it draws with. */
public abstract class BaseScene extends org.andengine.c.c.Scene
{
  /**
   * These initializers run when the scene is constructed, so later changes to ResourcesManager's
   * fields do not reach a scene that already exists.
   */
  public final ResourcesManager resourcesManager = ResourcesManager.getInstance();
  public final org.andengine.b.a_2 engine = resourcesManager.engine;
  public final GameActivity activity = resourcesManager.activity;
  public final org.andengine.b.a_2.VertexBufferObjectManager vbom = resourcesManager.vbom;
  public final org.andengine.b.a.a_2 camera = resourcesManager.camera;

  /** The back key; a scene that does nothing on it keeps this. */
  public void onBackKeyPressed() {}

  /** Any other key; a scene that does nothing on it keeps this. */
  public void onKeyDown(int keyCode, KeyEvent event) {}

  /** Frees the scene and all that it shows. */
  public void disposeScene()
  {
    // dispose() comes from the engine's Scene class.
    dispose();
  }
}
