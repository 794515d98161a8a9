/*
 * Creates a CommentsPreviewDecorator by resolving a ResourceManager from the scope and passing it
 * to the constructor. Both annotation flags are false, so Toothpick treats the decorator as
 * unscoped.
 */
package gpm.tnt_premier.featureComments.ui.decoration;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentsPreviewDecorator__Factory implements Factory<CommentsPreviewDecorator> {

  @Override public CommentsPreviewDecorator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new CommentsPreviewDecorator(resourceManager);
  }

  /**
   * The caller's scope is used directly, both for the ResourceManager lookup and for the result.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
