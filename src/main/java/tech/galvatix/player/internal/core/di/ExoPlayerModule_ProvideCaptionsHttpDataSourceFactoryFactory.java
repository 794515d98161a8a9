/*
 * Turns a user-agent string into a CaptionsHttpDataSourceFactory through ExoPlayerModule, fetching
 * the string from its provider on each get() and refusing a null result.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory;

public final class ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory implements Factory<CaptionsHttpDataSourceFactory> {
  private final ExoPlayerModule module;

  /**
   * The string is fetched when get() runs, not at construction, so the value used is the one the
   * provider returns at call time.
   */
  private final Provider<String> userAgentProvider;

  public ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  /**
   * Equivalent to the constructor; provider arguments are stored without checks.
   */
  public static ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory create(
      ExoPlayerModule module, Provider<String> userAgentProvider) {
    return new ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static CaptionsHttpDataSourceFactory provideCaptionsHttpDataSourceFactory(
      ExoPlayerModule module, String userAgent) {
    CaptionsHttpDataSourceFactory factory = module.provideCaptionsHttpDataSourceFactory(userAgent);
    // Throws NullPointerException if the module returned null. The user-agent value itself is not
    // checked here.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public CaptionsHttpDataSourceFactory get() {
    // Each call goes back to the module; this class keeps no built factory.
    return provideCaptionsHttpDataSourceFactory(module, userAgentProvider.get());
  }
}
