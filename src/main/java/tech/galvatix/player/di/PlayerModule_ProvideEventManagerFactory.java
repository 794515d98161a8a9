/*
 * Supplies an EventManager by calling PlayerModule.provideEventManager with no arguments. Each get
 * calls it again and never returns null.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.common.domain.EventManager;

@DaggerGenerated
public final class PlayerModule_ProvideEventManagerFactory implements Factory<EventManager> {
  public final PlayerModule module;

  public PlayerModule_ProvideEventManagerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public EventManager get() {
    // No inputs are needed, so the only work here is the module call.
    return provideEventManager(module);
  }

  public static PlayerModule_ProvideEventManagerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideEventManagerFactory(module);
  }

  public static EventManager provideEventManager(PlayerModule instance) {
    // NullPointerException replaces a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideEventManager());
  }
}
