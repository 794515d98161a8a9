/*
 * Supplies a PlayerStateDelegate from PlayerModule.providePlayerStateDelegate, which needs no
 * injected inputs. The presenter factory consumes this same type through its provider.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.common.presentation.presenter.PlayerStateDelegate;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvidePlayerStateDelegateFactory implements Factory<PlayerStateDelegate> {
  public final PlayerModule module;

  public PlayerModule_ProvidePlayerStateDelegateFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerStateDelegate get() {
    // Calls the module again on every call; this class keeps no copy of the result.
    return providePlayerStateDelegate(module);
  }

  public static PlayerModule_ProvidePlayerStateDelegateFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerStateDelegateFactory(module);
  }

  public static PlayerStateDelegate providePlayerStateDelegate(PlayerModule instance) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerStateDelegate());
  }
}
