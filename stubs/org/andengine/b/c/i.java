package org.andengine.b.c;

import android.view.WindowManager;

/** Stand-in for the engine's wake-lock options, each with the window flags it sets. */
public enum i
{
  SCREEN_ON(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

  public final int windowFlags;

  i(int windowFlags_)
  {
    this.windowFlags = windowFlags_;
  }
}
