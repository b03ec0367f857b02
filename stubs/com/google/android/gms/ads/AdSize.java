package com.google.android.gms.ads;

/** Stand-in for the ad sizes, in dp; -1 is the full width, -2 a height that fits the screen. */
public final class AdSize
{
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
  public static final AdSize SMART_BANNER = new AdSize(-1, -2);
  public final int width;
  public final int height;

  private AdSize(int width_, int height_)
  {
    this.width = width_;
    this.height = height_;
  }
}
