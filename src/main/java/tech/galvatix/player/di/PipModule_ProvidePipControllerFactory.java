/*
 * Supplies the IPipController binding by passing a ComponentEventManager from its provider to
 * PipModule.providePipController and rejecting a null result. The factory keeps no controller, so
 * each get() calls the module again and sharing one controller depends on how the component wraps
 * this factory.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.pub.view.IPipController;

@DaggerGenerated
public final class PipModule_ProvidePipControllerFactory implements Factory<IPipController> {
  public final PipModule module;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  public PipModule_ProvidePipControllerFactory(PipModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public IPipController get() {
    // The event manager is fetched on each call, so the PiP controller receives whatever instance
    // its provider yields at that moment.
    return providePipController(module, componentEventManagerProvider.get());
  }

  public static PipModule_ProvidePipControllerFactory create(PipModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PipModule_ProvidePipControllerFactory(module, componentEventManagerProvider);
  }

  public static IPipController providePipController(PipModule instance,
      ComponentEventManager componentEventManager) {
    // Throws a NullPointerException if the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePipController(componentEventManager));
  }
}
