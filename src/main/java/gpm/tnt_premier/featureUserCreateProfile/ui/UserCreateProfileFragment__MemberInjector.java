/*
 * Sets the fragment's presenter field to a UserCreateProfilePresenter resolved from the given
 * scope. The fragment factory calls inject right after construction.
 */
package gpm.tnt_premier.featureUserCreateProfile.ui;

import gpm.tnt_premier.featureUserCreateProfile.presenters.UserCreateProfilePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserCreateProfileFragment__MemberInjector implements MemberInjector<UserCreateProfileFragment> {
  @Override
  public void inject(UserCreateProfileFragment target, Scope scope) {
    target.presenter = scope.getInstance(UserCreateProfilePresenter.class);
  }
}
