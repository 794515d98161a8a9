/*
 * Supplies TrailersViewMapper instances for Toothpick injection. getTargetScope hands back the
 * caller's scope, and that scope provides the ResourceManager.
 */
package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

import gpm.premier.component.ui.resources.ResourceManager;

public final class TrailersViewMapper__Factory implements Factory<TrailersViewMapper> {
  @Override
  public TrailersViewMapper createInstance(Scope scope) {
    // Builds a TrailersViewMapper around the scope's ResourceManager. This factory asks for no scope
    // caching.
    ResourceManager appResources = getTargetScope(scope).getInstance(ResourceManager.class);
    return new TrailersViewMapper(appResources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * createInstance builds a new mapper on every call. This false flag adds no scope binding on top
   * of that.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
