package com.facebook.a;

import android.content.Context;

/** Stand-in for Facebook's app events: no event is sent; whether the app is active is kept. */
public final class a_2
{
  public static boolean active = true;

  /** The app went away. */
  public static void b(Context context)
  {
    active = false;
  }
}
