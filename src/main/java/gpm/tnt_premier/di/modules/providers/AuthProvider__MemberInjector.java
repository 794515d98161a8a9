/*
 * Fills the interactor field of an already-constructed AuthProvider with the AuthInteractor
 * instance that the given Toothpick scope resolves.
 */
package gpm.tnt_premier.di.modules.providers;

import one.premier.features.handheld.domain.usecase.AuthInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthProvider__MemberInjector implements MemberInjector<AuthProvider> {
  @Override public void inject(AuthProvider target, Scope scope) {
    target.interactor = scope.getInstance(AuthInteractor.class);
  }
}
