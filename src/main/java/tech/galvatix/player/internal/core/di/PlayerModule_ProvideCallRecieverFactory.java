/*
 * Supplies a CallReceiver to the dependency graph by passing a ComponentEventManager from its
 * provider to PlayerModule.provideCallReciever. The get method fetches the manager on each call
 * and routes through the static provideCallReciever helper. That helper makes the module call and
 * stops at once if the module returns null.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.callController.CallReceiver;

public final class PlayerModule_ProvideCallRecieverFactory implements Factory<CallReceiver> {
  private final PlayerModule module;

  private final Provider<ComponentEventManager> managerProvider;

  public PlayerModule_ProvideCallRecieverFactory(PlayerModule module,
      Provider<ComponentEventManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public CallReceiver get() {
    return provideCallReciever(module, managerProvider.get());
  }

  public static PlayerModule_ProvideCallRecieverFactory create(PlayerModule module,
      Provider<ComponentEventManager> managerProvider) {
    return new PlayerModule_ProvideCallRecieverFactory(module, managerProvider);
  }

  public static CallReceiver provideCallReciever(PlayerModule instance,
      ComponentEventManager manager) {
    CallReceiver receiver = instance.provideCallReciever(manager);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(receiver);
    return receiver;
  }
}
