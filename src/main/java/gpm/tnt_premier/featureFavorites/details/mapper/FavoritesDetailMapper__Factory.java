/*
 * Toothpick factory for FavoritesDetailMapper. The mapper takes no dependencies, so createInstance
 * just calls its constructor and never reads the scope. With no singleton annotation, each call
 * yields a new mapper.
 */
package gpm.tnt_premier.featureFavorites.details.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesDetailMapper__Factory implements Factory<FavoritesDetailMapper> {

  @Override
  public FavoritesDetailMapper createInstance(Scope scope) {
    return new FavoritesDetailMapper();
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
    return false;
  }

}
