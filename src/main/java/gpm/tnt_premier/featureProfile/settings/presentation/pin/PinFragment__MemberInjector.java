/*
 * Fills PinFragment's injected fields in order. BaseFragment's fields are set first through that
 * class's injector, then presenter is set to a ProfilePinPresenter from the same scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinFragment__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment target, Scope scope) {
    // Runs before the presenter lookup; without it, the fields PinFragment inherits from
    // BaseFragment would stay unset.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter.class);
  }
}
