/*
 * Supplies the device id String from StatisticModule.provideDeviceId, which receives both a
 * Context and PlayerPreferences. get() reads both providers each time and this class keeps no
 * copy. As a result, two calls give the same id only if the module method returns the same one
 * from what it reads.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.PlayerPreferences;

public final class StatisticModule_ProvideDeviceIdFactory implements Factory<String> {
  private final StatisticModule module;

  private final Provider<Context> contextProvider;

  /**
   * Because this factory depends on PlayerPreferences, a binding for PlayerPreferences must be
   * resolvable wherever this factory is wired.
   */
  private final Provider<PlayerPreferences> preferencesProvider;

  public StatisticModule_ProvideDeviceIdFactory(StatisticModule module,
      Provider<Context> contextProvider, Provider<PlayerPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static StatisticModule_ProvideDeviceIdFactory create(StatisticModule module,
      Provider<Context> contextProvider, Provider<PlayerPreferences> preferencesProvider) {
    return new StatisticModule_ProvideDeviceIdFactory(module, contextProvider, preferencesProvider);
  }

  public static String provideDeviceId(StatisticModule instance, Context context,
      PlayerPreferences preferences) {
    String deviceId = instance.provideDeviceId(context, preferences);
    // A null id throws here instead of being passed on to later statistics code.
    Preconditions.checkNotNullFromProvides(deviceId);
    return deviceId;
  }

  @Override
  public String get() {
    return provideDeviceId(module, contextProvider.get(), preferencesProvider.get());
  }
}
