package com.quavalin.l3ayta.ui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
