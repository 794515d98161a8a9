/*
 * Supplies the UmaErrorHandlingPolicy from PlayerModule.provideUmaErrorHandlingPolicy, which needs
 * no inputs. Each get() calls that method again and throws an exception instead of returning null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.playback.UmaErrorHandlingPolicy;

public final class PlayerModule_ProvideUmaErrorHandlingPolicyFactory implements Factory<UmaErrorHandlingPolicy> {
  private final PlayerModule module;

  public PlayerModule_ProvideUmaErrorHandlingPolicyFactory(PlayerModule module) {
    this.module = module;
  }

  public static PlayerModule_ProvideUmaErrorHandlingPolicyFactory create(PlayerModule module) {
    return new PlayerModule_ProvideUmaErrorHandlingPolicyFactory(module);
  }

  /**
   * Static, so a caller that already has a PlayerModule can get the policy without building a
   * factory; get() delegates here.
   */
  public static UmaErrorHandlingPolicy provideUmaErrorHandlingPolicy(PlayerModule instance) {
    UmaErrorHandlingPolicy policy = instance.provideUmaErrorHandlingPolicy();
    Preconditions.checkNotNullFromProvides(policy);
    return policy;
  }

  @Override
  public UmaErrorHandlingPolicy get() {
    return provideUmaErrorHandlingPolicy(module);
  }
}
