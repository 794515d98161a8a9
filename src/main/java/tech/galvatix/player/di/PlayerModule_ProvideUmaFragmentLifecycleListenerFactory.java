/*
 * Supplies an UmaFragmentLifecycleListener by taking the value from the ComponentEventManager
 * provider and passing it to PlayerModule.provideUmaFragmentLifecycleListener. Nothing is cached,
 * so every get call runs the module method again.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.presentation.receiver.UmaFragmentLifecycleListener;
import tech.galvatix.player.components.controller.ComponentEventManager;

@DaggerGenerated
public final class PlayerModule_ProvideUmaFragmentLifecycleListenerFactory
        implements Factory<UmaFragmentLifecycleListener> {
  public final PlayerModule module;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  public PlayerModule_ProvideUmaFragmentLifecycleListenerFactory(
      PlayerModule module, Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public UmaFragmentLifecycleListener get() {
    // The component event manager is resolved on each call and then handed to the static helper
    // along with the stored module.
    return provideUmaFragmentLifecycleListener(module, componentEventManagerProvider.get());
  }

  public static PlayerModule_ProvideUmaFragmentLifecycleListenerFactory create(
      PlayerModule module, Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PlayerModule_ProvideUmaFragmentLifecycleListenerFactory(
        module, componentEventManagerProvider);
  }

  public static UmaFragmentLifecycleListener provideUmaFragmentLifecycleListener(
      PlayerModule instance, ComponentEventManager componentEventManager) {
    // Throws NullPointerException if the module method returns null; otherwise returns its result
    // unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUmaFragmentLifecycleListener(componentEventManager));
  }
}
