/*
 * Sets the authIteractor field of an existing AuthProxyMobile from the AuthInteractor the given
 * scope resolves. The factory calls it right after construction.
 */
package gpm.tnt_premier.handheld.businesslayer.handlers;

import one.premier.features.handheld.domain.usecase.AuthInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthProxyMobile__MemberInjector implements MemberInjector<AuthProxyMobile> {
  @Override
  public void inject(AuthProxyMobile target, Scope scope) {
    target.authIteractor = (AuthInteractor) scope.getInstance(AuthInteractor.class);
  }
}
