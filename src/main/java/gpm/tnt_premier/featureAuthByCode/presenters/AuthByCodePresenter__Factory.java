/*
 * Builds an AuthByCodePresenter for Toothpick by pulling eight dependencies from the scope and
 * passing them to the constructor in the order it declares. Resolution uses the scope it is given,
 * since getTargetScope returns it unchanged, and each createInstance call constructs a fresh
 * presenter.
 */
package gpm.tnt_premier.featureAuthByCode.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthByCodeInteractor;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureAuthByCode.mappers.AuthByCodeMapper;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthByCodePresenter__Factory implements Factory<AuthByCodePresenter> {
  @Override public AuthByCodePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    AuthByCodeInteractor authByCodeInteractor = targetScope.getInstance(AuthByCodeInteractor.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    AuthByCodeMapper mapper = targetScope.getInstance(AuthByCodeMapper.class);
    RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    // A second RouterWrapper, looked up under the named qualifier; it is a separate binding from
    // the unnamed router fetched above, and since both share one type, passing them in swapped
    // positions would still compile.
    RouterWrapper localRouterWrapper = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    return new AuthByCodePresenter(configInteractor, authByCodeInteractor, errorHandler, mapper, router, authInteractor, localRouterWrapper, credentialHolder);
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
