/*
 * Supplies PmBindAccountsPresenter to Toothpick. It takes the config interactor, two named routers
 * and an unnamed String from the caller's scope, and builds a new presenter on each call.
 */
package gpm.tnt_premier.featureAuth.presenters.pmBindAccounts;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class PmBindAccountsPresenter__Factory implements Factory<PmBindAccountsPresenter> {
  @Override
  public PmBindAccountsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    RouterWrapper authFlowRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    String description = targetScope.getInstance(java.lang.String.class);
    // The two RouterWrapper bindings are told apart only by name: AuthFlowRouter above and
    // LocalRouter here. Both have the same type, so swapping the names or the constructor
    // positions would still compile while giving the presenter the wrong routers.
    RouterWrapper localRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    PmBindAccountsPresenter target = new PmBindAccountsPresenter(configInteractor, authFlowRouter, description, localRouter);
    return target;
  }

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
