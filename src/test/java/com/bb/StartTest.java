/*
 * Checks start-up: right after start, the splash, landscape orientation and the three side layouts
 * gone; at 2000 ms of engine time, the menu with every resource loaded and the splash released;
 * then back-key handling, the games client and ad mediator, and the immersive flags.
 */
package com.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;

import com.bb.manager.SceneManager;
import com.bb.scene.LoadingScene;
import com.bb.scene.MainMenuScene;
import com.bb.scene.SplashScene;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.games.Games;

import java.lang.reflect.Field;

import org.andengine.a.Audio;
import org.andengine.opengl.a.Font;
import org.andengine.opengl.c.TextureRegion;
import org.junit.Test;

public class StartTest extends GameTest
{
  @Test
  public void startShowsTheSplashInLandscapeWithRowsAndAdsGone()
  {
    start();
    assertTrue(SceneManager.getInstance().currentScene instanceof SplashScene);
    // The scene manager's current scene must be the very one handed to the engine.
    assertSame(SceneManager.getInstance().currentScene, activity.k.scene);
    assertEquals(org.andengine.b.c.f.LANDSCAPE_FIXED, activity.k.options.orientation);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertEquals(4, frame().getChildCount());
    assertTrue(frame().getChildAt(0) instanceof org.andengine.opengl.e.e);
    for (int n = 1; n < 4; n++) {
      assertEquals(View.GONE, frame().getChildAt(n).getVisibility());
    }
  }

  /** README's start: prints what the activity shows after 2 s of engine time. */
  @Test
  public void loadingAfterTwoSecondsLoadsEverythingAndShowsTheMenu() throws Exception
  {
    start();
    // Kept before loading, because loading sets both fields to null, as checked at the end.
    org.andengine.opengl.c.a.a.a_2 splashAtlas = resources.splashTextureAtlas;
    SplashScene splash = (SplashScene) SceneManager.getInstance().splashScene;
    idle(1900);
    // So the switch to the menu falls after 1900 ms and by 2000.
    assertSame(splash, SceneManager.getInstance().currentScene);
    idle(100);
    // Prints the shown scene's class name and the three layouts as visible or gone.
    System.out.println("Shown: " + SceneManager.getInstance().currentScene.getClass().getSimpleName() + ", share row " + visibility(layout(1)) + ", medium ad " + visibility(layout(2)) + ", banner " + visibility(layout(3)));
    int loaded = 0;
    for (Field field : resources.getClass().getFields())
    {
      Object value = field.get(resources);
      // Every public TextureRegion, Audio or Font field must be set once loading ends, except
      // those named splash, which loading releases; the set ones are counted.
      if ((field.getType() == TextureRegion.class) || (field.getType() == Audio.class) || (field.getType() == Font.class))
      {
        assertTrue(field.getName(), field.getName().startsWith("splash") || (value != null));
        loaded += (value == null) ? 0 : 1;
      }
    }
    // 55 in all, so a new resource field of these types means raising this sum.
    assertEquals(13 + 38 + 4, loaded);
    assertEquals(160, resources.playBigRegion.width);
    assertEquals("gfx/menu/slider_button.png", resources.sliderButtonRegion.asset);
    assertEquals("mfx/star_bonus.mp3", resources.starBonusMusic.asset);
    assertTrue(resources.menuMusic.looping && resources.bigFont.texture.loaded);
    assertTrue(SceneManager.getInstance().currentScene instanceof MainMenuScene);
    assertTrue(SceneManager.getInstance().loadingScene instanceof LoadingScene);
    // The splash atlas is unloaded as well as dropped, and the splash scene is disposed.
    assertFalse(splashAtlas.loaded);
    assertNull(resources.splashTextureAtlas);
    assertNull(SceneManager.getInstance().splashScene);
    assertTrue(splash.disposed);
    // With Robolectric's network up, loading leaves the share row visible.
    assertEquals(View.VISIBLE, layout(1).getVisibility());
  }

  private static String visibility(View view)
  {
    // Anything not VISIBLE, INVISIBLE included, prints as gone.
    return view.getVisibility() == View.VISIBLE ? "visible" : "gone";
  }

  @Test
  public void loadingWithoutNetworkLeavesTheShareRowGone()
  {
    start();
    // Taken down before loading finishes, which leaves the share row gone.
    networkDown();
    idle(2000);
    assertTrue(SceneManager.getInstance().currentScene instanceof MainMenuScene);
    assertEquals(View.GONE, layout(1).getVisibility());
  }

  @Test
  public void backOnTheSplashDoesNothingAndOnTheMenuLeaves()
  {
    start();
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    // On the splash, back and menu are both ignored.
    assertFalse(activity.isFinishing());
    idle(2000);
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void startKeepsAGamesClientAndMediatorAndStopIsReported()
  {
    start();
    assertTrue(resources.googleApiClient.apis.contains(Games.API));
    AdMediator first = activity.sequencer;
    // Stopping reports the activity to analytics; starting again replaces the sequencer with a new
    // AdMediator.
    controller.stop();
    assertSame(activity, GoogleAnalytics.getInstance(activity).stoppedActivity);
    controller.start();
    assertNotNull(activity.sequencer);
    assertFalse(first == activity.sequencer);
  }

  @Test
  public void immersiveFlagsAreSetOnFocusAndAgainWhenTheSystemChangesThem()
  {
    start();
    View decor = activity.getWindow().getDecorView();
    decor.setSystemUiVisibility(0);
    activity.onWindowFocusChanged(true);
    // 5894 is the flag set the activity applies on gaining focus.
    assertEquals(5894, decor.getSystemUiVisibility());
    // Cleared to 0 first, so the check shows the flags were set again by the change listener
    // rather than left over.
    decor.setSystemUiVisibility(0);
    decor.dispatchSystemUiVisibilityChanged(0);
    assertEquals(5894, decor.getSystemUiVisibility());
  }
}
