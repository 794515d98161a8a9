/*
 * Toothpick factory for ProfileConfigProvider. It reports a scope annotation, resolves the root of
 * the requesting scope as its target, and constructs the provider with no dependencies.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileConfigProvider__Factory implements Factory<ProfileConfigProvider> {
  public ProfileConfigProvider__Factory() {
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public ProfileConfigProvider createInstance(Scope scope) {
    ProfileConfigProvider target = new ProfileConfigProvider();return target;
  }
}
