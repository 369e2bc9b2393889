package com.calrelin.android.engine;

/**
 * The handle the game passes with every DirectorJNI call; the native engine keeps its state for
 * the game against it, so FKBaseActivity creates one and keeps it for its lifetime.
 */
public class PlatformContext {
}
