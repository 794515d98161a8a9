/*
 * Supplies a PlayerCallbackHandler by calling PlayerModule.providePlayerCallbackHandler. That
 * method takes no injected inputs, so the factory depends only on the module instance it stores.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.common.data.repository.PlayerCallbackHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvidePlayerCallbackHandlerFactory implements Factory<PlayerCallbackHandler> {
  public final PlayerModule module;

  public PlayerModule_ProvidePlayerCallbackHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerCallbackHandler get() {
    // No caching: each get() calls the module method again.
    return providePlayerCallbackHandler(module);
  }

  public static PlayerModule_ProvidePlayerCallbackHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvidePlayerCallbackHandlerFactory(module);
  }

  public static PlayerCallbackHandler providePlayerCallbackHandler(PlayerModule instance) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCallbackHandler());
  }
}
