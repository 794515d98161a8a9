/*
 * Supplies Toothpick with FreemiumFilmChecker objects that need no dependencies: a new instance is
 * constructed per call, the requesting scope stays the target, and neither a scope nor a
 * provides-singleton annotation is declared.
 */
package gpm.tnt_premier.domain.entity;

import toothpick.Factory;
import toothpick.Scope;

public final class FreemiumFilmChecker__Factory implements Factory<FreemiumFilmChecker> {
  @Override
  public FreemiumFilmChecker createInstance(Scope scope) {
    return new FreemiumFilmChecker();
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
