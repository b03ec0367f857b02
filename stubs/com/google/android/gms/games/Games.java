package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for the Games API. */
public final class Games
{
  public static final GoogleApiClient.Api API = new GoogleApiClient.Api();
}
