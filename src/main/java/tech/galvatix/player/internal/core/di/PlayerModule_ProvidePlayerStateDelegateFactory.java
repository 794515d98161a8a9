/*
 * Supplies a PlayerStateDelegate from PlayerModule.providePlayerStateDelegate, which takes no
 * dependencies, so the factory holds only the module. Each get() calls that module method again
 * and checks that the result is non-null before returning it.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.presentation.presenter.PlayerStateDelegate;

public final class PlayerModule_ProvidePlayerStateDelegateFactory implements Factory<PlayerStateDelegate> {
  private final PlayerModule module;

  public PlayerModule_ProvidePlayerStateDelegateFactory(PlayerModule module) {
    this.module = module;
  }

  public static PlayerModule_ProvidePlayerStateDelegateFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerStateDelegateFactory(module);
  }

  public static PlayerStateDelegate providePlayerStateDelegate(PlayerModule instance) {
    PlayerStateDelegate delegate = instance.providePlayerStateDelegate();
    // A null return throws here, so no caller sees it.
    Preconditions.checkNotNullFromProvides(delegate);
    return delegate;
  }

  @Override
  public PlayerStateDelegate get() {
    return providePlayerStateDelegate(module);
  }
}
