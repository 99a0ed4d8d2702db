package com.telnovia.sanicrun.android;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
