/*
 * Supplies an EventManager to the dependency graph from the argument-free
 * PlayerModule.provideEventManager. The factory keeps only the module, and each get call goes
 * through the static provideEventManager helper, which calls the module anew and refuses a null
 * result.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.component.EventManager;

public final class PlayerModule_ProvideEventManagerFactory implements Factory<EventManager> {
  private final PlayerModule module;

  public PlayerModule_ProvideEventManagerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public EventManager get() {
    return provideEventManager(module);
  }

  public static PlayerModule_ProvideEventManagerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideEventManagerFactory(module);
  }

  public static EventManager provideEventManager(PlayerModule instance) {
    EventManager manager = instance.provideEventManager();
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
