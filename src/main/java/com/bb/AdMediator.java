/*
 * Chooses which ad provider shows a full-screen ad. show() counts one attempt, advances the shared
 * index and hands the request on until an ad plays or every provider has had a turn. mode, index
 * and attempts are public state that the caller sets between requests.
 */
package com.bb;

import com.bb.supershin.R;
import com.unity3d.ads.android.UnityAds;

/**
 * Full-screen ads from the networks that GameActivity starts, one provider each. SEQUENCE takes
 * them in turn, one a request; FALLBACK starts from the first each time. A provider with no ad
 * ready hands the request on to the next while attempts last.
 */
public class AdMediator
{
  public enum Mode
  {
    SEQUENCE, FALLBACK
  }

  public Mode mode = Mode.SEQUENCE;
  /**
   * The next provider to try; it always wraps modulo providers.length.
   */
  public int index = 0;
  /** Providers tried for the current request. */
  public int attempts = 0;
  public int requests = 0;
  public final Provider[] providers;

  public AdMediator(final GameActivity activity)
  {
    // The array order is the turn order: Unity is at index 0 and the other provider at index 1.
    providers = new Provider[] {
      new Provider()
      {
        @Override
        boolean play()
        {
          // Short-circuits, so show() is called only when canShow() is true.
          return UnityAds.canShow() && UnityAds.show();
        }
      },
      new Provider()
      {
        @Override
        boolean play()
        {
          // Passes the adcolony_zone_id string resource from the activity.
          return com.b.a.f.show(activity.getString(R.string.adcolony_zone_id));
        }
      }
    };
  }

  public abstract class Provider
  {
    /** Shows this network's ad; false when it has none ready. */
    abstract boolean play();

    public final void show()
    {
      // attempts must be 0 when a request starts, or some providers are skipped. With two
      // providers, index 0 and attempts 0: the first play fails, attempts becomes 1 and index 1,
      // and since 1 < 2 the next provider is tried. That makes attempts 2 and index 0, and the
      // request stops there whether or not that provider played.
      attempts++;
      boolean shown = play();
      // Advances even after a successful show, so in SEQUENCE the next request starts with the
      // next provider.
      index = (index + 1) % providers.length;
      if ((!shown) && (attempts < providers.length)) {
        providers[index].show();
      }
    }
  }
}
