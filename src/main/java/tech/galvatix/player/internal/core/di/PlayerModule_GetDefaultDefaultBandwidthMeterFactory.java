/*
 * Supplies a DefaultBandwidthMeter to Dagger from a PlayerModule and a Context provider. Each
 * get() call pulls a Context from the provider and asks the module to build the meter, so the
 * module method runs again on every request and nothing is cached here.
 */
package tech.galvatix.player.internal.core.di;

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
    // The Context is resolved at call time, not when the factory is built.
    return getDefaultDefaultBandwidthMeter(module, contextProvider.get());
  }

  public static PlayerModule_GetDefaultDefaultBandwidthMeterFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_GetDefaultDefaultBandwidthMeterFactory(module, contextProvider);
  }

  /**
   * Being static, this lets callers that already hold a Context skip the Provider.
   */
  public static DefaultBandwidthMeter getDefaultDefaultBandwidthMeter(PlayerModule instance,
      Context context) {
    // A null return from the module throws a NullPointerException here, so injection sites never
    // get null.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultDefaultBandwidthMeter(context));
  }
}
