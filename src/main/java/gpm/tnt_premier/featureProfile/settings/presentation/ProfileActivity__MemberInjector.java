/*
 * Fills a ProfileActivity: first BaseActivity's injected fields through the parent injector, then
 * its presenter from the scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation;

import gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for gpm.tnt_premier.featureProfile.settings.presentation.ProfileActivity.
 */
public final class ProfileActivity__MemberInjector implements MemberInjector<ProfileActivity> {

  public MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ProfileActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Through ProfilePresenter__Factory, this lookup both constructs the presenter and injects its
    // accountManager field.
    target.presenter = scope.getInstance(ProfilePresenter.class);
  }

}
