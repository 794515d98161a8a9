/*
 * Gives Toothpick a new CommentsMapper on each request, built with no arguments and tied to no
 * scope.
 */
package gpm.tnt_premier.domain.entity.comments.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class CommentsMapper__Factory implements Factory<gpm.tnt_premier.domain.entity.comments.mapper.CommentsMapper> {
  @Override
  public gpm.tnt_premier.domain.entity.comments.mapper.CommentsMapper createInstance(Scope scope) {
    // The scope is not consulted, because the mapper needs nothing injected when it is
    // constructed.
    return new gpm.tnt_premier.domain.entity.comments.mapper.CommentsMapper();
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
