/*
 * Builds GetUmaFavoritesInteractor instances by resolving a FavoritesUmaRepository and a
 * CredentialHolder from the scope that asks, then handing both to the constructor in that order.
 */
package gpm.tnt_premier.domainRefactoring.interactors.uma;

import data.FavoritesUmaRepository;

import credentials.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class GetUmaFavoritesInteractor__Factory implements Factory<GetUmaFavoritesInteractor> {
  @Override
  public GetUmaFavoritesInteractor createInstance(Scope scope) {
    // Resolved once and reused, so both dependencies come from the same scope; getTargetScope
    // returns the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    FavoritesUmaRepository favoritesUmaRepository = targetScope.getInstance(FavoritesUmaRepository.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    return new GetUmaFavoritesInteractor(favoritesUmaRepository, credentialHolder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * False means no scope annotation is declared, so the object is not pinned to one scope and can
   * be built wherever it is requested.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
