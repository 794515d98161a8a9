/*
 * Creates a UserSelectProfileFragment with its no-argument constructor, then sets its fields from
 * the caller's scope using a shared UserSelectProfileFragment__MemberInjector.
 */
package one.premier.presentationlayer.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserSelectProfileFragment__Factory implements Factory<UserSelectProfileFragment> {
  private MemberInjector<UserSelectProfileFragment> memberInjector = new UserSelectProfileFragment__MemberInjector();

  @Override
  public UserSelectProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserSelectProfileFragment userSelectProfileFragment = new UserSelectProfileFragment();
    // Injection follows construction, so the constructor never sees the presenter.
    memberInjector.inject(userSelectProfileFragment, targetScope);
    return userSelectProfileFragment;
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
