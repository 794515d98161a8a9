/*
 * Fills ProfileEditFragment's injected fields from a Toothpick scope in two steps. The fields
 * declared by BaseFragment are set first through that class's own injector, and presenter is set
 * after them.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileEditFragment__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment target, Scope scope) {
    // Must run before the presenter lookup to follow the class hierarchy; without it, the fields
    // the fragment inherits from BaseFragment would stay unset.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter.class);
  }
}
