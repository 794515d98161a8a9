/*
 * Creates AllVideoMapper for Toothpick with no injected dependencies; the target scope is the one
 * passed in and both annotation queries answer false.
 */
package gpm.tnt_premier.domain.entity.gallery;

import toothpick.Factory;
import toothpick.Scope;

public final class AllVideoMapper__Factory implements Factory<AllVideoMapper> {
  @Override
  public AllVideoMapper createInstance(Scope scope) {
    return new AllVideoMapper();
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
