package com.facebook.share.a;

import android.content.Context;
import android.widget.Button;

/** Stand-in for Facebook's share button: a real button with the word Share; it shares nothing. */
public class b extends Button
{
  public b(Context context)
  {
    super(context);
    setText("Share");
  }
}
