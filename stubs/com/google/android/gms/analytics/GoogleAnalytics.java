package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the analytics SDK: no report is sent; the last stopped activity is kept. */
public final class GoogleAnalytics
{
  private static GoogleAnalytics instance;
  public Activity stoppedActivity;

  public static synchronized GoogleAnalytics getInstance(Context context)
  {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  public void reportActivityStop(Activity activity)
  {
    stoppedActivity = activity;
  }
}
