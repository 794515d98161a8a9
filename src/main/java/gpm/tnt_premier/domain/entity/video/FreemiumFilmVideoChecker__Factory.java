/*
 * Supplies FreemiumFilmVideoChecker to Toothpick: createInstance calls the no-argument constructor
 * each time, getTargetScope hands back the given scope unchanged, and neither a scope nor a
 * provides-singleton annotation is reported.
 */
package gpm.tnt_premier.domain.entity.video;

import toothpick.Factory;
import toothpick.Scope;

public final class FreemiumFilmVideoChecker__Factory implements Factory<FreemiumFilmVideoChecker> {
  @Override
  public FreemiumFilmVideoChecker createInstance(Scope scope) {
    return new FreemiumFilmVideoChecker();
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
