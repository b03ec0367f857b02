package com.google.android.gms.ads;

/** Stand-in for the interstitial ad: the activity only holds the type. */
public class InterstitialAd {}
