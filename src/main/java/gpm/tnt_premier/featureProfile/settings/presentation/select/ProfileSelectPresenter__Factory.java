/*
 * Creates a new ProfileSelectPresenter on each call and takes its three constructor arguments from
 * the given scope. No scope annotation is declared, so the caller's scope is used unchanged.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileSelectPresenter__Factory implements Factory<ProfileSelectPresenter> {
  @Override
  public ProfileSelectPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The router is looked up under the name "gpm.tnt_premier.common.di.LocalRouter", so it
    // resolves to that named binding and not to the unnamed RouterWrapper. Argument order must
    // match the constructor.
    ProfileSelectPresenter profileSelectPresenter = new ProfileSelectPresenter(
        (gpm.tnt_premier.navigation.RouterWrapper) targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"),
        (gpm.tnt_premier.domain.usecase.AuthInteractor) targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class),
        (gpm.tnt_premier.features.account.businesslayer.managers.AccountManager) targetScope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class)
    );
    return profileSelectPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
