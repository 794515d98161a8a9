/*
 * Creates an UnavailableContentFragment through its no-argument constructor, then sets its fields
 * from the caller's scope using one shared UnavailableContentFragment__MemberInjector.
 */
package one.premier.presentationlayer.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnavailableContentFragment__Factory implements Factory<UnavailableContentFragment> {
  private MemberInjector<UnavailableContentFragment> memberInjector = new UnavailableContentFragment__MemberInjector();

  @Override
  public UnavailableContentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UnavailableContentFragment unavailableContentFragment = new UnavailableContentFragment();
    // Fields are filled only after construction, so the constructor sees the presenter unset.
    memberInjector.inject(unavailableContentFragment, targetScope);
    return unavailableContentFragment;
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
