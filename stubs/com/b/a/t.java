package com.b.a;

/** Stand-in for AdColony's reward: a is whether it succeeded. */
public class t
{
  public final boolean a;

  public t(boolean success)
  {
    this.a = success;
  }
}
