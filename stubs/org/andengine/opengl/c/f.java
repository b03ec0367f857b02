package org.andengine.opengl.c;

/** Stand-in for the engine's texture options: nothing is uploaded, so they only name a choice. */
public final class f
{
  public static final f b = new f();
  public static final f f = new f();
}
