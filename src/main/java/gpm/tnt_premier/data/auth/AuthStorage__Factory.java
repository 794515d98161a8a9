/*
 * Builds an AuthStorage for Toothpick by calling its no-argument constructor. Nothing is resolved
 * from the scope, the requesting scope is used as is, and both annotation flags report false.
 */
package gpm.tnt_premier.data.auth;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthStorage__Factory implements Factory<gpm.tnt_premier.data.auth.AuthStorage> {
  @Override public gpm.tnt_premier.data.auth.AuthStorage createInstance(Scope scope) {
    gpm.tnt_premier.data.auth.AuthStorage authStorage = new gpm.tnt_premier.data.auth.AuthStorage();
    return authStorage;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
