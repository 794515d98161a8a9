/*
 * Builds ProfileMapper for the Toothpick injector. It resolves a ResourceManager from the
 * requesting scope and passes it to the constructor. The mapper is reported as unscoped, so no
 * scope-bound caching is declared.
 */
package one.premier.handheld.presentationlayer.objects;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileMapper__Factory implements Factory<one.premier.handheld.presentationlayer.objects.ProfileMapper> {
  @Override
  public one.premier.handheld.presentationlayer.objects.ProfileMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution uses the requesting scope, so the mapper receives whichever ResourceManager that
    // scope or its parents bind.
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new one.premier.handheld.presentationlayer.objects.ProfileMapper(resourceManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
