package org.andengine.b.b.b;

/** Stand-in for the engine's timer: calls back once the given seconds of ticks have passed. */
public class b implements org.andengine.b.b.UpdateHandler
{
  private final float seconds;
  private final boolean repeat;
  private final a_2 callback;
  private float elapsed;
  private boolean done;

  public b(float seconds_, boolean repeat_, a_2 callback_)
  {
    this.seconds = seconds_;
    this.repeat = repeat_;
    this.callback = callback_;
  }

  @Override
  public void onUpdate(float secondsElapsed)
  {
    if (done) {
      return;
    }
    elapsed += secondsElapsed;
    if (elapsed >= seconds)
    {
      elapsed -= seconds;
      done = !repeat;
      callback.a(this);
    }
  }
}
