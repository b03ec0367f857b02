/*
 * Runs the game's single activity: it stacks the engine's view under a share row and two
 * bottom-centred ad slots, loads the splash image first and then the menu's fonts, textures and
 * sounds through the engine's callback overrides, and wires rewarded video, analytics and in-app
 * billing in onCreate. Billing setup binds the vending service and queries inventory on a worker
 * thread. The inventory and purchase listeners then turn SKUs into the premium flag, world-unlock
 * booleans in billingPrefs and coin credits in playPrefs. Code holding ResourcesManager's activity
 * reference calls the ad and share helpers, which post their view changes to the UI thread.
 */
package com.bb;

import billing.BillingHelper;
import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.Inventory;
import billing.InventoryQueryRunnable;
import billing.Purchase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.b.a.h;
import com.b.a.s;
import com.b.a.t;
import com.bb.manager.ResourcesManager;
import com.bb.manager.SceneManager;
import com.bb.scene.GameScene;
import com.bb.scene.LoadingScene;
import com.bb.scene.MainMenuScene;
import com.bb.scene.PauseScene;
import com.bb.scene.SplashScene;
import com.bb.scene.WorldSelectScene;
import com.bb.supershin.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.b.c.i;

/**
 * Owns billing, ad views and reward callbacks. premium gates every ad method but the hides, and
 * billingHelper is nulled in onDestroy so that billing callbacks arriving afterwards do nothing.
 */
public class GameActivity extends org.andengine.f.a.b implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
  /**
   * Starts false on every launch and is set only by the inventory listener and by a finished
   * "remove_ads" purchase, so until the inventory answer arrives the load and show methods treat
   * the player as non-premium.
   */
  public boolean premium = false;
  private boolean isFirstRun = false;
  private SharedPreferences playPrefs;
  private FrameLayout shareLayout;
  /**
   * Created at 0 by 0 in j(); ShareView.onLayout later copies its own width and height into these
   * params and applies them to shareButton, so the button always takes the share view's size.
   */
  LinearLayout.LayoutParams shareParams;
  com.facebook.share.a.b shareView;
  ImageButton shareButton;
  private AdView mediumAdView;
  private FrameLayout mediumAdLayout;
  private AdView smartAdView;
  private FrameLayout smartAdLayout;
  private static Tracker analyticsTracker;
  private InterstitialAd interstitialAd;
  private boolean isDialogShown = false;
  private PlusOneButton plusOneButton;
  private GoogleApiClient apiClient;
  /**
   * Stays null on Android TV, where onCreate skips billing, and again after onDestroy; every
   * billing listener tests it before doing anything.
   */
  public BillingHelper billingHelper;
  /**
   * Built in onStart, so it is null until the first onStart; showInterstitialAd reads it without a
   * null test.
   */
  public AdMediator sequencer;
  /**
   * Holds the world unlock flags; coin totals live in playPrefs instead.
   */
  private SharedPreferences billingPrefs;
  /**
   * Called once the worker thread started by the setup listener finishes its inventory query; it
   * rebuilds premium and the world unlocks from what the store reports and hands any still-owned
   * coin packs to consumeAsync.
   */
  BillingHelper.QueryInventoryFinishedListener inventoryListener = new BillingHelper.QueryInventoryFinishedListener()
    {
      @Override
      public final void onQueryInventoryFinished(BillingResult result, Inventory inv)
      {
        if (GameActivity.this.billingHelper == null) {
          return;
        }
        if (result.isFailure())
        {
          GameActivity.this.showError("Failed to query inventory: " + result);
          return;
        }
        // premium is assigned from the query result either way, so a query that no longer lists
        // "remove_ads" turns premium back off for this session.
        Purchase premiumPurchase = inv.getPurchase("remove_ads");
        GameActivity.this.premium = (premiumPurchase != null);
        // Unlock flags are only ever set to true, never cleared. The keys are shifted by one:
        // "unlock_world_2" writes "world_unlocked1", which onResume maps to worldButtons[1].
        if (inv.getPurchase("unlock_world_2") != null) {
          GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked1", true).commit();
        }
        if (inv.getPurchase("unlock_world_3") != null) {
          GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked2", true).commit();
        }
        if (inv.getPurchase("unlock_world_4") != null) {
          GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked3", true).commit();
        }
        // Owned consumables are consumed, which in-app billing requires before the same SKU can be
        // bought again; this listener adds no coins for them.
        Purchase purchase = inv.getPurchase("flower");
        if (purchase != null) {
          GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
        }
        purchase = inv.getPurchase("mushroom");
        if (purchase != null) {
          GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
        }
        purchase = inv.getPurchase("star");
        if (purchase != null) {
          GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
        }
      }
    };
  private boolean isVisible = true;
  private org.andengine.b.a.a_2 camera;
  
  @Override
  public synchronized void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    // The same flag value is set by onResume and by the visibility listener registered in
    // onCreate, so all three keep one setting; below API 19 none of them run.
    if ((hasFocus) && (Build.VERSION.SDK_INT >= 19)) {
      getWindow().getDecorView().setSystemUiVisibility(5894);
    }
  }
  
  /**
   * Applies a finished purchase by SKU: coin packs raise the stored total and, while a level is
   * live, the running scene's counter; "remove_ads" sets premium and hides both ad slots; world
   * SKUs set the same unlock keys as the inventory listener.
   */
  public BillingHelper.OnPurchaseFinishedListener purchaseFinishedListener = new BillingHelper.OnPurchaseFinishedListener()
  {
    @Override
    public final void onPurchaseFinished(BillingResult result, Purchase purchase)
    {
      if (GameActivity.this.billingHelper == null) {
        return;
      }
      if (result.isFailure())
      {
        GameActivity.this.showError("Error purchasing: " + result);
        return;
      }
      // "flower" is worth 5000 coins: a stored total of 1200 becomes 6200. The running scene is
      // credited too only while gameScene exists and gameOver is false, so a finished level's
      // counter is left alone.
      if (purchase.sku.equals("flower"))
      {
        GameActivity.this.playPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playPrefs.getInt("coinsCollectedGP", 0) + 5000).commit();
        if ((ResourcesManager.getInstance().gameScene != null) && (!ResourcesManager.getInstance().gameOver))
        {
          ResourcesManager.getInstance().gameScene.coins += 5000;
          ResourcesManager.getInstance().gameScene.updateCoins();
        }
        // Consumed only after crediting; if this consume never completes, the next inventory query
        // consumes the purchase again without crediting it.
        GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
      }
      else if (purchase.sku.equals("remove_ads"))
      {
        GameActivity.this.showAlreadyOwnedDialog("Thank you for upgrading to premium!");
        // Setting premium before hiding keeps the slots hidden afterwards, because every show and
        // load method checks premium first.
        GameActivity.this.premium = true;
        GameActivity.this.hideBannerAd();
        GameActivity.this.hideMediumAd();
      }
      else if (purchase.sku.equals("show_hidden_blocks"))
      {
        // This SKU is only consumed; no coins or flags are written for it here.
        GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
      }
      else if (purchase.sku.equals("mushroom"))
      {
        // Unlike "flower" and "star", "mushroom" is consumed before its 1000 coins are credited; a
        // total of 6200 becomes 7200.
        GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
        GameActivity.this.playPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playPrefs.getInt("coinsCollectedGP", 0) + 1000).commit();
        if ((ResourcesManager.getInstance().gameScene != null) && (!ResourcesManager.getInstance().gameOver))
        {
          ResourcesManager.getInstance().gameScene.coins += 1000;
          ResourcesManager.getInstance().gameScene.updateCoins();
        }
      }
      else if (purchase.sku.equals("star"))
      {
        // "star" is worth 10000 coins, e.g. 7200 becomes 17200, with the same live-scene rule as
        // "flower".
        GameActivity.this.playPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playPrefs.getInt("coinsCollectedGP", 0) + 10000).commit();
        if ((ResourcesManager.getInstance().gameScene != null) && (!ResourcesManager.getInstance().gameOver))
        {
          ResourcesManager.getInstance().gameScene.coins += 10000;
          ResourcesManager.getInstance().gameScene.updateCoins();
        }
        GameActivity.this.billingHelper.consumeAsync(purchase, GameActivity.this.consumeListener);
      }
      else if (purchase.sku.equals("unlock_world_2"))
      {
        // World SKUs are non-consumable, so they are never passed to consumeAsync and stay owned
        // for later inventory queries.
        GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked1", true).commit();
      }
      else if (purchase.sku.equals("unlock_world_3"))
      {
        GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked2", true).commit();
      }
      else if (purchase.sku.equals("unlock_world_4"))
      {
        GameActivity.this.billingPrefs.edit().putBoolean("world_unlocked3", true).commit();
      }
      // Runs after every successful purchase whatever its SKU, including ones that wrote nothing,
      // so an open shop always redraws its total.
      if (ResourcesManager.getInstance().shopScene != null) {
        ResourcesManager.getInstance().shopScene.refreshCoins();
      }
    }
  };
  public com.facebook.e facebookCallback;
  /**
   * Consume results are ignored: neither success nor failure changes coins, flags or the UI.
   */
  public BillingHelper.OnConsumeFinishedListener consumeListener = new BillingHelper.OnConsumeFinishedListener()
    {
      @Override
      public final void onConsumeFinished(Purchase purchase, BillingResult result)
      {
      }
    };
  private static String appName;
  /**
   * True only when an active network exists and reports itself connected; with no active network
   * getActiveNetworkInfo returns null and this returns false.
   */
  public final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}
  /**
   * Builds the view tree in one FrameLayout: the view held in l is added first, then the share
   * row, the medium-rectangle slot and the banner slot, and later children draw over earlier ones.
   */
  @Override
  protected final void j()
  {
    l = new org.andengine.opengl.e.e(this);
    l.a(k, this);
    // Both ad layouts use this gravity and overlap, which is why showMediumAd hides the banner
    // first.
    FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    smartAdLayout = new FrameLayout(this);
    FrameLayout.LayoutParams mediumAdParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    mediumAdLayout = new FrameLayout(this);
    FrameLayout.LayoutParams gameViewParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) org.andengine.f.a.b.p());
    FrameLayout layout = new FrameLayout(this);
    FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    DisplayMetrics outMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    shareLayout = new FrameLayout(this);
    FrameLayout.LayoutParams shareLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    shareLayoutParams.gravity = Gravity.LEFT;
    // Margins are given in dp and scaled by density, then truncated by the cast: 15 dp on a
    // density-2.0 screen is 30 px, and on a 1.33 screen 15 x 1.33 = 19.95 becomes 19 px.
    shareLayoutParams.leftMargin = ((int)(15.0F * outMetrics.density));
    shareLayoutParams.topMargin = ((int)(7.0F * outMetrics.density));
    LinearLayout shareRow = new LinearLayout(this);
    shareRow.setOrientation(LinearLayout.VERTICAL);
    shareRow.setGravity(Gravity.LEFT);
    LinearLayout.LayoutParams shareViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    shareViewParams.gravity = Gravity.LEFT;
    shareViewParams.leftMargin = 0;
    shareViewParams.topMargin = ((int)(8.0F * outMetrics.density));
    shareLayout.addView(shareRow);
    shareButton = new ImageButton(this);
    // Zero size on purpose: ShareView's onLayout fills these params with its own measured size
    // once it has been laid out.
    shareParams = new LinearLayout.LayoutParams(0, 0);
    shareParams.topMargin = ((int)(8.0F * outMetrics.density));
    shareButton.setImageResource(R.drawable.share_button);
    
    shareButton.setBackgroundColor(Color.TRANSPARENT);
    shareButton.setScaleType(ImageView.ScaleType.FIT_START);
    // Only right and bottom padding are set, 4 dp each, so the image keeps its top-left corner
    // under FIT_START.
    shareButton.setPadding(0, 0, (int)(4.0F * outMetrics.density), (int)(4.0F * outMetrics.density));
    // On Android TV neither the share view nor the button is added, leaving the row empty and
    // shareView null.
    if (!ResourcesManager.getInstance().isAndroidTV) {
      shareView = new ShareView(this, this);
      shareRow.addView(shareView, shareViewParams);
      // Tapping the button sends a plain-text store link through ShareClickListener.
      shareButton.setOnClickListener(new ShareClickListener(this));
      shareRow.addView(shareButton, shareParams);
    }
    // The banner slot is added last, so where it and the medium slot overlap at the bottom centre
    // the banner draws on top.
    layout.addView(l, gameViewParams);
    layout.addView(shareLayout, shareLayoutParams);
    layout.addView(mediumAdLayout, mediumAdParams);
    layout.addView(smartAdLayout, bannerParams);
        // Everything starts GONE. The show methods switch both the view and its layout to
        // VISIBLE, because a visible view inside a gone layout is still not drawn.
        shareLayout.setVisibility(View.GONE);
        mediumAdView = new AdView(this);
        mediumAdView.setAdUnitId("YOUR_ADMOB_RECTANGLE_AD_UNIT_ID");
        mediumAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mediumAdView.setVisibility(View.GONE);
        mediumAdLayout.addView(mediumAdView);
        mediumAdLayout.setVisibility(View.GONE);
        smartAdView = new AdView(this);
        smartAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        smartAdView.setAdSize(AdSize.SMART_BANNER);
        smartAdView.setVisibility(View.GONE);
        smartAdLayout.addView(smartAdView);
        smartAdLayout.setVisibility(View.GONE);
    // contentParams fill the window, so the whole tree above becomes the activity's content.
    setContentView(layout, contentParams);
  }
  
  @Override
  public final org.andengine.b.a_2 a(org.andengine.b.c.c engineOptions)
  {
    return new org.andengine.b.b_2(engineOptions);
  }
  
  /**
   * Builds the engine options around a camera kept in a field, because the resource callback later
   * passes that same camera to ResourcesManager.prepareManager.
   */
  @Override
  public final org.andengine.b.c.c g()
  {
    // hashes the signing certificates; the result is not used
    try
    {
      android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      for (Signature signature : info.signatures)
      {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        Base64.encodeToString(md.digest(), Base64.DEFAULT);
      }
    }
    catch (Exception ex) {}
    this.camera = new org.andengine.b.a.a_2();
    this.camera.a(false);
    // The orientation is fixed to landscape for the whole run.
    org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(org.andengine.b.c.f.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), this.camera);
    
    // The flag writes are wrapped so any exception thrown while setting them is dropped and the
    // options are still returned.
    try {
    engineOptions.g.b.a = true;
    engineOptions.g.a.a = true;
    engineOptions.i_2 = i.SCREEN_ON;
    engineOptions.f.a = true;
    engineOptions.h.a = true;
    } catch (Exception ex) {
    }
    return engineOptions;
  }
  
  /**
   * prepareManager receives this activity and the camera before the callback is signalled, and the
   * scene step below reads resourcesManager.activity from it.
   */
  @Override
  public final void a(org.andengine.f.a_2.a_3 onCreateResourcesCallback) throws IOException
  {
    ResourcesManager.prepareManager(k, this, camera, k.h);
    onCreateResourcesCallback.a();
  }
  
  /**
   * Loads only the splash image, into a 600 by 90 atlas, so the splash scene can show before
   * everything else; the populate step releases it once the menu is up.
   */
  @Override
  public final void a(org.andengine.f.a_2.b onCreateSceneCallback) throws IOException
  {
    SceneManager manager = SceneManager.getInstance();
    ResourcesManager resourcesManager = ResourcesManager.getInstance();
    org.andengine.opengl.c.a.a.b.a("gfx/");
    resourcesManager.splashTextureAtlas = new org.andengine.opengl.c.a.a.a_2(resourcesManager.activity.k.i, 600, 90, org.andengine.opengl.c.f.b);
    resourcesManager.splashRegion = org.andengine.opengl.c.a.a.b.a(resourcesManager.splashTextureAtlas, resourcesManager.activity, "splash.png");
    resourcesManager.splashTextureAtlas.f();
    manager.splashScene = new SplashScene();
    
    // currentScene is set before the scene is handed back, so onKeyDown has a scene to forward key
    // presses to from the start.
    manager.currentScene = manager.splashScene;
    onCreateSceneCallback.a(manager.splashScene);
  }
  
  /**
   * The timer callback registered here does the main loading: fonts, backgrounds, audio, menu and
   * button atlases, then the menu and loading scenes, and finally the splash cleanup.
   */
  @Override
  public final void a(org.andengine.f.a_2.c onPopulateSceneCallback) throws IOException
  {
    k.a(new org.andengine.c.g.c());
    k.a(new org.andengine.b.b.b.b(2.0F, false, new org.andengine.b.b.b.a_2()
    {

      @Override
      public final void a(org.andengine.b.b.b.b timerHandler)
      {
		GameActivity.this.k.b(timerHandler);
        SceneManager manager = SceneManager.getInstance();
        ResourcesManager gfxResources = ResourcesManager.getInstance();
        org.andengine.opengl.a.b.a("font/");
        org.andengine.opengl.c.a.a.a_2 loadingFontTexture = new org.andengine.opengl.c.a.a.a_2(gfxResources.activity.k.i, 512, 256, org.andengine.opengl.c.f.f);
        gfxResources.loadingFont = org.andengine.opengl.a.b.a(gfxResources.activity.k.j, loadingFontTexture, gfxResources.activity.getAssets(), "font.ttf", 70.0F, 2.0F);
        gfxResources.loadingFont.c();
        org.andengine.opengl.c.a.a.b.a("gfx/");
        // Three separate 1024 by 1024 atlases are used, each holding one full background image.
        gfxResources.backgroundTextureAtlas = new org.andengine.opengl.c.a.a.c(gfxResources.activity.k.i, 1024, 1024, org.andengine.opengl.c.f.b);
        gfxResources.background1TextureAtlas = new org.andengine.opengl.c.a.a.c(gfxResources.activity.k.i, 1024, 1024, org.andengine.opengl.c.f.b);
        gfxResources.loadingBackgroundTextureAtlas = new org.andengine.opengl.c.a.a.c(gfxResources.activity.k.i, 1024, 1024, org.andengine.opengl.c.f.b);
        gfxResources.backgroundRegion = org.andengine.opengl.c.a.a.b.a(gfxResources.backgroundTextureAtlas, gfxResources.activity, "background.png");
        gfxResources.loadingBackgroundRegion = org.andengine.opengl.c.a.a.b.a(gfxResources.loadingBackgroundTextureAtlas, gfxResources.activity, "loading_background.png");
        gfxResources.background1Region = org.andengine.opengl.c.a.a.b.a(gfxResources.background1TextureAtlas, gfxResources.activity, "background1.png");
        // Each atlas gets its own try, so a failure on one prints a stack trace and the other two
        // still go on.
        try
        {
          gfxResources.backgroundTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
          gfxResources.backgroundTextureAtlas.f();
        }
        catch (org.andengine.opengl.c.a.b.a.b.a_2 e)
        {
          e.printStackTrace();
        }
        try
        {
          gfxResources.background1TextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
          gfxResources.background1TextureAtlas.f();
        }
        catch (org.andengine.opengl.c.a.b.a.b.a_2 e)
        {
          e.printStackTrace();
        }
        try
        {
          gfxResources.loadingBackgroundTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
          gfxResources.loadingBackgroundTextureAtlas.f();
        }
        catch (org.andengine.opengl.c.a.b.a.b.a_2 e)
        {
          e.printStackTrace();
        }
        // All sounds and music share one try: an IOException on any file skips every asset listed
        // after it, leaving those fields unset.
        ResourcesManager audioResources = ResourcesManager.getInstance();
        org.andengine.a.c.b.a("mfx/");
        try
        {
          org.andengine.a.b.b.a("mfx/");
          audioResources.menuMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "menu_music.mp3");
          audioResources.menuMusic.a(true);
          audioResources.clickSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "click.mp3");
          audioResources.coinSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "coin.mp3");
          audioResources.jumpSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "jump.mp3");
          audioResources.jumpWaterSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "jump_water.mp3");
          audioResources.mushroomAppearSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "mushroom_appear.mp3");
          audioResources.mushroomCatchSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "mushroom_catch.mp3");
          audioResources.pipeEnterSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "pipe_enter.mp3");
          audioResources.trampolineSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "trampoline.mp3");
          audioResources.trampolineJumpSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "trampoline_jump.mp3");
          audioResources.gameOverSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "gameover.mp3");
          audioResources.hitBlockSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "hit_block.mp3");
          audioResources.blockDestroyedSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "block_destroyed.mp3");
          audioResources.playerDecreaseSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "player_decrease.mp3");
          audioResources.shotSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "shot.mp3");
          audioResources.killedByBulletSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "killed_by_bullet.mp3");
          audioResources.levelClearSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "levelclear.mp3");
          audioResources.flagDownSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "flag_down.mp3");
          audioResources.diamondSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "diamond.mp3");
          audioResources.iceBlockSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "ice_block3.mp3");
          audioResources.slidingBounceSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "sliding_bounce.mp3");
          audioResources.fallingBlockSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "falling_block.mp3");
          audioResources.balloonSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "baloon.mp3");
          audioResources.birdStoneSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "bird_stone.mp3");
          audioResources.explosionSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "explosion.mp3");
          audioResources.ghostSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "ghost.mp3");
          audioResources.flyingFishSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "flying_fish.mp3");
          audioResources.highScoreSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "high_score.mp3");
          audioResources.runningTimeSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "running_time.mp3");
          audioResources.snowmanSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "snowman.mp3");
          audioResources.boss2GroundSound = org.andengine.a.c.b.a(audioResources.engine.c(), audioResources.activity, "boss2_ground.mp3");
          audioResources.world1Music = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "world1_music.mp3");
          audioResources.world1Music.a(true);
          audioResources.castleMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "castle_music.mp3");
          audioResources.castleMusic.a(true);
          audioResources.bossMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "boss_music.mp3");
          audioResources.bossMusic.a(true);
          audioResources.cloudsBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "clouds_bonus.mp3");
          audioResources.cloudsBonusMusic.a(true);
          audioResources.waterBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "water_bonus.mp3");
          audioResources.waterBonusMusic.a(true);
          audioResources.undergroundBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "underground_bonus.mp3");
          audioResources.undergroundBonusMusic.a(true);
          audioResources.starBonusMusic = org.andengine.a.b.b.a(audioResources.engine.d(), audioResources.activity, "star_bonus.mp3");
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }
        // bigFont and smallFont come from the same font.ttf but on two separate 1024 by 256
        // textures; defaultFont uses the shorter overload on a 512 by 256 texture.
        ResourcesManager fontResources = ResourcesManager.getInstance();
        org.andengine.opengl.a.b.a("font/");
        org.andengine.opengl.c.a.a.a_2 blackFontTexture = new org.andengine.opengl.c.a.a.a_2(fontResources.activity.k.i, 1024, 256, org.andengine.opengl.c.f.b);
        org.andengine.opengl.c.a.a.a_2 whiteFontTexture = new org.andengine.opengl.c.a.a.a_2(fontResources.activity.k.i, 1024, 256, org.andengine.opengl.c.f.b);
        fontResources.bigFont = org.andengine.opengl.a.b.a(fontResources.activity.k.j, blackFontTexture, fontResources.activity.getAssets(), "font.ttf", 70.0F, 2.0F);
        fontResources.smallFont = org.andengine.opengl.a.b.a(fontResources.activity.k.j, whiteFontTexture, fontResources.activity.getAssets(), "font.ttf", 40.0F, 1.0F);
        fontResources.bigFont.c();
        fontResources.smallFont.c();
        org.andengine.opengl.c.a.a.a_2 greenFontTexture = new org.andengine.opengl.c.a.a.a_2(fontResources.activity.k.i, 512, 256, org.andengine.opengl.c.f.f);
        fontResources.defaultFont = org.andengine.opengl.a.b.a(fontResources.activity.k.j, greenFontTexture, fontResources.activity.getAssets(), "font.ttf");
        fontResources.defaultFont.c();
        // All eight menu regions share this single 1024 by 1024 atlas, so they must fit in it
        // together.
        ResourcesManager menuResources = ResourcesManager.getInstance();
        menuResources.menuTextureAtlas = new org.andengine.opengl.c.a.a.c(menuResources.activity.k.i, 1024, 1024, org.andengine.opengl.c.f.b);
        
        org.andengine.opengl.c.a.a.b.a("gfx/menu/");
        menuResources.soundAdjustScreenRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "sound_adjust_screen.png");
        menuResources.playBigRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "play_big.png");
        menuResources.iconRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "icon3.png");
        menuResources.bubbleIconRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "bubble_icon.png");
        menuResources.menuExitRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "menu_exit.png");
        menuResources.menuEffectsRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "menu_effects.png", 1, 1);
        menuResources.menuSoundRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "menu_sound.png");
        menuResources.sliderButtonRegion = org.andengine.opengl.c.a.a.b.a(menuResources.menuTextureAtlas, menuResources.activity, "slider_button.png", 2, 1);
        try
        {
          menuResources.menuTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
          menuResources.menuTextureAtlas.f();
        }
        catch (org.andengine.opengl.c.a.b.a.b.a_2 e)
        {
          org.andengine.g.d.a_2.b();
        }
        ResourcesManager buttonResources = ResourcesManager.getInstance();
        buttonResources.buttonsTextureAtlas = new org.andengine.opengl.c.a.a.c(buttonResources.activity.k.i, 1024, 512, org.andengine.opengl.c.f.b);
        org.andengine.opengl.c.a.a.b.a("gfx/");
        buttonResources.confirmButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "button_confirm.png", 2, 1);
        buttonResources.cancelButtonRegion = org.andengine.opengl.c.a.a.b.a(buttonResources.buttonsTextureAtlas, buttonResources.activity, "button_cancel.png", 2, 1);
        try
        {
          buttonResources.buttonsTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
          buttonResources.buttonsTextureAtlas.f();
        }
        catch (org.andengine.opengl.c.a.b.a.b.a_2 e)
        {
          org.andengine.g.d.a_2.b();
        }
        // Scenes are created only after every shared resource above has been assigned.
        manager.menuScene = new MainMenuScene();
        manager.loadingScene = new LoadingScene();
        // Clearing gameScene makes onPause and onResume, which both test it for null, skip their
        // game-pause and game-resume handling while the menu is shown.
        ResourcesManager.getInstance().gameScene = null;
        manager.setScene(manager.menuScene);
        // The menu opens with the medium rectangle hidden and the share row requested visible;
        // setShareVisible shows it only if a network is connected at that moment.
        ResourcesManager.getInstance().activity.hideMediumAd();
        if ((!ResourcesManager.getInstance().isAndroidTV) && (ResourcesManager.getInstance().activity.isNetworkAvailable())) {
        }
        ResourcesManager.getInstance().activity.setShareVisible(true);
        
        // release the splash screen resources
        ResourcesManager splashResources = ResourcesManager.getInstance();
        // The atlas is released before its fields are nulled, and the splash scene is disposed
        // only after the menu scene has been set as current.
        splashResources.splashTextureAtlas.g();
        splashResources.splashRegion = null;
        splashResources.splashTextureAtlas = null;
        
        System.gc();
        manager.splashScene.disposeScene();
        manager.splashScene = null;
        
      }
      
    }
    ));
    onPopulateSceneCallback.a();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}
  
  /**
   * Ad SDKs and reward listeners are registered first, then the two preference files are opened,
   * then billing setup starts; the billing listeners read billingPrefs and playPrefs, which are
   * set by the time any of them can run.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    appName = getString(R.string.app_name);
    UnityAds.init(this, getString(R.string.unity3d_id), new IUnityAdsListener()
    {
      @Override
      public final void onVideoCompleted(String rewardItemKey, boolean skipped)
      {
        // A skipped video earns nothing; a finished one adds 15 coins to the stored total only,
        // not to a running game scene's counter, so 200 becomes 215.
        if (!skipped)
        {
          GameActivity.this.playPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playPrefs.getInt("coinsCollectedGP", 0) + 15).commit();
          if (ResourcesManager.getInstance().shopScene != null) {
            ResourcesManager.getInstance().shopScene.refreshCoins();
          }
        }
      }
      
      @Override
      public final void onVideoStarted() {}
      
      @Override
      public final void onFetchFailed() {}
      
      @Override
      public final void onFetchCompleted() {}
      
      @Override
      public final void onShow() {}
      
      @Override
      public final void onHide() {}
    });
    com.b.a.f.a(this, "version:1.0,store:google", getString(R.string.adcolony_app_id), getString(R.string.adcolony_zone_id));
    com.b.a.f.a(new s()
    {
      @Override
      public final void a(t reward)
      {
        // Same 15-coin reward, granted only when reward.a is true.
        if (reward.a)
        {
          GameActivity.this.playPrefs.edit().putInt("coinsCollectedGP", GameActivity.this.playPrefs.getInt("coinsCollectedGP", 0) + 15).commit();
          if (ResourcesManager.getInstance().shopScene != null) {
            ResourcesManager.getInstance().shopScene.refreshCoins();
          }
        }
      }
    });
    com.b.a.f.a(new h()
    {
      @Override
      public final void a(boolean available)
      {
        // Each availability callback overwrites ResourcesManager.adColonyAvailable with the newest
        // value.
        ResourcesManager.getInstance().adColonyAvailable = available;
      }
    });
    // The coin total lives in "play_games" under "coinsCollectedGP", and the world unlocks live in
    // "in_app_billing_prefs".
    playPrefs = getSharedPreferences("play_games", MODE_PRIVATE);
    billingPrefs = getSharedPreferences("in_app_billing_prefs", MODE_PRIVATE);
    if (analyticsTracker == null)
    {
      GoogleAnalytics.getInstance(this);
      getString(R.string.google_analytics_tracking_id);
    }
    
    if (Build.VERSION.SDK_INT >= 19)
    {
      // Any system UI visibility change immediately sets the same flag value as
      // onWindowFocusChanged and onResume.
      getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
      {
        @Override
        public final void onSystemUiVisibilityChange(int visibility)
        {
          GameActivity.this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
      });
    }
    // Android TV skips billing entirely, leaving billingHelper null, so onDestroy's disposal and
    // every billing listener do nothing there.
    if (!ResourcesManager.getInstance().isAndroidTV)
    {
      String base64EncodedPublicKey = getString(R.string.google_apps_public_key);
      // Both checks throw during onCreate, so the activity fails at startup instead of running
      // billing with a template key or a sample package name.
      if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
        throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
      }
      if (getPackageName().startsWith("com.example")) {
        throw new RuntimeException("Please change the sample's package name! See README.");
      }
      billingHelper = new BillingHelper(this, base64EncodedPublicKey);
      billingHelper.checkNotDisposed();
      billingHelper.debugLog = true;
      // On a failed result the error goes to showError and no query runs; on success, and only
      // while the helper is still set, the inventory query is started.
      BillingHelper.OnSetupFinishedListener setupFinishedListener = new BillingHelper.OnSetupFinishedListener()
      {
        @Override
        public final void onSetupFinished(BillingResult result)
        {
          if (!result.isSuccess())
          {
            GameActivity.this.showError("Problem setting up in-app billing: " + result);
            return;
          }
          // Tested after the success check because onDestroy can null the helper while the bind is
          // still pending.
          if (GameActivity.this.billingHelper == null) {
            return;
          }
          // query the inventory on a background thread
          BillingHelper helper = GameActivity.this.billingHelper;
          final BillingHelper.QueryInventoryFinishedListener gotInventoryListener = GameActivity.this.inventoryListener;
          // new Handler() binds to the looper of the thread running this callback; it goes to the
          // worker thread together with the helper and the inventory listener.
          Handler handler = new Handler();
          // These checks run on this thread before the worker starts, so any exception they throw
          // stops the query here.
          helper.checkNotDisposed();
          helper.checkSetupDone("queryInventory");
          helper.flagStartAsync("refresh inventory");
          new Thread(new InventoryQueryRunnable(helper, gotInventoryListener, handler)).start();
        }
      };
      billingHelper.checkNotDisposed();
      if (billingHelper.setupDone) {
        throw new IllegalStateException("IAB helper is already set up.");
      }
      billingHelper.serviceConnection = new BillingServiceConnection(billingHelper,
        setupFinishedListener);
      // Pinning the intent to the com.android.vending package means only that package's service
      // can answer the bind.
      Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      serviceIntent.setPackage("com.android.vending");
      // If no service answers the bind intent, setup fails at once through the same listener,
      // without binding.
      if (!billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
        billingHelper.context.bindService(serviceIntent, billingHelper.serviceConnection, Context.BIND_AUTO_CREATE);
      } else {
        setupFinishedListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
      }
    }
  }
  
  /**
   * Destroys the ad views first, then disposes the billing helper by hand: the service is unbound
   * only when both the connection and the context are still set, and then every reference is
   * dropped.
   */
  @Override
  protected void onDestroy()
  {
    destroyAds();
    com.facebook.a.a_2.b(this);
    if (billingHelper != null) {
      // dispose the billing helper
      BillingHelper helper = billingHelper;
      helper.setupDone = false;
      if ((helper.serviceConnection != null) && (helper.context != null)) {
        helper.context.unbindService(helper.serviceConnection);
      }
      helper.disposed = true;
      helper.context = null;
      helper.serviceConnection = null;
      helper.service = null;
      helper.purchaseListener = null;
      billingHelper = null;
    }
    System.exit(0);
    super.onDestroy();
  }
  
  @Override
  protected void onPause()
  {
    // The volume resets below are wrapped so that a failure there does not stop the game-pause
    // handling that follows.
    com.b.a.f.c();
    try
    {
      k.d().a(0.0F);
      k.c().a(0.0F);
    }
    catch (Exception ex) {}
    // A live level is paused only when a game scene exists, its player is not dead, it is not
    // already paused and the level is not completed; leaving during a level-clear sequence opens
    // no pause menu.
    if ((ResourcesManager.getInstance().gameScene != null) && (!ResourcesManager.getInstance().gameScene.player.isDead) && (!ResourcesManager.getInstance().gameScene.paused) && (!ResourcesManager.getInstance().levelCompleted))
    {
      GameScene gs = ResourcesManager.getInstance().gameScene;
      if (!gs.paused)
      {
        gs.hud.c(-1000.0F);
        gs.a(new PauseScene(gs.engine, gs.resourcesManager, gs.vbom, gs, gs.camera, gs.worldIndex, gs.levelIndex), false, true, true);
      }
    }
    super.onPause();
  }
  
  /**
   * Restores the values stored under "sound_music" and "sound_effects" in the "sound" preferences,
   * 0.25 and 1.0 when unset, undoing the zeros that onPause set.
   */
  @Override
  protected synchronized void onResume()
  {
    super.onResume();
    UnityAds.changeActivity(this);
    com.b.a.f.a(this);
    if (Build.VERSION.SDK_INT >= 19) {
      getWindow().getDecorView().setSystemUiVisibility(5894);
    }
    SharedPreferences prefs = getSharedPreferences("sound", MODE_PRIVATE);
    try
    {
      k.d().a(prefs.getFloat("sound_music", 0.25F));
      k.c().a(prefs.getFloat("sound_effects", 1.0F));
    }
    catch (Exception ex) {}
    // Game-scene resume runs only while a game scene exists and gameOver is false, matching the
    // purchase listener's live-scene rule.
    if ((ResourcesManager.getInstance().gameScene != null) && (!ResourcesManager.getInstance().gameOver)) {
      ResourcesManager.getInstance().gameScene.onResumeGame();
    }
    // A world button is unlocked here when its flag is set and it still has lockState 2: the state
    // becomes 0, the button is passed to a(...) and a label is added; because the state changes, a
    // later resume does not add a second label.
    if (ResourcesManager.getInstance().worldScene != null)
    {
      WorldSelectScene worldScene = ResourcesManager.getInstance().worldScene;
      if (worldScene.prefs.getBoolean("world_unlocked1", false)) {
        if (worldScene.worldButtons[1].lockState == 2)
        {
          worldScene.worldButtons[1].lockState = 0;
          worldScene.a(worldScene.worldButtons[1]);
          org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(worldScene.worldButtons[1].z(), worldScene.worldButtons[1].A() - 5.0F, worldScene.resourcesManager.bigFont, "20", worldScene.vbom);
          label.g(0.75F);
          worldScene.menuLayer.c(label);
        }
      }
      if (worldScene.prefs.getBoolean("world_unlocked2", false)) {
        if (worldScene.worldButtons[2].lockState == 2)
        {
          worldScene.worldButtons[2].lockState = 0;
          worldScene.a(worldScene.worldButtons[2]);
          org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(worldScene.worldButtons[2].z(), worldScene.worldButtons[2].A() - 5.0F, worldScene.resourcesManager.bigFont, "40", worldScene.vbom);
          label.g(0.75F);
          worldScene.menuLayer.c(label);
        }
      }
      if (worldScene.prefs.getBoolean("world_unlocked3", false)) {
        if (worldScene.worldButtons[3].lockState == 2)
        {
          worldScene.worldButtons[3].lockState = 0;
          worldScene.a(worldScene.worldButtons[3]);
          org.andengine.c.f.b_2 label = new org.andengine.c.f.b_2(worldScene.worldButtons[3].z(), worldScene.worldButtons[3].A() - 5.0F, worldScene.resourcesManager.bigFont, "60", worldScene.vbom);
          label.g(0.75F);
          worldScene.menuLayer.c(label);
        }
      }
    }
  }
  
  /**
   * Every ad method does nothing after destroyAds has nulled the views, and all but the hide
   * methods do nothing while premium is set.
   * View work is posted to the UI thread, so callers may use any thread.
   */
  public final void loadMediumAd()
  {
    if ((mediumAdView != null) && (!premium)) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          // The request names the emulator as a test device; the loaded ad stays invisible until
          // showMediumAd switches its view and layout to VISIBLE.
          AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
          mediumAdView.loadAd(adRequest);
        }
      });
    }
  }
  
  public final void showMediumAd()
  {
    if ((mediumAdView != null) && (!premium)) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          // hideBannerAd posts its own runnable, so the banner is hidden on a later UI-thread pass
          // than the one that shows the rectangle.
          GameActivity.this.hideBannerAd();
          mediumAdLayout.setVisibility(View.VISIBLE);
          mediumAdView.setVisibility(View.VISIBLE);
        }
      });
    }
  }
  
  public final void hideMediumAd()
  {
    if (mediumAdView != null) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          mediumAdView.setVisibility(View.GONE);
          mediumAdLayout.setVisibility(View.GONE);
        }
      });
    }
  }
  
  public final void loadBannerAd()
  {
    if ((smartAdView != null) && (!premium)) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
          smartAdView.loadAd(adRequest);
        }
      });
    }
  }
  
  public final void showBannerAd()
  {
    if ((smartAdView != null) && (!premium)) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          smartAdLayout.setVisibility(View.VISIBLE);
          smartAdView.setVisibility(View.VISIBLE);
        }
      });
    }
  }
  
  public final void hideBannerAd()
  {
    if (smartAdView != null) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          smartAdView.setVisibility(View.GONE);
          smartAdLayout.setVisibility(View.GONE);
        }
      });
    }
  }
  
  /**
   * Starts a round on the AdMediator built in onStart: attempts goes back to 0, SEQUENCE mode
   * shows the provider at the current index, FALLBACK mode first resets index to 0 (so index 2
   * still shows providers[0]), and requests grows on every call that passes the premium check,
   * whatever the mode.
   */
  public final void showInterstitialAd()
  {
    if (!premium)
    {
      AdMediator mediator = this.sequencer;
      if (!premium)
      {
        mediator.attempts = 0;
        if (mediator.mode == AdMediator.Mode.SEQUENCE)
        {
          mediator.providers[mediator.index].show();
        }
        else if (mediator.mode == AdMediator.Mode.FALLBACK)
        {
          mediator.index = 0;
          mediator.providers[mediator.index].show();
        }
        mediator.requests++;
      }
    }
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    try
    {
      // Scene exceptions, including a null current scene, are swallowed, and the method always
      // returns false.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        SceneManager.getInstance().currentScene.onBackKeyPressed();
      } else {
        SceneManager.getInstance().currentScene.onKeyDown(keyCode, event);
      }
    }
    catch (Exception ex) {}
    return false;
  }
  
  @Override
  protected void onStart()
  {
    // Every start builds a new GoogleApiClient and AdMediator, replacing the earlier ones; the
    // client is published through ResourcesManager but not connected here.
    super.onStart();
    
    if (!ResourcesManager.getInstance().isAndroidTV)
    {
      apiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
      ResourcesManager.getInstance().googleApiClient = apiClient;
    }
    sequencer = new AdMediator(this);
  }
  
  @Override
  protected void onStop()
  {
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
    super.onStop();
  }
  
  @Override
  public void onConnected(Bundle connectionHint) {}
  
  @Override
  public void onConnectionSuspended(int cause) {}
  
  @Override
  public void onConnectionFailed(ConnectionResult result) {}
  
  /**
   * The views are nulled even when they were already null, so a second call destroys nothing again
   * and every later ad call returns at its null test.
   */
  public final void destroyAds()
  {
    if (mediumAdView != null) {
      mediumAdView.destroy();
    }
    mediumAdView = null;
    if (smartAdView != null) {
      smartAdView.destroy();
    }
    smartAdView = null;
    interstitialAd = null;
  }
  
  /**
   * Prefixes "Error: " and passes the text to showAlreadyOwnedDialog, so an error reaches the
   * screen only when its text contains "7:Item Already Owned".
   */
  final void showError(String message)
  {
    showAlreadyOwnedDialog("Error: " + message);
  }
  
  final void showAlreadyOwnedDialog(final String message)
  {
    // The dialog always shows a fixed already-purchased message rather than the text passed in;
    // any other message shows nothing.
    if (message.contains("7:Item Already Owned")) {
      runOnUiThread(new Runnable()
      {
        @Override
        public final void run()
        {
          android.app.AlertDialog.Builder bld = new android.app.AlertDialog.Builder(GameActivity.this);
          bld.setMessage(
            "You have already purchased this item.");
          bld.setNeutralButton("OK", null);
          bld.create().show();
        }
      });
    }
  }
  public final void setShareVisible(final boolean visible)
  {
    // Showing needs a connected network at the moment the runnable runs, otherwise the request is
    // dropped and the row keeps its state; hiding skips the call when the row is already GONE.
    runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        if (visible)
        {
        	if(isNetworkAvailable())
            shareLayout.setVisibility(View.VISIBLE);
        }
        else if (shareLayout.getVisibility() != View.GONE) {
          shareLayout.setVisibility(View.GONE);
        }
      }
    });
  }
}
