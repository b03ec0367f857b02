package org.andengine.f;

import java.io.IOException;

/**
 * Stand-in for the engine's game interface: the steps that create a game, each handing on to the
 * next through its callback.
 */
public interface a_2
{
  org.andengine.b.c.c g();

  org.andengine.b.a_2 a(org.andengine.b.c.c engineOptions);

  void a(a_3 onCreateResourcesCallback) throws IOException;

  void a(b onCreateSceneCallback) throws IOException;

  void a(c onPopulateSceneCallback) throws IOException;

  interface a_3
  {
    void a() throws IOException;
  }

  interface b
  {
    void a(org.andengine.c.c.Scene scene) throws IOException;
  }

  interface c
  {
    void a();
  }
}
