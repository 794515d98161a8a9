/*
 * Supplies a PlayerCallbackHandler to the dependency graph by calling the argument-free
 * PlayerModule.providePlayerCallbackHandler. The factory stores only the module, and each get call
 * goes through the static helper, which invokes the module again and rejects a null handler.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;

public final class PlayerModule_ProvidePlayerCallbackHandlerFactory implements Factory<PlayerCallbackHandler> {
  private final PlayerModule module;

  public PlayerModule_ProvidePlayerCallbackHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerCallbackHandler get() {
    return providePlayerCallbackHandler(module);
  }

  public static PlayerModule_ProvidePlayerCallbackHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerCallbackHandlerFactory(module);
  }

  public static PlayerCallbackHandler providePlayerCallbackHandler(PlayerModule instance) {
    PlayerCallbackHandler handler = instance.providePlayerCallbackHandler();
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
