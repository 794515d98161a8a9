/*
 * Toothpick factory that builds a ColorMapper around a ResourceManager taken from the scope.
 * getTargetScope returns the caller's scope unchanged, and no scope or singleton annotation is
 * declared.
 */
package gpm.tnt_premier.featureBase.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ColorMapper__Factory implements Factory<ColorMapper> {
  @Override
  public ColorMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    // The lookup happens in the target scope, which here is the same scope passed to
    // createInstance.
    Object param1 = targetScope.getInstance(ResourceManager.class);
    return new ColorMapper((ResourceManager)param1);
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
