package org.andengine.opengl.e;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the engine's render surface: a plain view (nothing is drawn) that tells its activity
 * when it is attached, so that the game is created then.
 */
public class e extends View
{
  private org.andengine.f.a.b activity;

  public e(Context context)
  {
    super(context);
  }

  /**
   * The engine is ignored here, while AndEngine's view gives it to the GL renderer that draws each
   * frame.
   */
  public void a(org.andengine.b.a_2 engine, org.andengine.f.a.b activity_)
  {
    this.activity = activity_;
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    activity.onSurfaceReady();
  }
}
