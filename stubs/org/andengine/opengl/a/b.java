/*
 * Builds fonts from typeface assets under a settable base path, default size 32.
 */
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Stand-in for the font factory: loads each typeface from its asset; a missing one fails. */
public final class b
{
  private static final float DEFAULT_SIZE = 32.0F;
  private static String basePath = "";

  public static void a(String path)
  {
    basePath = path;
  }

  public static Font a(org.andengine.b.a_2.FontManager fontManager, org.andengine.opengl.c.a.a.a_2 texture, AssetManager assets, String asset)
  {
    return a(fontManager, texture, assets, asset, DEFAULT_SIZE, 0.0F);
  }

  public static Font a(org.andengine.b.a_2.FontManager fontManager, org.andengine.opengl.c.a.a.a_2 texture, AssetManager assets, String asset, float size, float stroke)
  {
    return new Font(texture, Typeface.createFromAsset(assets, basePath + asset), size);
  }
}
