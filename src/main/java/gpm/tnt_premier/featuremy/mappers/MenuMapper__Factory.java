/*
 * Supplies MenuMapper instances to Toothpick through the no-argument constructor and reads nothing
 * from the scope. The false flags mean the factory neither ties instances to a scope nor caches
 * one.
 */
package gpm.tnt_premier.featuremy.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuMapper__Factory implements Factory<MenuMapper> {
  @Override
  public MenuMapper createInstance(Scope scope) {
    return new MenuMapper();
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
