/*
 * Injects a ProfileSelectFragment's dependencies: inherited fields first, then its presenter.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileSelectFragment__MemberInjector implements MemberInjector<ProfileSelectFragment> {
  public MemberInjector superMemberInjector =
      new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(ProfileSelectFragment target, Scope scope) {
    // Runs the BaseFragment injector on the same scope, so inherited fields are set before the
    // presenter lookup.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureProfile.settings.presentation.select.ProfileSelectPresenter.class);
  }

}
