/*
 * Gives Toothpick a new CommentLinkMapper on each request, built with no arguments and cached
 * neither as a singleton nor in a scope.
 */
package gpm.tnt_premier.domain.entity.comments.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class CommentLinkMapper__Factory implements Factory<gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper> {
  @Override
  public gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper createInstance(Scope scope) {
    // No lookup is made because the constructor takes no dependencies, so the scope passed in has
    // no effect.
    return new gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
