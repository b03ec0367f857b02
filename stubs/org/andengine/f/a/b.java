package org.andengine.f.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Stand-in for the engine's game activity: it makes the engine from the options, creates the game
 * (resources, scene, populate) once its render view is ready, and runs the engine while resumed.
 */
public abstract class b extends Activity implements org.andengine.f.a_2
{
  public org.andengine.b.a_2 k;
  protected org.andengine.opengl.e.e l;

  /** Builds the content view, with the render view in l. */
  protected abstract void j();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    org.andengine.b.c.c options = g();
    k = a(options);
    setRequestedOrientation(options.orientation.requested);
    if (options.i_2 != null) {
      getWindow().addFlags(options.i_2.windowFlags);
    }
    j();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (k.scene != null) {
      k.start();
    }
  }

  @Override
  protected void onPause()
  {
    k.stop();
    super.onPause();
  }

  public static FrameLayout.LayoutParams p()
  {
    return new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
  }

  /** Called by the render view when it is attached; creates the game once. */
  public void onSurfaceReady()
  {
    if (k.scene != null) {
      return;
    }
    try
    {
      a(new a_3()
      {
        @Override
        public void a() throws IOException
        {
          org.andengine.f.a.b.this.a(new org.andengine.f.a_2.b()
          {
            @Override
            public void a(org.andengine.c.c.Scene scene) throws IOException
            {
              k.setScene(scene);
              org.andengine.f.a.b.this.a(new c()
              {
                @Override
                public void a()
                {
                  k.start();
                }
              });
            }
          });
        }
      });
    }
    catch (IOException e)
    {
      throw new IllegalStateException("Creating the game failed", e);
    }
  }
}
