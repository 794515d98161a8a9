/*
 * Supplies a DefaultBandwidthMeter by taking a Context from its provider and passing it to
 * PlayerModule.getDefaultDefaultBandwidthMeter. Each get call repeats this and stores nothing, so
 * caching, if any, happens outside this factory.
 */
package tech.galvatix.player.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerModule_GetDefaultDefaultBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  public PlayerModule_GetDefaultDefaultBandwidthMeterFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultBandwidthMeter get() {
    // The Context is fetched on each call rather than at construction, so the provider is asked
    // again every time a meter is requested.
    return getDefaultDefaultBandwidthMeter(module, contextProvider.get());
  }

  public static PlayerModule_GetDefaultDefaultBandwidthMeterFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_GetDefaultDefaultBandwidthMeterFactory(module, contextProvider);
  }

  public static DefaultBandwidthMeter getDefaultDefaultBandwidthMeter(PlayerModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultDefaultBandwidthMeter(context));
  }
}
