/*
 * Checks the share row, the first child of frame layout 1: what it holds, what its button sends
 * and when it shows.
 */
package com.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class ShareTest extends GameTest
{
  private ViewGroup shareRow()
  {
    return (ViewGroup) layout(1).getChildAt(0);
  }

  @Test
  public void theShareRowHoldsTheShareViewAndAButtonOfItsSize()
  {
    start();
    activity.setShareVisible(true);
    idle(100);
    assertEquals(2, shareRow().getChildCount());
    assertSame(activity.shareView, shareRow().getChildAt(0));
    assertSame(activity.shareButton, shareRow().getChildAt(1));
    // A nonzero width keeps the size checks below from passing as 0 equal to 0.
    assertTrue(activity.shareView.getWidth() > 0);
    assertEquals(activity.shareView.getWidth(), activity.shareButton.getWidth());
    assertEquals(activity.shareView.getHeight(), activity.shareButton.getHeight());
  }

  @Test
  public void theShareButtonSendsThisPackagesLinkAsPlainText()
  {
    start();
    activity.shareButton.performClick();
    // Robolectric records startActivity calls instead of launching them; this takes the one
    // performClick caused, or null if there was none.
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("text/plain", sent.getType());
    // endsWith allows text ahead of the store link.
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.bb.supershin"));
  }

  @Test
  public void setShareVisibleShowsTheRowOnlyWithANetworkAndHidesIt()
  {
    start();
    activity.setShareVisible(true);
    assertEquals(View.VISIBLE, layout(1).getVisibility());
    activity.setShareVisible(false);
    assertEquals(View.GONE, layout(1).getVisibility());
    networkDown();
    // With no network, asking to show leaves the row gone.
    activity.setShareVisible(true);
    assertEquals(View.GONE, layout(1).getVisibility());
  }
}
