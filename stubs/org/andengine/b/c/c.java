package org.andengine.b.c;

/** Stand-in for the engine options: orientation, resolution policy, camera and the switches set. */
public class c
{
  /** One on/off option. */
  public static final class Switch
  {
    public boolean a;
  }

  /** The sound (a) and music (b) switches. */
  public static final class Audio
  {
    public final Switch a = new Switch();
    public final Switch b = new Switch();
  }

  public final f orientation;
  public final org.andengine.b.c.a.b resolutionPolicy;
  public final org.andengine.b.a.a_2 camera;
  public final Audio g = new Audio();
  public final Switch f = new Switch();
  public final Switch h = new Switch();
  public i i_2;

  public c(f orientation_, org.andengine.b.c.a.b resolutionPolicy_, org.andengine.b.a.a_2 camera_)
  {
    this.orientation = orientation_;
    this.resolutionPolicy = resolutionPolicy_;
    this.camera = camera_;
  }
}
