/*
 * Builds a FavoritesDetailPresenter by constructor injection. It resolves seven collaborators from
 * the caller's scope: the favourites, auth and config interactors, the detail mapper, the router,
 * the resource manager and the error handler. These are passed to the constructor in a single
 * call. The factory keeps no state, so repeated calls repeat every lookup.
 */
package gpm.tnt_premier.featureFavorites.details.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FavoritesInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureFavorites.details.mapper.FavoritesDetailMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesDetailPresenter__Factory implements Factory<FavoritesDetailPresenter> {

  @Override
  public FavoritesDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor parameter order. An exception from any of them ends creation
    // before the presenter exists.
    FavoritesInteractor favoritesInteractor = targetScope.getInstance(FavoritesInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    // Written with the fully qualified name, but it is the same FavoritesDetailMapper type
    // imported above.
    FavoritesDetailMapper favoritesDetailMapper = targetScope.getInstance(gpm.tnt_premier.featureFavorites.details.mapper.FavoritesDetailMapper.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    return new FavoritesDetailPresenter(favoritesInteractor, authInteractor, configInteractor, favoritesDetailMapper, routerWrapper, resourceManager, errorHandler);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false means Toothpick keeps no single presenter in the scope. Each request builds
    // a fresh one with its own lookups.
    return false;
  }

}
