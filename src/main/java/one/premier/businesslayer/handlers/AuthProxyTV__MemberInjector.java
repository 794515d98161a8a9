/*
 * Sets the credentialHolder field of an AuthProxyTV to the CredentialHolder bound in the given
 * scope.
 */
package one.premier.businesslayer.handlers;

import credentials.CredentialHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthProxyTV__MemberInjector implements MemberInjector<AuthProxyTV> {
  @Override
  public void inject(AuthProxyTV target, Scope scope) {
    target.credentialHolder = scope.getInstance(CredentialHolder.class);
  }
}
