/*
 * Builds a ProfilePresenter in two stages. First comes constructor injection with
 * ConfigInteractor, AuthInteractor and the unnamed RouterWrapper. Then field injection through
 * ProfilePresenter__MemberInjector sets accountManager. Both stages use the same scope, so all
 * four dependencies must resolve from it.
 */
package gpm.tnt_premier.featureProfile.settings.presentation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.settings.presentation.ProfilePresenter.
 */
public final class ProfilePresenter__Factory implements Factory<ProfilePresenter> {

  public MemberInjector<ProfilePresenter> memberInjector = new ProfilePresenter__MemberInjector();

  @Override
  public ProfilePresenter createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.navigation.RouterWrapper router = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    ProfilePresenter profilePresenter = new ProfilePresenter(
        configInteractor,
        authInteractor,
        router);
    // This must follow the constructor call: the constructor runs before accountManager is
    // assigned here, so it cannot rely on that field.
    memberInjector.inject(profilePresenter, scope);
    return profilePresenter;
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
