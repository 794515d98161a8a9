/*
 * Lets Toothpick build LikesCountMapper, taking its single ResourceManager dependency from the
 * target scope, which is the scope passed in.
 */
package gpm.tnt_premier.featurelikes.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class LikesCountMapper__Factory implements Factory<LikesCountMapper> {
  @Override
  public LikesCountMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // A new mapper is constructed on every call; the ResourceManager it gets is whatever instance
    // the scope supplies.
    LikesCountMapper likesCountMapper = new LikesCountMapper(resourceManager);
    return likesCountMapper;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
