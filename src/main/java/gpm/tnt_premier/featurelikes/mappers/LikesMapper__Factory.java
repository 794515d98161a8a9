/*
 * Lets Toothpick build LikesMapper from a ResourceManager and a LikesCountMapper, both resolved
 * from the scope it is given.
 */
package gpm.tnt_premier.featurelikes.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class LikesMapper__Factory implements Factory<LikesMapper> {
  @Override
  public LikesMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // When the scope has no binding for LikesCountMapper, this lookup goes through that class's
    // own factory, so the ResourceManager binding in this scope serves both mappers.
    LikesCountMapper likesCountMapper = targetScope.getInstance(LikesCountMapper.class);
    LikesMapper likesMapper = new LikesMapper(resourceManager, likesCountMapper);
    return likesMapper;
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
