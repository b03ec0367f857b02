package com.google.android.gms.common;

/** Stand-in for a failed connection's result: the activity only receives the type. */
public class ConnectionResult {}
