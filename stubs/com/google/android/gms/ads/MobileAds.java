package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's set-up: keeps the app id it was given. */
public final class MobileAds
{
  public static String appId;

  public static void initialize(Context context, String appId_)
  {
    appId = appId_;
  }
}
