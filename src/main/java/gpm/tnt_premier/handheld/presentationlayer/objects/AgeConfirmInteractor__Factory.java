package gpm.tnt_premier.handheld.presentationlayer.objects;

import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider;

import one.premier.features.handheld.domain.usecase.SettingsInteractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Both constructor dependencies come from the scope; a missing binding for either one makes
 * creation fail.
 */
public final class AgeConfirmInteractor__Factory implements Factory<AgeConfirmInteractor> {
  @Override
  public AgeConfirmInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IAppConfigProvider appConfigProvider = (IAppConfigProvider) targetScope.getInstance(IAppConfigProvider.class);
    SettingsInteractor settingsInteractor = (SettingsInteractor) targetScope.getInstance(SettingsInteractor.class);
    return new AgeConfirmInteractor(appConfigProvider, settingsInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags false: nothing is cached, so each request calls createInstance again and gets a
   * separate interactor.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
