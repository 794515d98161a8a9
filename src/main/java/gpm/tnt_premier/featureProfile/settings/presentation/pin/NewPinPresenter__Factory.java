/*
 * Creates NewPinPresenter for Toothpick. AuthInteractor is looked up and passed to the
 * constructor, then NewPinPresenter__MemberInjector assigns accountManager on the finished object.
 * getTargetScope returns the scope it is given, so both dependencies come from the caller's scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewPinPresenter__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter> {

  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up before the presenter exists so it can be passed as a constructor argument.
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter newPinPresenter = new gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter(authInteractor);
    // accountManager is set only after construction, so the constructor cannot use it.
    memberInjector.inject(newPinPresenter, targetScope);
    return newPinPresenter;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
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
