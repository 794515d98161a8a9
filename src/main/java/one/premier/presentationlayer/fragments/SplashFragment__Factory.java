/*
 * Creates a SplashFragment with its no-argument constructor and then injects its fields from the
 * caller's scope through SplashFragment__MemberInjector.
 */
package one.premier.presentationlayer.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashFragment__Factory implements Factory<SplashFragment> {
  private MemberInjector<SplashFragment> memberInjector = new SplashFragment__MemberInjector();

  @Override
  public SplashFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SplashFragment splashFragment = new SplashFragment();
    // The presenter field is set only here, after construction finishes.
    memberInjector.inject(splashFragment, targetScope);
    return splashFragment;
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
