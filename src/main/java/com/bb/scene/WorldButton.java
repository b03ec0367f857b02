/*
 * A sprite for one world, carrying that world's lock state.
 */
package com.bb.scene;

import org.andengine.opengl.c.TextureRegion;

/** A world on the world-select scene: lockState 0 is open, 2 locked until it is bought. */
public class WorldButton extends org.andengine.c.d.Sprite
{
  /**
   * Left at 0 until WorldSelectScene sets it.
   */
  public int lockState;

  public WorldButton(float x_, float y_, TextureRegion region_, org.andengine.b.a_2.VertexBufferObjectManager vbom)
  {
    super(x_, y_, region_, vbom);
  }
}
