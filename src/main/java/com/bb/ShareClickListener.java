/*
 * Handles a tap on the share button by starting an ACTION_SEND intent with plain text whose
 * message ends in a store link built from the activity's own package name.
 */
package com.bb;

import android.content.Intent;
import android.view.View;

final class ShareClickListener
  implements View.OnClickListener
{
  ShareClickListener(GameActivity activity_)
  {
    this.activity = activity_;
  }
  
  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, 
      "I played this game on Android.\nIt's great adventurer with lots of levels and features.\nTry it now!\n\nDownload from:\nhttps://play.google.com/store/apps/details?id=" + 
      activity.getPackageName());
    intent.setType("text/plain");
    activity.startActivity(intent);
  }
  
  final GameActivity activity;
}
