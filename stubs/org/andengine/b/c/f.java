package org.andengine.b.c;

import android.content.pm.ActivityInfo;

/** Stand-in for the engine's screen orientations, each with the orientation it asks of Android. */
public enum f
{
  LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

  public final int requested;

  f(int requested_)
  {
    this.requested = requested_;
  }
}
