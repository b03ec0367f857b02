package org.andengine.b;

/** Stand-in for the engine the activity makes; it runs as the plain engine does. */
public class b_2 extends a_2
{
  public b_2(org.andengine.b.c.c engineOptions)
  {
    super(engineOptions);
  }
}
