/*
 * Assigns the AppInfoPresenter resolved from the scope to the fragment's presenter field.
 */
package one.premier.presentationlayer.fragments;

import gpm.tnt_premier.featuremy.featureappinfo.presention.AppInfoPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppInfoFragment__MemberInjector implements MemberInjector<AppInfoFragment> {
  @Override
  public void inject(AppInfoFragment target, Scope scope) {
    target.presenter = scope.getInstance(AppInfoPresenter.class);
  }
}
