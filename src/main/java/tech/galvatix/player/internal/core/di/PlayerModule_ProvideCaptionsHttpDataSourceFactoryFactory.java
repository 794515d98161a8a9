/*
 * Supplies the captions HTTP data source factory to Dagger by resolving a user agent string and
 * passing it to PlayerModule.provideCaptionsHttpDataSourceFactory. The module method runs again on
 * every get() call, and its result is checked for null before it is returned.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory;

@DaggerGenerated
public final class PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory implements Factory<CaptionsHttpDataSourceFactory> {
  public final PlayerModule module;

  /**
   * The user agent is not read until get() runs, so its binding can be resolved later than this
   * factory.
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
    // create only wraps its arguments and calls no provider.
    return new PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static CaptionsHttpDataSourceFactory provideCaptionsHttpDataSourceFactory(
      PlayerModule instance, String userAgent) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptionsHttpDataSourceFactory(userAgent));
  }
}
