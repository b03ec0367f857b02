package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

import org.andengine.a.Audio;
import org.andengine.a.AudioManager;

/** Stand-in for the sound factory: a sound from an asset under the base path. */
public final class b
{
  private static String basePath = "";

  public static void a(String path)
  {
    basePath = path;
  }

  public static Audio a(AudioManager soundManager, Context context, String asset) throws IOException
  {
    return new Audio(soundManager, context, basePath + asset);
  }
}
