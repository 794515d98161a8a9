/*
 * Builds a CommentsAllDecorator through constructor injection. The ResourceManager is fetched from
 * the target scope and passed to the constructor, and no member injection step follows.
 */
package gpm.tnt_premier.featureComments.ui.decoration;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentsAllDecorator__Factory implements Factory<CommentsAllDecorator> {

  @Override public CommentsAllDecorator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses targetScope, which getTargetScope returns unchanged from the caller.
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new CommentsAllDecorator(resourceManager);
  }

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
