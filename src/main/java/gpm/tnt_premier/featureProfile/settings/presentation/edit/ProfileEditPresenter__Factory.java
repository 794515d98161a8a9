/*
 * Creates ProfileEditPresenter for Toothpick in two stages. An AuthInteractor is looked up from
 * the scope and passed to the constructor, then ProfileEditPresenter__MemberInjector sets
 * accountManager on the new object. Both lookups use the caller's scope, because getTargetScope
 * returns it unchanged.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileEditPresenter__Factory implements Factory<gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter> {

  public MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter__MemberInjector();

  @Override
  public gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved before the presenter exists, so it can be passed as a constructor argument.
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter profileEditPresenter = new gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter(authInteractor);
    // accountManager is assigned only here, after the constructor has returned, so the constructor
    // cannot rely on it.
    memberInjector.inject(profileEditPresenter, targetScope);
    return profileEditPresenter;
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
