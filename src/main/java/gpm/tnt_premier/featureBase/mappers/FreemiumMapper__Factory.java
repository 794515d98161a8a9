/*
 * Toothpick factory that builds a FreemiumMapper from three dependencies resolved in the caller's
 * scope: a video checker, a ColorMapper and a ColorSharpCodeFixer. There is no scope or singleton
 * annotation.
 */
package gpm.tnt_premier.featureBase.mappers;

import gpm.tnt_premier.domain.entity.ColorSharpCodeFixer;
import gpm.tnt_premier.domain.entity.video.FreemiumFilmVideoChecker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FreemiumMapper__Factory implements Factory<FreemiumMapper> {
  @Override
  public FreemiumMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    Object param1 = targetScope.getInstance(FreemiumFilmVideoChecker.class);
    // ColorMapper is resolved through the scope as well. When it is built by its own factory, that
    // build first needs a ResourceManager from the same scope.
    Object param2 = targetScope.getInstance(ColorMapper.class);
    Object param3 = targetScope.getInstance(ColorSharpCodeFixer.class);
    // The arguments are passed in the order they were fetched, and each cast matches the class
    // used for its lookup.
    return new FreemiumMapper((FreemiumFilmVideoChecker)param1,(ColorMapper)param2,(ColorSharpCodeFixer)param3);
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
