package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's scene-graph node: position, scale and children; nothing is drawn. */
public class Entity
{
  public final List<Entity> children = new ArrayList<>();
  public Entity parent;
  public float x;
  public float y;
  public float scale = 1.0F;
  public boolean disposed;

  public Entity() {}

  public Entity(float x_, float y_)
  {
    this.x = x_;
    this.y = y_;
  }

  /** Attaches a child. */
  public void c(Entity child)
  {
    children.add(child);
    child.parent = this;
  }

  /** Sets x. */
  public void c(float x_)
  {
    this.x = x_;
  }

  public float z()
  {
    return x;
  }

  public float A()
  {
    return y;
  }

  public void g(float scale_)
  {
    this.scale = scale_;
  }

  /** Disposes this node and its children. */
  public void dispose()
  {
    disposed = true;
    for (Entity child : children) {
      child.dispose();
    }
  }
}
