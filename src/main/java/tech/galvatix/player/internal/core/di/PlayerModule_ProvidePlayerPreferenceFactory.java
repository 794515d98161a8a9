/*
 * Supplies PlayerPreferences by taking a Context from contextProvider and passing it to
 * PlayerModule.providePlayerPreference, then rejecting a null result. get() is the instance path
 * that injection uses. The static providePlayerPreference does the same work for a caller that
 * already holds a module and a Context.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.PlayerPreferences;

public final class PlayerModule_ProvidePlayerPreferenceFactory implements Factory<PlayerPreferences> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePlayerPreferenceFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlayerModule_ProvidePlayerPreferenceFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePlayerPreferenceFactory(module, contextProvider);
  }

  public static PlayerPreferences providePlayerPreference(PlayerModule instance,
      Context context) {
    PlayerPreferences preferences = instance.providePlayerPreference(context);
    // Preconditions.checkNotNullFromProvides throws a NullPointerException on null, so a caller of
    // get() never receives a null PlayerPreferences.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  @Override
  public PlayerPreferences get() {
    return providePlayerPreference(module, contextProvider.get());
  }
}
