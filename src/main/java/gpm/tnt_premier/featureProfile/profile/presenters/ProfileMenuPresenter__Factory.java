/*
 * Builds a ProfileMenuPresenter for Toothpick by resolving its eight constructor arguments from
 * the given scope and passing them in the constructor's order. Every lookup must succeed before
 * construction happens. Each type here, plus the LocalRouter-named RouterWrapper and the
 * Title-named String, therefore needs a binding reachable from the scope. Because both scope flags
 * are false, each call yields a fresh presenter.
 */
package gpm.tnt_premier.featureProfile.profile.presenters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.profile.presenters.ProfileMenuPresenter.
 */
public final class ProfileMenuPresenter__Factory implements Factory<ProfileMenuPresenter> {

  @Override
  public ProfileMenuPresenter createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    gpm.tnt_premier.navigation.RouterWrapper router = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // This has the same type as router but is a separate named binding; swapping the two arguments
    // would still compile but would pass the other router instance.
    gpm.tnt_premier.navigation.RouterWrapper localRouter = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.features.account.businesslayer.managers.AccountManager accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = scope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // This is looked up by the Title name; the name string must match the binding exactly.
    java.lang.String title = scope.getInstance(java.lang.String.class, "gpm.tnt_premier.common.di.Title");
    gpm.tnt_premier.systemdata.device.DeviceData deviceData = scope.getInstance(gpm.tnt_premier.systemdata.device.DeviceData.class);
    ProfileMenuPresenter profileMenuPresenter = new ProfileMenuPresenter(
        router,
        localRouter,
        authInteractor,
        configInteractor,
        accountManager,
        credentialHolder,
        title,
        deviceData);
    return profileMenuPresenter;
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
