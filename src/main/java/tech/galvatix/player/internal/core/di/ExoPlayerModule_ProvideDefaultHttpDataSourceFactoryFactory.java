/*
 * Exposes ExoPlayerModule.provideDefaultHttpDataSourceFactory as a Dagger Factory of type q.a,
 * built from a user-agent string resolved on each get().
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import valvovia.Q2.q;
import dagger.internal.Factory;

public final class ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory implements Factory<q.a> {
  private final ExoPlayerModule module;

  /**
   * Queried once per get(); its value goes to the module unmodified.
   */
  private final Provider<String> userAgentProvider;

  public ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
  }

  public static ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory create(
      ExoPlayerModule module, Provider<String> userAgentProvider) {
    return new ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(module, userAgentProvider);
  }

  public static q.a provideDefaultHttpDataSourceFactory(ExoPlayerModule module,
      String userAgent) {
    q.a factory = module.provideDefaultHttpDataSourceFactory(userAgent);
    // A null result is turned into NullPointerException here.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public q.a get() {
    // No memoization, so repeated calls invoke the module repeatedly.
    return provideDefaultHttpDataSourceFactory(module, userAgentProvider.get());
  }
}
