/*
 * Supplies HvsBindAccountsPresenter to Toothpick. createInstance resolves seven dependencies from
 * the caller's scope and passes them to a new presenter in constructor order. The router is the
 * one bound under the AuthFlowRouter name, and the description text is the unnamed String binding.
 * Both annotation flags report false, so no instance is cached and each call yields a new
 * presenter.
 */
package gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.AuthStateInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class HvsBindAccountsPresenter__Factory implements Factory<HvsBindAccountsPresenter> {
  @Override
  public HvsBindAccountsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    // The name picks one of several RouterWrapper bindings. Without it, the lookup would ask for
    // the unnamed RouterWrapper, which is a different binding.
    RouterWrapper authFlowRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    // This String lookup has no name, so the value is whatever String the scope binds without a
    // qualifier. The success presenter's factory, by contrast, asks for the Description-named
    // String.
    String description = targetScope.getInstance(java.lang.String.class);
    AuthStateInteractor authStateInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthStateInteractor.class);
    HvsBindAccountsPresenter target = new HvsBindAccountsPresenter(configInteractor, authFlowRouter, resourceManager, errorHandler, authInteractor, description, authStateInteractor);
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
