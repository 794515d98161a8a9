/*
 * Creates StyleRatioMapper through its no-argument constructor without reading the scope. Both
 * annotation flags return false, so no scope binding or singleton is declared.
 */
package gpm.tnt_premier.featurebase.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class StyleRatioMapper__Factory implements Factory<StyleRatioMapper> {
  @Override
  public StyleRatioMapper createInstance(Scope scope) {
    return new StyleRatioMapper();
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
