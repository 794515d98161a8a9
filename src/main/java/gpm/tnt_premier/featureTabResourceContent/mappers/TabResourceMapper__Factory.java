/*
 * Toothpick factory that builds TabResourceMapper with its no-argument constructor in whatever
 * scope requests it, resolving no dependencies.
 */
package gpm.tnt_premier.featureTabResourceContent.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class TabResourceMapper__Factory implements Factory<TabResourceMapper> {
  public TabResourceMapper__Factory() {
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public TabResourceMapper createInstance(Scope scope) {
    TabResourceMapper target = new TabResourceMapper();return target;
  }
}
