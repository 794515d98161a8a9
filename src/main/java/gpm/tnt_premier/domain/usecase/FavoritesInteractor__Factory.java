/*
 * Supplies FavoritesInteractor instances to Toothpick, resolving a FavoritesRepo and a
 * CredentialHolder from the requesting scope and passing them to the constructor in that order. No
 * scope or singleton annotation is reported, so the requesting scope is also the lookup scope.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesInteractor__Factory implements Factory<FavoritesInteractor> {
  @Override
  public FavoritesInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.FavoritesRepo favoritesRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.FavoritesRepo.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    FavoritesInteractor favoritesInteractor = new gpm.tnt_premier.domain.usecase.FavoritesInteractor(favoritesRepo, credentialHolder);
    return favoritesInteractor;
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
