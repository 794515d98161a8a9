/*
 * Supplies CredentialStorage through its no-argument constructor with nothing resolved from the
 * scope. The false flags mark it as neither scoped nor a scope singleton.
 */
package gpm.tnt_premier.server;

import toothpick.Factory;
import toothpick.Scope;

public final class CredentialStorage__Factory implements Factory<CredentialStorage> {
  @Override
  public CredentialStorage createInstance(Scope scope) {
    CredentialStorage credentialStorage = new CredentialStorage();
    return credentialStorage;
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
