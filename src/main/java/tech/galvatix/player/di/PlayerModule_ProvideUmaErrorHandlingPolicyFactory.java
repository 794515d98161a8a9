/*
 * Supplies an UmaErrorHandlingPolicy from PlayerModule.provideUmaErrorHandlingPolicy, which takes
 * no injected inputs. The media-source factory consumes this type through its provider.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.common.domain.UmaErrorHandlingPolicy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideUmaErrorHandlingPolicyFactory implements Factory<UmaErrorHandlingPolicy> {
  // Must be non-null, because get() dereferences it through the static helper.
  public final PlayerModule module;

  public PlayerModule_ProvideUmaErrorHandlingPolicyFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public UmaErrorHandlingPolicy get() {
    // Each call asks the module again; this class stores no policy instance.
    return provideUmaErrorHandlingPolicy(module);
  }

  public static PlayerModule_ProvideUmaErrorHandlingPolicyFactory create(PlayerModule module) {
    return new PlayerModule_ProvideUmaErrorHandlingPolicyFactory(module);
  }

  public static UmaErrorHandlingPolicy provideUmaErrorHandlingPolicy(PlayerModule instance) {
    // A null policy from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUmaErrorHandlingPolicy());
  }
}
