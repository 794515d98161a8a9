/*
 * Supplies an android.os.Handler to the dependency graph by calling the argument-free
 * PlayerModule.provideHandler through a static helper that rejects a null result. The factory
 * holds only the module and calls it again on every get.
 */
package tech.galvatix.player.internal.core.di;

import android.os.Handler;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PlayerModule_ProvideHandlerFactory implements Factory<Handler> {
  private final PlayerModule module;

  public PlayerModule_ProvideHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static PlayerModule_ProvideHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(PlayerModule instance) {
    Handler handler = instance.provideHandler();
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
