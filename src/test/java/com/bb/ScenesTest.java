/*
 * Checks what the activity's pause and resume do to live scenes: each test loads to the menu, then
 * constructs a scene, which is enough for the lifecycle to reach it, and reads back the engine's
 * music manager d() and sound manager c().
 */
package com.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bb.scene.GameScene;
import com.bb.scene.PauseScene;
import com.bb.scene.WorldButton;
import com.bb.scene.WorldSelectScene;

import org.andengine.c.Entity;
import org.junit.Test;

public class ScenesTest extends GameTest
{
  @Test
  public void pauseStopsALiveGameOnceAndSilencesTheEngine()
  {
    startLoaded();
    GameScene game = new GameScene(1, 2);
    controller.pause();
    assertTrue(game.paused);
    assertTrue(game.childScene instanceof PauseScene);
    // The HUD's z goes to -1000 on pause; the completed-level case below expects 0 when pause
    // skips the game.
    assertEquals(-1000.0F, game.hud.z(), 0);
    assertEquals(0.0F, activity.k.d().volume, 0);
    assertEquals(0.0F, activity.k.c().volume, 0);
    PauseScene pause = (PauseScene) game.childScene;
    controller.resume();
    controller.pause();
    // A pause after resume must reuse the PauseScene already there, not stack a second one.
    assertSame(pause, game.childScene);
  }

  @Test
  public void pauseLeavesADeadPlayerOrACompletedLevelAlone()
  {
    startLoaded();
    GameScene dead = new GameScene(0, 0);
    dead.player.isDead = true;
    controller.pause();
    assertNull(dead.childScene);
    controller.resume();
    // Set in the singleton, this alone makes the next pause skip the scene; the @Before reset
    // keeps it out of later tests.
    resources.levelCompleted = true;
    GameScene completed = new GameScene(0, 1);
    controller.pause();
    assertFalse(completed.paused);
    assertEquals(0.0F, completed.hud.z(), 0);
  }

  @Test
  public void resumeRestoresVolumesFromPrefsAndResumesAGameNotOver()
  {
    startLoaded();
    controller.pause();
    GameScene game = new GameScene(0, 0);
    game.music.pause();
    controller.resume();
    // With nothing stored in the sound preferences, resume gives music 0.25 and sounds 1.0.
    assertEquals(0.25F, activity.k.d().volume, 0);
    assertEquals(1.0F, activity.k.c().volume, 0);
    assertTrue(game.music.playing);
    prefs("sound").edit().putFloat("sound_music", 0.5F).putFloat("sound_effects", 0.75F).commit();
    // With the game over, resume still restores the volumes but leaves the music paused.
    resources.gameOver = true;
    game.music.pause();
    controller.pause();
    controller.resume();
    assertEquals(0.5F, activity.k.d().volume, 0);
    assertEquals(0.75F, activity.k.c().volume, 0);
    assertFalse(game.music.playing);
  }

  @Test
  public void worldsBoughtWhileAwayOpenOnResumeWithOneLabel() throws Exception
  {
    startLoaded();
    WorldSelectScene worlds = new WorldSelectScene();
    for (int world = 1; world <= 3; world++)
    {
      WorldButton button = worlds.worldButtons[world];
      assertEquals(2, button.lockState);
      assertFalse(worlds.touchAreas.contains(button));
      // World index w is bought as unlock_world_(w+1), so world 1 takes unlock_world_2; response
      // code 0 and an empty signature.
      activity.purchaseFinishedListener.onPurchaseFinished(new billing.BillingResult(0, "Success"), new billing.Purchase("{\"productId\":\"unlock_world_" + (world + 1) + "\",\"purchaseToken\":\"t\"}", ""));
      // Two cycles check that a later resume neither relocks the button nor adds a second label.
      for (int resume = 0; resume < 2; resume++)
      {
        controller.pause();
        controller.resume();
      }
      assertEquals(0, button.lockState);
      assertTrue(worlds.touchAreas.contains(button));
      int labels = 0;
      for (Entity child : worlds.menuLayer.children)
      {
        // The label's text is 20 times the index: "20" for world 1, "60" for world 3.
        if ((child instanceof org.andengine.c.f.b_2) && ((org.andengine.c.f.b_2) child).getText().equals(String.valueOf(20 * world)))
        {
          labels++;
          assertEquals(button.z(), child.z(), 0);
          assertEquals(button.A() - 5.0F, child.A(), 0);
        }
      }
      assertEquals(1, labels);
    }
    // A scene built after the purchases also finds world 3 open, so the unlock outlives the scene
    // that applied it.
    assertEquals(0, new WorldSelectScene().worldButtons[3].lockState);
  }
}
