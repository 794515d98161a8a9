/*
 * Creates a UserCreateProfileFragment with its no-argument constructor, then fills its fields
 * through UserCreateProfileFragment__MemberInjector using the caller's scope.
 */
package gpm.tnt_premier.featureUserCreateProfile.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserCreateProfileFragment__Factory implements Factory<UserCreateProfileFragment> {
  /**
   * A single injector instance belongs to each factory and is reused for every fragment it
   * creates.
   */
  private MemberInjector<UserCreateProfileFragment> memberInjector = new UserCreateProfileFragment__MemberInjector();

  @Override
  public UserCreateProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserCreateProfileFragment userCreateProfileFragment = new UserCreateProfileFragment();
    // Injection runs after construction, so the presenter field is still unset inside the
    // fragment's constructor.
    memberInjector.inject(userCreateProfileFragment, targetScope);
    return userCreateProfileFragment;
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
