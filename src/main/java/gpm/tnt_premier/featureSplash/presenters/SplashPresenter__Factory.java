/*
 * Builds a SplashPresenter by resolving sixteen constructor dependencies from the scope given to
 * createInstance, covering routing, config, auth, settings, logging, error handling, versioning,
 * device data, deep links, Play Services availability, freemium, CDN logging, credentials and
 * content notifications. getTargetScope returns the given scope unchanged, so every lookup uses
 * the caller's scope, and both annotation flags are false.
 */
package gpm.tnt_premier.featureSplash.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashPresenter__Factory implements Factory<gpm.tnt_premier.featureSplash.presenters.SplashPresenter> {
  @SuppressWarnings("unchecked")
  @Override public gpm.tnt_premier.featureSplash.presenters.SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All lookups are evaluated left to right before the constructor runs, so if any of them
    // throws, no presenter is created. Only the unnamed RouterWrapper is requested here, unlike
    // the single-subscription presenter, which also takes the LocalRouter-named one.
    gpm.tnt_premier.featureSplash.presenters.SplashPresenter splashPresenter = new gpm.tnt_premier.featureSplash.presenters.SplashPresenter(targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class), targetScope.getInstance(gpm.tnt_premier.domain.repository.LoggingRepo.class), targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.VersionInteractor.class), targetScope.getInstance(gpm.tnt_premier.systemdata.device.DeviceData.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.DeepLinkInteractor.class), targetScope.getInstance(gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandler.class), targetScope.getInstance(gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.FreemiumInteractor.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.CdnLogInteractor.class), targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.ContentNotificationInteractor.class), targetScope.getInstance(gpm.tnt_premier.objects.deeplinks.DeepLinkParams.class));
    return splashPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
