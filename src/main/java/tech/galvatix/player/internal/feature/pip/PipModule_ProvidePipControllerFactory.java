/*
 * Supplies a PipController to a Dagger graph by resolving a ComponentEventManager and passing it
 * to PipModule.providePipController. This event manager type comes from the
 * tech.galvatix.player.components.controller package, not the internal.core one used by the advert
 * factories, so a component wiring this factory must bind that type. The static provide method
 * adds the non-null check. get repeats the module call each time, with no caching.
 */
package tech.galvatix.player.internal.feature.pip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.pub.view.PipController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PipModule_ProvidePipControllerFactory implements Factory<PipController> {
  private final PipModule module;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  public PipModule_ProvidePipControllerFactory(PipModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public PipController get() {
    return providePipController(module, componentEventManagerProvider.get());
  }

  public static PipModule_ProvidePipControllerFactory create(PipModule module,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PipModule_ProvidePipControllerFactory(module, componentEventManagerProvider);
  }

  public static PipController providePipController(PipModule instance,
      ComponentEventManager componentEventManager) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePipController(componentEventManager));
  }
}
