/*
 * Builds a SettingsInteractor for the Toothpick injector from a SettingsRepo and a
 * CredentialHolder, both resolved from the requesting scope. The class declares neither a scope
 * nor a provides-singleton annotation.
 */
package one.premier.features.handheld.domain.usecase;

import gpm.tnt_premier.auth.CredentialHolder;

import one.premier.features.handheld.domain.repository.SettingsRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SettingsInteractor__Factory implements Factory<SettingsInteractor> {

  @Override 
  public Scope getTargetScope(Scope registry) {
    return registry;
  }

  @Override 
  public SettingsInteractor createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    // The lookups use the caller's own scope, unlike the root-scoped AuthInteractor factory, which
    // also needs a CredentialHolder.
    SettingsRepo localSettingsRepo = scope.getInstance(SettingsRepo.class);
    CredentialHolder localCredentialHolder = scope.getInstance(CredentialHolder.class);
    return new SettingsInteractor(
        localSettingsRepo
        , localCredentialHolder
    );
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False here, together with returning the caller's scope, means no particular scope is tied to
    // this class.
    return false;
  }

}
