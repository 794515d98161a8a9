/*
 * Supplies LikesInteractor instances to Toothpick. createInstance resolves a RatingRepo and a
 * CredentialHolder from the requesting scope and passes them to the constructor in that order.
 * Neither a scope nor a singleton annotation is reported.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class LikesInteractor__Factory implements Factory<LikesInteractor> {
  @Override
  public LikesInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.gpmUma.RatingRepo ratingRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.RatingRepo.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // No reference is kept, so each call returns a newly constructed interactor.
    LikesInteractor likesInteractor = new gpm.tnt_premier.domain.usecase.LikesInteractor(ratingRepo, credentialHolder);
    return likesInteractor;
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
