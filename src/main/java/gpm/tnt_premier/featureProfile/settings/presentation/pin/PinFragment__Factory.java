/*
 * Builds PinFragment instances for Toothpick. The no-argument constructor runs first, then
 * PinFragment__MemberInjector fills the inherited base-class fields and presenter from the same
 * scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinFragment__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment> {

  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment pinFragment = new gpm.tnt_premier.featureProfile.settings.presentation.pin.PinFragment();
    // Injection follows construction, so presenter and the base fields are still unset inside the
    // constructor.
    memberInjector.inject(pinFragment, targetScope);
    return pinFragment;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
   // Reports no singleton or scope annotation for PinFragment.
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
