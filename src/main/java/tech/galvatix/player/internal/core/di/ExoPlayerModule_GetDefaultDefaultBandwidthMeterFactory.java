/*
 * Exposes ExoPlayerModule.getDefaultDefaultBandwidthMeter as a Dagger Factory of type i, passing a
 * Context taken from its provider on each get() and rejecting a null result.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.q3.i;

public final class ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory implements Factory<i> {
  private final ExoPlayerModule module;

  /**
   * Read lazily inside get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory(ExoPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static counterpart of the constructor; stores its arguments without checking them.
   */
  public static ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory create(
      ExoPlayerModule module, Provider<Context> contextProvider) {
    return new ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory(module, contextProvider);
  }

  public static i getDefaultDefaultBandwidthMeter(ExoPlayerModule module, Context context) {
    i bandwidthMeter = module.getDefaultDefaultBandwidthMeter(context);
    // Throws NullPointerException rather than return a null i.
    Preconditions.checkNotNullFromProvides(bandwidthMeter);
    return bandwidthMeter;
  }

  @Override
  public i get() {
    // Nothing is cached, so each call asks the module again.
    return getDefaultDefaultBandwidthMeter(module, contextProvider.get());
  }
}
