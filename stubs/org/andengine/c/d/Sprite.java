package org.andengine.c.d;

import org.andengine.opengl.c.TextureRegion;

/** Stand-in for the engine's sprite: a texture region at a place. */
public class Sprite extends org.andengine.c.Entity implements org.andengine.c.c.d
{
  public final TextureRegion region;

  /**
   * The buffer manager is ignored here, while AndEngine builds the sprite's vertex buffer with it.
   */
  public Sprite(float x_, float y_, TextureRegion region_, org.andengine.b.a_2.VertexBufferObjectManager vbom)
  {
    super(x_, y_);
    this.region = region_;
  }
}
