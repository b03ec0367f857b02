/*
 * Gives the scenario tests one harness: start or startLoaded creates and resumes GameActivity
 * through a Robolectric controller, idle moves engine time on the main looper, and the helpers
 * read the activity's frame, preferences and network. frame, layout and prefs use the activity
 * field that start sets, so a test must call start before them.
 */
package com.bb;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingService;
import com.bb.manager.ResourcesManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts GameActivity as the host does; the singletons outlive a test, so their game state is reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
  final ResourcesManager resources = ResourcesManager.getInstance();
  ActivityController<GameActivity> controller;
  GameActivity activity;

  @Before
  public void resetGameState()
  {
    // A scene or end flag left by an earlier test would change what pause and resume do, as
    // ScenesTest shows for levelCompleted and gameOver.
    resources.gameScene = null;
    resources.shopScene = null;
    resources.worldScene = null;
    resources.gameOver = false;
    resources.levelCompleted = false;
  }

  GameActivity start()
  {
    controller = Robolectric.buildActivity(GameActivity.class);
    activity = controller.get();
    // setup runs create, start, postCreate, resume and visible in turn, so the activity returned
    // is resumed with its views attached.
    controller.setup();
    return activity;
  }

  /** Started, and 2 s of engine time later, loaded and on the menu. */
  GameActivity startLoaded()
  {
    start();
    // 2000 ms is just enough: StartTest finds the splash still shown at 1900 ms and the menu at
    // 2000.
    idle(2000);
    return activity;
  }

  static void idle(long millis)
  {
    // Advances the clock by the span and runs each main-looper task due in it, such as the
    // engine's 16 ms ticks, about 125 of them in 2000 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Robolectric's device has a network up; this takes it away. */
  static void networkDown()
  {
    shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
  }

  SharedPreferences prefs(String name)
  {
    return activity.getSharedPreferences(name, 0);
  }

  /** The activity's frame: game view, share row, medium ad layout, banner layout. */
  ViewGroup frame()
  {
    return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  ViewGroup layout(int index)
  {
    return (ViewGroup) frame().getChildAt(index);
  }

  /** The billing service stand-in, installed as a device has it: it answers the bind intent. */
  static InAppBillingService installBillingService()
  {
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = new ServiceInfo();
    info.serviceInfo.packageName = "com.android.vending";
    info.serviceInfo.name = "InAppBillingService";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
    InAppBillingService service = new InAppBillingService();
    // A later bindService with the same intent connects to this component and hands over this
    // service object, which queryLocalInterface then finds in process.
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", info.serviceInfo.name), service);
    return service;
  }
}
