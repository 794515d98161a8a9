/*
 * Builds a ProfileCreatePresenter from an AuthInteractor found in the scope. It then hands the
 * presenter to ProfileCreatePresenter__MemberInjector, which fills its accountManager field from
 * the same scope before it is returned.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.settings.presentation.create.ProfileCreatePresenter.
 */
public final class ProfileCreatePresenter__Factory implements Factory<ProfileCreatePresenter> {

  public MemberInjector<ProfileCreatePresenter> memberInjector = new ProfileCreatePresenter__MemberInjector();

  @Override
  public ProfileCreatePresenter createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    ProfileCreatePresenter profileCreatePresenter = new ProfileCreatePresenter(
        authInteractor);
    // Field injection needs an existing object, so it runs after the constructor; the constructor
    // therefore cannot rely on accountManager.
    memberInjector.inject(profileCreatePresenter, scope);
    return profileCreatePresenter;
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
