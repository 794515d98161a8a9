/*
 * Creates ColorSharpCodeFixer instances for Toothpick: each createInstance call returns a new
 * object from the no-argument constructor, the target scope is the calling scope, and both
 * annotation flags are false.
 */
package gpm.tnt_premier.domain.entity;

import toothpick.Factory;
import toothpick.Scope;

public final class ColorSharpCodeFixer__Factory implements Factory<ColorSharpCodeFixer> {
  @Override
  public ColorSharpCodeFixer createInstance(Scope scope) {
    return new ColorSharpCodeFixer();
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
