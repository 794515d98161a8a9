/*
 * Supplies a nullable Integer quality type by resolving a Context and calling
 * PlayerModule.provideQualityType with it.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideQualityTypeFactory implements Factory<Integer> {
  public final PlayerModule module;

  public final Provider<Context> contextProvider;

  public PlayerModule_ProvideQualityTypeFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public @Nullable Integer get() {
    return provideQualityType(module, contextProvider.get());
  }

  public static PlayerModule_ProvideQualityTypeFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideQualityTypeFactory(module, contextProvider);
  }

  public static @Nullable Integer provideQualityType(PlayerModule instance, Context context) {
    // Unlike the other module calls, this result is returned without a not-null check, so null
    // passes straight through to the caller.
    return instance.provideQualityType(context);
  }
}
