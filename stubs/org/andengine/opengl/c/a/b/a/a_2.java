package org.andengine.opengl.c.a.b.a;

/** Stand-in for the atlas builder: the spacing and padding it would pack with. */
public class a_2
{
  public final int spacing;
  public final int padding;

  public a_2(int spacing_, int padding_)
  {
    this.spacing = spacing_;
    this.padding = padding_;
  }
}
