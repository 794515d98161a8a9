/*
 * Creates a LocalCiceroneHolder by resolving a ScreensFactory from the scope and passing it to the
 * constructor. Each call builds a new holder because neither annotation flag is set.
 */
package gpm.tnt_premier.featureBase.subnavigation;

import gpm.tnt_premier.navigation.ScreensFactory;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LocalCiceroneHolder__Factory implements Factory<LocalCiceroneHolder> {
  @Override
  public LocalCiceroneHolder createInstance(Scope scope) {
    // The ScreensFactory is looked up in the caller's own scope, so its binding decides which
    // screens the holder works with.
    ScreensFactory screensFactory = getTargetScope(scope).getInstance(ScreensFactory.class);
    return new LocalCiceroneHolder(screensFactory);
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
