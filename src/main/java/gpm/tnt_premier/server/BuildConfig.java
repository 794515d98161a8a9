package gpm.tnt_premier.server;

public final class BuildConfig {
  public static final boolean HIDE_OKHTTP_LOGS = true;

  public static final boolean API_MOCK_ENABLED = false;
}
