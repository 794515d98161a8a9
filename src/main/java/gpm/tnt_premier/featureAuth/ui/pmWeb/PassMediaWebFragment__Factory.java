/*
 * Builds PassMediaWebFragment for Toothpick: it constructs the fragment with no arguments and
 * injects its fields, including a presenter, from the scope the request came through.
 */
package gpm.tnt_premier.featureAuth.ui.pmWeb;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaWebFragment__Factory implements Factory<PassMediaWebFragment> {
  public MemberInjector<PassMediaWebFragment> memberInjector = new PassMediaWebFragment__MemberInjector();

  @Override
  public PassMediaWebFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PassMediaWebFragment passMediaWebFragment = new PassMediaWebFragment();
    // Injection resolves the presenter against targetScope, the same scope the request came in on.
    memberInjector.inject(passMediaWebFragment, targetScope);
    return passMediaWebFragment;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
