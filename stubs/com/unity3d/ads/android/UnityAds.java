package com.unity3d.ads.android;

import android.app.Activity;

/**
 * Stand-in for Unity Ads: no ad server is reached. The caller that plays the network's part makes
 * an ad ready (setReady) and ends a shown video through the kept listener.
 */
public final class UnityAds
{
  public static IUnityAdsListener listener;
  public static Activity activity;
  private static boolean ready;

  public static void init(Activity activity_, String gameId, IUnityAdsListener listener_)
  {
    activity = activity_;
    listener = listener_;
  }

  public static void changeActivity(Activity activity_)
  {
    activity = activity_;
  }

  /** The network's part: an ad was fetched, or none could be. */
  public static void setReady(boolean ready_)
  {
    ready = ready_;
    if (ready_) {
      listener.onFetchCompleted();
    } else {
      listener.onFetchFailed();
    }
  }

  public static boolean canShow()
  {
    return ready;
  }

  /** Shows the ready ad; false when there is none. */
  public static boolean show()
  {
    if (!ready) {
      return false;
    }
    ready = false;
    listener.onShow();
    listener.onVideoStarted();
    return true;
  }
}
