/*
 * Creates a CommentsController whose only dependency is the RouterWrapper bound under the name
 * "gpm.tnt_premier.common.di.LocalRouter"; the unnamed router binding is not requested. No scope
 * or singleton annotation is reported, so each call constructs a new controller.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers;

import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsController__Factory implements Factory<CommentsController> {
  @Override
  public CommentsController createInstance(Scope scope) {
    RouterWrapper routerLocal = getTargetScope(scope).getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    return new CommentsController(routerLocal);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
