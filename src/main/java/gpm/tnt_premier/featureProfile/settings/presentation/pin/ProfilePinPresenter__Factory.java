/*
 * Creates ProfilePinPresenter for Toothpick; of the presenters here, it is the one with four
 * constructor dependencies. createInstance resolves CredentialHolder, ConfigInteractor,
 * RouterWrapper and AuthInteractor from the scope and passes them to the constructor. It then lets
 * ProfilePinPresenter__MemberInjector set accountManager.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfilePinPresenter__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter> {

  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The four lookups run in this order, all before construction. Each uses targetScope, which is
    // simply the caller's scope.
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    // Arguments are matched to the constructor's parameters by position. Since all four types
    // differ, a reordered constructor would no longer compile against this call.
    gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter profilePinPresenter = new gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter(credentialHolder, configInteractor, routerWrapper, authInteractor);
    // accountManager is injected only after the constructor has already run with the four
    // arguments.
    memberInjector.inject(profilePinPresenter, targetScope);
    return profilePinPresenter;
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
