/*
 * Builds a SearchPresenter for the Toothpick dependency-injection library by fetching its seven
 * constructor dependencies from a scope and passing them to the constructor. The scope used is the
 * one handed in, because getTargetScope returns it unchanged. Both annotation queries answer
 * false, so the factory itself ties the presenter to no particular scope.
 */
package gpm.tnt_premier.featureSearch.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchPresenter__Factory implements Factory<SearchPresenter> {
  @Override
  public SearchPresenter createInstance(Scope scope) {
    // Every lookup below goes through targetScope, which here is the caller's scope itself.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.domain.usecase.FilmsInteractor filmsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.featureSearch.mapper.SearchMapper searchMapper = targetScope.getInstance(gpm.tnt_premier.featureSearch.mapper.SearchMapper.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.featureBase.error.ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // Arguments must follow the constructor's parameter order, and each call of createInstance
    // constructs a new presenter.
    SearchPresenter searchPresenter = new SearchPresenter(schedulersProvider, filmsInteractor, configInteractor, searchMapper, resourceManager, errorHandler, routerWrapper);
    return searchPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
