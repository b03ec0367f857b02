package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine: no renderer. It keeps the current scene and, while started, ticks its
 * update handlers on the main looper with the seconds elapsed since the last tick.
 */
public class a_2 implements Runnable
{
  /** Stand-in for the vertex buffer manager: nothing is drawn here. */
  public static final class VertexBufferObjectManager {}

  /** Stand-in for the texture manager: atlases know themselves whether they are loaded. */
  public static final class TextureManager {}

  /** Stand-in for the font manager: fonts load through their textures. */
  public static final class FontManager {}

  /** A frame every 16 ms, about 60 a second. */
  private static final long FRAME_MILLIS = 16;
  public final org.andengine.b.c.c options;
  public final VertexBufferObjectManager h = new VertexBufferObjectManager();
  public final TextureManager i = new TextureManager();
  public final FontManager j = new FontManager();
  public org.andengine.c.c.Scene scene;
  private final org.andengine.a.AudioManager sounds = new org.andengine.a.AudioManager();
  private final org.andengine.a.AudioManager music = new org.andengine.a.AudioManager();
  private final List<org.andengine.b.b.UpdateHandler> updateHandlers = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean running;
  private long lastTick;

  public a_2(org.andengine.b.c.c engineOptions)
  {
    this.options = engineOptions;
  }

  public org.andengine.a.AudioManager c()
  {
    return sounds;
  }

  public org.andengine.a.AudioManager d()
  {
    return music;
  }

  public void a(org.andengine.b.b.UpdateHandler handler)
  {
    updateHandlers.add(handler);
  }

  public void b(org.andengine.b.b.UpdateHandler handler)
  {
    updateHandlers.remove(handler);
  }

  public void setScene(org.andengine.c.c.Scene scene_)
  {
    this.scene = scene_;
  }

  public void start()
  {
    if (!running)
    {
      running = true;
      lastTick = SystemClock.uptimeMillis();
      mainHandler.postDelayed(this, FRAME_MILLIS);
    }
  }

  public void stop()
  {
    running = false;
    mainHandler.removeCallbacks(this);
  }

  @Override
  public void run()
  {
    // Ticks run only while a test idles the main looper, and only handlers registered with the
    // engine tick; the real engine runs its own update thread and also updates the scene each
    // frame.
    long now = SystemClock.uptimeMillis();
    float seconds = (now - lastTick) / 1000.0F;
    lastTick = now;
    // a copy, as a handler may unregister itself while it runs
    for (org.andengine.b.b.UpdateHandler handler : new ArrayList<>(updateHandlers)) {
      handler.onUpdate(seconds);
    }
    mainHandler.postDelayed(this, FRAME_MILLIS);
  }
}
