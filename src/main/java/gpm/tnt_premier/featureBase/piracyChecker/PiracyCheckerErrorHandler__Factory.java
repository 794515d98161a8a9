/*
 * Builds a PiracyCheckerErrorHandler for Toothpick. Each createInstance call fetches a
 * ResourceManager from the scope and passes it to a new handler's constructor. No member injection
 * step follows, and the scope is used as given with no scope or singleton annotation.
 */
package gpm.tnt_premier.featureBase.piracyChecker;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PiracyCheckerErrorHandler__Factory implements Factory<PiracyCheckerErrorHandler> {
  @Override
  public PiracyCheckerErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
      return new PiracyCheckerErrorHandler(
        resourceManager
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
