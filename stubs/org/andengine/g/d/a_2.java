package org.andengine.g.d;

import android.util.Log;

/** Stand-in for the engine's debug log. */
public final class a_2
{
  /** Logs an error, with where it was logged from. */
  public static void b()
  {
    Log.e("AndEngine", "Error", new Throwable());
  }
}
