/*
 * Supplies the device identifier string by passing a Context and PlayerPreferences to
 * StatisticModule.provideDeviceId. No value is cached here, and each get call asks the module for
 * the identifier again. Whether the same identifier comes back each time therefore depends on the
 * module method.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.domain.PlayerPreferences;

@DaggerGenerated
public final class StatisticModule_ProvideDeviceIdFactory implements Factory<String> {
  public final StatisticModule module;

  public final Provider<Context> contextProvider;

  public final Provider<PlayerPreferences> playerPreferencesProvider;

  public StatisticModule_ProvideDeviceIdFactory(
      StatisticModule module,
      Provider<Context> contextProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
  }

  @Override
  public String get() {
    // Resolves the context and then the preferences, and forwards both with the stored module.
    return provideDeviceId(module, contextProvider.get(), playerPreferencesProvider.get());
  }

  public static StatisticModule_ProvideDeviceIdFactory create(
      StatisticModule module,
      Provider<Context> contextProvider,
      Provider<PlayerPreferences> playerPreferencesProvider) {
    return new StatisticModule_ProvideDeviceIdFactory(module, contextProvider, playerPreferencesProvider);
  }

  public static String provideDeviceId(
      StatisticModule instance, Context context, PlayerPreferences playerPreferences) {
    // A null identifier from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context, playerPreferences));
  }
}
