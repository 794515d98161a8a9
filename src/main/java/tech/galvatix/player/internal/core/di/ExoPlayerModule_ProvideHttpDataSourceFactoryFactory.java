/*
 * Builds a p through ExoPlayerModule from three inputs: a Context, an i and a q.a. Those last two
 * have the same types that ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory and
 * ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory return. All three providers are
 * resolved inside get(), and the module's result is checked for null before it is returned.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import valvovia.Q2.p;
import valvovia.Q2.q;
import dagger.internal.Factory;
import valvovia.q3.i;

public final class ExoPlayerModule_ProvideHttpDataSourceFactoryFactory implements Factory<p> {
  private final ExoPlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies a value of type i; it is resolved only when get() runs.
   */
  private final Provider<i> bandwidthMeterProvider;

  /**
   * Supplies the q.a handed to the module as its third argument.
   */
  private final Provider<q.a> defaultHttpFactoryProvider;

  public ExoPlayerModule_ProvideHttpDataSourceFactoryFactory(ExoPlayerModule module,
      Provider<Context> contextProvider, Provider<i> bandwidthMeterProvider,
      Provider<q.a> defaultHttpFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.defaultHttpFactoryProvider = defaultHttpFactoryProvider;
  }

  /**
   * Stores the module and the three providers unchecked, in the same order as the constructor.
   */
  public static ExoPlayerModule_ProvideHttpDataSourceFactoryFactory create(ExoPlayerModule module,
      Provider<Context> contextProvider, Provider<i> bandwidthMeterProvider,
      Provider<q.a> defaultHttpFactoryProvider) {
    return new ExoPlayerModule_ProvideHttpDataSourceFactoryFactory(module, contextProvider, bandwidthMeterProvider, defaultHttpFactoryProvider);
  }

  public static p provideHttpDataSourceFactory(ExoPlayerModule module,
      Context context, i bandwidthMeter, q.a defaultHttpFactory) {
    p factory = module.provideHttpDataSourceFactory(context, bandwidthMeter, defaultHttpFactory);
    // Throws NullPointerException on a null p, so dependents never receive null.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public p get() {
    // Resolution order is context, then i, then q.a; an exception from an earlier provider skips
    // the later ones.
    return provideHttpDataSourceFactory(module, contextProvider.get(), bandwidthMeterProvider.get(), defaultHttpFactoryProvider.get());
  }
}
