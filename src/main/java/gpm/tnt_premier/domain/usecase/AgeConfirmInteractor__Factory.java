/*
 * Creates an AgeConfirmInteractor for Toothpick from a ConfigInteractor and a SettingsInteractor,
 * both resolved in the requesting scope. A new interactor is returned on every call.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class AgeConfirmInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.AgeConfirmInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.AgeConfirmInteractor createInstance(Scope scope) {
    // One scope reference serves both lookups, so the two dependencies come from the same scope
    // and its parents.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.usecase.SettingsInteractor settingsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class);
    // The configuration interactor comes before the settings interactor, which matches the
    // constructor's parameter order.
    return new gpm.tnt_premier.domain.usecase.AgeConfirmInteractor(configInteractor, settingsInteractor);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * False means the interactor belongs to no particular scope, so it can be built from whatever
   * scope asks for it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
