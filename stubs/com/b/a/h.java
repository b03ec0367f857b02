package com.b.a;

/** Stand-in for AdColony's ad availability listener. */
public interface h
{
  void a(boolean available);
}
