/*
 * Creates a CommentTimeMapper for Toothpick and takes the ResourceManager it needs from the scope
 * that asks for the mapper.
 */
package gpm.tnt_premier.featureComments.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentTimeMapper__Factory implements Factory<CommentTimeMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentTimeMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new CommentTimeMapper(resourceManager);
  }

  /**
   * Because the incoming scope is returned unchanged, the ResourceManager comes from whichever
   * scope makes the request and not from a fixed parent scope.
   */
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
