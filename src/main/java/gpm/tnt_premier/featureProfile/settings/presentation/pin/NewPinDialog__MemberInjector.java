/*
 * Sets NewPinDialog's presenter to a NewPinPresenter taken from the given scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewPinDialog__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog> {
  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog target, Scope scope) {
    // No superclass injector runs, so presenter is the only field this fills.
    target.presenter = scope.getInstance(gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter.class);
  }
}
