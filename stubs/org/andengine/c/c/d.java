package org.andengine.c.c;

/** Stand-in for the engine's touch area: what a scene passes touches to once registered. */
public interface d {}
