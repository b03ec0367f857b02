package org.andengine.opengl.c.a.a;

/** Stand-in for a bitmap texture atlas: nothing is uploaded; it knows whether it is loaded. */
public class a_2
{
  public final int width;
  public final int height;
  public boolean loaded;

  public a_2(org.andengine.b.a_2.TextureManager textureManager, int width_, int height_, org.andengine.opengl.c.f options)
  {
    this.width = width_;
    this.height = height_;
  }

  /**
   * Only sets the flag, while AndEngine's load hands the texture to its TextureManager for upload.
   */
  public void f()
  {
    loaded = true;
  }

  public void g()
  {
    loaded = false;
  }
}
