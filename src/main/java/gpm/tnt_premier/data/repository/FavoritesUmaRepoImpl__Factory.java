/*
 * Builds FavoritesUmaRepoImpl for Toothpick from the schedulers provider and the favorites API
 * found in the requesting scope, passing them to the constructor in that order.
 */
package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.data.api.gpmUma.GpmUmaFavoritesApi;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for FavoritesUmaRepoImpl */
public final class FavoritesUmaRepoImpl__Factory implements Factory<FavoritesUmaRepoImpl> {

  @SuppressWarnings("unchecked")
  @Override
  public FavoritesUmaRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies are resolved before construction, so a failed lookup means no repository
    // is created.
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    GpmUmaFavoritesApi gpmUmaFavoritesApi = targetScope.getInstance(GpmUmaFavoritesApi.class);
    FavoritesUmaRepoImpl favoritesUmaRepoImpl = new FavoritesUmaRepoImpl(schedulersProvider, gpmUmaFavoritesApi);
    return favoritesUmaRepoImpl;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Reports no scope annotation, so the factory is not tied to any particular scope and resolves
   * from whichever scope calls it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
