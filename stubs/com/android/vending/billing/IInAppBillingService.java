package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Play billing service's interface, in process only: no calls cross processes. */
public interface IInAppBillingService extends IInterface
{
  int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

  /**
   * The owned items of the type: RESPONSE_CODE, and the INAPP_PURCHASE_DATA_LIST of purchase JSON
   * with its INAPP_DATA_SIGNATURE_LIST.
   */
  Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

  int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

  abstract class Stub extends Binder implements IInAppBillingService
  {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static IInAppBillingService asInterface(IBinder binder)
    {
      // Returns null for a binder from another process, where the real AIDL stub wraps it in a
      // proxy.
      return (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }
  }
}
