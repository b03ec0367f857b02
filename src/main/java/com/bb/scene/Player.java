/*
 * Holds a player's alive state.
 */
package com.bb.scene;

/** The player of a level. A dead player's game is not paused when the app goes away. */
public class Player
{
  /**
   * The tests never change this flag.
   */
  public boolean isDead = false;
}
