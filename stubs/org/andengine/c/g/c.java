package org.andengine.c.g;

import android.util.Log;

/** Stand-in for the engine's frame-rate logger: logs the ticks per second once a second. */
public class c implements org.andengine.b.b.UpdateHandler
{
  private float elapsed;
  private int frames;

  @Override
  public void onUpdate(float secondsElapsed)
  {
    frames++;
    elapsed += secondsElapsed;
    if (elapsed >= 1.0F)
    {
      Log.d("AndEngine", "FPS: " + frames / elapsed);
      frames = 0;
      elapsed = 0;
    }
  }
}
