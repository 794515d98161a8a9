/*
 * Injects a ProfileMenuFragment by first running the BaseFragment injector for inherited fields,
 * then setting menuPresenter from the scope.
 */
package gpm.tnt_premier.featureProfile.profile.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureProfile.profile.presenters.ProfileMenuPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for gpm.tnt_premier.featureProfile.profile.ui.ProfileMenuFragment.
 */
public final class ProfileMenuFragment__MemberInjector implements MemberInjector<ProfileMenuFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ProfileMenuFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Unless the scope binds ProfileMenuPresenter another way, its factory builds a new presenter
    // on each lookup, so each fragment gets its own.
    target.menuPresenter = scope.getInstance(ProfileMenuPresenter.class);
  }

}
