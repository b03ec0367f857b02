/*
 * Builder gathers test device ids; build hands the set over.
 */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ad request: the test devices it names. */
public final class AdRequest
{
  public static final String DEVICE_ID_EMULATOR = "EMULATOR";
  public final Set<String> testDevices;

  AdRequest(Set<String> testDevices_)
  {
    this.testDevices = testDevices_;
  }

  public static final class Builder
  {
    private final Set<String> testDevices = new HashSet<>();

    public Builder addTestDevice(String deviceId)
    {
      testDevices.add(deviceId);
      return this;
    }

    public AdRequest build()
    {
      return new AdRequest(testDevices);
    }
  }
}
