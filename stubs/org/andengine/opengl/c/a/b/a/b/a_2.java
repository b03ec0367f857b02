package org.andengine.opengl.c.a.b.a.b;

/** Stand-in for the atlas builder's failure. */
public class a_2 extends Exception {}
