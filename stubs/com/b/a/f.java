package com.b.a;

import android.app.Activity;

/**
 * Stand-in for AdColony: no ad server is reached. The caller that plays the network's part makes a
 * video available (setAvailable) and ends a shown one (finishVideo); the listeners hear of both.
 */
public final class f
{
  public static Activity activity;
  public static String[] zoneIds = {};
  public static boolean paused;
  private static s rewardListener;
  private static h availabilityListener;
  private static boolean available;

  public static void a(Activity activity_, String clientOptions, String appId, String... zoneIds_)
  {
    activity = activity_;
    zoneIds = zoneIds_;
  }

  public static void a(s listener)
  {
    rewardListener = listener;
  }

  public static void a(h listener)
  {
    availabilityListener = listener;
  }

  public static void a(Activity activity_)
  {
    activity = activity_;
    paused = false;
  }

  public static void c()
  {
    paused = true;
  }

  /** The network's part: a video became available, or none is left. */
  public static void setAvailable(boolean available_)
  {
    available = available_;
    if (availabilityListener != null) {
      availabilityListener.a(available_);
    }
  }

  /** Shows a video in the zone; false when none is available. */
  public static boolean show(String zoneId)
  {
    if (!available || !java.util.Arrays.asList(zoneIds).contains(zoneId)) {
      return false;
    }
    setAvailable(false);
    return true;
  }

  /** The network's part: the shown video ended, with the reward earned or not. */
  public static void finishVideo(boolean success)
  {
    if (rewardListener != null) {
      rewardListener.a(new t(success));
    }
  }
}
