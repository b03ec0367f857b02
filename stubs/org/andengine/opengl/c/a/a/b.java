/*
 * Decodes only an image asset's bounds and records that size in a region; nothing enters the
 * atlas.
 */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.TextureRegion;

/** Stand-in for the bitmap region factory: reads each image's size from its asset; a missing one fails. */
public final class b
{
  private static String basePath = "";

  public static void a(String path)
  {
    basePath = path;
  }

  public static TextureRegion a(a_2 atlas, Context context, String asset)
  {
    return a(atlas, context, asset, 1, 1);
  }

  public static TextureRegion a(a_2 atlas, Context context, String asset, int columns, int rows)
  {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    try (InputStream in = context.getAssets().open(basePath + asset))
    {
      BitmapFactory.decodeStream(in, null, bounds);
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Failed loading bitmap asset " + basePath + asset, e);
    }
    return new TextureRegion(atlas, basePath + asset, bounds.outWidth, bounds.outHeight, columns, rows);
  }
}
