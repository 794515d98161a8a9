/*
 * Builds a new PiracyChecker with its no-argument constructor on each call, reading nothing from
 * the scope. It keeps the given scope and reports no scope or singleton annotation.
 */
package gpm.tnt_premier.featureBase.piracyChecker;

import toothpick.Factory;
import toothpick.Scope;

public final class PiracyChecker__Factory implements Factory<PiracyChecker> {
  @Override
  public PiracyChecker createInstance(Scope scope) {
      return new PiracyChecker(
    );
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
