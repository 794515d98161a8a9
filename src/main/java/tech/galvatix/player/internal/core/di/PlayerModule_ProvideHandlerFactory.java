package tech.galvatix.player.internal.core.di;

import android.os.Handler;

import valvovia.Kl.a;
import valvovia.Qg.d;

/**
 * Supplies the Handler from PlayerModule with no dependencies. Every request calls provideHandler,
 * so the instance and its looper are decided by the module.
 */
public final class PlayerModule_ProvideHandlerFactory implements d<Handler> {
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
    a.c(handler);
    return handler;
  }
}
