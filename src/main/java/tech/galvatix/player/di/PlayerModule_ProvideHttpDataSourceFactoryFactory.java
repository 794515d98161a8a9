/*
 * Supplies a DefaultDataSourceFactory by pulling a Context, a DefaultBandwidthMeter and a
 * DefaultHttpDataSource.Factory from their providers and passing them to
 * PlayerModule.provideHttpDataSourceFactory. The constructor only stores the module and the
 * providers, so nothing is resolved until get() runs. Every get() call resolves all three
 * providers again and calls the module method again; nothing is cached here.
 */
package tech.galvatix.player.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideHttpDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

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
    // Arguments are evaluated left to right, so the context is resolved first and the HTTP factory
    // last. A null module field fails here with a NullPointerException when the static helper
    // dereferences it.
    return provideHttpDataSourceFactory(module, contextProvider.get(), defaultBandwidthMeterProvider.get(), defaultHttpDataSourceFactoryProvider.get());
  }

  public static PlayerModule_ProvideHttpDataSourceFactoryFactory create(PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider) {
    return new PlayerModule_ProvideHttpDataSourceFactoryFactory(module, contextProvider, defaultBandwidthMeterProvider, defaultHttpDataSourceFactoryProvider);
  }

  public static DefaultDataSourceFactory provideHttpDataSourceFactory(PlayerModule instance,
      Context context, DefaultBandwidthMeter defaultBandwidthMeter,
      DefaultHttpDataSource.Factory defaultHttpDataSourceFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpDataSourceFactory(context, defaultBandwidthMeter, defaultHttpDataSourceFactory));
  }
}
