/*
 * Creates a RatingMapper for Toothpick through its no-argument constructor, using the requesting
 * scope as target and declaring neither a scope annotation nor singleton caching.
 */
package gpm.tnt_premier.data.mappers.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RatingMapper__Factory implements Factory<RatingMapper> {
  @Override
  public RatingMapper createInstance(Scope scope) {
    return new RatingMapper();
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
