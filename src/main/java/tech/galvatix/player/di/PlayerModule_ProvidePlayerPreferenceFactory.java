/*
 * Supplies PlayerPreferences by resolving a Context and passing it to
 * PlayerModule.providePlayerPreference. The context provider is consulted only when get() runs,
 * not at construction.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.domain.PlayerPreferences;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvidePlayerPreferenceFactory implements Factory<PlayerPreferences> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  public PlayerModule_ProvidePlayerPreferenceFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerPreferences get() {
    // Each call fetches the Context again and builds preferences through a fresh module call, so
    // repeated get() calls share an instance only if the module returns the same one.
    return providePlayerPreference(module, contextProvider.get());
  }

  public static PlayerModule_ProvidePlayerPreferenceFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePlayerPreferenceFactory(module, contextProvider);
  }

  public static PlayerPreferences providePlayerPreference(PlayerModule instance, Context context) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPreference(context));
  }
}
