/*
 * Assigns the UserSelectProfilePresenter resolved from the scope to the fragment's presenter
 * field.
 */
package one.premier.presentationlayer.fragments;

import gpm.tnt_premier.featureUserSelectProfile.presenters.UserSelectProfilePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserSelectProfileFragment__MemberInjector implements MemberInjector<UserSelectProfileFragment> {
  @Override
  public void inject(UserSelectProfileFragment target, Scope scope) {
    target.presenter = scope.getInstance(UserSelectProfilePresenter.class);
  }
}
