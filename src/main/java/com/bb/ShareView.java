package com.bb;

import android.content.Context;

import com.facebook.share.a.b;

final class ShareView extends b
{
  ShareView(GameActivity activity_, Context context)
  {
    super(context);
    this.activity = activity_;
  }
  
  // keeps the share button the same size as this view
  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b)
  {
    super.onLayout(changed, l, t, r, b);
    // shareParams start at 0 by 0 in GameActivity, so the share button has no size until this view
    // is laid out.
    activity.shareParams.width = getWidth();
    activity.shareParams.height = getHeight();
    // Posted: a layout request made while the row is being laid out is lost, and the button would
    // keep its 0 by 0.
    post(new Runnable()
    {
      @Override
      public void run()
      {
        activity.shareButton.setLayoutParams(activity.shareParams);
      }
    });
  }
  
  final GameActivity activity;
}
