/*
 * Supplies an Integer from PlayerModule.provideQualityType, using a Context that contextProvider
 * gives on each get().
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlayerModule_ProvideQualityTypeFactory implements Factory<Integer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideQualityTypeFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlayerModule_ProvideQualityTypeFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideQualityTypeFactory(module, contextProvider);
  }

  /**
   * Unlike the other factories here, this method applies no non-null check, so whatever the module
   * returns goes straight to the caller, including null if the module returns a boxed value.
   */
  public static Integer provideQualityType(PlayerModule instance, Context context) {
    return instance.provideQualityType(context);
  }

  @Override
  public Integer get() {
    return provideQualityType(module, contextProvider.get());
  }
}
