/*
 * Builds a SetUmaFilmFavoriteInteractor for Toothpick. It resolves a FavoritesUmaRepository and a
 * CredentialHolder from the requesting scope, then passes them to the interactor's constructor in
 * that order.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films;

import repositories.FavoritesUmaRepository;

import credentials.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class SetUmaFilmFavoriteInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.SetUmaFilmFavoriteInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.SetUmaFilmFavoriteInteractor createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so both dependencies are looked up where the
    // request came from.
    Scope targetScope = getTargetScope(scope);
    FavoritesUmaRepository repository = targetScope.getInstance(FavoritesUmaRepository.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    // Argument order must match the constructor: repository first, then the credential holder.
    return new gpm.tnt_premier.domainRefactoring.interactors.films.SetUmaFilmFavoriteInteractor(repository, credentialHolder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
