package com.google.android.gms.plus;

/** Stand-in for the +1 button: the activity only holds the type. */
public class PlusOneButton {}
