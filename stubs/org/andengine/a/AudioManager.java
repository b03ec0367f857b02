package org.andengine.a;

/** Stand-in for the engine's sound or music manager: the master volume. */
public class AudioManager
{
  public float volume = 1.0F;

  public void a(float volume_)
  {
    this.volume = volume_;
  }
}
