/*
 * Sets the interactor field of an existing AuthProvider to the RefreshTokenInteractor resolved
 * from the given scope, replacing any earlier value.
 */
package gpm.tnt_premier.tv.di.modules.providers;

import gpm.tnt_premier.domainRefactoring.interactors.auth.RefreshTokenInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthProvider__MemberInjector implements MemberInjector<AuthProvider> {
  @Override
  public void inject(AuthProvider target, Scope scope) {
    target.interactor = scope.getInstance(RefreshTokenInteractor.class);
  }
}
