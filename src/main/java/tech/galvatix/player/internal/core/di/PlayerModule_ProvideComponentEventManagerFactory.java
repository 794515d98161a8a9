/*
 * Supplies a ComponentEventManager to the dependency graph by calling the argument-free
 * PlayerModule.provideComponentEventManager. With no dependencies, the factory holds only the
 * module, and every get call runs the module method again through the static helper, which rejects
 * a null result.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;

public final class PlayerModule_ProvideComponentEventManagerFactory implements Factory<ComponentEventManager> {
  private final PlayerModule module;

  public PlayerModule_ProvideComponentEventManagerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public ComponentEventManager get() {
    return provideComponentEventManager(module);
  }

  public static PlayerModule_ProvideComponentEventManagerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideComponentEventManagerFactory(module);
  }

  public static ComponentEventManager provideComponentEventManager(PlayerModule instance) {
    ComponentEventManager manager = instance.provideComponentEventManager();
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
