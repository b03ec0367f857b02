package com.b.a;

/** Stand-in for AdColony's reward listener. */
public interface s
{
  void a(t reward);
}
