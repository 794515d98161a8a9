/*
 * Creates an AuthProvider with its no-argument constructor, then fills its fields through
 * AuthProvider__MemberInjector. One injector instance is held and reused for every provider this
 * factory makes.
 */
package gpm.tnt_premier.tv.di.modules.providers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthProvider__Factory implements Factory<AuthProvider> {
  private MemberInjector<AuthProvider> memberInjector = new AuthProvider__MemberInjector();

  @Override
  public AuthProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthProvider authProvider = new AuthProvider();
    // Fields are set only after construction, so the constructor cannot see the injected
    // interactor.
    memberInjector.inject(authProvider, targetScope);
    return authProvider;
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
