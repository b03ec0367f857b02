package com.facebook;

/** Stand-in for Facebook's callback: the activity only holds the type. */
public interface e {}
