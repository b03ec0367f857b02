package org.andengine.opengl.a;

import android.graphics.Typeface;

/** Stand-in for a font: its typeface and size, drawn into its texture once loaded. */
public class Font
{
  public final org.andengine.opengl.c.a.a.a_2 texture;
  public final Typeface typeface;
  public final float size;

  public Font(org.andengine.opengl.c.a.a.a_2 texture_, Typeface typeface_, float size_)
  {
    this.texture = texture_;
    this.typeface = typeface_;
    this.size = size_;
  }

  public void c()
  {
    texture.f();
  }
}
