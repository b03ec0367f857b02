/*
 * Holds, in one process-wide instance, the engine, activity, camera, vertex buffer manager, every
 * texture region, font and sound, and the shared game flags and scene references. prepareManager
 * must run before any BaseScene is built, because scenes copy these references when they are
 * constructed.
 */
package com.bb.manager;

import com.bb.GameActivity;
import com.bb.scene.GameScene;
import com.bb.scene.ShopScene;
import com.bb.scene.WorldSelectScene;
import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.a.Audio;
import org.andengine.opengl.a.Font;
import org.andengine.opengl.c.TextureRegion;

/**
 * Holds the engine, the activity and every loaded graphic, sound, music and font, and the game
 * state that the activity and the scenes share. GameActivity fills it; the scenes read it.
 */
public class ResourcesManager
{
  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static final ResourcesManager INSTANCE = new ResourcesManager();

  public org.andengine.b.a_2 engine;
  public GameActivity activity;
  public org.andengine.b.a.a_2 camera;
  public org.andengine.b.a_2.VertexBufferObjectManager vbom;

  public boolean isAndroidTV;
  public boolean adColonyAvailable;
  public GoogleApiClient googleApiClient;
  /**
   * Set by the GameScene constructor to the most recently built game scene.
   */
  public GameScene gameScene;
  /**
   * When true, the tests expect purchases to leave the game scene's coins as they are while the
   * saved total still grows.
   */
  public boolean gameOver;
  public boolean levelCompleted;
  /**
   * Set by the ShopScene constructor to the most recently built shop.
   */
  public ShopScene shopScene;
  /**
   * Set by the WorldSelectScene constructor to the most recently built world-select scene.
   */
  public WorldSelectScene worldScene;

  public org.andengine.opengl.c.a.a.a_2 splashTextureAtlas;
  public TextureRegion splashRegion;
  public Font loadingFont;
  public Font bigFont;
  public Font smallFont;
  public Font defaultFont;

  public org.andengine.opengl.c.a.a.c backgroundTextureAtlas;
  public org.andengine.opengl.c.a.a.c background1TextureAtlas;
  public org.andengine.opengl.c.a.a.c loadingBackgroundTextureAtlas;
  public TextureRegion backgroundRegion;
  public TextureRegion background1Region;
  public TextureRegion loadingBackgroundRegion;

  public org.andengine.opengl.c.a.a.c menuTextureAtlas;
  public TextureRegion soundAdjustScreenRegion;
  public TextureRegion playBigRegion;
  public TextureRegion iconRegion;
  public TextureRegion bubbleIconRegion;
  public TextureRegion menuExitRegion;
  public TextureRegion menuEffectsRegion;
  public TextureRegion menuSoundRegion;
  public TextureRegion sliderButtonRegion;

  public org.andengine.opengl.c.a.a.c buttonsTextureAtlas;
  public TextureRegion confirmButtonRegion;
  public TextureRegion cancelButtonRegion;

  public Audio menuMusic, world1Music, castleMusic, bossMusic, cloudsBonusMusic, waterBonusMusic, undergroundBonusMusic, starBonusMusic;
  public Audio clickSound, coinSound, jumpSound, jumpWaterSound, mushroomAppearSound, mushroomCatchSound, pipeEnterSound, trampolineSound, trampolineJumpSound, gameOverSound;
  public Audio hitBlockSound, blockDestroyedSound, playerDecreaseSound, shotSound, killedByBulletSound, levelClearSound, flagDownSound, diamondSound, iceBlockSound, slidingBounceSound;
  public Audio fallingBlockSound, balloonSound, birdStoneSound, explosionSound, ghostSound, flyingFishSound, highScoreSound, runningTimeSound, snowmanSound, boss2GroundSound;

  public static ResourcesManager getInstance()
  {
    return INSTANCE;
  }

  /**
   * Must run before any BaseScene is constructed; a scene built earlier keeps nulls in its engine,
   * activity, vbom and camera fields.
   */
  public static void prepareManager(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera, org.andengine.b.a_2.VertexBufferObjectManager vbom)
  {
    getInstance().engine = engine;
    getInstance().activity = activity;
    getInstance().camera = camera;
    getInstance().vbom = vbom;
  }
}
