package com.google.android.gms.analytics;

/** Stand-in for the analytics tracker: the activity only holds the type. */
public class Tracker {}
