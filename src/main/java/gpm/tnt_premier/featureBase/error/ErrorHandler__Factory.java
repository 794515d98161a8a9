/*
 * Builds an ErrorHandler for Toothpick. It resolves a ResourceManager from the given scope for the
 * constructor, then runs the member injector to fill the injected fields. The scope is used
 * unchanged and no scope or singleton annotation is reported, so createInstance builds a new
 * handler on every call.
 */
package gpm.tnt_premier.featureBase.error;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorHandler__Factory implements Factory<ErrorHandler> {
  private ErrorHandler__MemberInjector memberInjector;

  public ErrorHandler__Factory() {
    memberInjector = new ErrorHandler__MemberInjector();

  }

  @Override
  public ErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      ResourceManager param1 = targetScope.getInstance(ResourceManager.class);
    ErrorHandler errorHandler = new ErrorHandler(param1);
    // Field injection runs only after construction, so deviceData is not yet set while the
    // ErrorHandler constructor runs.
    memberInjector.inject(errorHandler, targetScope);
    return errorHandler;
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
