package org.andengine.a;

import android.content.Context;

import java.io.IOException;

/** Stand-in for a sound or music track: opens its asset; nothing is heard here. */
public class Audio
{
  public final AudioManager manager;
  public final String asset;
  public boolean looping;
  public boolean playing;

  public Audio(AudioManager manager_, Context context, String asset_) throws IOException
  {
    context.getAssets().open(asset_).close();
    this.manager = manager_;
    this.asset = asset_;
  }

  public void a(boolean looping_)
  {
    this.looping = looping_;
  }

  public void play()
  {
    playing = true;
  }

  public void pause()
  {
    playing = false;
  }
}
