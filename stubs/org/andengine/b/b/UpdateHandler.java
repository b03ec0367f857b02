package org.andengine.b.b;

/** Stand-in for the engine's update handler: told of each tick. */
public interface UpdateHandler
{
  void onUpdate(float secondsElapsed);
}
