/*
 * Injects a ProfileCreateFragment: inherited BaseFragment fields first, then its presenter, a
 * ProfileCreatePresenter resolved from the scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for gpm.tnt_premier.featureProfile.settings.presentation.create.ProfileCreateFragment.
 */
public final class ProfileCreateFragment__MemberInjector implements MemberInjector<ProfileCreateFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ProfileCreateFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // When resolved through its factory, the presenter also gets its own field injection, so it
    // arrives with accountManager already set.
    target.presenter = scope.getInstance(ProfileCreatePresenter.class);
  }

}
