/*
 * Supplies an android.os.Handler from PlayerModule.provideHandler, which takes no inputs. Each get
 * calls the module again.
 */
package tech.galvatix.player.di;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PlayerModule_ProvideHandlerFactory implements Factory<Handler> {
  public final PlayerModule module;

  public PlayerModule_ProvideHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // No dependencies, so this simply delegates to the module.
    return provideHandler(module);
  }

  public static PlayerModule_ProvideHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(PlayerModule instance) {
    // NullPointerException replaces a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
