package org.andengine.opengl.c;

/** Stand-in for a texture region: the image's asset and size, split into columns by rows. */
public class TextureRegion
{
  public final org.andengine.opengl.c.a.a.a_2 atlas;
  public final String asset;
  public final int width;
  public final int height;
  public final int columns;
  public final int rows;

  public TextureRegion(org.andengine.opengl.c.a.a.a_2 atlas_, String asset_, int width_, int height_, int columns_, int rows_)
  {
    this.atlas = atlas_;
    this.asset = asset_;
    this.width = width_;
    this.height = height_;
    this.columns = columns_;
    this.rows = rows_;
  }
}
