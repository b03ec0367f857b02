/*
 * Drives GameActivity's ad code through the test doubles for AdView, UnityAds and the
 * rewarded-video provider. It checks banner and medium ad visibility, the ordering of interstitial
 * requests and the coin rewards. layout(n) and prefs(...) come from GameTest, and layout 2 holds
 * the medium ad and layout 3 the banner.
 */
package com.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bb.scene.ShopScene;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;

public class AdsTest extends GameTest
{
  /**
   * The AdView is the first child of the layout.
   */
  private AdView ad(int layout)
  {
    return (AdView) layout(layout).getChildAt(0);
  }

  private void assertShown(int layout, boolean shown)
  {
    // The layout and its AdView are both expected to be VISIBLE, or both GONE.
    int visibility = shown ? View.VISIBLE : View.GONE;
    assertEquals(visibility, layout(layout).getVisibility());
    assertEquals(visibility, ad(layout).getVisibility());
  }

  @Test
  public void bannerAndMediumAdsLoadShowAndHideUnlessPremiumOrDestroyed()
  {
    start();
    AdView medium = ad(2);
    AdView banner = ad(3);
    activity.loadBannerAd();
    activity.loadMediumAd();
    // Both ad requests are expected to include the emulator test device.
    assertTrue(banner.request.testDevices.contains(AdRequest.DEVICE_ID_EMULATOR));
    assertTrue(medium.request.testDevices.contains(AdRequest.DEVICE_ID_EMULATOR));
    activity.showBannerAd();
    assertShown(3, true);
    // Showing the medium ad is expected to hide the banner.
    activity.showMediumAd();
    assertShown(3, false);
    assertShown(2, true);
    activity.hideMediumAd();
    assertShown(2, false);
    // With premium set, showBannerAd leaves the banner hidden.
    activity.premium = true;
    activity.showBannerAd();
    assertShown(3, false);
    activity.premium = false;
    // After destroyAds, later show calls are expected to leave both layouts GONE.
    activity.destroyAds();
    assertTrue(banner.destroyed && medium.destroyed);
    activity.showBannerAd();
    activity.showMediumAd();
    assertShown(3, false);
    assertShown(2, false);
  }

  @Test
  public void interstitialsGoInSequenceOrFallBackToTheNetworkWithAnAd()
  {
    start();
    AdMediator mediator = activity.sequencer;
    UnityAds.setReady(true);
    com.b.a.f.setAvailable(true);
    // With both providers ready, the first request uses Unity, and the second uses the other
    // provider, whose availability flag is then cleared.
    activity.showInterstitialAd();
    assertEquals(1, mediator.requests);
    assertFalse(UnityAds.canShow());
    assertTrue(resources.adColonyAvailable);
    activity.showInterstitialAd();
    assertEquals(2, mediator.requests);
    assertFalse(resources.adColonyAvailable);

    mediator.mode = AdMediator.Mode.FALLBACK;
    // Even with index set to 1, FALLBACK is expected to start with Unity: the first request plays
    // after 1 attempt, and the second takes 2 attempts because Unity is no longer ready.
    mediator.index = 1;
    UnityAds.setReady(true);
    com.b.a.f.setAvailable(true);
    activity.showInterstitialAd();
    assertEquals(1, mediator.attempts);
    assertFalse(UnityAds.canShow());
    assertTrue(resources.adColonyAvailable);
    activity.showInterstitialAd();
    assertEquals(2, mediator.attempts);
    assertFalse(resources.adColonyAvailable);

    activity.premium = true;
    activity.showInterstitialAd();
    // The two FALLBACK requests raise the count to 4, and the premium request is not counted.
    assertEquals(4, mediator.requests);
  }

  @Test
  public void finishedVideosRewardFifteenCoinsAndAvailabilityIsKept()
  {
    startLoaded();
    // The saved total starts at 100, so every reward shows as a change from 100.
    prefs("play_games").edit().putInt("coinsCollectedGP", 100).commit();
    ShopScene shop = new ShopScene();
    // A completion passed true adds nothing, so the shop still shows 100.
    UnityAds.listener.onVideoCompleted("rewardedVideo", true);
    assertEquals("100", shop.coinsText.getText());
    // A completion passed false adds 15: 100 becomes 115, both saved and shown.
    UnityAds.listener.onVideoCompleted("rewardedVideo", false);
    assertEquals(115, prefs("play_games").getInt("coinsCollectedGP", 0));
    assertEquals("115", shop.coinsText.getText());
    // The other provider's flag works the other way round: false adds nothing, and true adds 15,
    // so 115 becomes 130.
    com.b.a.f.finishVideo(false);
    assertEquals(115, prefs("play_games").getInt("coinsCollectedGP", 0));
    com.b.a.f.finishVideo(true);
    assertEquals("130", shop.coinsText.getText());
    // setAvailable is expected to copy its value into resources.adColonyAvailable.
    com.b.a.f.setAvailable(true);
    assertTrue(resources.adColonyAvailable);
    com.b.a.f.setAvailable(false);
    assertFalse(resources.adColonyAvailable);
  }
}
