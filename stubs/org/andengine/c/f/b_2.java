package org.andengine.c.f;

/** Stand-in for the engine's text: a string in a font at a place. */
public class b_2 extends org.andengine.c.Entity
{
  public final org.andengine.opengl.a.Font font;
  private CharSequence text;

  public b_2(float x_, float y_, org.andengine.opengl.a.Font font_, CharSequence text_, org.andengine.b.a_2.VertexBufferObjectManager vbom)
  {
    super(x_, y_);
    this.font = font_;
    this.text = text_;
  }

  /**
   * Text of any length is accepted here, while AndEngine throws once it outgrows the length the
   * text was made with.
   */
  public void setText(CharSequence text_)
  {
    this.text = text_;
  }

  public CharSequence getText()
  {
    return text;
  }
}
