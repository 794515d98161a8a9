/*
 * Supplies RecommendationsInteractor instances to Toothpick. createInstance resolves a
 * RecommendationsRepo, a ConfigInteractor, a CredentialHolder and a FeedsRepo from the requesting
 * scope and passes them to the constructor in that order. No scope or singleton annotation is
 * reported, so lookups stay in the scope passed in.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class RecommendationsInteractor__Factory implements Factory<RecommendationsInteractor> {
  @Override
  public RecommendationsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.gpmUma.RecommendationsRepo recommendationsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.RecommendationsRepo.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo feedsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo.class);
    // The four dependencies are gathered first and only then is the interactor constructed, so a
    // failed lookup leaves nothing half-built.
    RecommendationsInteractor recommendationsInteractor = new gpm.tnt_premier.domain.usecase.RecommendationsInteractor(recommendationsRepo, configInteractor, credentialHolder, feedsRepo);
    return recommendationsInteractor;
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
