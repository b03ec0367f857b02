package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's scene: an entity with a child scene and registered touch areas. */
public class Scene extends org.andengine.c.Entity
{
  public Scene childScene;
  public final List<d> touchAreas = new ArrayList<>();

  /** Shows a child scene over this one. */
  public void a(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch)
  {
    childScene = child;
    child.parent = this;
  }

  public void a(d touchArea)
  {
    touchAreas.add(touchArea);
  }
}
