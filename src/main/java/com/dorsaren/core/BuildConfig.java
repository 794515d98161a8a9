package com.dorsaren.core;

public final class BuildConfig {
  public static final boolean IS_RC = false;
}
