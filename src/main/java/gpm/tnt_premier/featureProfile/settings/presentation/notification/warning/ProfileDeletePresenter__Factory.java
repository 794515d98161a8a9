/*
 * Creates ProfileDeletePresenter for Toothpick. An AuthInteractor taken from the scope goes to the
 * constructor, and ProfileDeletePresenter__MemberInjector then sets accountManager on the finished
 * object. getTargetScope returns the scope it receives, so both dependencies come from the
 * caller's scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileDeletePresenter__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter> {

  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved before construction so the presenter receives it as a constructor argument.
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter profileDeletePresenter = new gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter(authInteractor);
    // accountManager arrives only here, after the constructor returns, so the constructor must not
    // use it.
    memberInjector.inject(profileDeletePresenter, targetScope);
    return profileDeletePresenter;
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
   // The scope is returned unchanged, so every lookup in createInstance uses the caller's scope.
   return scope;
  }
}
