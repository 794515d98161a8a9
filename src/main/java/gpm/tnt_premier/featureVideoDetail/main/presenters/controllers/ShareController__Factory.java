/*
 * Creates a ShareController from the config interactor, a ShareMapper and both RouterWrapper
 * bindings, the unnamed one and the one named "gpm.tnt_premier.common.di.LocalRouter", all
 * resolved from the caller's scope. The factory keeps no instance between calls.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureBase.mappers.ShareMapper;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ShareController__Factory implements Factory<ShareController> {
  @Override
  public ShareController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    ShareMapper shareMapper = targetScope.getInstance(ShareMapper.class);
    RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
    RouterWrapper localRouter = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    // The unnamed router must stay third and the named local router fourth. Both are
    // RouterWrapper, so a swap would compile and pass the wrong one.
    return new ShareController(configInteractor, shareMapper, router, localRouter);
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
