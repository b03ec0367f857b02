package org.andengine.b.a;

/** Stand-in for the engine's camera: it only keeps the switch the activity sets. */
public class a_2
{
  public boolean a;

  public void a(boolean value)
  {
    this.a = value;
  }
}
