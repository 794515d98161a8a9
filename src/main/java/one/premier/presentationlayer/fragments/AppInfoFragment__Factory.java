/*
 * Creates an AppInfoFragment with its no-argument constructor and then injects its fields from the
 * caller's scope via AppInfoFragment__MemberInjector.
 */
package one.premier.presentationlayer.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppInfoFragment__Factory implements Factory<AppInfoFragment> {
  private MemberInjector<AppInfoFragment> memberInjector = new AppInfoFragment__MemberInjector();

  @Override
  public AppInfoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppInfoFragment appInfoFragment = new AppInfoFragment();
    // Only instances made by this factory get injected here; until inject runs, the presenter
    // field is not yet set.
    memberInjector.inject(appInfoFragment, targetScope);
    return appInfoFragment;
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
