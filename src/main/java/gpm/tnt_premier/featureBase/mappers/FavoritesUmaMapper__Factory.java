/*
 * Builds a FavoritesUmaMapper from a StyleRatioMapper and a StyleSizeMapper resolved from the
 * caller's scope. It declares no scope binding or singleton.
 */
package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesUmaMapper__Factory implements Factory<FavoritesUmaMapper> {
  @Override
  public FavoritesUmaMapper createInstance(Scope scope) {
    // Both mapper lookups go through this one target scope, which is the scope passed in.
    Scope targetScope = getTargetScope(scope);
    StyleRatioMapper arg0 = targetScope.getInstance(StyleRatioMapper.class);
    StyleSizeMapper arg1 = targetScope.getInstance(StyleSizeMapper.class);
    return new FavoritesUmaMapper(arg0, arg1);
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
