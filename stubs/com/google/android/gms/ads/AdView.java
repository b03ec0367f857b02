package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad view: a real, empty view. No ad server is reached; a load keeps its request. */
public class AdView extends FrameLayout
{
  public String adUnitId;
  public AdSize adSize;
  public AdRequest request;
  public boolean destroyed;

  public AdView(Context context)
  {
    super(context);
  }

  public void setAdUnitId(String adUnitId_)
  {
    this.adUnitId = adUnitId_;
  }

  public void setAdSize(AdSize adSize_)
  {
    this.adSize = adSize_;
  }

  public void loadAd(AdRequest request_)
  {
    // No throw without unit id or size, unlike the SDK.
    this.request = request_;
  }

  public void destroy()
  {
    destroyed = true;
  }
}
