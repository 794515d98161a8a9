/*
 * Builds the DefaultDataSourceFactory that PlayerModule.provideHttpDataSourceFactory assembles
 * from a Context, a DefaultBandwidthMeter and a DefaultHttpDataSource.Factory. The three
 * dependencies are held as Providers and resolved only when get() runs, then passed together to
 * the module. The static provideHttpDataSourceFactory holds the call and the null check, so
 * callers that already have all three values can use it without creating a factory.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerModule_ProvideHttpDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), so this factory does not decide whether the meter is shared.
   */
  public final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  /**
   * Its get() also runs once per request, just before the module call.
   */
  public final Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider;

  public PlayerModule_ProvideHttpDataSourceFactoryFactory(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    // Java evaluates arguments left to right, so the Context is fetched first, then the meter,
    // then the HTTP factory. If an earlier provider throws, the later ones are never called.
    return provideHttpDataSourceFactory(module, contextProvider.get(), defaultBandwidthMeterProvider.get(), defaultHttpDataSourceFactoryProvider.get());
  }

  public static PlayerModule_ProvideHttpDataSourceFactoryFactory create(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    // Stores the providers unchanged and resolves none of them yet.
    return new PlayerModule_ProvideHttpDataSourceFactoryFactory(module, contextProvider, defaultBandwidthMeterProvider, defaultHttpDataSourceFactoryProvider);
  }

  public static DefaultDataSourceFactory provideHttpDataSourceFactory(PlayerModule instance,
      Context context, DefaultBandwidthMeter defaultBandwidthMeter,
      DefaultHttpDataSource.Factory defaultHttpDataSourceFactory) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpDataSourceFactory(context, defaultBandwidthMeter, defaultHttpDataSourceFactory));
  }
}
