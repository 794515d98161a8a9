/*
 * Supplies a UmaFragmentLifecycleListener that PlayerModule builds from a ComponentEventManager.
 * The event manager is pulled from its provider on each get(), so the listener gets whatever
 * instance that provider hands out at that moment. If the provider reuses one instance, every
 * listener built here shares it.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;

public final class PlayerModule_ProvideUmaFragmentLifecycleListenerFactory implements Factory<UmaFragmentLifecycleListener> {
  private final PlayerModule module;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  public PlayerModule_ProvideUmaFragmentLifecycleListenerFactory(PlayerModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  public static PlayerModule_ProvideUmaFragmentLifecycleListenerFactory create(PlayerModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PlayerModule_ProvideUmaFragmentLifecycleListenerFactory(module, componentEventManagerProvider);
  }

  /**
   * Takes the ComponentEventManager already resolved, so a caller that holds one can skip the
   * provider and the factory object.
   */
  public static UmaFragmentLifecycleListener provideUmaFragmentLifecycleListener(
      PlayerModule instance, ComponentEventManager componentEventManager) {
    UmaFragmentLifecycleListener listener = instance.provideUmaFragmentLifecycleListener(componentEventManager);
    // A null from the module throws here rather than being injected.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }

  @Override
  public UmaFragmentLifecycleListener get() {
    return provideUmaFragmentLifecycleListener(module, componentEventManagerProvider.get());
  }
}
