/*
 * Builds NewPinDialog instances for Toothpick. It calls the no-argument constructor, then lets
 * NewPinDialog__MemberInjector set presenter from the same scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewPinDialog__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog> {

  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog newPinDialog = new gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinDialog();
    // Field injection happens after the constructor, so presenter is not yet available there.
    memberInjector.inject(newPinDialog, targetScope);
    return newPinDialog;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
   // No singleton or scope annotation is reported for NewPinDialog.
   return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
   return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
   return scope;
  }
}
