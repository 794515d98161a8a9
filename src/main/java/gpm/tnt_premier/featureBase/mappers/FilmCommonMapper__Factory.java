/*
 * Builds a FilmCommonMapper for Toothpick by resolving a ResourceManager from the requesting scope
 * and passing it to the constructor, and reports that the type has no scope or singleton
 * annotation.
 */
package gpm.tnt_premier.featureBase.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmCommonMapper__Factory implements Factory<FilmCommonMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public FilmCommonMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // Each call constructs a new mapper, and this factory caches nothing.
    return new FilmCommonMapper(resourceManager);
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
