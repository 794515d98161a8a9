/*
 * Toothpick factory that builds a new UserAuthValidator with no dependencies on every
 * createInstance call. It resolves in the scope it is given and declares no scope or singleton
 * annotation.
 */
package gpm.tnt_premier.domain.entity;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class UserAuthValidator__Factory implements Factory<UserAuthValidator> {
  @Override
  public UserAuthValidator createInstance(Scope scope) {
    return new UserAuthValidator();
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
