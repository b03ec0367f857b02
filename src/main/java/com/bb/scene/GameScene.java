/*
 * Builds a level with its coin HUD text and music. It reads the saved coin total once, at
 * construction, and registers itself in ResourcesManager so other code can reach the live game.
 */
package com.bb.scene;

import android.content.Context;

import org.andengine.a.Audio;
import org.andengine.c.Entity;

/** A level being played: its player, the coins shown in its HUD, and its music. */
public class GameScene extends BaseScene
{
  public final int worldIndex;
  public final int levelIndex;
  public final Player player = new Player();
  public final Entity hud = new Entity();
  public final org.andengine.c.f.b_2 coinsText;
  /**
   * Always the world 1 track, whatever worldIndex is.
   */
  public final Audio music = resourcesManager.world1Music;
  /** Starts at the saved total; purchases add to both. */
  public int coins;
  /** Set by the PauseScene shown over this game. */
  public boolean paused = false;

  public GameScene(int worldIndex_, int levelIndex_)
  {
    this.worldIndex = worldIndex_;
    this.levelIndex = levelIndex_;
    // Read once here; afterwards only code that sets coins and calls updateCoins changes it.
    coins = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
    coinsText = new org.andengine.c.f.b_2(20, 20, resourcesManager.smallFont, "", vbom);
    hud.c(coinsText);
    c(hud);
    // Runs after coinsText exists, so the HUD shows the saved total at once.
    updateCoins();
    music.play();
    // Replaces any earlier game scene in ResourcesManager.
    resourcesManager.gameScene = this;
  }

  public void updateCoins()
  {
    coinsText.setText(String.valueOf(coins));
  }

  /** Back in the app: the music plays again unless the game is paused. */
  public void onResumeGame()
  {
    // A PauseScene sets paused, so resuming does not restart the music under it.
    if (!paused) {
      music.play();
    }
  }
}
