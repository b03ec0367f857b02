/*
 * Receives the bind callbacks for the billing service and completes BillingHelper's setup: it
 * stores the service, checks for API 3 support, sets setupDone and tells the listener. On
 * disconnect it only clears the service.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/** Finishes a helper's setup once the billing service is bound: billing v3 must be supported. */
public class BillingServiceConnection implements ServiceConnection
{
  private final BillingHelper helper;
  private final BillingHelper.OnSetupFinishedListener listener;

  public BillingServiceConnection(BillingHelper helper_, BillingHelper.OnSetupFinishedListener listener_)
  {
    this.helper = helper_;
    this.listener = listener_;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    // A helper disposed of before the bind completed gets no service and no listener call.
    if (helper.disposed) {
      return;
    }
    // Stored before the support check, so the service stays set even when setup fails.
    helper.service = IInAppBillingService.Stub.asInterface(binder);
    BillingResult result;
    try
    {
      int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
      // setupDone is set only here, and only a response of 0 makes it true.
      helper.setupDone = (response == 0);
      result = new BillingResult(response, helper.setupDone ? "Setup successful." : "Error checking for billing v3 support.");
    }
    catch (RemoteException e)
    {
      // setupDone keeps its previous value here.
      result = new BillingResult(-1001, "RemoteException while setting up in-app billing.");
    }
    helper.log("Setup finished: " + result);
    // Every connection to a live helper reaches the listener exactly once, with success or
    // failure.
    listener.onSetupFinished(result);
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    helper.service = null;
  }
}
