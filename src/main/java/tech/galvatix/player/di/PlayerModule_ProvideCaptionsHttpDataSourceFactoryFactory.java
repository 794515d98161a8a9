/*
 * Produces a CaptionsHttpDataSourceFactory from a user-agent String obtained from its provider. A
 * Provider<String> of the same shape also feeds the DefaultHttpDataSource.Factory factory, so
 * caption and media requests use the same user agent only when both are given the same provider.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.captions.CaptionsHttpDataSourceFactory;

@DaggerGenerated
public final class PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory implements Factory<CaptionsHttpDataSourceFactory> {
  public final PlayerModule module;

  /**
   * Read on every get, so a provider that returns different strings yields differently configured
   * caption data source factories.
   */
  public final Provider<String> userAgentProvider;

  public PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(PlayerModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public CaptionsHttpDataSourceFactory get() {
    return provideCaptionsHttpDataSourceFactory(module, userAgentProvider.get());
  }

  public static PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory create(
      PlayerModule module, Provider<String> userAgentProvider) {
    return new PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static CaptionsHttpDataSourceFactory provideCaptionsHttpDataSourceFactory(
      PlayerModule instance, String userAgent) {
    // Callable without a factory instance when the user agent is already known. A null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptionsHttpDataSourceFactory(userAgent));
  }
}
