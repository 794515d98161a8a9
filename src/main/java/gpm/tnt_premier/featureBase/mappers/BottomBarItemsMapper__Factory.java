/*
 * Builds a BottomBarItemsMapper for a Toothpick scope. The mapper takes no dependencies, so
 * createInstance calls the no-argument constructor and returns a fresh object on each call.
 */
package gpm.tnt_premier.featureBase.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BottomBarItemsMapper__Factory implements Factory<BottomBarItemsMapper> {
  @Override
  public BottomBarItemsMapper createInstance(Scope scope) {
    return new BottomBarItemsMapper();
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
