package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for the Google API client: it keeps its context and APIs and never connects. */
public class GoogleApiClient
{
  public interface ConnectionCallbacks
  {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener
  {
    void onConnectionFailed(ConnectionResult result);
  }

  /** An API a client can be built with. */
  public static final class Api {}

  public final Context context;
  public final List<Api> apis;

  GoogleApiClient(Context context_, List<Api> apis_)
  {
    this.context = context_;
    this.apis = apis_;
  }

  public static final class Builder
  {
    private final Context context;
    private final List<Api> apis = new ArrayList<>();

    public Builder(Context context_)
    {
      this.context = context_;
    }

    public Builder addApi(Api api)
    {
      apis.add(api);
      return this;
    }

    public GoogleApiClient build()
    {
      return new GoogleApiClient(context, apis);
    }
  }
}
