/*
 * Keeps the splash, menu, loading and current scenes in a single instance and switches the engine
 * to a chosen scene.
 */
package com.bb.manager;

import com.bb.scene.BaseScene;

/** Knows the scenes and which one is current; GameActivity creates them. */
public class SceneManager
{
  private static final SceneManager INSTANCE = new SceneManager();

  public BaseScene splashScene;
  public BaseScene menuScene;
  public BaseScene loadingScene;
  public BaseScene currentScene;

  public static SceneManager getInstance()
  {
    return INSTANCE;
  }

  /** Shows the scene on the engine and makes it current. */
  public void setScene(BaseScene scene)
  {
    // Needs ResourcesManager.prepareManager to have set the engine, or this throws
    // NullPointerException.
    ResourcesManager.getInstance().engine.setScene(scene);
    currentScene = scene;
  }
}
