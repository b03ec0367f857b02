package org.andengine.opengl.c.a.a;

/** Stand-in for a buildable atlas: with no textures uploaded there is nothing to pack. */
public class c extends a_2
{
  public boolean built;

  public c(org.andengine.b.a_2.TextureManager textureManager, int width_, int height_, org.andengine.opengl.c.f options)
  {
    super(textureManager, width_, height_, options);
  }

  /**
   * Packs nothing and never throws here, while AndEngine places every added source and throws when
   * they don't fit.
   */
  public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2
  {
    built = true;
  }
}
