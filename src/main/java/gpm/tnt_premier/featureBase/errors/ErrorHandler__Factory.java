/*
 * Supplies ErrorHandler instances to Toothpick, each built around the AppResources found in the
 * caller's scope. Both annotation flags return false, so no scope binding or singleton is
 * declared.
 */
package gpm.tnt_premier.featurebase.errors;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class ErrorHandler__Factory implements Factory<ErrorHandler> {
  @Override
  public ErrorHandler createInstance(Scope scope) {
    AppResources appResources = getTargetScope(scope).getInstance(AppResources.class);
    return new ErrorHandler(appResources);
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
