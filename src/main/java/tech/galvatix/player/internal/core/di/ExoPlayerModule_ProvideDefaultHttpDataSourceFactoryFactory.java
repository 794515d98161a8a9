package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import valvovia.Kl.a;
import valvovia.Q2.q;
import valvovia.Qg.d;

/**
 * Supplies the q.a instance built from a user agent.
 * ExoPlayerModule_ProvideHttpDataSourceFactoryFactory takes this type as its defaultHttpFactory
 * input.
 */
public final class ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory implements d<q.a> {
  private final ExoPlayerModule module;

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

  /**
   * Both paths end here, so a.c always sees the module's result. The userAgent argument is passed
   * on without being checked.
   */
  public static q.a provideDefaultHttpDataSourceFactory(ExoPlayerModule module,
      String userAgent) {
    q.a factory = module.provideDefaultHttpDataSourceFactory(userAgent);
    a.c(factory);
    return factory;
  }

  @Override
  public q.a get() {
    return provideDefaultHttpDataSourceFactory(module, userAgentProvider.get());
  }
}
