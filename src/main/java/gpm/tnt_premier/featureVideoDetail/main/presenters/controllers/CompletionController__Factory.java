/*
 * Provides CompletionController instances by resolving seven collaborators from the requesting
 * scope and passing them to the constructor in a fixed order. These are the films, play, auth and
 * promo interactors, a resource manager, an error handler and the unnamed router. No scope or
 * singleton annotation is reported, so each request builds a new controller.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor;
import gpm.tnt_premier.legacy.IPlayInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class CompletionController__Factory implements Factory<CompletionController> {
  @Override
  public CompletionController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilmsInteractor filmsInteractor = targetScope.getInstance(FilmsInteractor.class);
    ResourceManager resManager = targetScope.getInstance(ResourceManager.class);
    IPlayInteractor playInteractor = targetScope.getInstance(IPlayInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    // Only the unnamed RouterWrapper binding is requested here. The presenter, player and share
    // factories also fetch the named local router.
    RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    NewYearPromoInteractor newYearPromoInteractor = targetScope.getInstance(NewYearPromoInteractor.class);
    return new CompletionController(filmsInteractor, resManager, playInteractor, authInteractor, router, errorHandler, newYearPromoInteractor);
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
